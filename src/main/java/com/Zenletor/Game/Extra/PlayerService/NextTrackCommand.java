/*
 * Queued command that skips forward through playNext; apply never reads the stored receiver.
 */
package com.Zenletor.Game.Extra.PlayerService;

class NextTrackCommand implements PlayerCommand {
    final AudioPlayerBroadcastReceiver receiver;

    NextTrackCommand(AudioPlayerBroadcastReceiver audioplayerbroadcastreceiver) {
        receiver = audioplayerbroadcastreceiver;
    }

    @Override
    public void apply(PlaybackController playbackController) {
        playbackController.playNext();
    }
}
