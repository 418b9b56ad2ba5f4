/*
 * Records where the screen was touched and brings the header back.
 */
package com.Zenletor.Game.screen;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the screen brings the header back. It keeps the touch point and leaves the event to
 * the view.
 */
class GameTouchListener implements View.OnTouchListener {
    final PlayerScreen screen;

    GameTouchListener(PlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        screen.touchX = event.getX();
        screen.touchY = event.getY();
        screen.showHeader();
        // Returning true here would stop the view's own touch and click handling.
        return false;
    }
}
