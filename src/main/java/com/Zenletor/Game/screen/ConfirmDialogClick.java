package com.Zenletor.Game.screen;

import android.app.Dialog;
import android.view.View;

/**
 * Listener for the confirm button of the exit prompt.
 */
class ConfirmDialogClick implements View.OnClickListener {
	final ExitPromptTask parent;
	final Dialog dialog;
	
	ConfirmDialogClick(ExitPromptTask parent,Dialog dialog){
		this.parent=parent;
		this.dialog=dialog;
	}
	
	@Override
	public void onClick(View v) {
		// Exits the app first, then cancels the dialog that holds this button.
		parent.screen.exitApp();
		dialog.cancel();
	}

}
