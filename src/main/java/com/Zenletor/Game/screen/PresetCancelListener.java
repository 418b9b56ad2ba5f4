package com.Zenletor.Game.screen;

import android.content.DialogInterface;

class PresetCancelListener implements DialogInterface.OnCancelListener {
	final EffectPresetClick presetClick;
	PresetCancelListener(EffectPresetClick presetClick){
		this.presetClick=presetClick;
	}
	@Override
	public void onCancel(DialogInterface dialog) {
		// Pairs with the showBanner in EffectPresetClick, so a cancelled dialog does not leave the ad
		// visible.
		if (presetClick.screen.player.autoPlay)
			presetClick.screen.game.getAdManager().hideBanner();

	}

}
