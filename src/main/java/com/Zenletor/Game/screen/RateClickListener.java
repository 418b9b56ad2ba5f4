/*
 * Passes rate-button clicks to PlayerScreen.rateApp, which tries the store app and then the web
 * page.
 */
package com.Zenletor.Game.screen;

import android.view.View;

class RateClickListener implements View.OnClickListener {
    final PlayerScreen screen;

    RateClickListener(PlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.rateApp();
    }
}
