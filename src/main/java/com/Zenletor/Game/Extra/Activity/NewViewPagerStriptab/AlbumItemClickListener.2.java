package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Game.Extra.Activity.NewListActivity.PageFragment;
import com.Zenletor.Game.Extra.media.Album;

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
        // The element at position i must be an Album, or the cast throws before the fragment is
        // called.
        PageFragment.access$800(fragment, (Album) items.get(i));
    }
}
