package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

class PlaylistsContextMenuRunnable implements Runnable {
    final PlaylistsListFragment fragment;

    PlaylistsContextMenuRunnable(PlaylistsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Mode 1 leaves selectedPlaylist as it was; the per-item runnables set 0.
        fragment.menuMode = 1;
        fragment.listView.showContextMenu();
    }
}
