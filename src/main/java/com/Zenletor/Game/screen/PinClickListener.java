/*
 * Flips the screen's pinned flag on each click and swaps the pin button's image to match: the
 * active image when pinned, the deactivated one otherwise.
 */
package com.Zenletor.Game.screen;

import android.view.View;

import com.AT.Mp3Player3D.Cartoon.R;

class PinClickListener implements View.OnClickListener {
    final PlayerScreen screen;

    PinClickListener(PlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.pinned = !screen.pinned;
        if (screen.pinned) {
            screen.pinButton.setImageResource(R.drawable.new_button_pin);
        } else {
            screen.pinButton.setImageResource(R.drawable.new_button_pin_deactive);
        }
    }
}
