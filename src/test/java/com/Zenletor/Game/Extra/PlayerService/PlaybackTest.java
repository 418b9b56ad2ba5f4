/*
 * Plays the fixture's three songs the ways a user would drive them: the notification's buttons,
 * the player screen's mode and next buttons, media key broadcasts and audio focus changes. Most
 * tests begin with start() and then read state() after each action; the helpers wait 10 ms after a
 * tap or key so the player has handled it. The last test calls the broadcast receiver before any
 * service exists, checking that the command waits for the bind, and then checks how the service
 * clamps seeks.
 */
package com.Zenletor.Game.Extra.PlayerService;

import static host.TestMusic.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;

import com.AT.Mp3Player3D.Cartoon.R;
import com.Zenletor.Game.Extent.GameActivity;
import com.Zenletor.Game.Extra.Activity.NewListActivity;
import com.Zenletor.Game.Extra.model.Song;

import host.HostMedia;
import host.HostPlayer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

/**
 * Playback as the user drives it: the notification's buttons, the player screen, media keys and
 * audio focus. Broadcasts reach AudioPlayerBroadcastReceiver through its manifest filter.
 */
public class PlaybackTest extends PlayerFixture {
    /**
     * Action names are this prefix plus a command such as NEXT; the last test adds an UNKNOWN one.
     */
    static final String ACTION = "com.Zenletor.Game.Extra.PlayerService.ACTION_";

