/*
 * On click, builds and shows a cancelable help dialog from the new_msg_box layout, asking whether
 * to open a web post about missing audio effect libraries. Its confirm button hands off to
 * OpenPostClickListener and its cancel button to CancelHelpClickListener.
 */
package com.Zenletor.Game.screen;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.AT.Mp3Player3D.Cartoon.R;

class HelpClickListener implements View.OnClickListener {
    final PlayerScreen screen;

    HelpClickListener(PlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        // A new dialog is built on every click; nothing here reuses or tracks an earlier one.
        Dialog dialog = new Dialog(screen.activity);
        dialog.setContentView(R.layout.new_msg_box);
        // Fully transparent, so the layout's own background shows instead of the
        // default window frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelable, so the back key also dismisses it without pressing either button.
        dialog.setCancelable(true);

        ((TextView) dialog.findViewById(R.id.content)).setText("If audio effect is lost or this app is crashed when you turn on the effects like eq,bass boost...that is the issue of missing audio effect libraries(AE libs).To resolve this issue you need to install ViPER4Android to add missing AE libs to your device.That require your device was rooted.To know more how to install ViPER4Android,let see my post on my website.Do you want to go?");
        ((TextView) dialog.findViewById(R.id.box_title)).setText("Help");

        Button okButton = dialog.findViewById(R.id.box_btn_ok);
        okButton.setText("Go post");
        // Passes this listener so the post handler can reach screen through it, along with the
        // dialog it must cancel.
        okButton.setOnClickListener(new OpenPostClickListener(this, dialog));

        Button cancelButton = dialog.findViewById(R.id.box_btn_cancel);
        cancelButton.setText("Cancel");
        cancelButton.setOnClickListener(new CancelHelpClickListener(this, dialog));

        dialog.show();
    }
}
