package peltalio.Audio.Effects;

import android.widget.SeekBar;

/**
 * Maps the band 8 slider to a level between rangeStart and rangeEnd.
 */
class Band8SeekListener implements SeekBar.OnSeekBarChangeListener {
    final BasicAudioEffectActivity activity;
    final int rangeStart, rangeEnd;
    Band8SeekListener(BasicAudioEffectActivity activity, int start, int end) {
        this.activity = activity;
        rangeStart = start;
        rangeEnd = end;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Presets applied from code do not reach the setter.
        if (fromUser) {
            activity.app.presetManager.setCurrentPreset(-1);
            progress = activity.progressToValue(progress, rangeStart, rangeEnd);
            activity.effects.setBand8Level(progress, true);
            // A manual band level leaves the factory preset, so the spinner shows Custom again.
            activity.presetSpinner.setSelection(0);
            // Shows the level effects reports, converted to a String for setText.
            activity.band8Text.setText("" + activity.effects.getBand8Level());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
