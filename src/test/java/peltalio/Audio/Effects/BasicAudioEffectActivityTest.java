/*
 * Drives the audio-effects screen end to end from the player screen. Each test starts the launcher
 * with one test song and the DeviceEffects equalizer, then opens the effects activity from the
 * intent that the equalizer button started. It acts on the screen as a user would, with clicks and
 * D-pad keys on sliders, and then checks both the widgets and the AudioEffectManager,
 * PlaylistManager and player held by the Player application. restart() swaps in fresh managers and
 * a new PlayerService to stand for a new process reading back what was stored. Each action is
 * followed by idle(), so posted work runs before the asserts.
 */
package peltalio.Audio.Effects;

import static host.TestMusic.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;

import com.AT.Mp3Player3D.Cartoon.R;
import com.Zenletor.Game.Extent.GameActivity;
import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.PlayerService.PlayerService;
import com.Zenletor.Game.Extra.playlist.PlaylistManager;

import host.RecordingGL10;
import host.TestMusic;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The effects screen opened from the player screen's equalizer button, on a device with the effects. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceEffects.class)
public class BasicAudioEffectActivityTest {
    GameActivity game;
    Player app;

    /**
     * The one song is set up once for the class, and every app start in these tests scans it.
     */
    @ClassRule
    public static final TestMusic music = new TestMusic("Rock/Alpha/First Album/01 Opening.wav");

    @Before
    public void start() {
        // This must come before start(): it puts the band count back to 5 and lists the effects
        // before the service builds them.
        DeviceEffects.install();
        // The 500 ms let the posted service creation and the connection to it run.
        game = TestMusic.start(new RecordingGL10(), 500);
        app = (Player) game.getApplication();
    }

    /** The user taps the player screen's equalizer button. */
    ActivityController<BasicAudioEffectActivity> open() {
        // The click only records the start intent; the activity is built from that intent on the
        // next line, so whatever the player screen put in it arrives.
        game.findViewById(R.id.media_button_equalizer_settings).performClick();
        ActivityController<BasicAudioEffectActivity> screen = Robolectric.buildActivity(
                BasicAudioEffectActivity.class, shadowOf(game).getNextStartedActivity()).setup();
        idle(500);
        return screen;
    }

    /** A key press on a focused slider: it moves by max / 20, as from the user. */
    static void press(View view, int key) {
        // Only ACTION_DOWN is sent, and the slider moves on key down. A band slider with max 3000
        // moves 150 per press.
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        idle(500);
    }

    static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    /** The next start, as a new process has it: new managers with no band levels, a new service loading what was stored. */
    void restart() {
        // New managers drop in-memory state, so whatever reappears afterwards must have come from
        // storage.
        app.audioEffects = new AudioEffectManager();
        app.presetManager = new PlaylistManager(app);
        for (int b = 0; b < 5; b++)
            app.audioEffects.setBandLevel(b, 0, false); // the levels are static in AudioEffectManager
        // The service is created directly and not bound; tests reach it through
        // app.playbackController.
        app.playbackController = Robolectric.buildService(PlayerService.class).create().get();
    }

    @Test
    public void eachControlChangesItsEffectAndLabel() {
        BasicAudioEffectActivity fx = open().get();
        AudioEffectManager effects = app.audioEffects;
        // The screen opens with the master switch on and the equalizer off, so the band sliders
        // start disabled.
        assertTrue(fx.effectSwitch.isChecked());
        assertFalse(fx.gainBands[0].isEnabled());

        fx.equalizerToggle.performClick();
        assertTrue(effects.isEqualizerEnabled());
        assertTrue(fx.gainBands[0].isEnabled());
        press(fx.gainBands[2], KeyEvent.KEYCODE_DPAD_RIGHT); // progress 1500 + 150
        assertEquals(150, effects.getBandLevel(2));
        // A level of 150 mB shows as "1 dB", so the label truncates to whole decibels.
        assertEquals("1 dB", text(fx.gainBand2Text));

        fx.bassBoostToggle.performClick();
        assertTrue(effects.isBassBoostEnabled());
        press(fx.bassBoostStrength, KeyEvent.KEYCODE_DPAD_RIGHT);
        // The bass-boost label shows the manager's strength as a plain number.
        assertEquals(effects.getBassBoostStrength() + "", text(fx.bassBoostStrengthText));
        fx.virtualizerToggle.performClick();
        assertTrue(effects.isVirtualizerEnabled());
        // the device's strength is fixed: enabling makes it 1000, and the label says so
        assertEquals(effects.getVirtualizerStrength() + "", text(fx.virtualizerStrengthText));
        assertEquals(1000, fx.virtualizerStrength.getProgress());

        press(fx.preampSeek, KeyEvent.KEYCODE_DPAD_RIGHT); // 50 + 8
        // Preamp progress 58 comes out as gain 1.08 on the player, and the label has two decimals.
        assertEquals(1.08f, fx.preamp.getGain(), 1e-6);
        assertEquals("1.08 x", text(fx.preampText));
    }

