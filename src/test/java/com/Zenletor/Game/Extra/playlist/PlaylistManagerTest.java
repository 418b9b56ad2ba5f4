/*
 * Checks the effect preset manager the application holds. It covers adding presets, previewing one
 * without selecting it, selecting by id or by entry, and reloading the saved list and selection
 * from the preferences into a second manager. DeviceEffects is installed as a Robolectric shadow
 * for the device's audio effects. Results are read back from the app's effect manager, the player
 * control's gain and the preference store.
 */
package com.Zenletor.Game.Extra.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.prefs.PreferenceKeys;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import peltalio.Audio.Effects.AudioEffectManager;
import peltalio.Audio.Effects.DeviceEffects;

/** The saved effect presets: applying, previewing, and the stored list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceEffects.class)
public class PlaylistManagerTest {
    Player app;
    AudioEffectManager effects;

    @Before
    public void start() {
        DeviceEffects.install();
        app = (Player) RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle(); // the service starts and is bound
        effects = app.audioEffects;
    }

    /**
     * Builds a preset with the equalizer on and five bands, where only band 0 varies and band 2
     * sits at -100. preampMultiplier is the value later read as the player control's gain, and the
     * bass strength is 1000.
     */
    static PlaylistEntry preset(String name, int band0, float gain, boolean bassBoost) {
        PlaylistEntry entry = new PlaylistEntry();
        entry.name = name;
        entry.equalizerEnabled = true;
        entry.bandLevels = new short[] {(short) band0, 0, -100, 0, 0};
        entry.preampMultiplier = gain;
        entry.bassBoostEnabled = bassBoost;
        entry.bassBoostStrength = 1000;
        return entry;
    }

    @Test
    public void selectingAppliesAPresetAndPreviewLeavesTheCurrentOne() {
        PlaylistManager presets = app.presetManager;
        PlaylistEntry loud = preset("Loud", 900, 1.5f, true);
        PlaylistEntry soft = preset("Soft", -600, 0.7f, false);
        presets.addPreset(loud);
        presets.addPreset(soft);
        // Adding presets does not select one, so the current preset still has id -1.
        assertEquals(-1, presets.getCurrentPreset().id);

        // Preview applies loud's bands, switches and gain but leaves the selection on the Custom
        // entry.
        presets.preview(loud);
        assertEquals("Custom", presets.getCurrentPreset().name);
        assertEquals(900, effects.getBandLevel(0));
        assertTrue(effects.isEqualizerEnabled() && effects.isBassBoostEnabled());
        assertEquals(1.5f, app.playbackController.getPlayerControl().getGain(), 0);

        // Selecting by id applies soft and also writes its gain and id into the preferences.
        presets.setCurrentPreset(soft.id);
        assertSame(soft, presets.getCurrentPreset());
        assertEquals(-600, effects.getBandLevel(0));
        assertFalse(effects.isBassBoostEnabled());
        assertEquals(0.7f, app.playbackController.getPlayerControl().getGain(), 0);
        assertEquals(0.7f, (Float) app.preferences.get(PreferenceKeys.GAIN), 0);
        assertEquals(soft.id, (long) (Long) app.preferences.get(PreferenceKeys.CURRENT_PRESET_ID));

        presets.setCurrentPreset(99); // no such preset
        assertSame(soft, presets.getCurrentPreset());
        presets.setCurrentPreset(-1); // only marks the settings as custom
        assertEquals("Custom", presets.getCurrentPreset().name);
        // The -1 case leaves the applied levels alone, so band 0 is still soft's -600.
        assertEquals(-600, effects.getBandLevel(0));
    }

    @Test
    public void presetsAndTheCurrentOneRoundTripThroughThePreferences() {
        PlaylistEntry saved = preset("Bass", 300, 1.25f, true);
        // Every field gets a value that differs from the helper's, so the round trip shows that
        // each one is saved and read back.
        saved.factoryPreset = 1;
        saved.effectEnabled = false;
        saved.virtualizerEnabled = true;
        saved.virtualizerStrength = 1000;
        saved.midBandLevel = -100;
        app.presetManager.addPreset(preset("Other", 0, 1f, false));
        app.presetManager.addPreset(saved);
        // This selects by the entry object, which is the selection the reload must restore.
        app.presetManager.setCurrentPreset(saved);
        // Turns the effect on after the save, so the reload's write of the saved false can be
        // seen.
        effects.setEffectEnabled(true, true);

        // The second manager shares only the preferences with the first, so it sees only what the
        // first stored there.
        PlaylistManager next = new PlaylistManager(app);
        next.load();
        assertEquals(2, next.getPresets().size());
        PlaylistEntry loaded = next.getCurrentPreset();
        assertEquals(saved.id, loaded.id);
        assertEquals("Bass", loaded.name);
        assertEquals(1, loaded.factoryPreset);
        assertEquals(300, loaded.bandLevels[0]);
        assertEquals(-100, loaded.bandLevels[2]);
        assertEquals(1.25f, loaded.preampMultiplier, 0);
        assertTrue(loaded.equalizerEnabled && loaded.bassBoostEnabled && loaded.virtualizerEnabled);
        assertEquals(1000, loaded.bassBoostStrength);
        assertEquals(1000, loaded.virtualizerStrength);
        assertFalse(loaded.effectEnabled);
        assertEquals(-100, loaded.midBandLevel);
        // the current preset is put back into the effect manager, for the service to apply
        assertFalse(effects.isEffectEnabled());
    }
}
