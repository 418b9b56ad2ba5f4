/*
 * A Runnable that builds a toast from the stored context, message and type and shows it at once;
 * Toast needs a thread with a Looper, normally the UI thread.
 */
package com.Zenletor.Enginer;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a toast; type is the toast duration.
 */
class ShowTypedMessageTask implements Runnable {
    final AndroidGame game;
    final Context context;
    final String message;
    final int type;

    ShowTypedMessageTask(AndroidGame game, Context context, String message, int type) {
        this.game = game;
        this.context = context;
        this.message = message;
        this.type = type;
    }

    @Override
    public void run() {
        Toast.makeText(context, message, type).show();
    }
}
