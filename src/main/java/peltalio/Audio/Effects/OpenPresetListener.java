/*
 * Opens the activity's preset dialog on each click.
 */
package peltalio.Audio.Effects;

import android.view.View;

class OpenPresetListener implements View.OnClickListener {
    final BasicAudioEffectActivity activity;
    OpenPresetListener(BasicAudioEffectActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        activity.openPresetDialog();
    }
}
