/*
 * Plain holder written field by field by PlaylistManager.toJson and read by fromJson; a field
 * added here must be added to both.
 */
package com.Zenletor.Game.Extra.playlist;

/**
 * One saved audio-effect preset: the effect settings stored under a name. Id -1 stands for the
 * unsaved "Custom" settings.
 */
public class PlaylistEntry {
    public long id = -1;
    public String name;
    public boolean equalizerEnabled;
    /** Device factory preset index, or -1 when the band levels apply. */
    public int factoryPreset = -1;
    /** Levels of equalizer bands 0..4 in millibels. */
    public short[] bandLevels = new short[5];
    /**
     * Passed to the player's setGain and stored as GAIN when the preset is applied as current.
     */
    public float preampMultiplier = 1.0f;
    public boolean bassBoostEnabled;
    public short bassBoostStrength;
    public boolean virtualizerEnabled;
    public short virtualizerStrength;
    public boolean effectEnabled = true;
    public short midBandLevel;
}
