/*
 * Drives the library browser and its song sub list under Robolectric through their views, checking
 * tab contents, search, picks that play, the edit and playlist menus, the ringtone, deletion and
 * the mini player bar. open builds the browser, either directly or from the intent the player
 * screen's library button started, and caches the application and its service in fields every test
 * shares. subList turns the intent the browser just started into a SongsSubList on top of a
 * stopped browser, and back finishes that sub list and resumes the browser, so the calls must come
 * in the order open, subList, back. queue, uri, rows and assertPlays read the player's state for
 * the asserts.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import static com.Zenletor.Game.Extra.Activity.LibraryUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.AT.Mp3Player3D.Cartoon.R;
import com.Zenletor.Game.Extent.GameActivity;
import com.Zenletor.Game.Extra.Activity.LibraryUi;
import com.Zenletor.Game.Extra.PlayerService.PlayerService;
import com.Zenletor.Game.Extra.model.Song;

import host.HostPlayer;
import host.RecordingGL10;
import host.TestMusic;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The library browser (DemoActivity) and SongsSubList, driven through their views. */
@RunWith(RobolectricTestRunner.class)
public class LibraryBrowserTest {
    /**
     * One music folder serves every test in the class, so a test that deletes a song file must
     * restore it.
     */
    @ClassRule
    public static final TestMusic music = LibraryUi.music();
    ActivityController<DemoActivity> below;
    ActivityController<SongsSubList> sub;
    HostPlayer app;
    PlayerService service;

    /** Opens the library from the player screen when given, else as the first screen. */
    DemoActivity open(GameActivity game) {
        // With no player screen the intent stays null and the browser is built as if launched on
        // its own.
        Intent intent = null;
        if (game != null) {
            game.findViewById(R.id.btn_media_lib).performClick();
            // Takes the intent the click started, so the browser gets whatever extras the player
            // screen put in it.
            intent = shadowOf(game).getNextStartedActivity();
        }
        below = Robolectric.buildActivity(DemoActivity.class, intent).setup();
        // Runs pending work after setup, before the application's service is read on the next
        // lines.
        idle();
        app = (HostPlayer) below.get().getApplication();
        service = app.service.get();
        return below.get();
    }

    /** The sub list the screen below has just started, on top of it. */
    AbsListView subList() {
        Intent intent = shadowOf(below.get()).getNextStartedActivity();
        // The browser goes behind the new activity the way a device would move it, pausing and
        // then stopping before the sub list is set up.
        below.pause().stop();
        sub = Robolectric.buildActivity(SongsSubList.class, intent).setup();
        idle();
        return (AbsListView) sub.get().findViewById(R.id.songs_sub_list_view);
    }

    /** The sub list has finished; the screen below comes back. */
    void back() {
        // Finishing the sub list is played out in lifecycle order: it is destroyed, then the
        // browser is restarted and resumed, so anything the browser reloads on return is on screen
        // before the next asserts.
        sub.pause().stop().destroy();
        below.restart().resume();
        idle();
    }

    /**
     * Joins queue titles in play order with ", ", the same form as the expected strings in the
     * tests; an empty queue gives "".
     */
    String queue() {
        List<String> titles = new ArrayList<String>();
        for (Song song : app.songResolver.queue.getSongs())
            titles.add(song.title);
        return String.join(", ", titles);
    }