    @Test
    public void notificationButtons() throws Exception {
        start();
        View shown = notification();
        assertEquals("Ant", text(shown, R.id.notif_playsong_title));
        assertEquals("Alpha", text(shown, R.id.notif_playsong_artist));
        // A playing song shows the pause icon in the notification; a paused one shows the play
        // icon.
        assertEquals(R.drawable.new_pause_bt, icon(shown, R.id.notif_media_toggle));

        tap(R.id.notif_media_next);
        assertEquals("Bee playing", state());
        assertEquals("Bee", text(notification(), R.id.notif_playsong_title));
        tap(R.id.notif_media_back);
        tap(R.id.notif_media_back);
        assertEquals("Cat playing", state()); // wraps to the last
        tap(R.id.notif_media_next);
        assertEquals("Ant playing", state()); // and back to the first

        tap(R.id.notif_media_toggle);
        assertEquals("Ant paused", state());
        assertEquals(R.drawable.new_play_bt, icon(notification(), R.id.notif_media_toggle));
        tap(R.id.notif_media_toggle);
        assertEquals("Ant playing", state());

        // The library button starts NewListActivity, while the notification's own content intent
        // opens the player screen.
        tap(R.id.notif_media_libs);
        assertEquals(NewListActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0).contentIntent.send();
        assertEquals(GameActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitStopsAndRemovesTheNotification() {
        start();
        tap(R.id.notif_media_exit);
        assertEquals("Ant paused", state());
        assertNull(notification());
        assertTrue(game.isFinishing());

        // The play key brings the notification back: tap needs one to be posted, so the next line
        // would fail without it.
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY);
        tap(R.id.notif_media_toggle); // paused, the notification stays
        tap(R.id.notif_media_exit);
        assertEquals("Ant paused", state());
        assertNull(notification());
    }

    @Test
    public void songsMoveOnAtTheirEndOrRepeat() {
        start();
        // Waits until 10 ms past the end of the 3-second song: at position 1500 this waits 1510
        // ms, and the queue moves on to Bee.
        idle(3010 - service.getPosition());
        assertEquals("Bee playing", state());
        assertEquals("Bee", text(notification(), R.id.notif_playsong_title));

        View mode = game.findViewById(R.id.playsong_control);
        // The mode button steps through normal, shuffle and repeat, and then back to normal.
        mode.performClick(); // shuffle
        mode.performClick(); // repeat
        idle(3010 - service.getPosition());
        assertEquals("Bee playing", state());
        // Under repeat the end of Bee restarts Bee from the beginning instead of moving on.
        assertTrue(service.getPosition() < 100);
        game.findViewById(R.id.media_button_next).performClick(); // the buttons still move on
        assertEquals("Cat playing", state());

        mode.performClick(); // normal
        mode.performClick(); // shuffle: another song, at times out of order
        boolean outOfOrder = false;
        // Thirty nexts under shuffle never repeat the song just played, and at least one step must
        // leave queue order, which "AntBeeCatAnt" holds as every in-order pair; "BeeCat" is in
        // order, "CatBee" is not.
        for (int i = 0; i < 30; i++) {
            String before = service.getCurrentSong().title;
            game.findViewById(R.id.media_button_next).performClick();
            assertNotEquals(before, service.getCurrentSong().title);
            outOfOrder |= !"AntBeeCatAnt".contains(before + service.getCurrentSong().title);
        }
        assertTrue(outOfOrder);
    }

    /**
     * A song whose file can't be opened is not announced, whether Next (playSong) or a library
     * pick (startSong) reaches it: the player, emptied for it, stops and the song before stays.
     */
    @Test
    public void aSongThatCannotBeOpenedStopsPlayback() {
        start();
        Song bee = app.songResolver.queue.getSongs().get(1);
        // Opening Bee's data source now throws an IOException from the shadow media player.
        ShadowMediaPlayer.addException(DataSource.toDataSource(bee.url), new IOException("unreadable"));
        tap(R.id.notif_media_next);
        assertEquals("Ant paused", state());
        assertNull(notification());
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY); // nothing is loaded to play
        assertEquals("Ant paused", state());
        // Next then Play lands on Cat, past the unreadable Bee.
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT);
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY);
        assertEquals("Cat playing", state());

        // The library path to Bee goes through setCurrentSong; it fails the same way and Cat stays
        // current and paused.
        app.setCurrentSong(bee);
        idle(10);
        assertEquals("Cat paused", state());
        assertNull(notification());
    }

    @Test
    public void mediaKeys() {
        start();
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertEquals("Ant paused", state());
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY);
        assertEquals("Ant playing", state());
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE);
        assertEquals("Ant paused", state());
        // The headset button toggles like play/pause, here from paused to playing.
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK);
        assertEquals("Ant playing", state());

        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT); // only the press acts
        assertEquals("Ant playing", state());
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals("Bee playing", state());
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        assertEquals("Ant playing", state());
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_STOP); // any other key skips
        assertEquals("Bee playing", state());
    }

    @Test
    public void audioFocus() {
        start();
        // The listener comes from the last focus request the app made, so the test can send focus
        // changes as the system would.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) app
                .getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest().listener;
        ShadowMediaPlayer player = Shadow.extract(HostMedia.players().get(0));

        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        // After a transient loss, waiting lets the player screen show the play icon too.
        idle(1000);
        assertEquals("Ant paused", state());
        assertEquals(R.drawable.new_button_play,
                icon(game.getWindow().getDecorView(), R.id.media_button_toggle));
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals("Ant playing", state());

        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        // Ducking lowers the volume to 0.2 and does not pause; regaining focus restores it to 1.0.
        assertEquals(0.2f, player.getLeftVolume(), 0.001f);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1.0f, player.getLeftVolume(), 0.001f);

        // A permanent loss pauses and removes the notification, and a later gain leaves playback
        // paused.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertEquals("Ant paused", state());
        assertNull(notification());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN); // a lost focus does not resume
        assertEquals("Ant paused", state());
    }

    /**
     * A broadcast that starts the process reaches the receiver before the service is bound: the
     * command waits for the bind. An action the receiver does not know does nothing. The service
     * clamps the seeks it hands the media player to the song.
     */
    @Test
    public void receiverBeforeBindAndSeekClamp() {
        // No start() here: the application exists but the player screen has not been launched.
        app = (HostPlayer) RuntimeEnvironment.getApplication();
        AudioPlayerBroadcastReceiver receiver = new AudioPlayerBroadcastReceiver();
        receiver.onReceive(app, new Intent(ACTION + "NEXT"));
        receiver.onReceive(app, new Intent(ACTION + "UNKNOWN"));
        // Right after both broadcasts no playback controller exists yet, so NEXT must have been
        // held to run after the bind.
        assertNull(app.playbackController);
        idle(10);
        service = app.service.get();
        // NEXT from no current song loads the first song, Ant, without playing it.
        assertEquals("Ant paused", state()); // next from no song: the first, loaded

        ShadowMediaPlayer player = Shadow.extract(HostMedia.players().get(0));
        service.seekTo(60000);
        // 60000 is clamped to 3000, the length of the 3-second song, and -5 is clamped to 0.
        assertEquals(3000, player.getPendingSeek());
        service.seekTo(-5);
        assertEquals(0, player.getPendingSeek());
    }
}
