/*
 * Runs the posted step of a song long press: it records the pressed song on the fragment, switches
 * to edit mode and opens the context menu.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.Activity.MenuMode;
import com.Zenletor.Game.Extra.model.Song;

class SongsLongClickRunnable implements Runnable {
    final SongsItemLongClickListener parent;
    final int position;

    SongsLongClickRunnable(SongsItemLongClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void run() {
        // Only the position was captured, so the lookup happens now; if the list changed in the
        // meantime, this may throw or pick another song.
        parent.owner.selectedSong = (Song) parent.items.get(position);   // Keep reference for context menu
        // Edit mode is set after the song is stored and before the menu opens.
        parent.owner.menuMode = MenuMode.EDIT_MENU;
        parent.owner.listView.showContextMenu();
    }
}
