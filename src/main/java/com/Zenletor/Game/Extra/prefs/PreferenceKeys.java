/*
 * Defines the string keys under which the player's settings and audio-effect parameters are
 * stored, and maps each key to its default value. PreferenceStore looks up a key's default in
 * DEFAULTS for two things: the default's class picks the typed SharedPreferences call, and its
 * value is returned when nothing is stored yet. DEFAULTS is filled once, by the static
 * initialiser, the first time the class is used. It is a plain mutable HashMap, so a put made
 * anywhere else would change both the default and the stored type of that key for every later read
 * and write.
 */
package com.Zenletor.Game.Extra.prefs;

import java.util.HashMap;
import java.util.Map;

/**
 * Names of the stored preferences (each key string is its constant's name) and their defaults.
 * A default's type is the type the value is stored and read as, so every read can be cast.
 */
public class PreferenceKeys {
    /** Float: player volume. */
    public static final String VOLUME = "VOLUME";
    /** Boolean: play mode shuffle. */
    public static final String SHUFFLE = "SHUFFLE";
    /** Boolean: play mode repeat. */
    public static final String REPEAT = "REPEAT";
    /** Boolean: ads removed. Nothing writes true. */
    public static final String PURCHASED = "PURCHASED";
    /** Long: id of the last song started, -1 for none. */
    public static final String LAST_SONG_ID = "LAST_SONG_ID";
    /** Float: chance of an interstitial when a song is picked in the sub list. */
    public static final String AD_CHANCE = "AD_CHANCE";
    /** Float: preamp multiplier of the media player. */
    public static final String GAIN = "GAIN";
    /** Integer: index of the chosen visualization. */
    public static final String VISUALIZATION = "VISUALIZATION";
    /** Long: id of the current effect preset, -1 for custom. */
    public static final String CURRENT_PRESET_ID = "CURRENT_PRESET_ID";
    /** String: the saved effect presets as text. */
    public static final String PRESETS = "PRESETS";

    // Audio effects (AudioEffectManager).
    /** Boolean: the master switch over equalizer, bass boost and virtualizer. */
    public static final String EFFECT_ENABLED = "EFFECT_ENABLED";
    /**
     * Boolean, default false: whether the equalizer itself is on. EFFECT_ENABLED still sits above
     * it.
     */
    public static final String equalizerEnabledKey = "equalizerEnabledKey";
    /** Integer: device equalizer preset, -1 for custom band levels. */
    public static final String currentPresetKey = "currentPresetKey";
    /** Integer: band levels in millibels. */
    public static final String bandLevelKey0 = "bandLevelKey0";
    /**
     * Bands 1 to 4 follow band 0, so these keys hold five bands, indexed 0 to 4.
     */
    public static final String bandLevelKey1 = "bandLevelKey1";
    public static final String bandLevelKey2 = "bandLevelKey2";
    public static final String bandLevelKey3 = "bandLevelKey3";
    public static final String bandLevelKey4 = "bandLevelKey4";
    /**
     * Bass boost and virtualizer each have a Boolean switch followed by an Integer strength, and
     * both start off at strength 0.
     */
    public static final String bassBoostEnabledKey = "bassBoostEnabledKey";
    public static final String bassBoostStrengthKey = "bassBoostStrengthKey";
    public static final String virtualizerEnabledKey = "virtualizerEnabledKey";
    public static final String virtualizerStrengthKey = "virtualizerStrengthKey";
    /**
     * Every reverb key except reverbEnabledKey is read and written as an Integer.
     */
    public static final String reverbEnabledKey = "reverbEnabledKey";
    public static final String reverbDiffusionKey = "reverbDiffusionKey";
    public static final String reverbLevelKey = "reverbLevelKey";
    public static final String reverbDelayKey = "reverbDelayKey";
    public static final String reflectionsDelayKey = "reflectionsDelayKey";
    public static final String reverbDensityKey = "reverbDensityKey";
    public static final String roomLevelKey = "roomLevelKey";
    public static final String roomHFLevelKey = "roomHFLevelKey";
    public static final String decayHFRatioKey = "decayHFRatioKey";
    public static final String reflectionsLevelKey = "reflectionsLevelKey";
    public static final String decayTimeKey = "decayTimeKey";

    /**
     * The boxed type of each default (Boolean, Integer, Long, Float or String) is the contract
     * with PreferenceStore. Changing a 0 here to 0L would move that key from getInt to getLong, so
     * it would no longer match a value already stored as an int.
     */
    public static final Map<String, Object> DEFAULTS = new HashMap<String, Object>();

    static {
        // These are float literals (0.4f, not 0.4), so VOLUME, AD_CHANCE and GAIN take the Float
        // branch. A Double would match none of the typed branches.
        DEFAULTS.put(VOLUME, 0.4f);
        DEFAULTS.put(SHUFFLE, false);
        DEFAULTS.put(REPEAT, false);
        DEFAULTS.put(PURCHASED, false);
        // The L suffix makes these defaults Longs, so song and preset ids are stored with putLong
        // and read with getLong.
        DEFAULTS.put(LAST_SONG_ID, -1L);
        DEFAULTS.put(AD_CHANCE, 0.8f);
        DEFAULTS.put(GAIN, 1.0f);
        // 0 selects the first entry of SettingsManager's visualization list.
        DEFAULTS.put(VISUALIZATION, 0);
        DEFAULTS.put(CURRENT_PRESET_ID, -1L);
        DEFAULTS.put(PRESETS, "");

        // The master effect switch starts on, while each single effect below starts off, so
        // nothing is audible until one of them is enabled.
        DEFAULTS.put(EFFECT_ENABLED, true);
        DEFAULTS.put(equalizerEnabledKey, false);
        // -1 means custom band levels, so at first the five zero band levels below are the ones
        // used.
        DEFAULTS.put(currentPresetKey, -1);
        DEFAULTS.put(bandLevelKey0, 0);
        DEFAULTS.put(bandLevelKey1, 0);
        DEFAULTS.put(bandLevelKey2, 0);
        DEFAULTS.put(bandLevelKey3, 0);
        DEFAULTS.put(bandLevelKey4, 0);
        DEFAULTS.put(bassBoostEnabledKey, false);
        DEFAULTS.put(bassBoostStrengthKey, 0);
        DEFAULTS.put(virtualizerEnabledKey, false);
        DEFAULTS.put(virtualizerStrengthKey, 0);
        // The reverb defaults are AudioEffectManager's field initialisers.
        DEFAULTS.put(reverbEnabledKey, false);
        DEFAULTS.put(reverbDiffusionKey, 100);
        DEFAULTS.put(reverbLevelKey, 2000);
        DEFAULTS.put(reverbDelayKey, 100);
        DEFAULTS.put(reflectionsDelayKey, 300);
        DEFAULTS.put(reverbDensityKey, 1000);
        DEFAULTS.put(roomLevelKey, 0);
        DEFAULTS.put(roomHFLevelKey, 0);
        DEFAULTS.put(decayHFRatioKey, 2000);
        DEFAULTS.put(reflectionsLevelKey, 1000);
        DEFAULTS.put(decayTimeKey, 7000);
    }
}
