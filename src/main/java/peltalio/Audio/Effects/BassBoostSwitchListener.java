/*
 * Handles bass boost toggle taps: sets presetManager's preset to -1, applies the checked state,
 * tells the activity the requested state, then re-checks the toggle to what the manager holds.
 */
package peltalio.Audio.Effects;

import android.view.View;

class BassBoostSwitchListener
	implements View.OnClickListener
	{
		final BasicAudioEffectActivity activity;
		
		BassBoostSwitchListener(BasicAudioEffectActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public void onClick(View v)
		{
			activity.app.presetManager.setCurrentPreset(-1);
			final boolean enabled = activity.bassBoostToggle.isChecked();
			activity.audioEffects.setBassBoostEnabled(enabled, true);
			activity.onBassBoostEnabledChanged(enabled);
			activity.bassBoostToggle.setChecked(activity.audioEffects.isBassBoostEnabled());
		}
	}
