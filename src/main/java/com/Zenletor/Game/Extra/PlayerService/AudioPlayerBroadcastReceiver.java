/*
 * Turns broadcasts into player actions: the custom actions fired by the notification buttons and
 * by Player.setCurrentSong, plus system media-button key events. Each action becomes a command
 * object handed to the application's command queue, which applies it to a PlaybackController. The
 * library action is the one exception: it opens the list screen directly. The Player is reached by
 * casting the application context, so the manifest's application class must be Player for any
 * branch to run.
 */
package com.Zenletor.Game.Extra.PlayerService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.Zenletor.Game.Extra.Activity.NewListActivity;

public class AudioPlayerBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        Player player = (Player) context.getApplicationContext();

        if (player == null)
            return;

        // Actions are compared ignoring case, and the first match wins. The notification's toggle
        // button sends ACTION_TOGGLE_NOTIFI, which maps to pauseOrResume and keeps the
        // notification when pausing. ACTION_TOGGLE maps to togglePlayback, which removes it.
        if (action.equalsIgnoreCase("com.Zenletor.Game.Extra.PlayerService.ACTION_TOGGLE_NOTIFI")) {
            player.commandQueue.execute(new ToggleNotifyCommand(this));
        } else if (action.equalsIgnoreCase("com.Zenletor.Game.Extra.PlayerService.ACTION_TOGGLE")) {
            player.commandQueue.execute(new TogglePlaybackCommand(this));
        } else if (action.equalsIgnoreCase("com.Zenletor.Game.Extra.PlayerService.ACTION_NEXT")) {
            player.commandQueue.execute(new NextTrackCommand(this));
        } else if (action.equalsIgnoreCase("com.Zenletor.Game.Extra.PlayerService.ACTION_BACK")) {
            player.commandQueue.execute(new PreviousTrackCommand(this));
        } else if (action.equalsIgnoreCase("com.Zenletor.Game.Extra.PlayerService.ACTION_EXIT")) {
            player.commandQueue.execute(new ExitCommand(this, player));
        } else if (action.equalsIgnoreCase("com.Zenletor.Game.Extra.PlayerService.ACTION_LIBS")) {
            // This branch is not queued. The list screen starts from the game activity with
            // request code 0, so its result goes back to that activity.
            player.game.startActivityForResult(new Intent(player.game, NewListActivity.class), 0);
        } else if (action.equalsIgnoreCase("com.Zenletor.Game.Extra.PlayerService.ACTION_CHANGE_SONG")) {
            // Player.setCurrentSong broadcasts this action after storing the new song.
            player.commandQueue.execute(new ChangeSongCommand(this, player));
        } else if (intent.getAction().equals(Intent.ACTION_MEDIA_BUTTON)) {

            // The key event is read from the standard EXTRA_KEY_EVENT extra.
            KeyEvent event = (KeyEvent) intent.getExtras().get(
                    Intent.EXTRA_KEY_EVENT);

            // Only key-down is handled, so one press of a button yields one command and the
            // matching key-up is ignored.
            if (event.getAction() == KeyEvent.ACTION_DOWN)
                switch (event.getKeyCode()) {

                    // These four keys all toggle, so a dedicated play key still pauses when
                    // something is playing.
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                    case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                        player.commandQueue.execute(new TogglePlaybackCommand(this));
                        break;

                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                        player.commandQueue.execute(new NextTrackCommand(this));
                        break;

                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                        player.commandQueue.execute(new PreviousTrackCommand(this));
                        break;

                    // Any other key, stop included, skips to the next track.
                    default:
                        player.commandQueue.execute(new MediaKeyDefaultCommand(this));
                        break;
                }

        }
    }
}
