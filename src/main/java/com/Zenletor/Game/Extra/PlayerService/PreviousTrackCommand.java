/*
 * Command that steps back through playPrevious; the service keeps the current play or pause state
 * while switching tracks.
 */
package com.Zenletor.Game.Extra.PlayerService;

class PreviousTrackCommand implements PlayerCommand {
    final AudioPlayerBroadcastReceiver receiver;

    PreviousTrackCommand(AudioPlayerBroadcastReceiver audioplayerbroadcastreceiver) {
        receiver = audioplayerbroadcastreceiver;
    }

    @Override
    public void apply(PlaybackController playbackController) {
        playbackController.playPrevious();
    }
}
