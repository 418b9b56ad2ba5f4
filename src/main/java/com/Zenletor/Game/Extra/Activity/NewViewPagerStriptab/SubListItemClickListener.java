package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Game.Extra.model.Song;

class SubListItemClickListener implements AdapterView.OnItemClickListener {
    final SongsSubList activity;

    SubListItemClickListener(SongsSubList activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Reads activity.songs when tapped, so position must index the list the sub-list currently
        // shows.
        activity.returnSelection((Song) activity.songs.get(position));
    }
}
