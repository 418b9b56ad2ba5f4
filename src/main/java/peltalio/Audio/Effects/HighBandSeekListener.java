/*
 * Turns user drags of the high band slider into a level on the activity's effects object and
 * refreshes its label. rangeStart and rangeEnd are the bounds handed to progressToValue.
 */
package peltalio.Audio.Effects;

import android.widget.SeekBar;

class HighBandSeekListener implements SeekBar.OnSeekBarChangeListener {
    final BasicAudioEffectActivity activity;
    final int rangeStart, rangeEnd;

    HighBandSeekListener(BasicAudioEffectActivity activity, int start, int end) {
        this.activity = activity;
        rangeStart = start;
        rangeEnd = end;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        if (fromUser) {
            // Any manual drag first marks the saved preset as Custom (-1).
            activity.app.presetManager.setCurrentPreset(-1);
            progress = activity.progressToValue(progress, rangeStart, rangeEnd);
            activity.effects.setHighBandLevel(progress, true);
            // A manual band level leaves the factory preset, so the spinner shows Custom again.
            activity.presetSpinner.setSelection(0);
            // The label uses the level read back from effects, not the converted progress, so it
            // shows what effects holds.
            activity.highBandText.setText(""+ activity.effects.getHighBandLevel());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
