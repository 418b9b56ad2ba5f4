/*
 * Starts the player with two songs and checks that both the screen and the service show the first
 * song by title, with the service playing. The expected title is the file name without its track
 * number, and the artist is the artist folder.
 */
package com.Zenletor.Game.Extent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.AT.Mp3Player3D.Cartoon.R;
import com.Zenletor.Game.Extra.PlayerService.PlayerService;

import host.HostPlayer;
import host.RecordingGL10;
import host.TestMusic;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts with its permissions granted and plays the first of two songs (by title). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @ClassRule
    public static final TestMusic music = new TestMusic(
            "Rock/Alpha/First Album/01 Opening.wav", "Rock/Beta/Other/02 Second Song.wav");

    @Test
    public void playsTheFirstSong() {
        GameActivity game = TestMusic.start(new RecordingGL10(), 1500);

        // Opening sorts before Second Song, so it is the first song.
        assertEquals("Opening", ((TextView) game.findViewById(R.id.playsong_title)).getText().toString());
        assertEquals("Alpha", ((TextView) game.findViewById(R.id.playsong_artist)).getText().toString());
        PlayerService service = ((HostPlayer) game.getApplication()).service.get();
        assertEquals("Opening", service.getCurrentSong().title);
        assertTrue(service.isPlaying());
    }
}
