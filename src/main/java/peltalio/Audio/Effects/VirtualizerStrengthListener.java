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
		public void onProgressChanged(SeekBar p1, int strength, boolean fromUser)
		{
			// Only user drags apply. Programmatic setProgress calls are ignored, so restoring the
			// slider doesn't push strength again.
			if (fromUser)
			{
				activity.owner.eventHandler.reset(-1);
				activity.audioEffects.setVirtualizerStrength(strength, true);
				// Shows the slider value, which can differ from the rounded strength the manager
				// stores.
				activity.virtualizerStrengthText.setText(strength + "");
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar p1)
		{
		}

		@Override
		public void onStopTrackingTouch(SeekBar p1)
		{
		}
	}
