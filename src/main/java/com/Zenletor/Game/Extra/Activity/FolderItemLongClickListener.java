/*
 * Marks the long-pressed row as the pager's selection and puts the page in edit-menu mode, so a
 * menu built next acts on that item.
 */
package com.Zenletor.Game.Extra.Activity;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Game.Extra.Activity.NewListActivity.PageFragment;

import java.util.List;

class FolderItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final PageFragment fragment;
    final List items;

    FolderItemLongClickListener(PageFragment fragment, List list) {
        this.fragment = fragment;
        items = list;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        fragment.pagesAdapter.selected = items.get(i);
        fragment.menuMode = MenuMode.EDIT_MENU;
        // Returning false leaves the long press unconsumed, so the list's own long-press handling
        // can still run afterwards.
        return false;
    }
}
