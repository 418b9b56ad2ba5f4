/*
 * Builds and shows a two-button exit dialog when run, and also acts as that dialog's Cancel
 * handler. run must come before onClick, because onClick cancels the dialog that run stored.
 */
package com.Zenletor.Game.screen;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.AT.Mp3Player3D.Cartoon.R;

/**
 * The exit prompt, posted to the UI thread by Back while idle. Exit goes through
 * ConfirmDialogClick; Cancel (or the back key) only closes the dialog.
 */
class ExitPromptTask implements Runnable, View.OnClickListener {
    final PlayerScreen screen;
    Dialog dialog;

    ExitPromptTask(PlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        // A new dialog on every run. The field keeps only the latest one, and that is the dialog
        // Cancel closes.
        dialog = new Dialog(screen.activity);
        dialog.setContentView(R.layout.new_msg_box);
        // Fully transparent, so the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);

        ((TextView) dialog.findViewById(R.id.content)).setText("Do you want to exit?");
        ((TextView) dialog.findViewById(R.id.box_title)).setText("Exit");

        Button okButton = dialog.findViewById(R.id.box_btn_ok);
        okButton.setText("Exit");
        // ConfirmDialogClick is given this task and the dialog, so it acts on the same dialog
        // instance.
        okButton.setOnClickListener(new ConfirmDialogClick(this, dialog));

        Button cancelButton = dialog.findViewById(R.id.box_btn_cancel);
        cancelButton.setText("Cancel");
        cancelButton.setOnClickListener(this);

        // Showing a dialog has to happen on the UI thread, which is why this task is posted there.
        dialog.show();
    }

    /**
     * The Cancel button.
     */
    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
