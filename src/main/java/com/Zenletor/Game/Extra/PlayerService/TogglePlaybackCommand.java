/*
 * Command for ACTION_TOGGLE and for play, pause and headset keys; togglePlayback acts only on a
 * loaded song and removes the notification on pause.
 */
package com.Zenletor.Game.Extra.PlayerService;

class TogglePlaybackCommand implements PlayerCommand {
    final AudioPlayerBroadcastReceiver receiver;

    TogglePlaybackCommand(AudioPlayerBroadcastReceiver audioplayerbroadcastreceiver) {
        receiver = audioplayerbroadcastreceiver;
    }

    @Override
    public void apply(PlaybackController playbackController) {
        playbackController.togglePlayback();
    }
}
