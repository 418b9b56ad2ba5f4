/*
 * Turns a tap on a row into playing that album. The row index picks the entry from the list the
 * listener was given, and the page fragment does the playing.
 */
package com.Zenletor.Game.Extra.Activity;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Game.Extra.Activity.NewListActivity.PageFragment;
import com.Zenletor.Game.Extra.model.Album;

import java.util.List;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final PageFragment fragment;
    final List items;

    AlbumItemClickListener(PageFragment fragment, List list) {
        this.fragment = fragment;
        items = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The cast requires every entry to be an Album, and i must be a valid index into the list.
        fragment.playAlbum((Album) items.get(i));
    }
}
