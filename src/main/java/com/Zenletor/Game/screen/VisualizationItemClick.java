/*
 * Handles a pick in the visualization chooser. It hides the purchase box and switches the
 * visualization to the tapped index. It registers a VisualizationChangeListener so the box
 * reappears after the ad closes, hides the banner when autoPlay is set, and closes the dialog.
 */
package com.Zenletor.Game.screen;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

class VisualizationItemClick implements AdapterView.OnItemClickListener {
	final VisualizationPresetClick visualizationClick;
	final Dialog dialog;
	VisualizationItemClick(VisualizationPresetClick visualizationClick,Dialog dialog){
		this.visualizationClick=visualizationClick;
		this.dialog=dialog;
	}
	
	
	@Override
	public void onItemClick(AdapterView parent, View v, int i, long id) {
		visualizationClick.screen.purchaseBox.setVisibility(View.INVISIBLE);

		visualizationClick.screen.player.settingsManager.setVisualization(visualizationClick.screen.activity, i,
				true);
		visualizationClick.screen.player.settingsManager.getVisualizer().listeners
				.add(new VisualizationChangeListener(this));

		if (visualizationClick.screen.player.autoPlay)
			visualizationClick.screen.game.getAdManager().hideBanner();
		dialog.cancel();
	}

}
