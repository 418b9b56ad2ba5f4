/*
 * Handles equalizer toggle taps: sets presetManager's preset to -1, applies the checked state,
 * tells the activity the requested state, then re-checks the toggle to what the manager holds.
 */
package peltalio.Audio.Effects;

import android.view.View;

class EqualizerSwitchListener
	implements View.OnClickListener
	{
		final BasicAudioEffectActivity activity;
		
		EqualizerSwitchListener(BasicAudioEffectActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public void onClick(View v)
		{
			activity.app.presetManager.setCurrentPreset(-1); 
			final boolean enabled = activity.equalizerToggle.isChecked();
			activity.audioEffects.setEqualizerEnabled(enabled, true);
			activity.onEqualizerEnabledChanged(enabled);
			activity.equalizerToggle.setChecked(activity.audioEffects.isEqualizerEnabled());
		}
	}
