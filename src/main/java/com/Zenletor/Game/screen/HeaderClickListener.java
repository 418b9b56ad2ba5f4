/*
 * Treats a tap on the header as activity and shows it again through the screen.
 */
package com.Zenletor.Game.screen;

import android.view.View;

/**
 * A click on the header keeps it up: the idle count starts again.
 */
class HeaderClickListener implements View.OnClickListener {
    final PlayerScreen screen;

    HeaderClickListener(PlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.showHeader();
    }
}
