package com.Zenletor.Game.Extra.media;

/**
 * How the play queue moves on. The player screen's mode button keeps at most one flag set and
 * saves both as SHUFFLE and REPEAT.
 */
public class PlayMode {
    /**
     * next and previous pick another song at random.
     */
    public boolean shuffle = false;
    /**
     * A song that ends is played again; the buttons still move on.
     */
    public boolean repeat = false;
}
