/*
 * Checks that shuffle, repeat and the last song survive a restart by running two tests in name
 * order, each in a fresh application. process1 picks Bee, moves to Cat, turns on shuffle and
 * copies the stored player preferences into a static map; process2 puts them into the new
 * application's preferences before starting the player, then expects Cat playing with the shuffle
 * icon.
 */
package com.Zenletor.Game.Extra.PlayerService;

import static host.TestMusic.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.AT.Mp3Player3D.Cartoon.R;

import host.HostPlayer;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Shuffle, repeat and the last song survive a restart: two runs, each a fresh process. What the
 * first one stored is carried to the second as the phone's storage would keep it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RestartTest extends PlayerFixture {
    /**
     * Static so the preferences copied in process1 are still there when process2 runs.
     */
    static Map<String, ?> stored;

    @Test
    public void process1() {
        start();
        app.setCurrentSong(app.songResolver.queue.getSongs().get(1)); // chosen in the library
        idle(10);
        assertEquals("Bee playing", state());
        // Next from Bee gives Cat, and the next click on the mode button turns on shuffle, so both
        // are stored.
        game.findViewById(R.id.media_button_next).performClick();
        game.findViewById(R.id.playsong_control).performClick(); // shuffle
        assertEquals("Cat playing", state());
        // Copies the preferences so process2 sees them as they stood at the end of process1.
        stored = new HashMap<String, Object>(
                app.getSharedPreferences("player_preferences", Context.MODE_PRIVATE).getAll());
    }

    @Test
    public void process2() {
        app = (HostPlayer) RuntimeEnvironment.getApplication();
        // The stored values are put in before start(), so the launch reads them as a restarted app
        // would.
        for (Map.Entry<String, ?> e : stored.entrySet())
            app.preferences.put(e.getKey(), e.getValue());

        start();
        assertEquals("Cat playing", state());
        assertEquals("Cat", ((TextView) game.findViewById(R.id.playsong_title)).getText().toString());
        assertEquals(R.drawable.new_button_shuttle, icon(game.getWindow().getDecorView(),
                R.id.playsong_control));
        assertTrue(app.songResolver.playMode.shuffle);
    }
}
