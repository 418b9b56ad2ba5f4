/*
 * Maps a tapped row's position to an item in the list captured at construction and hands that item
 * to the page fragment's openItem, which decides what the tap does.
 */
package com.Zenletor.Game.Extra.Activity;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Game.Extra.Activity.NewListActivity.PageFragment;

import java.util.List;

/**
 * A tap on the songs, genres or playlists page: the song plays, a genre or playlist lists its
 * songs.
 */
class PageItemClickListener implements AdapterView.OnItemClickListener {
    final PageFragment fragment;
    final List items;

    PageItemClickListener(PageFragment fragment, List list) {
        this.fragment = fragment;
        items = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // i indexes the captured list, so that list must match the rows the adapter shows, in the
        // same order.
        fragment.openItem(items.get(i));
    }
}