    @Test
    public void factoryPresetMovesTheSlidersAndABandSliderSetsCustom() {
        ActivityController<BasicAudioEffectActivity> screen = open();
        BasicAudioEffectActivity fx = screen.get();
        AudioEffectManager effects = app.audioEffects;
        // Position 0 is Custom, so factory preset n sits at position n + 1: "Flat" (preset 0) at 1
        // and "Bass" (preset 1) at 2.
        assertEquals("Bass", fx.presetSpinner.getItemAtPosition(2));
        fx.equalizerToggle.performClick();
        fx.presetSpinner.setSelection(2);
        idle(500);
        assertEquals(1, effects.getPreset());
        assertEquals(600, effects.getBandLevel(0));
        // Progress is level plus the 1500 offset: the Bass preset's 600 mB puts band 0 at 2100.
        // Its band 4 value, -300, shows as "-3 dB".
        assertEquals(600 + 1500, fx.gainBands[0].getProgress());
        assertEquals("-3 dB", text(fx.gainBand4Text));
        // The screen is destroyed so the next open() builds a new activity that must read the
        // preset back from the manager.
        screen.pause().stop().destroy();

        fx = open().get(); // opened again, the spinner shows the factory preset and keeps it
        assertEquals(2, fx.presetSpinner.getSelectedItemPosition());
        assertEquals(1, effects.getPreset());
        // A band slider moved by hand makes the preset Custom: band 1 goes from 400 to 250, and
        // band 0 keeps its preset level of 600.
        press(fx.gainBands[1], KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(0, fx.presetSpinner.getSelectedItemPosition());
        assertEquals(-1, effects.getPreset());
        assertEquals(250, effects.getBandLevel(1));
        assertEquals(600, effects.getBandLevel(0));
    }

    @Test
    public void bandSlidersRunFromTheMinimumLevelAndClamp() {
        BasicAudioEffectActivity fx = open().get();
        AudioEffectManager effects = app.audioEffects;
        fx.equalizerToggle.performClick();
        assertEquals(View.VISIBLE, fx.findViewById(R.id.gain_bands).getVisibility());
        // The label is the centre frequency DeviceEffects gives for band 2: 60000 << 4 mHz, which
        // is 960 Hz.
        assertEquals("960 Hz", text(((android.view.ViewGroup) fx.gainBands[2].getParent()).getChildAt(0)));
        // Max is the width of the device range: 1500 - (-1500) = 3000.
        assertEquals(3000, fx.gainBands[0].getMax());
        // Ten presses take progress from 1500 to 0; the other five must clamp at 0, that is -1500
        // mB.
        for (int i = 0; i < 15; i++)
            press(fx.gainBands[0], KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(-1500, effects.getBandLevel(0));
        assertEquals("-15 dB", text(fx.gainBand0Text));
        // 25 presses of 150 add up to 3750, more than the 3000 range, so the level ends clamped at
        // 1500.
        for (int i = 0; i < 25; i++)
            press(fx.gainBands[0], KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(1500, effects.getBandLevel(0));
        // the manager keeps every level in the device's range, and ignores bands it lacks
        effects.setBandLevel(1, -4000, true);
        effects.setBandLevel(7, 500, true);
        assertEquals(-1500, effects.getBandLevel(1));
        assertEquals(0, effects.getBandLevel(7));
        // With five bands the fifth row is shown.
        assertEquals(View.VISIBLE, ((View) fx.gainBands[4].getParent()).getVisibility());
    }

    @Test
    public void aDeviceWithMoreBandsGetsTheNamedSliders() {
        // The count is set before restart() so that the new service's equalizer reports eight
        // bands.
        DeviceEffects.bands = 8;
        restart();
        BasicAudioEffectActivity fx = open().get();
        fx.equalizerToggle.performClick();
        // With more than five bands the five-band group is hidden and the named sliders are used.
        // Only as many named rows as bands are shown: index 7 is visible and index 8 is hidden.
        assertEquals(View.GONE, fx.findViewById(R.id.gain_bands).getVisibility());
        assertEquals(View.VISIBLE, ((View) fx.namedBands[7].getParent()).getVisibility());
        assertEquals(View.GONE, ((View) fx.namedBands[8].getParent()).getVisibility());
        press(fx.namedBands[6], KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(-150, app.audioEffects.getBandLevel(6));
        // Named-band labels show raw millibels ("-150"), unlike the dB labels of the five-band
        // sliders.
        assertEquals("-150", text(fx.band7Text));
    }

    @Test
    public void masterSwitchRestoresEachEffectsOwnState() {
        BasicAudioEffectActivity fx = open().get();
        AudioEffectManager effects = app.audioEffects;
        fx.equalizerToggle.performClick();
        fx.virtualizerToggle.performClick();

        // Master off switches off and unchecks every effect and disables its toggle, but each
        // effect's own choice is kept.
        fx.effectSwitch.performClick();
        assertFalse(effects.isEffectEnabled());
        assertFalse(effects.isEqualizerEnabled() || effects.isBassBoostEnabled() || effects.isVirtualizerEnabled());
        assertFalse(fx.equalizerToggle.isChecked() || fx.equalizerToggle.isEnabled() || fx.gainBands[0].isEnabled());

        // Turning the master back on brings back exactly what was chosen before: equalizer and
        // virtualizer on, bass boost still off.
        fx.effectSwitch.performClick();
        assertTrue(effects.isEqualizerEnabled() && fx.equalizerToggle.isChecked());
        assertFalse(effects.isBassBoostEnabled() || fx.bassBoostToggle.isChecked());
        assertTrue(effects.isVirtualizerEnabled() && fx.virtualizerToggle.isChecked());
    }

    @Test
    public void aSavedPresetIsListedByThePlayerScreenAndSelectingAppliesIt() {
        BasicAudioEffectActivity fx = open().get();
        fx.equalizerToggle.performClick();
        // Band 0 goes to 150 mB, the value the saved preset must later bring back.
        press(fx.gainBands[0], KeyEvent.KEYCODE_DPAD_RIGHT);
        fx.findViewById(R.id.save_preset).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.save_preset_ok).performClick(); // no name: nothing happens
        assertTrue(dialog.isShowing());
        assertEquals(0, app.presetManager.getPresets().size());
        ((EditText) dialog.findViewById(R.id.preset_name_input)).setText("Mine");
        dialog.findViewById(R.id.save_preset_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Mine", app.presetManager.getCurrentPreset().name);

        fx.effectSwitch.performClick(); // a change: Custom again, effects off
        assertEquals(-1, app.presetManager.getCurrentPreset().id);
        // The player screen's preset button lists the saved presets in a dialog.
        game.findViewById(R.id.btn_media_audio_effect_preset).performClick();
        idle(500);
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.box_list);
        assertEquals(1, list.getCount());
        CheckedTextView row = (CheckedTextView) list.getChildAt(0);
        assertEquals("Mine", row.getText().toString());
        // The row is unchecked because the current preset became Custom after the switch change.
        assertFalse(row.isChecked());

        // Picking the row applies the stored preset: effects and equalizer on again, and band 0
        // back at 150.
        list.performItemClick(row, 0, 0);
        idle(500);
        assertEquals("Mine", app.presetManager.getCurrentPreset().name);
        assertTrue(((CheckedTextView) list.getChildAt(0)).isChecked());
        assertTrue(app.audioEffects.isEffectEnabled() && app.audioEffects.isEqualizerEnabled());
        assertEquals(150, app.audioEffects.getBandLevel(0));
    }

    @Test
    public void effectsAndCurrentPresetSurviveARestart() {
        ActivityController<BasicAudioEffectActivity> screen = open();
        BasicAudioEffectActivity fx = screen.get();
        fx.equalizerToggle.performClick();
        // Band 3 is set to 150 mB and preamp progress to 58; the restart must keep both.
        press(fx.gainBands[3], KeyEvent.KEYCODE_DPAD_RIGHT);
        press(fx.preampSeek, KeyEvent.KEYCODE_DPAD_RIGHT);
        // The master is switched off before leaving, so the stored state to reload is the off
        // state.
        fx.effectSwitch.performClick();
        screen.pause().stop().destroy();

        restart();
        fx = open().get();
        assertFalse(fx.effectSwitch.isChecked() || app.audioEffects.isEqualizerEnabled());
        assertEquals(150, app.audioEffects.getBandLevel(3));
        // The gain is read from the new service's player, so the preamp value must have been
        // stored and reapplied there.
        assertEquals(1.08f, app.playbackController.getPlayerControl().getGain(), 1e-6);
        fx.effectSwitch.performClick();
        assertTrue(app.audioEffects.isEqualizerEnabled());

        // a saved preset that is current comes back with its gain
        fx.findViewById(R.id.save_preset).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.preset_name_input)).setText("Mine");
        dialog.findViewById(R.id.save_preset_ok).performClick();
        // finish() and idle() let the screen close before the second restart.
        fx.finish();
        idle(500);
        restart();
        fx = open().get();
        assertEquals("Mine", app.presetManager.getCurrentPreset().name);
        assertTrue(app.audioEffects.isEqualizerEnabled() && fx.equalizerToggle.isChecked());
        assertEquals(150, app.audioEffects.getBandLevel(3));
        // The current saved preset also brings back its preamp gain, shown as "1.08 x".
        assertEquals("1.08 x", text(fx.preampText));
    }
}
