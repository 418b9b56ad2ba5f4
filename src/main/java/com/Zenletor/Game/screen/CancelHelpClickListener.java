/*
 * Closes the help dialog it was built with when its button is tapped.
 */
package com.Zenletor.Game.screen;

import android.app.Dialog;
import android.view.View;

/**
 * The help dialog's Cancel button: closes the dialog.
 */
class CancelHelpClickListener implements View.OnClickListener {
    final HelpClickListener helpListener;
    final Dialog dialog;

    CancelHelpClickListener(HelpClickListener helpListener, Dialog dialog) {
        this.helpListener = helpListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // cancel rather than dismiss, so any cancel listener set on the dialog also runs.
        dialog.cancel();
    }
}
