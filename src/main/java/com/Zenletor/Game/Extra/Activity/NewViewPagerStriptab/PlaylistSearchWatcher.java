/*
 * Narrows the playlists tab as the user types; afterTextChanged passes the full current text on,
 * and the other two callbacks do nothing.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the playlists tab by the search text. The adapter is read at each change, since
 * populateList replaces it.
 */
class PlaylistSearchWatcher implements TextWatcher {
    /**
     * Only the fragment is kept, never its adapter.
     */
    final PlaylistsListFragment fragment;

    PlaylistSearchWatcher(PlaylistsListFragment fragment) {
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
