/*
 * Runs the posted step of a genre long press: it stores the pressed genre on the fragment,
 * switches to edit mode and opens the context menu.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.Activity.MenuMode;
import com.Zenletor.Game.Extra.model.Genre;

class GenresLongClickRunnable implements Runnable {
    final GenresItemLongClickListener parent;
    final int position;

    GenresLongClickRunnable(GenresItemLongClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void run() {
        // Only the position was captured, so the genre is looked up when this runs; an index past
        // the list's end throws.
        parent.owner.selectedGenre = (Genre) parent.items.get(position);    // Keep reference for context menu
        // Edit mode is set after the genre is stored and before the menu opens.
        parent.owner.menuMode = MenuMode.EDIT_MENU;
        parent.owner.listView.showContextMenu();
    }
}
