/*
 * Runs the app with an empty music folder and checks the toast, that the service has no current
 * song and that the play queue is empty.
 */
package com.Zenletor.Game.Extent;

import static org.junit.Assert.assertEquals;

import com.Zenletor.Game.Extra.PlayerService.Player;

import host.HostPlayer;
import host.RecordingGL10;
import host.TestMusic;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** With no audio files the player screen says so and plays nothing. */
@RunWith(RobolectricTestRunner.class)
public class NoMusicTest {
    @ClassRule
    public static final TestMusic music = new TestMusic();

    @Test
    public void saysItCantFindAnySong() {
        GameActivity game = TestMusic.start(new RecordingGL10(), 1500);

        // The toast text is compared character for character, so any change to the message fails
        // this check.
        assertEquals("Cant find any song!Please copy your songs to music folder on your device!",
                ShadowToast.getTextOfLatestToast());
        assertEquals(null, ((HostPlayer) game.getApplication()).service.get().getCurrentSong());
        assertEquals(0, ((Player) game.getApplication()).songResolver.queue.songs.size());
    }
}
