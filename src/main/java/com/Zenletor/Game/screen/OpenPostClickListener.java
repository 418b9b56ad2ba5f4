/*
 * Confirm action of the help dialog: it cancels the dialog first, then asks the screen's
 * visualizer to open the post's web address.
 */
package com.Zenletor.Game.screen;

import android.app.Dialog;
import android.view.View;

class OpenPostClickListener implements View.OnClickListener {
    final HelpClickListener helpListener;
    final Dialog dialog;

    OpenPostClickListener(HelpClickListener helpListener, Dialog dialog) {
        this.helpListener = helpListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        helpListener.screen.visualizer.openUrl("http://www.vendor.example/?p=27");
    }
}
