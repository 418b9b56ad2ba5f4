/*
 * Builds the audio-effects screen from the Player application's shared AudioEffectManager and the
 * current MediaPlayerWrapper, wiring one listener object per control, each constructed with this
 * activity. onCreate reads the band range before sizing the band rows. It fills the spinner before
 * selecting the saved preset, and only then attaches its listener. It sets the master switch last,
 * so updateEffectViews sees finished controls. onPause writes everything back through the manager,
 * the application's preferences and its preset store.
 */
package peltalio.Audio.Effects;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.AT.Mp3Player3D.Cartoon.R;
import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.prefs.PreferenceKeys;
import com.audio.playback.MediaPlayerWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The audio-effects screen: master switch, equalizer with its bands and factory presets, bass
 * boost, virtualizer, preamp and the save-preset dialog. The listeners apply each change at once;
 * the settings are stored when the screen is left, so the service loads them at its next start.
 */
public class BasicAudioEffectActivity extends Activity {
    /**
     * The application object, cast to Player; its audioEffects, playbackController, preferences
     * and presetManager are all read from here.
     */
    Player app;
    /** Both name the Player's AudioEffectManager. */
    AudioEffectManager effects;
    AudioEffectManager audioEffects;
    /** The playing player; its gain is the preamp. */
    MediaPlayerWrapper preamp;

    CompoundButton effectSwitch;
    CompoundButton equalizerToggle;
    CompoundButton bassBoostToggle;
    CompoundButton virtualizerToggle;
    Spinner presetSpinner;

    /**
     * Level labels for the five gain rows, gathered into gainBandTexts in onCreate; they show the
     * level in dB.
     */
    TextView gainBand0Text, gainBand1Text, gainBand2Text, gainBand3Text, gainBand4Text;
    /**
     * Level labels for the named rows, gathered in band order into namedBandTexts; they show the
     * raw level.
     */
    TextView lowBandText, lowMidBandText, midBandText, midHighBandText, highBandText, topBandText;
    TextView band7Text, band8Text, band9Text, band10Text;
    TextView preampText, bassBoostStrengthText, virtualizerStrengthText;

