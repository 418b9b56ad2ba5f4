/*
 * Turns a tap on a row into opening that folder. The row index picks the entry from the list the
 * listener was given, and the page fragment opens it.
 */
package com.Zenletor.Game.Extra.Activity;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Game.Extra.Activity.NewListActivity.PageFragment;
import com.Zenletor.Game.Extra.model.Folder;

import java.util.List;

class FolderItemClickListener implements AdapterView.OnItemClickListener {
    final PageFragment fragment;
    final List items;

    FolderItemClickListener(PageFragment fragment, List list) {
        this.fragment = fragment;
        items = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The cast requires every entry to be a Folder, and i must be a valid index into the list.
        fragment.openFolder((Folder) items.get(i));
    }
}
