/*
 * Applies user drags of the second gain slider to equalizer band 1 and shows the level in whole
 * decibels. It also drops any factory preset, so the spinner and effects both read Custom.
 */
package peltalio.Audio.Effects;

import android.widget.SeekBar;

class GainBand1SeekListener implements SeekBar.OnSeekBarChangeListener {
    final BasicAudioEffectActivity activity;
    final int minLevel;
    GainBand1SeekListener(BasicAudioEffectActivity activity, int minLevel) {
        this.activity = activity;
        this.minLevel = minLevel;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            activity.app.presetManager.setCurrentPreset(-1);
            progress = activity.progressToValue(progress, minLevel, 0);

            activity.effects.setBandLevel(1, progress, true);
            // Integer division truncates toward zero: a level of -1250 shows as -12 dB and -50 as
            // 0 dB.
            int db = progress / 100;
            activity.gainBand1Text.setText(db + " dB");
            // The factory preset is set to -1 to match spinner position 0, which
            // PresetSpinnerListener maps to -1.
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
