/*
 * Exercises the play queue held by the application's song resolver over three generated songs. It
 * covers next and previous wrapping at the ends, shuffle, lookup by id and album artwork. The song
 * helper finds a queue entry by title. Shuffle is switched on through the resolver's play mode,
 * which both next and previous follow.
 */
package com.Zenletor.Game.Extra.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.Zenletor.Game.Extra.model.Song;

import host.HostPlayer;
import host.TestMusic;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The rules of the play queue, over the library the host MediaStore gives the app. */
@RunWith(RobolectricTestRunner.class)
public class PlayQueueTest {
    @ClassRule
    public static final TestMusic music = new TestMusic("Rock/Alpha/A/01 Ant.wav",
            "Rock/Beta/B/02 Bee.wav", "Jazz/Gamma/C/03 Cat.wav");

    @BeforeClass
    public static void cover() throws Exception {
        // An empty file is enough: Ant's folder gets a cover, while Bee's and Cat's do not.
        new File(music.folder, "Rock/Alpha/A/cover.png").createNewFile();
    }

    /**
     * Field initializers run for each test instance after Robolectric has created the application,
     * so every test gets that run's resolver and queue.
     */
    SongResolver resolver = ((HostPlayer) RuntimeEnvironment.getApplication()).songResolver;
    PlayQueue queue = resolver.queue;

    Song song(String title) {
        for (Song song : queue.getSongs())
            if (song.title.equals(title))
                return song;
        throw new AssertionError(title);
    }

    @Test
    public void nextAndPreviousWrap() {
        assertEquals("Ant", queue.next().title); // no current song: from the start
        // From Ant, previous wraps to the last song, Cat.
        assertEquals("Cat", queue.previous().title);
        queue.setCurrent(song("Cat"));
        assertEquals("Ant", queue.next().title);
        assertEquals("Cat", queue.previous().title);
        // next and previous also move the current song, which is why it ends as Bee.
        assertEquals("Bee", queue.previous().title);
        assertEquals("Bee", queue.getCurrent().title);

        // On an empty queue every step and lookup gives null instead of failing.
        queue.setSongs(new ArrayList<Song>());
        assertNull(queue.next());
        assertNull(queue.previous());
        assertNull(queue.getSongById(1));
    }

    @Test
    public void shufflePicksAnotherSongAtRandom() {
        resolver.playMode.shuffle = true;
        Set<String> seen = new HashSet<String>();
        Song current = queue.next();
        // Thirty steps alternate direction; with shuffle on, no step returns the song just played,
        // and all three titles must turn up.
        for (int i = 0; i < 30; i++) {
            Song next = i % 2 == 0 ? queue.next() : queue.previous();
            assertNotEquals(current, next);
            seen.add(next.title);
            current = next;
        }
        assertEquals(3, seen.size());

        queue.setSongs(Collections.singletonList(current));
        assertEquals(current, queue.next()); // a single song plays again
    }

    @Test
    public void songByIdAndArtwork() {
        assertEquals("Bee", queue.getSongById(song("Bee").id).title);
        assertEquals("Ant", queue.getSongById(-1).title); // unknown: the first song
        assertTrue(queue.getArtworkPath(song("Ant")).endsWith("Rock/Alpha/A/cover.png"));
        assertNull(queue.getArtworkPath(song("Bee")));
        // A null song has no artwork rather than an error.
        assertNull(queue.getArtworkPath(null));
    }
}
