/*
 * Handles drags of the virtualizer slider: a user move sets presetManager's current preset to -1,
 * pushes the strength to the manager at once and shows the stored result.
 */
package peltalio.Audio.Effects;

import android.widget.SeekBar;

class VirtualizerStrengthListener
	implements SeekBar.OnSeekBarChangeListener
	{
		final BasicAudioEffectActivity activity;
		
		VirtualizerStrengthListener(BasicAudioEffectActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int strength, boolean fromUser)
		{
			// Progress changes made from code are ignored, so setting the slider programmatically
			// leaves the preset alone.
			if (fromUser)
			{
				activity.app.presetManager.setCurrentPreset(-1);
				activity.audioEffects.setVirtualizerStrength(strength, true);
				// Shows the rounded strength the manager stores, which can differ from the slider
				// value.
				activity.virtualizerStrengthText.setText(activity.audioEffects.getVirtualizerStrength() + "");
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar)
		{
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar)
		{
		}
	}
