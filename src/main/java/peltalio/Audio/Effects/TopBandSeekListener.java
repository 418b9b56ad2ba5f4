package peltalio.Audio.Effects;

import android.widget.SeekBar;

/**
 * Maps the top-band slider to a level between rangeStart and rangeEnd.
 */
class TopBandSeekListener implements SeekBar.OnSeekBarChangeListener {
    final BasicAudioEffectActivity activity;
    final int rangeStart, rangeEnd;

    TopBandSeekListener(BasicAudioEffectActivity activity, int start, int end) {
        this.activity = activity;
        rangeStart = start;
        rangeEnd = end;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Programmatic setProgress calls arrive with fromUser false and are skipped here.
        if (fromUser) {
            activity.app.presets.selectPreset(-1);
            progress = activity.progressToValue(progress, rangeStart, rangeEnd);
            activity.effects.setTopBandLevel(progress, true);
            // The label reflects the level effects kept, not the slider position.
            activity.topBandText.setText(""+ activity.effects.getTopBandLevel());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
