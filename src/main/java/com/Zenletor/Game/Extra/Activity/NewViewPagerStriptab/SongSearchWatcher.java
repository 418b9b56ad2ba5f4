package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the songs tab by the search text; an emptied box shows every song again.
 */
class SongSearchWatcher implements TextWatcher {
    final SongsListFragment fragment;

    SongSearchWatcher(SongsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.adapter.filter(s.toString());
    }
}
