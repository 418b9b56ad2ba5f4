/*
 * Runs the posted settings step for a song: it stores that song on the fragment, sets edit mode
 * and shows the list's context menu.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.Activity.MenuMode;
import com.Zenletor.Game.Extra.model.Song;

class SongsSettingsRunnable implements Runnable {
    final SongsSettingsListener parent;
    final Song song;

    SongsSettingsRunnable(SongsSettingsListener parent, Song song) {
        this.parent = parent;
        this.song = song;
    }

    @Override
    public void run() {
        parent.fragment.selectedSong = song;    // Keep reference for context menu
        // Uses edit mode, not the playlist mode that SongsContextMenuRunnable sets; it is set
        // before the menu opens.
        parent.fragment.menuMode = MenuMode.EDIT_MENU;
        parent.fragment.listView.showContextMenu();
    }
}
