package com.Zenletor.Game.Extra.Activity;

import com.Zenletor.Game.Extra.Activity.NewListActivity.PageFragment;
import com.Zenletor.Game.Extra.PlayerService.PlaybackController;
import com.Zenletor.Game.Extra.media.MediaQuery;
import com.Zenletor.Game.Extra.model.Playlist;

import java.util.List;

/**
 * Reloads the songs of the first playlist, if there is one, on every playback state change.
 */
class PlaylistsLoadListener implements com.Zenletor.Game.Extra.PlayerService.PlayerCommand {
    final PageFragment fragment;

    PlaylistsLoadListener(PageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void apply(PlaybackController playbackController) {
        // Only the first playlist is loaded; with none there is nothing to load.
        if (PageFragment.player.songResolver.library.playlists.isEmpty())
            return;
        List songs = MediaQuery.getPlaylistSongs(PageFragment.context.getContentResolver(), (Playlist) PageFragment.player.songResolver.library.playlists.get(0));
        PageFragment.player.songResolver.library.loadSongs(songs, PageFragment.player.getListener());
        // page type 6 is the playlists page
        if (fragment.pageType == 6) {
            fragment.reload();
        }
    }
}
