/*
 * On each click of the effect switch, marks the saved preset Custom (-1), then passes the switch's
 * new checked state to effects and to the activity's effect views.
 */
package peltalio.Audio.Effects;

import android.view.View;

class EffectToggleListener implements View.OnClickListener {

    final BasicAudioEffectActivity activity;
    EffectToggleListener(BasicAudioEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.app.presetManager.setCurrentPreset(-1);
        boolean isenabled = activity.effectSwitch.isChecked();
        activity.effects.setEffectEnabled(isenabled, true);
        activity.updateEffectViews(isenabled);
        // The switch is reset from effects, so it shows the state that effects reports.
        activity.effectSwitch.setChecked(activity.effects.isEffectEnabled());
    }
}
