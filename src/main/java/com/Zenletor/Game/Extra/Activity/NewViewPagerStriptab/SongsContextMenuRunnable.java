package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

class SongsContextMenuRunnable implements Runnable {
    final SongsListFragment fragment;

    SongsContextMenuRunnable(SongsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Mode 1 leaves selectedSong untouched; the per-item runnables set 0.
        fragment.menuMode = 1;
        fragment.listView.showContextMenu();
    }
}
