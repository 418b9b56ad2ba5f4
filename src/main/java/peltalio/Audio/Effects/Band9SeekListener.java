package peltalio.Audio.Effects;

import android.widget.SeekBar;

/**
 * Maps the band 9 slider to a level between rangeStart and rangeEnd.
 */
class Band9SeekListener implements SeekBar.OnSeekBarChangeListener {
    final BasicAudioEffectActivity activity;
    final int rangeStart, rangeEnd;
    Band9SeekListener(BasicAudioEffectActivity activity, int start, int end) {
        this.activity = activity;
        rangeStart = start;
        rangeEnd = end;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // b is the fromUser flag; programmatic progress changes are skipped.
        if (b) {
            activity.app.presetManager.setCurrentPreset(-1);
            i = activity.progressToValue(i, rangeStart, rangeEnd);
            activity.effects.setBand9Level(i, true);
            // A manual band level leaves the factory preset, so the spinner shows Custom again.
            activity.presetSpinner.setSelection(0);
            // Shows the level effects reports, converted to a String for setText.
            activity.band9Text.setText("" + activity.effects.getBand9Level());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
