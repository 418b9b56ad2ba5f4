/*
 * Listens to the header's fade-out animation and acts only when it ends; start and repeat are
 * ignored.
 */
package com.Zenletor.Game.screen;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the header when its fade-out ends, unless a touch brought it back meanwhile (showHeader
 * restarts the idle count).
 */
class HeaderHideAnimationListener implements Animation.AnimationListener {
    final PlayerScreen screen;

    HeaderHideAnimationListener(PlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A showHeader during the fade restarts the idle count above zero, and the header stays.
        // At zero or below, the fade stands and the box becomes invisible.
        if (screen.idleTicks <= 0) {
            screen.headerBox.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
