/*
 * A Runnable that calls populateList on the fragment. Any later edit in the search box then
 * reaches the adapter that populateList built.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

/**
 * Rebuilds the playlists tab after a playlist was created or got songs, so the new playlist and
 * the new song counts show.
 */
class PlaylistsRefreshRunnable implements Runnable {
    final PlaylistsListFragment fragment;

    PlaylistsRefreshRunnable(PlaylistsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.populateList();
    }
}
