/*
 * Callback with a single method, onAction, that takes no arguments and returns nothing.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

public interface OnActionListener {
    void onAction();
}
