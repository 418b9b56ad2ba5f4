/*
 * Handles virtualizer toggle taps: sets presetManager's preset to -1, applies the checked state,
 * tells the activity the requested state, then re-checks the toggle to what the manager holds.
 */
package peltalio.Audio.Effects;

import android.view.View;

class VirtualizerSwitchListener
	implements View.OnClickListener
	{
		final BasicAudioEffectActivity activity;
		
		VirtualizerSwitchListener(BasicAudioEffectActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public void onClick(View v)
		{
			activity.app.presetManager.setCurrentPreset(-1);
			final boolean enabled = activity.virtualizerToggle.isChecked();
			activity.audioEffects.setVirtualizerEnabled(enabled, true);
			activity.onVirtualizerEnabledChanged(enabled);
			activity.virtualizerToggle.setChecked(activity.audioEffects.isVirtualizerEnabled());
		}
	}
