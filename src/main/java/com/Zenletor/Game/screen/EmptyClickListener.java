/*
 * Click listener that keeps a reference to the screen but ignores every click.
 */
package com.Zenletor.Game.screen;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final PlayerScreen screen;

    EmptyClickListener(PlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {

    }
}
