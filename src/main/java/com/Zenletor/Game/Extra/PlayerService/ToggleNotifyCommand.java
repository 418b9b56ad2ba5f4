/*
 * Command queued for the notification's toggle button; pauseOrResume pauses through
 * pauseAndNotify, so the service stays in the foreground.
 */
package com.Zenletor.Game.Extra.PlayerService;

class ToggleNotifyCommand implements PlayerCommand {
    final AudioPlayerBroadcastReceiver receiver;

    ToggleNotifyCommand(AudioPlayerBroadcastReceiver audioplayerbroadcastreceiver) {
        receiver = audioplayerbroadcastreceiver;
    }

    @Override
    public void apply(PlaybackController playbackController) {
        playbackController.pauseOrResume();
    }
}
