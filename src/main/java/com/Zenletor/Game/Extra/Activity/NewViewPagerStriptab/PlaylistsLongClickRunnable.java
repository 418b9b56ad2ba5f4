/*
 * Runs the posted step of a playlist long press: it records the pressed playlist on the fragment,
 * switches to edit mode and opens the context menu.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.Activity.MenuMode;
import com.Zenletor.Game.Extra.model.Playlist;

class PlaylistsLongClickRunnable implements Runnable {
    final PlaylistsItemLongClickListener parent;
    final int position;

    PlaylistsLongClickRunnable(PlaylistsItemLongClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void run() {
        // Only the position was captured, so the list lookup happens now; if the list shrank in
        // the meantime, this can throw or pick another playlist.
        parent.owner.selectedPlaylist = (Playlist) parent.items.get(position);   // Keep reference for context menu
        // Edit mode is set after the playlist is stored and before the menu opens.
        parent.owner.menuMode = MenuMode.EDIT_MENU;
        parent.owner.listView.showContextMenu();
    }
}
