/*
 * Callback that SongsAdapter's rows call with the song whose settings view was clicked.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.model.Song;

public interface OnSongSettingsListener {
    void onSongSettingsClick(Song item);
}
