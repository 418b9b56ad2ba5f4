/*
 * Lets one object act as the settings-icon listener for every adapter a page may use. Each of the
 * six callbacks receives its own item type and forwards the item unchanged to the fragment's
 * showEditMenu. The menu logic therefore lives in one place, and only the item's type differs
 * between the callbacks.
 */
package com.Zenletor.Game.Extra.Activity;

import com.Zenletor.Game.Extra.Activity.NewListActivity.PageFragment;
import com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab.FolderMenuListener;
import com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab.ItemActionListener;
import com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab.OnItemSettingsListener;
import com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab.OnPlaylistSettingsListener;
import com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab.OnSongSettingsListener;
import com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab.OnSubItemSettingsListener;
import com.Zenletor.Game.Extra.model.Album;
import com.Zenletor.Game.Extra.model.Artist;
import com.Zenletor.Game.Extra.model.Folder;
import com.Zenletor.Game.Extra.model.Genre;
import com.Zenletor.Game.Extra.model.Playlist;
import com.Zenletor.Game.Extra.model.Song;

/**
 * A tap on a row's settings icon, whatever the page's adapter: opens the edit menu for the row's
 * item.
 */
class PageSettingsListener implements OnSongSettingsListener, FolderMenuListener, ItemActionListener,
        OnSubItemSettingsListener, OnItemSettingsListener, OnPlaylistSettingsListener {
    /**
     * The page whose edit menu opens; every callback goes to it.
     */
    final PageFragment fragment;

    PageSettingsListener(PageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSongSettingsClick(Song item) {
        fragment.showEditMenu(item);
    }

    @Override
    public void onMenuAction(Folder folder) {
        // Folders and artists arrive through differently named callbacks, onMenuAction and
        // onItemAction, but end in the same call as the others.
        fragment.showEditMenu(folder);
    }

    @Override
    public void onItemAction(Artist artist) {
        fragment.showEditMenu(artist);
    }

    @Override
    public void onSubItemSettingsClick(Album item) {
        fragment.showEditMenu(item);
    }

    @Override
    public void onItemSettingsClick(Genre item) {
        fragment.showEditMenu(item);
    }

    @Override
    public void onPlaylistSettingsClick(Playlist playlist) {
        // Playlists too go to the same edit menu, not to a separate playlist menu.
        fragment.showEditMenu(playlist);
    }
}
