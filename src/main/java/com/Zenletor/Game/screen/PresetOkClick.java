/*
 * OK button of the effect preset chooser: hides the banner when autoPlay is set, then cancels the
 * dialog, which also runs the dialog's cancel listener.
 */
package com.Zenletor.Game.screen;

import android.app.Dialog;
import android.view.View;

class PresetOkClick implements View.OnClickListener {
	final EffectPresetClick presetClick;
	final Dialog dialog;
	PresetOkClick(EffectPresetClick presetClick,Dialog dialog){
		this.presetClick=presetClick;
		this.dialog=dialog;
	}
	
	@Override
	public void onClick(View v) {
		if (presetClick.screen.player.autoPlay)
			presetClick.screen.game.getAdManager().hideBanner();

		dialog.cancel();

	}
}
