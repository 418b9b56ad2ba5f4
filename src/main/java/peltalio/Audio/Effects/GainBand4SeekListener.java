package peltalio.Audio.Effects;

import android.widget.SeekBar;

/**
 * Applies band 4's gain from its slider and marks the settings as custom.
 */
class GainBand4SeekListener implements SeekBar.OnSeekBarChangeListener {
    final BasicAudioEffectActivity activity;
    final int minLevel;
    GainBand4SeekListener(BasicAudioEffectActivity activity, int minLevel) {
        this.activity = activity;
        this.minLevel = minLevel;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if (b) {
            activity.app.presetManager.setCurrentPreset(-1);
            i = activity.progressToValue(i, minLevel, 0);

            activity.effects.setBandLevel(4, i, true);
            // Truncates toward zero: 1550 gives 15, -150 gives -1.
            int db = i / 100;
            activity.gainBand4Text.setText(db + " dB");
            // Spinner position 0 corresponds to factory preset -1.
            activity.effects.setPreset(-1);
            activity.presetSpinner.setSelection(0);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
