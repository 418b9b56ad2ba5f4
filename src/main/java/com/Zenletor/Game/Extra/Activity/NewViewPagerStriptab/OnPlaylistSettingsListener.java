/*
 * Callback that PlaylistsAdapter's rows call with the playlist whose settings view was clicked.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.model.Playlist;

public interface OnPlaylistSettingsListener {
    void onPlaylistSettingsClick(Playlist playlist);
}
