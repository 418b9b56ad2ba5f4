/*
 * Maps user drags of the preamp slider to a gain multiplier on the activity's preamp and shows it.
 * Progress set from code is ignored.
 */
package peltalio.Audio.Effects;

import android.widget.SeekBar;

class PreampSeekListener implements SeekBar.OnSeekBarChangeListener {
    final BasicAudioEffectActivity activity;
    PreampSeekListener(BasicAudioEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        if (fromUser) {
            activity.app.presetManager.setCurrentPreset(-1);
            // Progress is offset by 50 and then divided by 100: progress 0 gives 0.5, 50 gives 1.0
            // and 150 gives 2.0.
            float gain = progress + 50.0f;
            gain /= 100.0f;
            activity.preamp.setGain(gain);
            // The label shows the gain the player reports, for example "1.0 x".
            activity.preampText.setText(activity.preamp.getGain() + " x");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
