package com.Zenletor.Game.Extent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.Zenletor.Game.Extra.PlayerService.Player;

import host.HostGLSurfaceView;
import host.HostPlayer;
import host.RecordingGL10;
import host.TestMusic;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** With no audio files the player screen says so and plays nothing. */
@RunWith(RobolectricTestRunner.class)
public class NoMusicTest {
    @BeforeClass
    public static void music() throws Exception {
        TestMusic.use(TestMusic.folder());
    }

    @AfterClass
    public static void forget() {
        TestMusic.forget();
    }

    @Test
    public void saysItCantFindAnySong() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        HostGLSurfaceView.of(HostGLSurfaceView.views().get(0)).drawFrame(new RecordingGL10().gl);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        assertEquals("Cant find any song!Please copy your songs to music folder on your device!",
                ShadowToast.getTextOfLatestToast());
        assertEquals(null, ((HostPlayer) game.getApplication()).service.get().getCurrentSong());
        assertEquals(0, ((Player) game.getApplication()).songResolver.queue.songs.size());
    }
}
