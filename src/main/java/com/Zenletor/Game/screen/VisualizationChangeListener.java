/*
 * Ad callback registered by VisualizationItemClick. When the ad closes, it copies the current
 * visualizer's name into shareText and posts ChangeRunnable to the UI thread, since views may only
 * be changed there.
 */
package com.Zenletor.Game.screen;

class VisualizationChangeListener extends
		com.Zenletor.Game.ads.AdCallback {
	final VisualizationItemClick itemClick;
	VisualizationChangeListener(VisualizationItemClick itemClick){
		this.itemClick=itemClick;
	}
	
	@Override
	public void onAdClosed() {
		itemClick.visualizationClick.screen.shareText = itemClick.visualizationClick.screen.player.settingsManager.getVisualizer().name;
		itemClick.visualizationClick.screen.activity.runOnUiThread(new ChangeRunnable(this));
	}
		
}
