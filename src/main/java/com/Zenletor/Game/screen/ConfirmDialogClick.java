package com.Zenletor.Game.screen;

import android.app.Dialog;
import android.view.View;

/**
 * Listener for the confirm button of the exit prompt.
 */
class ConfirmDialogClick implements View.OnClickListener {
	final ExitPrompt parent;
	final Dialog dialog;
	
	ConfirmDialogClick(ExitPrompt parent,Dialog dialog){
		this.parent=parent;
		this.dialog=dialog;
	}
	
	@Override
	public void onClick(View v) {
		// Calls exit on the game first, then cancels the dialog that holds this button.
		parent.screen.activity.game.exit();
		dialog.cancel();
	}

}
