/*
 * Runs as one command on the bound service. Playback stops first, then the foreground notification
 * goes, then presets, settings and the shuffle and repeat flags are written out. Finally the
 * player screen is finished when one is open.
 */
package com.Zenletor.Game.Extra.PlayerService;

import com.Zenletor.Game.Extra.prefs.PreferenceKeys;

/**
 * The notification's exit button: stops playback, removes the notification, saves the settings
 * and closes the player screen if it is open. The service stays bound, idle.
 */
class ExitCommand implements PlayerCommand {
    final AudioPlayerBroadcastReceiver receiver;
    final Player player;

    ExitCommand(AudioPlayerBroadcastReceiver audioplayerbroadcastreceiver, Player player) {
        receiver = audioplayerbroadcastreceiver;
        this.player = player;
    }

    @Override
    public void apply(PlaybackController playbackController) {
        // The pause leaves the foreground and tells clients STOPPED.
        if (playbackController.isPlaying())
            playbackController.togglePlayback();
        // A pause from the notification kept the service in the foreground.
        ((PlayerService) playbackController).stopForeground(true);

        player.presetManager.save();
        player.settingsManager.commit();
        // Shuffle and repeat are read from the play mode at exit time, so the stored flags match
        // what was last in use.
        player.preferences.put(PreferenceKeys.SHUFFLE, player.songResolver.playMode.shuffle);
        player.preferences.put(PreferenceKeys.REPEAT, player.songResolver.playMode.repeat);

        if (player.game != null)
            player.game.finish();
    }
}