    /** The gain sliders serve bands 0..4, the named sliders (Low..Band10) bands 0..9. */
    SeekBar[] gainBands = new SeekBar[5];
    SeekBar[] namedBands = new SeekBar[10];
    /**
     * Parallel to gainBands and namedBands: index b of each holds the label of slider b, which
     * applyFactoryPreset relies on.
     */
    TextView[] gainBandTexts;
    TextView[] namedBandTexts;
    /**
     * The bass boost and virtualizer sliders take their max from the manager; the preamp slider
     * has a fixed max of 150.
     */
    SeekBar bassBoostStrength, virtualizerStrength, preampSeek;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio_effects);
        app = (Player) getApplication();
        effects = app.audioEffects;
        audioEffects = app.audioEffects;
        // The player whose gain the preamp slider changes is fetched once here, so it is the one
        // that was playing when the screen opened.
        preamp = app.playbackController.getPlayerControl();

        effectSwitch = (CompoundButton) findViewById(R.id.effect_switch);
        equalizerToggle = (CompoundButton) findViewById(R.id.equalizer_switch);
        bassBoostToggle = (CompoundButton) findViewById(R.id.bass_boost_switch);
        virtualizerToggle = (CompoundButton) findViewById(R.id.virtualizer_switch);
        presetSpinner = (Spinner) findViewById(R.id.preset_spinner);

        // bandBar and bandText look up the same row id, so each slider and its label come from one
        // included row.
        gainBands[0] = bandBar(R.id.gain_band0);
        gainBands[1] = bandBar(R.id.gain_band1);
        gainBands[2] = bandBar(R.id.gain_band2);
        gainBands[3] = bandBar(R.id.gain_band3);
        gainBands[4] = bandBar(R.id.gain_band4);
        gainBand0Text = bandText(R.id.gain_band0);
        gainBand1Text = bandText(R.id.gain_band1);
        gainBand2Text = bandText(R.id.gain_band2);
        gainBand3Text = bandText(R.id.gain_band3);
        gainBand4Text = bandText(R.id.gain_band4);
        gainBandTexts = new TextView[] {gainBand0Text, gainBand1Text, gainBand2Text, gainBand3Text, gainBand4Text};

        namedBands[0] = bandBar(R.id.low_band);
        namedBands[1] = bandBar(R.id.low_mid_band);
        namedBands[2] = bandBar(R.id.mid_band);
        namedBands[3] = bandBar(R.id.mid_high_band);
        namedBands[4] = bandBar(R.id.high_band);
        namedBands[5] = bandBar(R.id.top_band);
        namedBands[6] = bandBar(R.id.band7);
        namedBands[7] = bandBar(R.id.band8);
        namedBands[8] = bandBar(R.id.band9);
        namedBands[9] = bandBar(R.id.band10);
        lowBandText = bandText(R.id.low_band);
        lowMidBandText = bandText(R.id.low_mid_band);
        midBandText = bandText(R.id.mid_band);
        midHighBandText = bandText(R.id.mid_high_band);
        highBandText = bandText(R.id.high_band);
        topBandText = bandText(R.id.top_band);
        band7Text = bandText(R.id.band7);
        band8Text = bandText(R.id.band8);
        band9Text = bandText(R.id.band9);
        band10Text = bandText(R.id.band10);
        namedBandTexts = new TextView[] {lowBandText, lowMidBandText, midBandText, midHighBandText, highBandText,
                topBandText, band7Text, band8Text, band9Text, band10Text};

        bassBoostStrength = (SeekBar) findViewById(R.id.bass_boost_strength);
        bassBoostStrengthText = (TextView) findViewById(R.id.bass_boost_strength_text);
        virtualizerStrength = (SeekBar) findViewById(R.id.virtualizer_strength);
        virtualizerStrengthText = (TextView) findViewById(R.id.virtualizer_strength_text);
        preampSeek = (SeekBar) findViewById(R.id.preamp);
        preampText = (TextView) findViewById(R.id.preamp_text);

        // Every band slider runs from the minimum level (progress 0) to the maximum level.
        int min = effects.getMinBandLevel();
        int max = effects.getMaxBandLevel();
        // Each listener is given the minimum, which progress 0 stands for; the named listeners
        // also get the maximum.
        gainBands[0].setOnSeekBarChangeListener(new GainBand0SeekListener(this, min));
        gainBands[1].setOnSeekBarChangeListener(new GainBand1SeekListener(this, min));
        gainBands[2].setOnSeekBarChangeListener(new GainBand2SeekListener(this, min));
        gainBands[3].setOnSeekBarChangeListener(new GainBand3SeekListener(this, min));
        gainBands[4].setOnSeekBarChangeListener(new GainBand4SeekListener(this, min));
        namedBands[0].setOnSeekBarChangeListener(new LowBandSeekListener(this, min, max));
        namedBands[1].setOnSeekBarChangeListener(new LowMidBandSeekListener(this, min, max));
        namedBands[2].setOnSeekBarChangeListener(new MidBandSeekListener(this, min, max));
        namedBands[3].setOnSeekBarChangeListener(new MidHighBandSeekListener(this, min, max));
        namedBands[4].setOnSeekBarChangeListener(new HighBandSeekListener(this, min, max));
        namedBands[5].setOnSeekBarChangeListener(new TopBandSeekListener(this, min, max));
        namedBands[6].setOnSeekBarChangeListener(new Band7SeekListener(this, min, max));
        namedBands[7].setOnSeekBarChangeListener(new Band8SeekListener(this, min, max));
        namedBands[8].setOnSeekBarChangeListener(new Band9SeekListener(this, min, max));
        namedBands[9].setOnSeekBarChangeListener(new Band10SeekListener(this, min, max));

        // One row per band the device has: the gain rows for up to five bands, the named rows
        // past that.
        int bandCount = effects.getBandLevelCount();
        // With six or more bands only the named panel shows; five bands show the gain rows and ten
        // show the named rows, but the hidden panel's sliders are still set up and moved.
        findViewById(R.id.gain_bands).setVisibility(bandCount > 5 ? View.GONE : View.VISIBLE);
        findViewById(R.id.named_bands).setVisibility(bandCount > 5 ? View.VISIBLE : View.GONE);
        // All ten rows are set up whatever the band count: b < 5 covers both panels, b of 5 or
        // more only the named one, and setupBandRow hides any row whose band the device lacks.
        for (int b = 0; b < 10; b++) {
            if (b < 5) {
                setupBandRow(gainBands[b], b, max - min, bandCount);
            }
            setupBandRow(namedBands[b], b, max - min, bandCount);
        }
        // Puts every slider at the level the manager reports now, before the spinner has any
        // listener.
        applyFactoryPreset();

        // Index 0 is Custom, so factory preset p sits at spinner index p + 1.
        List<String> presetNames = new ArrayList<String>();
        presetNames.add("Custom");
        for (int p = 0; p < effects.getPresetCount(); p++) {
            presetNames.add(effects.getPresetName(p));
        }
        ArrayAdapter<String> presetAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, presetNames);
        presetAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        presetSpinner.setAdapter(presetAdapter);
        // Selected before the listener is set: its first call then repeats the saved factory
        // preset instead of switching to Custom.
        int preset = effects.getPreset();
        // Example: saved preset 2 of 5 selects index 3; a preset number at or past the count is
        // not a factory preset and selects Custom.
        presetSpinner.setSelection(preset < effects.getPresetCount() ? preset + 1 : 0);
        presetSpinner.setOnItemSelectedListener(new PresetSpinnerListener(this));

        // The strength sliders run from 0 to the manager's maximum, so progress is the strength
        // itself.
        bassBoostStrength.setMax(effects.getBassBoostMaxStrength());
        bassBoostStrength.setOnSeekBarChangeListener(new BassBoostStrengthListener(this));
        virtualizerStrength.setMax(effects.getVirtualizerMaxStrength());
        virtualizerStrength.setOnSeekBarChangeListener(new VirtualizerStrengthListener(this));

        // Preamp progress 0..150 is a gain of 0.5x..2.0x.
        preampSeek.setMax(150);
        // Example: gain 1.0 gives progress 50, 2.0 gives 150 and 0.5 gives 0; a gain of 1.234
        // rounds to 123, giving 123 - 50 = 73.
        preampSeek.setProgress(Math.round(preamp.getGain() * 100) - 50);
        // The label shows the gain as the raw float, not as the rounded slider value.
        preampText.setText(preamp.getGain() + " x");
        preampSeek.setOnSeekBarChangeListener(new PreampSeekListener(this));

        effectSwitch.setOnClickListener(new EffectToggleListener(this));
        equalizerToggle.setOnClickListener(new EqualizerSwitchListener(this));
        bassBoostToggle.setOnClickListener(new BassBoostSwitchListener(this));
        virtualizerToggle.setOnClickListener(new VirtualizerSwitchListener(this));
        findViewById(R.id.save_preset).setOnClickListener(new OpenPresetListener(this));

        // The switch is set from the manager before updateEffectViews, which then enables or
        // disables every effect control to match it.
        effectSwitch.setChecked(effects.isEffectEnabled());
        updateEffectViews(effects.isEffectEnabled());
    }

    /**
     * Stores the effect settings, the master switch and the preamp gain for the service's next
     * start. Each effect is stored in its own state, the one the master switch restores.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Captured first: the next line turns the master switch on for saving, and the last call
        // must put back this value, not the one in force while saving.
        boolean effectEnabled = effects.isEffectEnabled();
        effects.setEffectEnabled(true, false);
        effects.saveEqualizerSettings();
        effects.saveBassBoostSettings();
        effects.saveVirtualizerSettings();
        effects.setEffectEnabled(effectEnabled, false);
        // The stored master switch is the value captured before saving, so a switched-off state
        // survives the temporary enable above.
        app.preferences.put(PreferenceKeys.EFFECT_ENABLED, effectEnabled);
        app.preferences.put(PreferenceKeys.GAIN, preamp.getGain());
        app.presetManager.save();
    }

    /**
     * The slider of the band row (an effect_band_row) with that id.
     */
    SeekBar bandBar(int row) {
        // The lookup is scoped to the row, because every row reuses the ids band_seek and
        // band_text.
        return (SeekBar) findViewById(row).findViewById(R.id.band_seek);
    }

    /**
     * The level text of the band row with that id.
     */
    TextView bandText(int row) {
        return (TextView) findViewById(row).findViewById(R.id.band_text);
    }

    /**
     * Shows the row only for a band the device has; the row's first view shows the band's centre
     * frequency.
     */
    void setupBandRow(SeekBar bar, int band, int range, int bandCount) {
        // The slider's parent is taken as the row, with the frequency label as its first child, so
        // the row layout must keep that order.
        ViewGroup row = (ViewGroup) bar.getParent();
        row.setVisibility(band < bandCount ? View.VISIBLE : View.GONE);
        ((TextView) row.getChildAt(0)).setText(effects.getCenterFreq(band) + " Hz");
        // The max is max - min, so progress 0..range covers min..max; a -1500..1500 range gives
        // the slider 3000 steps.
        bar.setMax(range);
    }

    /**
     * A slider's level: its progress counted from start, the band's minimum level. The effect
     * manager clamps the level to the device range.
     */
    int progressToValue(int progress, int start, int end) {
        // Example: start -1500 and progress 1800 give level 300.
        return start + progress;
    }

    /**
     * The spinner's listener has already set the factory preset: moves the band sliders and their
     * labels to the levels the effect manager now reports.
     */
    void applyFactoryPreset() {
        int min = effects.getMinBandLevel();
        for (int b = 0; b < 10; b++) {
            // Progress is the level less the minimum, the inverse of progressToValue.
            int level = effects.getBandLevel(b);
            if (b < 5) {
                gainBands[b].setProgress(level - min);
                // Integer division drops the fraction toward zero: 350 shows 3 dB and -250 shows
                // -2 dB.
                gainBandTexts[b].setText(level / 100 + " dB");
            }
            namedBands[b].setProgress(level - min);
            namedBandTexts[b].setText("" + level);
        }
    }

    /**
     * Enables or disables every effect control with the master switch, and shows the state each
     * effect now has.
     */
    void updateEffectViews(boolean enabled) {
        equalizerToggle.setEnabled(enabled);
        bassBoostToggle.setEnabled(enabled);
        virtualizerToggle.setEnabled(enabled);
        // The toggles show each effect's own state even while the master switch is off; only their
        // enabled state follows the switch.
        equalizerToggle.setChecked(effects.isEqualizerEnabled());
        bassBoostToggle.setChecked(effects.isBassBoostEnabled());
        virtualizerToggle.setChecked(effects.isVirtualizerEnabled());
        // A control group is usable only when both the master switch and its own effect are on.
        onEqualizerEnabledChanged(enabled && effects.isEqualizerEnabled());
        onBassBoostEnabledChanged(enabled && effects.isBassBoostEnabled());
        onVirtualizerEnabledChanged(enabled && effects.isVirtualizerEnabled());
    }

    void onEqualizerEnabledChanged(boolean enabled) {
        presetSpinner.setEnabled(enabled);
        // The sliders of both panels are switched, the hidden panel's too.
        for (int b = 0; b < 10; b++) {
            if (b < 5) {
                gainBands[b].setEnabled(enabled);
            }
            namedBands[b].setEnabled(enabled);
        }
    }

    /**
     * Also shows the strength the effect now reports: enabling reapplies it, and a device with a
     * fixed strength makes it 1000.
     */
    void onBassBoostEnabledChanged(boolean enabled) {
        bassBoostStrength.setEnabled(enabled);
        bassBoostStrength.setProgress(effects.getBassBoostStrength());
        bassBoostStrengthText.setText(effects.getBassBoostStrength() + "");
    }

    void onVirtualizerEnabledChanged(boolean enabled) {
        virtualizerStrength.setEnabled(enabled);
        virtualizerStrength.setProgress(effects.getVirtualizerStrength());
        virtualizerStrengthText.setText(effects.getVirtualizerStrength() + "");
    }

    /**
     * Asks a name for the current settings; Save stores them as a preset, Cancel closes.
     */
    void openPresetDialog() {
        // A new dialog is built on each call; the Save and Cancel listeners are both given the
        // name field and the dialog itself.
        Dialog dialog = new Dialog(this);
        dialog.setTitle("Save preset");
        dialog.setContentView(R.layout.save_preset_dialog);
        EditText nameInput = (EditText) dialog.findViewById(R.id.preset_name_input);
        dialog.findViewById(R.id.save_preset_ok).setOnClickListener(new SavePresetListener(this, nameInput, dialog));
        dialog.findViewById(R.id.save_preset_cancel).setOnClickListener(new CancelSaveListener(this, nameInput, dialog));
        dialog.show();
    }
}
