/*
 * Keeps a final reference to the AndroidGame passed to its constructor and holds no other state.
 */
package com.Zenletor.Enginer;

import com.Zenletor.Game.api.Touchable;

/**
 * Touch input of an AndroidGame.
 */
public class AndroidTouchable implements Touchable {
    final AndroidGame game;

    public AndroidTouchable(AndroidGame game) {
        this.game = game;
    }
}
