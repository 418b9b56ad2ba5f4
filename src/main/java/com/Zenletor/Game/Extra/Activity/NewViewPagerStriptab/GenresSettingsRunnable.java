/*
 * Runs the posted settings step for a genre: it records that genre on the fragment, sets edit mode
 * and shows the list's context menu.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.Activity.MenuMode;
import com.Zenletor.Game.Extra.model.Genre;

class GenresSettingsRunnable implements Runnable {
    final GenresSettingsListener parent;
    final Genre item;

    GenresSettingsRunnable(GenresSettingsListener parent, Genre item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void run() {
        parent.fragment.selectedGenre = item;    // Keep reference for context menu
        // Uses edit mode, not the playlist mode set by GenresContextMenuRunnable; it is set before
        // the menu opens.
        parent.fragment.menuMode = MenuMode.EDIT_MENU;
        parent.fragment.listView.showContextMenu();
    }
}
