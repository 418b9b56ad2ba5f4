/*
 * Checks the music library the started application built from a generated folder. It covers the
 * lists themselves, the order in which each opened album, artist, genre, playlist or folder gives
 * its songs, and the edits that reach playback, the ringtone setting and MediaStore. The class
 * rule makes the audio files, the BeforeClass step adds a cover and an m3u playlist, and each test
 * reads that run's library. Helpers turn song lists into space-separated titles and look items up
 * by name, so most expectations are a single string comparison.
 */
package com.Zenletor.Game.Extra.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.provider.Settings;

import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.model.Album;
import com.Zenletor.Game.Extra.model.Artist;
import com.Zenletor.Game.Extra.model.Folder;
import com.Zenletor.Game.Extra.model.Genre;
import com.Zenletor.Game.Extra.model.Playlist;
import com.Zenletor.Game.Extra.model.Song;

import host.HostPlayer;
import host.TestMusic;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The library the app loads from MediaStore when its process starts (Player.songResolver), over a
 * folder of three genres, three artists, four albums (two named "Hits"), a playlist and a
 * ringtone, and the edit-menu helpers on it.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicLibraryTest {
    @ClassRule
    public static final TestMusic music = new TestMusic("Rock/Alpha/Hits/10 Apple.wav",
            "Rock/Alpha/Hits/2 Zebra.wav", "Rock/Beta/Hits/01 Mango.wav", "Jazz/Gamma/Late/01 Night.wav",
            "Pop/Alpha/Sunny/01 Bright.wav", "Ringtones/ring.wav");

    Player player;
    MusicLibrary library;
    ContentResolver cr;

    @BeforeClass
    public static void coverAndPlaylist() throws Exception {
        // The one-byte file only has to exist beside Apple and Zebra; Hits by Alpha's artPath is
        // expected to be its absolute path.
        Files.write(new File(music.folder, "Rock/Alpha/Hits/cover.png").toPath(), new byte[] {1});
        // Entries are relative to the music folder, one per line, and their order (Night, Apple,
        // Bright) is the play order the playlist must keep.
        Files.write(new File(music.folder, "mix.m3u").toPath(), ("Jazz/Gamma/Late/01 Night.wav\n"
                + "Rock/Alpha/Hits/10 Apple.wav\nPop/Alpha/Sunny/01 Bright.wav\n").getBytes(StandardCharsets.UTF_8));
    }

    @Before
    public void start() {
        // Robolectric creates the application anew for each test, so these references belong to
        // that test's own player and library.
        player = (Player) RuntimeEnvironment.getApplication();
        library = player.songResolver.library;
        cr = player.getContentResolver();
    }

    /**
     * Order matters in every comparison, and an empty list gives an empty string.
     */
    static String titles(List<Song> songs) {
        return songs.stream().map(s -> s.title).collect(Collectors.joining(" "));
    }

    /**
     * Albums must match both name and artist because two albums are named Hits. Artists, genres
     * and playlists match by name alone, and the artist argument is then unused. The first match
     * in list order wins.
     */
    Object find(List<?> items, String name, String artist) {
        for (Object item : items) {
            if (item instanceof Album && ((Album) item).name.equals(name) && ((Album) item).artistName.equals(artist)
                    || item instanceof Artist && ((Artist) item).name.equals(name)
                    || item instanceof Genre && ((Genre) item).name.equals(name)
                    || item instanceof Playlist && ((Playlist) item).name.equals(name))
                return item;
        }
        // The failure lists the items that were present.
        throw new AssertionError(name + " not in " + items);
    }

    @Test
    public void listsMatchTheFolder() {
        // The whole library is expected in title order, not in folder order.
        assertEquals("Apple Bright Mango Night Zebra", titles(library.songs));
        // Album order is not checked here because the strings are sorted before the comparison;
        // Hits by Alpha counts its two songs.
        assertEquals("[Hits by Alpha: 2, Hits by Beta: 1, Late by Gamma: 1, Sunny by Alpha: 1]", library.albums.stream()
                .map(a -> a.name + " by " + a.artistName + ": " + a.songCount).sorted().collect(Collectors.toList()).toString());
        assertEquals(new File(music.folder, "Rock/Alpha/Hits/cover.png").getAbsolutePath(),
                ((Album) find(library.albums, "Hits", "Alpha")).artPath);
        // Late by Gamma's folder has no image, so its artPath stays null.
        assertNull(((Album) find(library.albums, "Late", "Gamma")).artPath);
        // Alpha counts three songs from two albums, Hits and Sunny. Unlike albums, the artist,
        // genre and playlist lists are compared in their own order.
        assertEquals("[Alpha 3, Beta 1, Gamma 1]", library.artists.stream()
                .map(a -> a.name + " " + a.songCount).collect(Collectors.toList()).toString());
        assertEquals("[Jazz 1, Pop 1, Rock 3]", library.genres.stream()
                .map(g -> g.name + " " + g.songCount).collect(Collectors.toList()).toString());
        assertEquals("[mix 3]", library.playlists.stream()
                .map(p -> p.name + " " + p.songCount).collect(Collectors.toList()).toString());
        // grouped by directory, not by name: two folders are called Hits
        assertEquals("[Late: Night, Sunny: Bright, Hits: Apple Zebra, Hits: Mango]", library.folders.stream()
                .map(f -> f.name + ": " + titles(f.songs)).collect(Collectors.toList()).toString());
        // Index 3 is the second Hits entry, and it must point at Beta's directory.
        assertEquals(new File(music.folder, "Rock/Beta/Hits").getAbsolutePath(), library.folders.get(3).path);
        // the play queue starts as all songs
        assertEquals(titles(library.songs), titles(player.songResolver.queue.songs));
    }

    @Test
    public void openingGivesItsSongsInOrder() {
        // Tracks 2 and 10 must compare as numbers, because a text comparison would put 10 Apple
        // before 2 Zebra.
        assertEquals("Zebra Apple", titles(library.songsOf(cr, find(library.albums, "Hits", "Alpha")))); // by track
        // Artist and genre songs come in title order across albums.
        assertEquals("Apple Bright Zebra", titles(library.songsOf(cr, find(library.artists, "Alpha", null))));
        assertEquals("Apple Mango Zebra", titles(library.songsOf(cr, find(library.genres, "Rock", null))));
        Playlist mix = (Playlist) find(library.playlists, "mix", null);
        List<Song> songs = library.songsOf(cr, mix);
        assertEquals("Night Apple Bright", titles(songs)); // play order
        // songsOf keeps the list it returns as the playlist's songs. In the loop below, indexOf
        // finds an equal song and get returns the library's instance, so assertSame checks
        // identity, not only equality.
        assertSame(songs, mix.songs);
        // the library's own Song objects, shared by every screen
        for (Song song : songs)
            assertSame(library.songs.get(library.songs.indexOf(song)), song);
        // Index 0 is the Late folder, which holds only Night.
        assertEquals("Night", titles(library.songsOf(cr, library.folders.get(0))));
    }

    @Test
    public void playAddToNowPlayingAndRingtone() {
        library.play(player, library.songsOf(cr, find(library.playlists, "mix", null)));
        // The half-second of clock lets the service load the playlist's first song and start it.
        TestMusic.idle(500);
        assertEquals("Night", ((HostPlayer) player).service.get().getCurrentSong().title);
        assertTrue(((HostPlayer) player).service.get().isPlaying());
        // Playing replaced the queue with mix's three songs; adding appends and keeps duplicates,
        // so Night ends up both first and last.
        library.addToPlayQueue(library.songsOf(cr, find(library.genres, "Jazz", null)));
        assertEquals("Night Apple Bright Night", titles(player.songResolver.queue.songs));

        // Index 2 is Mango in the title-ordered list Apple, Bright, Mango, Night, Zebra.
        Song mango = library.songs.get(2);
        library.setRingtone(player, mango);
        assertEquals("content://media/external/audio/media/" + mango.id,
                Settings.System.getString(cr, Settings.System.RINGTONE));
    }

    @Test
    public void playlistsAreCreatedAndFilledInMediaStore() {
        List<Song> sunny = library.songsOf(cr, find(library.albums, "Sunny", "Alpha"));
        // A name made only of blanks creates nothing and gives null.
        assertNull(library.createPlaylist(cr, "  ", sunny));
        // Mine starts with Hits by Alpha in track order, Zebra then Apple, and Bright is appended
        // next.
        Playlist mine = library.createPlaylist(cr, "Mine", library.songsOf(cr, find(library.albums, "Hits", "Alpha")));
        library.addToPlaylist(cr, mine.id, sunny);
        Playlist mix = (Playlist) find(library.playlists, "mix", null);
        // mix then ends with Bright twice, because a song already in a playlist is added again.
        library.addToPlaylist(cr, mix.id, sunny); // not opened yet: goes after its three songs

        assertEquals("[Mine 3, mix 4]", MediaQuery.getPlaylists(cr).stream()
                .map(p -> p.name + " " + p.songCount).collect(Collectors.toList()).toString());
        // These two checks read the rows stored in MediaStore, not the in-memory lists.
        assertEquals("Zebra Apple Bright", titles(MediaQuery.getPlaylistSongs(cr, mine)));
        assertEquals("Night Apple Bright Bright", titles(MediaQuery.getPlaylistSongs(cr, mix)));
        // The library's list keeps mix in its place and adds Mine after it.
        assertEquals("[mix 4, Mine 3]", library.playlists.stream()
                .map(p -> p.name + " " + p.songCount).collect(Collectors.toList()).toString());
        // The returned playlist already holds its songs in memory, in the stored order.
        assertEquals("Zebra Apple Bright", titles(mine.songs));
    }

    @Test
    public void deleteTakesTheSongOutOfEverything() {
        Album hits = (Album) find(library.albums, "Hits", "Alpha");
        library.songsOf(cr, hits); // opened; artist, genre and playlist not
        // library.songs is in title order, so index 0 is Apple.
        Song apple = library.songs.get(0);
        library.queue.addAll(library.songsOf(cr, find(library.playlists, "mix", null)));
        // library.queue is now Night, Apple, Bright, Apple; the second Apple shows that every copy
        // is removed, not just the first.
        library.queue.add(apple);

        assertTrue(library.deleteSong(cr, apple));
        assertFalse(new File(apple.url).exists());
        assertEquals("Bright Mango Night Zebra", titles(MediaQuery.getSongs(cr)));
        assertEquals("Bright Mango Night Zebra", titles(library.songs));
        // The resolver's play queue and library.queue both drop Apple, and the second goes from
        // four entries to two.
        assertEquals("Bright Mango Night Zebra", titles(player.songResolver.queue.songs));
        assertEquals("Night Bright", titles(library.queue));
        assertEquals("Zebra", titles(hits.songs));
        assertEquals(1, hits.songCount);
        // Alpha was never opened, yet its songs and count already leave Apple out: three songs
        // become two.
        Artist alpha = (Artist) find(library.artists, "Alpha", null);
        assertEquals("Bright Zebra " + 2, titles(alpha.songs) + " " + alpha.songCount);
        // Rock falls from three songs to two.
        assertEquals(2, ((Genre) find(library.genres, "Rock", null)).songCount);
        Playlist mix = (Playlist) find(library.playlists, "mix", null);
        assertEquals("Night Bright 2", titles(mix.songs) + " " + mix.songCount);
        assertEquals("Night Bright", titles(MediaQuery.getPlaylistSongs(cr, mix)));
        // Index 2 is Alpha's Hits folder, now left with Zebra alone.
        assertEquals("Zebra", titles(library.folders.get(2).songs));
    }
}
