package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Game.Extra.model.Song;

class SubListItemClickListener implements AdapterView.OnItemClickListener {
    final SongsSubList fragment;

    SubListItemClickListener(SongsSubList fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Reads fragment.songs when tapped, so position must index the list the sub-list currently
        // shows.
        fragment.returnSelection((Song) fragment.songs.get(position));
    }
}
