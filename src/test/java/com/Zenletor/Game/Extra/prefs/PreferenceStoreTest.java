/*
 * Checks that a new preference store returns each key's default. It also checks that values put
 * with another numeric type are read back by a second store in the type of the key's default.
 */
package com.Zenletor.Game.Extra.prefs;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** A first start reads every key's typed default; values are stored by that type and kept. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {
    Context app = RuntimeEnvironment.getApplication();

    @Test
    public void typedDefaultsAndStoredTypes() {
        PreferenceStore store = new PreferenceStore(app);
        // The key is the failure message. assertEquals on objects also compares the boxed types,
        // so a Float default must come back as a Float.
        for (Map.Entry<String, Object> key : PreferenceKeys.DEFAULTS.entrySet())
            assertEquals(key.getKey(), key.getValue(), store.get(key.getKey()));

        store.put(PreferenceKeys.VOLUME, 1); // an int for a Float key
        store.put(PreferenceKeys.LAST_SONG_ID, 7); // an int for a Long key
        store.put(PreferenceKeys.currentPresetKey, (short) 2); // a short for an Integer key
        store.put(PreferenceKeys.SHUFFLE, true);
        store.put(PreferenceKeys.PRESETS, "[]");

        // A second store over the same context reads what the first one wrote.
        PreferenceStore next = new PreferenceStore(app);
        // 1.0f is a Float, so the int given to put was converted rather than stored as an Integer.
        assertEquals(1.0f, next.get(PreferenceKeys.VOLUME));
        assertEquals(7L, next.get(PreferenceKeys.LAST_SONG_ID));
        assertEquals(2, next.get(PreferenceKeys.currentPresetKey));
        assertEquals(true, next.get(PreferenceKeys.SHUFFLE));
        assertEquals("[]", next.get(PreferenceKeys.PRESETS));
    }
}
