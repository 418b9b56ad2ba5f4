/*
 * Drives the player screen as a user would. It builds GameActivity, draws a GL frame through the
 * host surface view so the screen exists, then advances the clock and clicks views by id. Helpers
 * read texts, the resource name of an image's drawable, the bound playback service, the next
 * started activity and the latest dialog. Tests cover playback and seeking, the saved play mode,
 * header hiding, the scene and effect choosers with the banner, outside links, Back, and a promo
 * fetched over HTTP.
 */
package com.Zenletor.Game.screen;

import static host.TestMusic.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.AT.Mp3Player3D.Cartoon.R;
import com.Zenletor.Game.Extent.GameActivity;
import com.Zenletor.Game.Extra.PlayerService.PlayerService;
import com.Zenletor.Game.Extra.backdrop.Backdrop3Scene;
import com.Zenletor.Game.Extra.backdrop.EmptyScene;
import com.Zenletor.Game.Extra.prefs.PreferenceKeys;
import com.nostra13.universalimageloader.core.ImageLoader;

import host.HostGLSurfaceView;
import host.HostPlayer;
import host.RecordingGL10;
import host.TestMusic;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** The player screen's controls, header, choosers, links and Back, clicked as a user does. */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreenTest {
    GameActivity game;
    PlayerScreen screen;
    /**
     * One recording GL object serves every frame the tests draw.
     */
    final RecordingGL10 gl = new RecordingGL10();

    /**
     * The two songs have different titles and artists, so next and back can be told apart on
     * screen.
     */
    @ClassRule
    public static final TestMusic music =
            new TestMusic("Rock/Alpha/First Album/01 Opening.wav", "Rock/Beta/Other/02 Second Song.wav");

    @BeforeClass
    public static void cover() throws Exception {
        // The one-byte cover sits beside Opening; the album art scene is later expected to load
        // its path.
        Files.write(new File(music.folder, "Rock/Alpha/First Album/cover.png").toPath(), new byte[] {1});
    }

    /** Starts the app (its first frame makes the player screen) and lets the clock run ms. */
    void start(long ms) {
        start(Robolectric.buildActivity(GameActivity.class).setup());
        idle(ms);
    }

    /**
     * Tests call this again to restart the activity; game and screen then refer to the new
     * activity while the application object stays the same.
     */
    void start(ActivityController<GameActivity> controller) {
        game = controller.get();
        frame();
        screen = (PlayerScreen) game.getCurrentScreen();
    }

    void frame() {
        // Uses the most recently created surface view, so after a restart frames go to the new
        // activity's view.
        HostGLSurfaceView.of(HostGLSurfaceView.views().get(HostGLSurfaceView.views().size() - 1)).drawFrame(gl.gl);
    }

    void click(int id) {
        // performClick gives false when no click listener is set, so this assert catches a button
        // that does nothing.
        assertTrue(game.findViewById(id).performClick());
    }

    String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    String icon(int id) {
        // Compares by resource entry name, taken from the Robolectric shadow of the drawable,
        // because the drawable alone does not say which image it shows.
        int res = shadowOf(((ImageView) game.findViewById(id)).getDrawable()).getCreatedFromResId();
        return game.getResources().getResourceEntryName(res);
    }

    PlayerService service() {
        return ((HostPlayer) game.getApplication()).service.get();
    }

    Intent started() {
        // Each call takes the next started activity off Robolectric's list, so null means nothing
        // new was opened since the last call.
        return shadowOf(game).getNextStartedActivity();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void playPauseSeekNextAndPrevious() {
        // After 1200 ms the first song is playing, so the first toggle pauses it.
        start(1200);
        click(R.id.media_button_toggle);
        assertFalse(service().isPlaying());
        assertEquals("new_button_play", icon(R.id.media_button_toggle));

        // the user taps the seek bar at 70% of a 3-second song
        SeekBar bar = (SeekBar) game.findViewById(R.id.playsong_seek_bar);
        // The touch lands in the bar's track, measured inside its left and right padding.
        float x = bar.getPaddingLeft() + 0.7f * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
        idle(1000);
        assertEquals(2000, service().getPosition());
        assertEquals("00:02", text(R.id.playsong_current_time));
        assertEquals("00:03", text(R.id.playsong_total_time));

        click(R.id.media_button_toggle);
        assertTrue(service().isPlaying());
        assertEquals("new_button_pause", icon(R.id.media_button_toggle));
        // Next and back each get a second for the service to load the new song before the labels
        // are read.
        click(R.id.media_button_next);
        idle(1000);
        assertEquals("Second Song", text(R.id.playsong_title));
        assertEquals("Beta", text(R.id.playsong_artist));
        click(R.id.media_button_back);
        idle(1000);
        assertEquals("Opening", text(R.id.playsong_title));
    }

    @Test
    public void modeCyclesAndIsKeptAfterTurnOffAndRestart() {
        start(100);
        // Row i gives the expected icon and the shuffle and repeat flags after click i + 1:
        // shuffle, then repeat, then neither.
        String[] icons = {"new_button_shuttle", "new_button_repeat", "new_button_normal"};
        boolean[][] modes = {{true, false}, {false, true}, {false, false}};
        for (int i = 0; i < 3; i++) {
            click(R.id.playsong_control);
            assertEquals(icons[i], icon(R.id.playsong_control));
            assertEquals(modes[i][0], screen.player.songResolver.playMode.shuffle);
            assertEquals(modes[i][1], screen.player.songResolver.playMode.repeat);
        }
        // A fourth click brings the mode back to shuffle, the state that must outlive the restart.
        click(R.id.playsong_control);

        click(R.id.button_turn_off);
        assertFalse(service().isPlaying());
        assertTrue(game.isFinishing());

        screen.player.songResolver.playMode.shuffle = false; // a new process starts with nothing set
        // The mode comes back from what was stored, so the icon and the flag read shuffle again.
        start(100);
        assertEquals("new_button_shuttle", icon(R.id.playsong_control));
        assertTrue(screen.player.songResolver.playMode.shuffle);
    }

    @Test
    public void headerHidesAfterThreeIdleTicksUnlessPinned() {
        start(100);
        View header = game.findViewById(R.id.header_box_layout);
        idle(2000);
        assertEquals(View.VISIBLE, header.getVisibility());
        idle(1600); // the third tick, then the fade
        assertEquals(View.INVISIBLE, header.getVisibility());

        View layout = game.findViewById(R.id.main_game_layout);
        // A touch anywhere on the main layout shows the header again at once.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.VISIBLE, header.getVisibility());
        click(R.id.button_pin);
        assertEquals("new_button_pin", icon(R.id.button_pin));
        // While pinned, the header stays through 5000 ms of idle, longer than the 3600 ms that hid
        // it before.
        idle(5000);
        assertEquals(View.VISIBLE, header.getVisibility());
        click(R.id.button_pin);
        assertEquals("new_button_pin_deactive", icon(R.id.button_pin));
        // Unpinning starts the countdown again, and the same 3600 ms hides the header.
        idle(3600);
        assertEquals(View.INVISIBLE, header.getVisibility());
    }

    @Test
    public void visualizationChooserSwitchesScenesAroundTheBanner() {
        start(1200);
        View banner = game.findViewById(R.id.adView);
        ImageView album = (ImageView) game.findViewById(R.id.image_album);
        click(R.id.btn_media_visualization);
        Dialog chooser = dialog();
        ListView list = (ListView) chooser.findViewById(R.id.box_list);
        assertEquals("Visualiztion Presets", text(chooser, R.id.box_title));
        // Six scenes are listed and the first is checked at start; the banner shows while the
        // chooser is open.
        assertEquals(6, list.getCount());
        assertEquals(0, list.getCheckedItemPosition());
        assertEquals(View.VISIBLE, banner.getVisibility());

        ImageLoader.getInstance().pause(); // keeps the art's load pending, so its address can be read
        try {
            // Picking item 5 also closes the chooser and takes the banner out of the layout as
            // GONE.
            shadowOf(list).performItemClick(5); // album art
            assertFalse(chooser.isShowing());
            assertEquals(View.GONE, banner.getVisibility());
            // The new scene is only seen after a frame is drawn and the clock runs briefly.
            frame();
            idle(10);
            assertTrue(game.getExtent().visualEffect instanceof EmptyScene);
            assertEquals(View.VISIBLE, album.getVisibility());
            // The pending load's address is the failure message, and it must contain the first
            // song's cover path.
            assertTrue(ImageLoader.getInstance().getLoadingUriForView(album),
                    ImageLoader.getInstance().getLoadingUriForView(album).contains("/First Album/cover.png"));
        } finally {
            // Resumes the loader even when a check fails, so image loading is not left paused.
            ImageLoader.getInstance().resume();
        }

        click(R.id.btn_media_visualization);
        // Reopening the chooser marks the scene picked last.
        assertEquals(5, ((ListView) dialog().findViewById(R.id.box_list)).getCheckedItemPosition());
        shadowOf((ListView) dialog().findViewById(R.id.box_list)).performItemClick(2);
        frame();
        idle(10);
        assertTrue(game.getExtent().visualEffect instanceof Backdrop3Scene);
        assertEquals(View.INVISIBLE, album.getVisibility());
        // The choice is saved as its list position.
        assertEquals(2, screen.player.preferences.get(PreferenceKeys.VISUALIZATION));
    }

    @Test
    public void effectPresetChooserOpensWithTheBanner() {
        start(100);
        click(R.id.btn_media_audio_effect_preset);
        assertTrue(dialog().isShowing());
        assertEquals("Audio Effect Presets", text(dialog(), R.id.box_title));
        // As with the scene chooser, the banner shows while this chooser is open and is gone once
        // OK closes it.
        assertEquals(View.VISIBLE, game.findViewById(R.id.adView).getVisibility());
        dialog().findViewById(R.id.box_btn_ok).performClick();
        assertFalse(dialog().isShowing());
        assertEquals(View.GONE, game.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void helpFacebookShareAndRateOpenTheirPages() {
        start(100);
        click(R.id.button_help);
        Dialog help = dialog();
        assertEquals("Help", text(help, R.id.box_title));
        help.findViewById(R.id.box_btn_cancel).performClick();
        assertFalse(help.isShowing());
        // Cancel only closes the dialog, so no activity has started.
        assertNull(started());
        click(R.id.button_help);
        assertEquals("Go post", text(dialog(), R.id.box_btn_ok));
        dialog().findViewById(R.id.box_btn_ok).performClick();
        assertFalse(dialog().isShowing());
        // OK on a second help dialog closes it and opens the help page's address.
        assertEquals("http://www.vendor.example/?p=27", started().getDataString());

        click(R.id.btn_media_facebook);
        assertEquals("https://www.facebook.com/ExampleMusicPage", started().getDataString());
        click(R.id.btn_media_share);
        Intent share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share sends text that begins with the app's store page address.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/"));

        click(R.id.btn_rate);
        assertEquals("market://details?id=com.AT.Mp3Player3D.Cartoon", started().getDataString());
        // no app opens anything from here on: a toast; then only a web browser
        shadowOf(game.getApplication()).checkActivities(true);
        // After checkActivities(true), Robolectric starts only activities that some app resolves,
        // and none does yet. This click therefore starts nothing and shows a toast.
        click(R.id.btn_rate);
        assertNull(started());
        assertEquals("Could not open Android Market,please install market app!", ShadowToast.getTextOfLatestToast());
        String web = "https://play.google.com/store/apps/details?id=com.AT.Mp3Player3D.Cartoon";
        shadowOf(game.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        // With a handler registered for the web address, the same click falls back to that page.
        click(R.id.btn_rate);
        assertEquals(web, started().getDataString());
    }

    @Test
    public void backAsksBeforeExitWhenIdleAndUnpaid() {
        // Back before the service is bound: idle
        start(Robolectric.buildActivity(GameActivity.class).create().start().resume());
        // With no clock run after resume, the service is not bound yet.
        assertNull(screen.service);
        game.onBackPressed();
        assertEquals("Do you want to exit?", text(dialog(), R.id.content));
        dialog().findViewById(R.id.box_btn_cancel).performClick();
        assertFalse(dialog().isShowing());
        assertFalse(game.isFinishing());

        // After 1200 ms the music plays, so the toggle pauses it, and Back with nothing playing
        // asks again.
        idle(1200);
        click(R.id.media_button_toggle);
        game.onBackPressed();
        assertTrue(dialog().isShowing());
        dialog().findViewById(R.id.box_btn_ok).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void backExitsAtOnceWhenPlayingOrPaid() {
        start(1200);
        // The remove-ads button shows for a user who has not paid.
        assertEquals(View.VISIBLE, game.findViewById(R.id.btn_remove_ads).getVisibility());
        game.onBackPressed();
        assertTrue(game.isFinishing());
        assertTrue(service().isPlaying()); // the music plays on
        assertNull(dialog());

        // Both the cache item and the stored flag are set, and the app is then restarted so it
        // reads them.
        screen.player.cacheManager.items.get(0).purchased = true; // the user bought "remove ads"
        screen.player.preferences.put(PreferenceKeys.PURCHASED, true);
        start(100);
        assertEquals(View.INVISIBLE, game.findViewById(R.id.btn_remove_ads).getVisibility());
        // Pausing makes the screen idle, so only the purchase lets Back exit without a dialog.
        click(R.id.media_button_toggle);
        game.onBackPressed();
        assertTrue(game.isFinishing());
        assertNull(dialog());
    }

    @Test
    public void promoShowsTheFetchedImageOpeningItsLinkAndStaysHiddenOffline() throws Exception {
        // the vendor's server, reached through a proxy on this machine
        HttpServer vendor = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Paths ending in .png get a 4 by 4 PNG; every other request gets one line holding the
        // promo link.
        vendor.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (exchange.getRequestURI().getPath().endsWith(".png"))
                ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", body);
            else
                body.write("http://vendor.example/promo\n".getBytes("UTF-8"));
            // The length comes from the finished body, so the reply is sent with a fixed length
            // instead of in chunks.
            exchange.sendResponseHeaders(200, body.size());
            body.writeTo(exchange.getResponseBody());
            exchange.close();
        });
        vendor.start();
        // With these proxy settings, plain HTTP requests from the app reach the local server
        // whatever host they name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(vendor.getAddress().getPort()));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // the fetch ends before the clock runs
        try {
            // The fetched image makes the promo box visible, and its click opens the link from the
            // text reply.
            start(10);
            assertEquals(View.VISIBLE, game.findViewById(R.id.purchase_box).getVisibility());
            click(R.id.purchase_button);
            assertEquals("http://vendor.example/promo", started().getDataString());

            vendor.stop(0); // offline
            // With the server down the fetch fails, so the box stays hidden.
            start(10);
            assertEquals(View.INVISIBLE, game.findViewById(R.id.purchase_box).getVisibility());
        } finally {
            // The properties are cleared so that later tests in this JVM are not sent through a
            // proxy that is gone.
            vendor.stop(0);
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }
}
