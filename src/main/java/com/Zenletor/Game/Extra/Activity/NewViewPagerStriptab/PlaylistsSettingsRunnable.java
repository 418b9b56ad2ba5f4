/*
 * Runs the posted settings step for a playlist: it stores that playlist on the fragment, sets edit
 * mode and shows the list's context menu.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.Activity.MenuMode;
import com.Zenletor.Game.Extra.model.Playlist;

class PlaylistsSettingsRunnable implements Runnable {
    final PlaylistsSettingsListener parent;
    final Playlist item;

    PlaylistsSettingsRunnable(PlaylistsSettingsListener parent, Playlist item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void run() {
        parent.fragment.selectedPlaylist = item;    // Keep reference for context menu
        // Uses edit mode, not the playlist mode that PlaylistsContextMenuRunnable sets; it is set
        // before the menu opens.
        parent.fragment.menuMode = MenuMode.EDIT_MENU;
        parent.fragment.listView.showContextMenu();
    }
}
