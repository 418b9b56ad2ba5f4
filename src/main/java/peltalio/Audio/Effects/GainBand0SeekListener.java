/*
 * Applies user drags of the first gain slider to equalizer band 0 and shows the level in whole
 * decibels. It also drops any factory preset, so the spinner and effects both read Custom.
 */
package peltalio.Audio.Effects;

import android.widget.SeekBar;

class GainBand0SeekListener implements SeekBar.OnSeekBarChangeListener {
    final BasicAudioEffectActivity activity;
    final int minLevel;
    GainBand0SeekListener(BasicAudioEffectActivity activity, int minLevel) {
        this.activity = activity;
        this.minLevel = minLevel;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            activity.app.presetManager.setCurrentPreset(-1);
            // minLevel is the range start; 0 is passed as the range end.
            progress = activity.progressToValue(progress, minLevel, 0);

            activity.effects.setBandLevel(0, progress, true);
            // Integer division truncates toward zero, so a level of -1250 shows as -12 dB and -50
            // as 0 dB.
            int db = progress / 100;
            activity.gainBand0Text.setText(db + " dB");

            // The factory preset goes to -1 before the spinner moves to position 0, which
            // PresetSpinnerListener maps to -1, so the two stay in step.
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
