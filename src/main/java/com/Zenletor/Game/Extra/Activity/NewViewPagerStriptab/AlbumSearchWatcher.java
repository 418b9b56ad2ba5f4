/*
 * Narrows the albums grid as the user types: only afterTextChanged acts, passing the whole current
 * text rather than the changed span, and the two earlier callbacks stay empty.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the albums grid by the search text; an emptied box shows every album again.
 */
class AlbumSearchWatcher implements TextWatcher {
    final AlbumsListFragment fragment;
    /**
     * The adapter is fixed at construction, unlike the other tabs' watchers that look it up
     * through their fragment at each edit.
     */
    final GridItemAdapter adapter;

    AlbumSearchWatcher(AlbumsListFragment fragment, GridItemAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        adapter.filter(s.toString());
    }
}
