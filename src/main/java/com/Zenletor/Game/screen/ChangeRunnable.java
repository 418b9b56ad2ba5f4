/*
 * Runnable that makes the player screen's purchase box visible again, reaching the screen through
 * the listener's item click and visualization click chain.
 */
package com.Zenletor.Game.screen;

import android.view.View;

class ChangeRunnable implements Runnable {
	final VisualizationChangeListener changeListener;
	ChangeRunnable(VisualizationChangeListener changeListener){
		this.changeListener=changeListener;
	}
	
	@Override
	public void run() {
		changeListener.itemClick.visualizationClick.screen.purchaseBox.setVisibility(View.VISIBLE);
	}

}
