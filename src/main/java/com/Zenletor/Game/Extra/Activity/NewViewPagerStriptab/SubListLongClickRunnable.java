package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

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
        // fragment.songs is read now, not at press time, so a changed list can yield another song
        // or throw.
        parent.fragment.selectedSong = (Song) parent.fragment.songs.get(position);    // Keep reference for context menu
        parent.fragment.menuMode = 0;
        parent.fragment.listView.showContextMenu();
    }
}
