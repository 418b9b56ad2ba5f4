package peltalio.Audio.Effects;

import android.view.View;
import android.widget.AdapterView;

/**
 * Applies the factory preset picked in the spinner.
 */
class PresetSpinnerListener implements AdapterView.OnItemSelectedListener {

    final BasicAudioEffectActivity activity;
    PresetSpinnerListener(BasicAudioEffectActivity activity) {
        this.activity = activity;
    }

    /**
     * Also fires for selections made from code, such as setSelection(0) in the gain listeners.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos,
                               long id) {
        // A different factory preset is a manual change: the saved preset becomes Custom. The
        // selection made in onCreate repeats the current one, so opening the screen keeps it.
        if (pos - 1 != activity.effects.getPreset()) {
            activity.app.presetManager.setCurrentPreset(-1);
        }
        activity.effects.setPreset(pos - 1); // spinner position 0 stands for -1 (no factory preset)
        activity.applyFactoryPreset();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}
