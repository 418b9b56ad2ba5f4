/*
 * Builds a PlaylistEntry snapshot of the current effect settings under the name typed in the
 * dialog. It stores the entry through presetManager and makes it the current preset, then hides
 * the keyboard and closes the dialog. The activity's effects and preamp objects are only read
 * here; the entry is what gets saved.
 */
package peltalio.Audio.Effects;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.Zenletor.Game.Extra.playlist.PlaylistEntry;

class SavePresetListener implements View.OnClickListener {
    final BasicAudioEffectActivity activity;
    final EditText nameInput;
    final Dialog dialog;

    SavePresetListener(BasicAudioEffectActivity activity, EditText nameInput, Dialog dialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String presetName = nameInput.getText().toString();
        // An empty name does nothing and leaves the dialog open. A name made only of spaces still
        // passes.
        if (!presetName.equalsIgnoreCase("")) {
            PlaylistEntry preset = new PlaylistEntry();
            preset.name = presetName;
            preset.equalizerEnabled = activity.effects.isEqualizerEnabled();
            preset.factoryPreset = activity.effects.getPreset();

            // Exactly five band levels are copied, each narrowed from int to short.
            for(int band=0;band<5;band++){
                preset.bandLevels[band] = (short) activity.effects.getBandLevel(band);
            }
            preset.preampMultiplier = activity.preamp.getGain();
            preset.bassBoostEnabled = activity.effects.isBassBoostEnabled();
            preset.bassBoostStrength = (short) activity.effects.getBassBoostStrength();
            preset.virtualizerEnabled = activity.effects.isVirtualizerEnabled();
            preset.virtualizerStrength = (short) activity.effects.getVirtualizerStrength();
            preset.effectEnabled = activity.effects.isEffectEnabled();
            preset.midBandLevel = (short) activity.effects.getMidBandLevel();
            // The entry is added before it is selected, so it is already stored when it becomes
            // current.
            activity.app.presetManager.addPreset( preset);
            Log.d("preset","EQ_setCurrentFactoryPresetkjkjkj: "+ activity.effects.getPreset());
            activity.app.presetManager.setCurrentPreset( preset);
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
            dialog.cancel();
            // The toast shows the factory preset index and the name read back from
            // presetManager.getCurrentPreset().
            Toast.makeText(activity, "saved-" + activity.effects.getPreset() + "-" + activity.app.presetManager.getCurrentPreset().name, Toast.LENGTH_SHORT).show();//Save success
        }
    }
}
