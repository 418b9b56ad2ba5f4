/*
 * Runs the posted settings step in the sub-list: it stores the song on the activity, sets edit
 * mode and shows the list's context menu.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.Activity.MenuMode;
import com.Zenletor.Game.Extra.model.Song;

class SubListSettingsRunnable implements Runnable {
    final SubListSettingsListener parent;
    final Song song;

    SubListSettingsRunnable(SubListSettingsListener parent, Song song) {
        this.parent = parent;
        this.song = song;
    }

    @Override
    public void run() {
        parent.activity.selectedSong = song;    // Keep reference for context menu
        // Uses edit mode, not the playlist mode that SubListContextMenuRunnable sets; it is set
        // before the menu opens.
        parent.activity.menuMode = MenuMode.EDIT_MENU;
        parent.activity.listView.showContextMenu();
    }
}
