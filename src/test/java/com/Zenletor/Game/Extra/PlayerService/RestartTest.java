package com.Zenletor.Game.Extra.PlayerService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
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
    static Map<String, ?> stored;

    SharedPreferences file() {
        return app.getSharedPreferences("player_preferences", Context.MODE_PRIVATE);
    }

    @Test
    public void process1() {
        start();
        app.setCurrentSong(app.songResolver.queue.getSongs().get(1)); // chosen in the library
        idle(10);
        assertEquals("Bee playing", state());
        game.findViewById(R.id.media_button_next).performClick();
        game.findViewById(R.id.playsong_control).performClick(); // shuffle
        assertEquals("Cat playing", state());
        stored = new HashMap<String, Object>(file().getAll());
    }

    @Test
    public void process2() {
        app = (HostPlayer) RuntimeEnvironment.getApplication();
        SharedPreferences.Editor editor = file().edit();
        for (Map.Entry<String, ?> entry : stored.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Boolean)
                editor.putBoolean(entry.getKey(), (Boolean) value);
            else if (value instanceof Long)
                editor.putLong(entry.getKey(), (Long) value);
            else if (value instanceof Float)
                editor.putFloat(entry.getKey(), (Float) value);
            else if (value instanceof Integer)
                editor.putInt(entry.getKey(), (Integer) value);
            else
                editor.putString(entry.getKey(), (String) value);
        }
        editor.commit();

        start();
        assertEquals("Cat playing", state());
        assertEquals("Cat", ((TextView) game.findViewById(R.id.playsong_title)).getText().toString());
        assertEquals(R.drawable.new_button_shuttle, icon(game.getWindow().getDecorView(),
                R.id.playsong_control));
        assertTrue(app.songResolver.playMode.shuffle);
    }
}
