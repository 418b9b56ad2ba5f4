/*
 * Lets an object be told to pause and later resume.
 */
package com.Zenletor.Game.api;

public interface Pausable {
    void onPause();

    void onResume();
}
