package com.Zenletor.Game.screen;

import android.content.DialogInterface;

class VisualizationCancelListener implements DialogInterface.OnCancelListener {
	final VisualizationPresetClick visualizationClick;
	VisualizationCancelListener(VisualizationPresetClick visualizationClick){
		this.visualizationClick=visualizationClick;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		// Mirrors the showBanner in VisualizationPresetClick, so a dialog closed with back does not
		// leave the ad on screen.
		if (visualizationClick.screen.player.autoPlay)
			visualizationClick.screen.game.getAdManager().hideBanner();

	}

}
