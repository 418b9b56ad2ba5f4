package com.Zenletor.Game.Extra.PlayerService;

/**
 * Media keys other than play, pause, play/pause, headset hook, next and previous (stop, for
 * example) skip to the next track.
 */
class MediaKeyDefaultCommand implements PlayerCommand {
    final AudioPlayerBroadcastReceiver receiver;

    MediaKeyDefaultCommand(AudioPlayerBroadcastReceiver audioplayerbroadcastreceiver) {
        receiver = audioplayerbroadcastreceiver;
    }

    @Override
    public void apply(PlaybackController playbackController) {
        playbackController.playNext();
    }
}
