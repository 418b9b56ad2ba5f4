/*
 * Narrows the sub list's songs as the user types: afterTextChanged passes the full current text to
 * the activity's adapter; the other two callbacks are empty.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the sub list's songs by the search text; an emptied box shows them all again.
 */
class SearchTextWatcher implements TextWatcher {
    final SongsSubList activity;

    SearchTextWatcher(SongsSubList activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The adapter is read through the activity at each edit, not kept here.
        activity.adapter.filter(s.toString());
    }
}
