/*
 * Base for the player service tests: a class-wide folder of three songs, a start() that launches
 * the player screen and caches its application and service, and helpers that read what the user
 * sees. notification() inflates the posted notification's layout so its buttons can be clicked,
 * and tap clicks one of them; key sends a media button broadcast. tap and key each wait 10 ms so
 * the player reacts before the caller asserts, and tap needs a notification to be posted.
 */
package com.Zenletor.Game.Extra.PlayerService;

import static host.TestMusic.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zenletor.Game.Extent.GameActivity;

import host.HostPlayer;
import host.RecordingGL10;
import host.TestMusic;

import org.junit.ClassRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The app over three 3-second songs (Ant, Bee, Cat by title, the play queue's order), and what
 * the user sees and does: the notification, media keys.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PlayerFixture {
    GameActivity game;
    HostPlayer app;
    PlayerService service;

    @ClassRule
    public static final TestMusic music = new TestMusic("Rock/Alpha/A/01 Ant.wav",
            "Rock/Beta/B/02 Bee.wav", "Jazz/Gamma/C/03 Cat.wav");

    /** The launcher started, its first frame drawn: the first song plays. */
    void start() {
        game = TestMusic.start(new RecordingGL10(), 1500);
        app = (HostPlayer) game.getApplication();
        service = app.service.get();
    }

    String state() {
        // The state reads like "Ant playing" or "Ant paused", so one string checks both the song
        // and whether it plays.
        return service.getCurrentSong().title + (service.isPlaying() ? " playing" : " paused");
    }

    /** The notification's layout as the status bar shows it, or null when there is none. */
    View notification() {
        List<Notification> all = shadowOf((NotificationManager) app
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Only the first posted notification is used; its RemoteViews are applied into a
        // FrameLayout parent to get real views that can be searched and clicked.
        return all.isEmpty() ? null : all.get(0).contentView.apply(app, new FrameLayout(app));
    }

    void tap(int id) {
        notification().findViewById(id).performClick();
        idle(10);
    }

    static int icon(View view, int id) {
        // Gives the resource id the image's drawable was created from, which tells play and pause
        // icons apart.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A media key as the system hands it to the receiver registered for media buttons. */
    void key(int action, int code) {
        // The explicit component sends the key straight to AudioPlayerBroadcastReceiver, the
        // receiver for media buttons.
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON)
                .setComponent(new ComponentName(app, AudioPlayerBroadcastReceiver.class))
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, code)));
        idle(10);
    }
}
