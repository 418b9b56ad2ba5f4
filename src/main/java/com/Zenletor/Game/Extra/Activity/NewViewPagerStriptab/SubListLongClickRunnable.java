package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.Activity.MenuMode;
import com.Zenletor.Game.Extra.model.Song;

class SubListLongClickRunnable implements Runnable {
    final SubListItemLongClickListener parent;
    final int position;

    SubListLongClickRunnable(SubListItemLongClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void run() {
        // activity.songs is read now, not at press time, so a changed list can yield another song
        // or throw.
        parent.activity.selectedSong = (Song) parent.activity.songs.get(position);    // Keep reference for context menu
        parent.activity.menuMode = MenuMode.EDIT_MENU;
        parent.activity.listView.showContextMenu();
    }
}
