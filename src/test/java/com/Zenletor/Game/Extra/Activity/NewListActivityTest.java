/*
 * Drives the library screen with the four-song folder from LibraryUi. The first test opens it from
 * the notification and walks every page, playing from lists, sub-lists and menus, creating a
 * playlist and using the mini bar. The second test opens it from the player screen by broadcast.
 * Both check the playing song through the service and the mini bar.
 */
package com.Zenletor.Game.Extra.Activity;

import static com.Zenletor.Game.Extra.Activity.LibraryUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.AT.Mp3Player3D.Cartoon.R;
import com.Zenletor.Game.Extent.GameActivity;
import com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab.SongsSubList;
import com.Zenletor.Game.Extra.PlayerService.PlayerService;

import host.HostPlayer;
import host.RecordingGL10;
import host.TestMusic;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** NewListActivity, opened from the notification's libs button and the ACTION_LIBS broadcast. */
@RunWith(RobolectricTestRunner.class)
public class NewListActivityTest {
    @ClassRule
    public static final TestMusic music = LibraryUi.music();

    @Test
    public void notificationLibsButtonOpensPagesThatPlay() {
        HostPlayer app = (HostPlayer) TestMusic.start(new RecordingGL10(), 1500).getApplication();
        PlayerService service = app.service.get();
        // Inflates the last foreground notification's content view so its libs button can be
        // clicked; the intent that click starts is then used to build NewListActivity.
        View notification = shadowOf(service).getLastForegroundNotification().contentView.apply(app, null);
        notification.findViewById(R.id.notif_media_libs).performClick();
        ActivityController<NewListActivity> libs = Robolectric.buildActivity(NewListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        idle();
        NewListActivity activity = libs.get();
        // Night plays at start, being the first title in sort order.
        assertEquals("Night by Gamma", miniBar(activity));

        // The expected row titles of the six pages, in tab order.
        String[] pages = {"Night, Opening, Rain, Second Song", "Late, Other, First Album", "Alpha, Beta, Gamma",
                "First Album, Late, Other", "Jazz, Pop, Rock", "mix"};
        for (int i = 0; i < pages.length; i++)
            assertEquals(pages[i], titles(tab(activity, i)));

        // Row 2 of the songs page is Rain; row 0 of the fourth page is First Album, whose tap
        // starts SongsSubList.
        tap(tab(activity, 0), 2);
        assertEquals("Rain", service.getCurrentSong().title);
        tap(tab(activity, 3), 0);
        // The library is paused and stopped as if covered by the sub-list, and restarted once the
        // sub-list is destroyed.
        libs.pause().stop();
        ActivityController<SongsSubList> sub = Robolectric.buildActivity(SongsSubList.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        idle();
        AbsListView songs = sub.get().findViewById(R.id.songs_sub_list_view);
        assertEquals("Opening, Second Song", titles(songs));
        tap(songs, 1);
        assertEquals("Second Song", service.getCurrentSong().title);
        sub.pause().stop().destroy();
        libs.restart().resume();
        idle();

        // Row 2 of the artists page is Gamma, whose only song is Night.
        settings(tab(activity, 2), 2);
        pick("Play");
        assertEquals("Night", service.getCurrentSong().title);
        // Row 1 of the genres page is Pop, which holds Rain; adding it to a new playlist named
        // Fresh gives Fresh one song.
        longPress(tab(activity, 4), 1);
        pick("Add to Playlist...");
        pick("+New playlist...");
        name("Fresh");
        assertEquals("mix, Fresh", titles(tab(activity, 5)));
        assertEquals("1 songs", subtitle(list(activity), 1));
        // Row 1 of the playlists page is now Fresh; adding it to Fresh raises its count to two.
        longPress(list(activity), 1);
        pick("Add to Playlist...");
        pick("Fresh");
        assertEquals("2 songs", subtitle(list(activity), 1));

        ImageView toggle = activity.findViewById(R.id.media_button_toggle);
        // The toggle pauses playback and switches its icon to the play drawable; a tap on the mini
        // box then finishes the activity.
        toggle.performClick();
        idle();
        assertFalse(service.isPlaying());
        assertEquals(R.drawable.new_button_play, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        activity.findViewById(R.id.media_box_mini).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void libsBroadcastOpensTheLibraryFromThePlayerScreen() {
        GameActivity game = TestMusic.start(new RecordingGL10(), 1500);
        // Next moves from Night to Opening, so the library's mini bar must show Opening.
        game.findViewById(R.id.media_button_next).performClick();
        TestMusic.idle(500);
        game.sendBroadcast(new Intent("com.Zenletor.Game.Extra.PlayerService.ACTION_LIBS"));
        idle();
        Intent libs = shadowOf(game).getNextStartedActivity();
        assertEquals(NewListActivity.class.getName(), libs.getComponent().getClassName());
        assertEquals("Opening by Alpha", miniBar(Robolectric.buildActivity(NewListActivity.class, libs).setup().get()));
    }

    /** What the mini bar shows: "title by artist". */
    static String miniBar(NewListActivity activity) {
        return ((TextView) activity.findViewById(R.id.playsong_title)).getText() + " by "
                + ((TextView) activity.findViewById(R.id.playsong_artist)).getText();
    }
}
