/*
 * Handles drags of the bass boost slider: a user move sets presetManager's current preset to -1,
 * pushes the strength to the manager at once and shows the stored result.
 */
package peltalio.Audio.Effects;

import android.widget.SeekBar;

class BassBoostStrengthListener
	implements SeekBar.OnSeekBarChangeListener
	{
		final BasicAudioEffectActivity activity;
		
		BassBoostStrengthListener(BasicAudioEffectActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public void onProgressChanged(SeekBar seekBarChanged, int progress, boolean fromUser)
		{
			// Progress changes made from code are ignored, so setting the slider programmatically
			// leaves the preset alone.
			if (fromUser)
			{
				activity.app.presetManager.setCurrentPreset(-1);
				activity.audioEffects.setBassBoostStrength(progress, true);
				// Shows the rounded strength the manager stores, which can differ from the slider
				// value.
				activity.bassBoostStrengthText.setText(activity.audioEffects.getBassBoostStrength() + "");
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
