/*
 * OK button of the visualization chooser: hides the banner when autoPlay is set, then cancels the
 * dialog, which also runs VisualizationCancelListener and its own hideBanner check.
 */
package com.Zenletor.Game.screen;

import android.app.Dialog;
import android.view.View;

class VisualizationOkClick implements View.OnClickListener {
	final VisualizationPresetClick visualizationClick;
	final Dialog presetBox;
	VisualizationOkClick(VisualizationPresetClick visualizationClick,Dialog presetBox){
		this.visualizationClick=visualizationClick;
		this.presetBox=presetBox;
	}
	
	@Override
	public void onClick(View v) {
		if (visualizationClick.screen.player.autoPlay)
			visualizationClick.screen.game.getAdManager().hideBanner();
		presetBox.cancel();
	}

}
