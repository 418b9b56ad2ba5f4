package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

class GenresContextMenuRunnable implements Runnable {
    final GenresListFragment fragment;

    GenresContextMenuRunnable(GenresListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Mode 1 leaves selectedGenre untouched; the per-item runnables use 0.
        fragment.menuMode = 1;
        fragment.listView.showContextMenu();
    }
}
