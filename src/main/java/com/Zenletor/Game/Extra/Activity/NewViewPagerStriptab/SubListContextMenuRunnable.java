package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

class SubListContextMenuRunnable implements Runnable {
    final SongsSubList fragment;

    SubListContextMenuRunnable(SongsSubList fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Mode 1 without touching selectedSong; the per-song runnables use 0.
        fragment.menuMode = 1;
        fragment.listView.showContextMenu();
    }
}