    /**
     * Matches the title exactly and uses the first such song; a title not in the library fails the
     * test with that title as its message.
     */
    Uri uri(String title) {
        for (Song song : app.songResolver.library.songs) {
            if (song.title.equals(title))
                return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.id);
        }
        throw new AssertionError(title);
    }

    /**
     * Counts the rows a content query returns; the try-with-resources block closes the cursor
     * after counting.
     */
    int rows(Uri uri) {
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    /**
     * Checks both the current song and that it is actually playing, since a loaded but paused song
     * would pass the title check alone.
     */
    void assertPlays(String title) {
        assertEquals(title, service.getCurrentSong().title);
        assertTrue(service.isPlaying());
    }

    @Test
    public void tabsListTheLibraryAndSearchNarrowsIt() {
        DemoActivity demo = open(null);
        // The strip's first child holds one label view per tab in tab order, so child i names tab
        // i.
        ViewGroup strip = (ViewGroup) ((ViewGroup) demo.findViewById(R.id.viewpagertab)).getChildAt(0);
        // per tab: its rows, a search (any case, part of the name) and what it leaves
        String[][] tabs = {
            {"Albums", "First Album, Late, Other", "AL", "First Album"},
            {"Songs", "Night, Opening, Rain, Second Song", "in", "Opening, Rain"},
            {"Folders", "Late, Other, First Album", "ER", "Other"},
            {"Artists", "Alpha, Beta, Gamma", "mm", "Gamma"},
            {"Genres", "Jazz, Pop, Rock", "O", "Pop, Rock"},
            {"Playlists", "mix", "zz", ""}};
        // For each tab the label, the full rows, the narrowed rows and the rows after clearing the
        // search are checked in turn; for example "in" on Songs keeps Opening and Rain and drops
        // Night and Second Song.
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(tabs[i][0], ((TextView) strip.getChildAt(i)).getText().toString());
            AbsListView list = tab(demo, i);
            assertEquals(tabs[i][1], titles(list));
            search(demo, tabs[i][2]);
            assertEquals(tabs[i][3], titles(list));
            // The empty search restores the full list before the next tab is checked, so each tab
            // starts unnarrowed.
            search(demo, "");
            assertEquals(tabs[i][1], titles(list));
        }
    }

    @Test
    public void aTapOpensTheSubListAndThePickPlays() {
        DemoActivity demo = open(null);
        // A row in the Songs tab plays straight away with no sub list: row 2 is Rain, and the
        // queue becomes the whole tab.
        tap(tab(demo, 1), 2);
        assertPlays("Rain");
        assertEquals("Rain", ((TextView) demo.findViewById(R.id.playsong_title)).getText().toString());
        assertEquals("Night, Opening, Rain, Second Song", queue());
        // tab, row, the sub list's title, its art (a file or an icon's name), its songs
        Object[][] paths = {
            {5, 0, "mix", "Playlist", "Night, Rain"},
            {0, 0, "First Album", new File(music.folder, "Rock/Alpha/First Album/cover.png").getPath(), "Opening, Second Song"},
            {2, 0, ".../Late", "Folder", "Night"},
            {3, 1, "Beta", "Artist", "Rain"},
            {4, 2, "Rock", "Genre", "Opening, Second Song"}};
        for (Object[] path : paths) {
            // The table holds Objects, so the tab and row need Integer casts.
            tap(tab(demo, (Integer) path[0]), (Integer) path[1]);
            AbsListView songs = subList();
            assertEquals(path[2], ((TextView) sub.get().findViewById(R.id.sub_list_title)).getText().toString());
            assertEquals(path[3], sub.get().getIntent().getStringExtra("SUB_LIST_ART_TITLE_TITLE"));
            assertEquals(path[4], titles(songs));
            // the picks after the first one: a library without playlists
            app.songResolver.library.playlists.clear();
            // Taps the last song of the sub list, which finishes the sub list, plays that song and
            // replaces the queue with the sub list's songs in order.
            tap(songs, songs.getCount() - 1);
            assertTrue(sub.get().isFinishing());
            String[] titles = ((String) path[4]).split(", ");
            assertPlays(titles[titles.length - 1]);
            assertEquals(path[4], queue());
            // Brings the browser back so the next path starts from its tabs.
            back();
        }
    }

    @Test
    public void playerScreenPlaylistBoxListsNowPlaying() {
        GameActivity game = TestMusic.start(new RecordingGL10(), 1500);
        app = (HostPlayer) game.getApplication();
        service = app.service.get();
        // The player screen's playlist button opens the sub list straight over the player screen,
        // with no browser below it, so back is not used here.
        game.findViewById(R.id.current_playlist).performClick();
        sub = Robolectric.buildActivity(SongsSubList.class, shadowOf(game).getNextStartedActivity()).setup();
        idle();
        AbsListView songs = sub.get().findViewById(R.id.songs_sub_list_view);
        assertEquals("Now Playling...", ((TextView) sub.get().findViewById(R.id.sub_list_title)).getText().toString());
        assertEquals("Night, Opening, Rain, Second Song", titles(songs));
        // Picking from the now-playing list plays the song and leaves the queue as it was.
        tap(songs, 2);
        assertPlays("Rain");
        assertEquals("Night, Opening, Rain, Second Song", queue());
    }

    @Test
    public void editMenuOnLongPressAndSettingsIconInEveryTab() {
        DemoActivity demo = open(null);
        // per tab: the row, the first song of its item and how many it has. Each tab's song differs
        // from the one the tab next to it had selected: only the tab on screen may act on the pick.
        Object[][] rows = {{0, "Opening", 2}, {2, "Rain", 1}, {0, "Night", 1}, {0, "Opening", 2},
                {1, "Rain", 1}, {0, "Night", 2}};
        for (int i = 0; i < rows.length; i++) {
            AbsListView list = tab(demo, i);
            // Play replaces the queue with the item's songs, so the queue size equals the count in
            // the table.
            longPress(list, (Integer) rows[i][0]);
            pick("Play");
            assertPlays((String) rows[i][1]);
            assertEquals(rows[i][2], app.songResolver.queue.getSongs().size());
            settings(list, (Integer) rows[i][0]);
            pick("Add to Now Playing...");
            // Add to Now Playing appends the same songs again, doubling the queue: Albums row 0
            // has 2 songs, giving a queue of 2 and then 4.
            assertEquals(2 * (Integer) rows[i][2], app.songResolver.queue.getSongs().size());
        }
    }

    @Test
    public void playlistChooserMakesANewPlaylistOrFillsOne() {
        DemoActivity demo = open(null);
        long mix = app.songResolver.library.playlists.get(0).id;
        longPress(tab(demo, 1), 1);
        pick("Add to Playlist...");
        List<MenuItem> chooser = menu();
        // The chooser puts the new-playlist entry first with item id -1, then each existing
        // playlist with its MediaStore id as its item id.
        assertEquals("+New playlist...", chooser.get(0).getTitle().toString());
        assertEquals(-1, chooser.get(0).getItemId());
        assertEquals("mix", chooser.get(1).getTitle().toString());
        assertEquals(mix, chooser.get(1).getItemId());
        pick("+New playlist...");
        name("");
        // An empty name makes no playlist: MediaStore still has only mix.
        assertEquals(1, rows(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI));

        longPress(tab(demo, 1), 1);
        pick("Add to Playlist...");
        pick("+New playlist...");
        // Names the new playlist, which is created holding the long-pressed song (Songs row 1,
        // Opening), hence "1 songs".
        name("Fresh");
        AbsListView playlists = tab(demo, 5);
        assertEquals("mix, Fresh", titles(playlists));
        assertEquals("1 songs", subtitle(playlists, 1));
        // Adds Fresh to itself, so its one song goes in again and the count becomes 2.
        longPress(playlists, 1);
        pick("Add to Playlist...");
        pick("Fresh");
        assertEquals("2 songs", subtitle(tab(demo, 5), 1));

        settings(tab(demo, 0), 0);
        pick("Add to Playlist...");
        pick("mix");
        // First Album's 2 songs join mix's 2, and both the tab's subtitle and the MediaStore
        // members table show 4.
        assertEquals("4 songs", subtitle(tab(demo, 5), 0));
        assertEquals(4, rows(MediaStore.Audio.Playlists.Members.getContentUri("external", mix)));
        tap(tab(demo, 5), 1);
        // Playlists keep duplicate songs: Fresh lists Opening twice.
        assertEquals("Opening, Opening", titles(subList()));
    }

    @Test
    public void subListMenuSetsTheRingtoneAndADeletedSongLeavesEveryList() throws Exception {
        // The file of Night, which this test deletes; the finally block writes it again so other
        // tests in the class find the full library.
        File night = new File(music.folder, "Jazz/Gamma/Late/01 Night.wav");
        try {
            DemoActivity demo = open(null);
            // Night plays first so that the later delete removes the playing song.
            tap(tab(demo, 1), 0);
            assertPlays("Night");
            // The Uri is taken now because uri() searches the library, which no longer holds Night
            // after the delete.
            Uri nightUri = uri("Night");
            tap(tab(demo, 5), 0);
            AbsListView songs = subList();
            // mix lists Night then Rain, so row 1 is Rain and it becomes the default ringtone.
            settings(songs, 1);
            pick("Set as Ringtone");
            assertEquals(uri("Rain"), RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));

            // the playing song
            longPress(songs, 0);
            pick("Delete");
            assertEquals("Rain", titles(songs));
            assertFalse(night.exists());
            assertEquals(0, rows(nightUri));
            // Finishing the sub list returns to the browser, whose tabs must all have dropped
            // Night: Late, Gamma and Jazz are left with no songs and mix keeps only Rain.
            sub.get().onBackPressed();
            back();
            assertEquals("Opening, Rain, Second Song", titles(tab(demo, 1)));
            assertEquals("0 songs", subtitle(tab(demo, 0), 1));
            assertEquals("0 songs", subtitle(tab(demo, 2), 0));
            assertEquals("0 songs", subtitle(tab(demo, 3), 2));
            assertEquals("0 songs", subtitle(tab(demo, 4), 0));
            assertEquals("1 songs", subtitle(tab(demo, 5), 0));
            assertEquals("Opening, Rain, Second Song", queue());
            // Next after the deleted playing song moves to Opening, the first song left in the
            // queue.
            app.sendBroadcast(new Intent("com.Zenletor.Game.Extra.PlayerService.ACTION_NEXT"));
            idle();
            assertPlays("Opening");
        } finally {
            TestMusic.sine(night, 3000, 440.5);
        }
    }

    @Test
    public void miniPlayerBarFollowsThePlayingSong() {
        // Opened from a running player screen, the browser's mini bar starts on the song already
        // playing, Night by Gamma, with a pause icon.
        DemoActivity demo = open(TestMusic.start(new RecordingGL10(), 1500));
        TextView title = demo.findViewById(R.id.playsong_title);
        ImageView toggle = demo.findViewById(R.id.media_button_toggle);
        assertEquals("Night", title.getText().toString());
        assertEquals("Gamma", ((TextView) demo.findViewById(R.id.playsong_artist)).getText().toString());
        assertEquals(R.drawable.new_button_pause, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        tap(tab(demo, 1), 2);
        assertEquals("Rain", title.getText().toString());
        // Each toggle flips playback and swaps the icon between pause and play.
        toggle.performClick();
        idle();
        assertFalse(service.isPlaying());
        assertEquals(R.drawable.new_button_play, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        toggle.performClick();
        idle();
        assertPlays("Rain");
        assertEquals(R.drawable.new_button_pause, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        // Tapping the mini bar finishes the browser, leaving the screen below it.
        demo.findViewById(R.id.media_box_mini).performClick();
        assertTrue(demo.isFinishing());
    }
}
