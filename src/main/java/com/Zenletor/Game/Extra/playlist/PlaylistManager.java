/*
 * Stores audio-effect presets as one JSON array string in the player's preferences and applies
 * them through the player's effect manager and player control. load rebuilds the list from that
 * text and restores the current id, falling back to Custom when the stored id matches no entry;
 * save writes the whole list back. setCurrentPreset and preview apply an entry at once, while load
 * only stages it. addPreset assigns one more than the largest id present, so new ids start at 1.
 */
package com.Zenletor.Game.Extra.playlist;

import android.util.Log;

import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.prefs.PreferenceKeys;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import peltalio.Audio.Effects.AudioEffectManager;

/**
 * The saved audio-effect presets (player.presetManager) and which of them is current. The list
 * and the current id are stored in the preferences as PRESETS (JSON text) and CURRENT_PRESET_ID.
 */
public class PlaylistManager {
    final Player player;
    /** Filled in place by load(), so adapters built on it stay valid. */
    final List<PlaylistEntry> presets = new ArrayList<PlaylistEntry>();
    /** Returned by getCurrentPreset when no saved preset is current. */
    final PlaylistEntry custom = new PlaylistEntry();
    /**
     * -1 selects the Custom entry.
     */
    long currentId = -1;

    public PlaylistManager(Player player) {
        this.player = player;
        custom.name = "Custom";
    }

    /**
     * Reads the presets and the current id. A current preset is copied into the effect manager
     * without activating it; the service then pushes it when it applies the effects.
     */
    public void load() {
        presets.clear();
        String text = (String) player.preferences.get(PreferenceKeys.PRESETS);
        try {
            // Empty text, as before anything was saved, parses as an empty array.
            JSONArray array = new JSONArray(text.length() == 0 ? "[]" : text);
            for (int i = 0; i < array.length(); i++) {
                presets.add(fromJson(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            // A bad entry ends the loop, so presets read before it stay and the rest are dropped.
            Log.e("PlaylistManager", "bad stored presets", e);
        }
        currentId = (Long) player.preferences.get(PreferenceKeys.CURRENT_PRESET_ID);
        PlaylistEntry current = getCurrentPreset();
        // Writing back current.id turns a stored id that matches no preset into -1, so the next
        // save stores Custom.
        currentId = current.id;
        if (current.id != -1) {
            apply(current, false);
        }
    }

    public void save() {
        JSONArray array = new JSONArray();
        try {
            for (PlaylistEntry entry : presets) {
                array.put(toJson(entry));
            }
        } catch (JSONException e) {
            Log.e("PlaylistManager", "preset not stored", e);
        }
        // The array is written even after a failure, holding the entries converted before it.
        player.preferences.put(PreferenceKeys.PRESETS, array.toString());
        player.preferences.put(PreferenceKeys.CURRENT_PRESET_ID, currentId);
    }

    public List<PlaylistEntry> getPresets() {
        return presets;
    }

    /**
     * The current saved preset, or the "Custom" entry (id -1) when there is none.
     */
    public PlaylistEntry getCurrentPreset() {
        // A linear search; with duplicate ids the first entry wins.
        for (PlaylistEntry entry : presets) {
            if (entry.id == currentId) {
                return entry;
            }
        }
        return custom;
    }

    /**
     * -1 only marks the settings as custom; another id applies that preset. An unknown id does
     * nothing.
     */
    public void setCurrentPreset(long id) {
        if (id == -1) {
            setCurrentPreset(custom);
            return;
        }
        for (PlaylistEntry entry : presets) {
            if (entry.id == id) {
                setCurrentPreset(entry);
                return;
            }
        }
    }

    /**
     * Makes the entry current and applies it to the effects and the preamp; the Custom entry only
     * marks the settings as custom.
     */
    public void setCurrentPreset(PlaylistEntry entry) {
        // GAIN is written only for a saved preset; Custom leaves the stored gain as it was.
        if (entry.id != -1) {
            apply(entry, true);
            player.preferences.put(PreferenceKeys.GAIN, entry.preampMultiplier);
        }
        // The id preference is written only on change, so reapplying the current preset stores
        // just the gain.
        if (entry.id != currentId) {
            currentId = entry.id;
            player.preferences.put(PreferenceKeys.CURRENT_PRESET_ID, currentId);
        }
    }

    /**
     * Adds the entry under a new id and stores the list.
     */
    public void addPreset(PlaylistEntry entry) {
        // e.g. ids 2, 5 and 3 give 6; an empty list gives 1. Any id the entry already had is
        // overwritten.
        long id = 0;
        for (PlaylistEntry p : presets) {
            id = Math.max(id, p.id);
        }
        entry.id = id + 1;
        presets.add(entry);
        // save stores the list and the unchanged current id at once; the new entry is not made
        // current.
        save();
    }

    /**
     * Applies the entry without making it current.
     */
    public void preview(PlaylistEntry entry) {
        // Neither currentId nor the preferences change.
        apply(entry, true);
    }

    /**
     * Copies the entry into the effect manager; with activate it also reaches the device and the
     * playing player's gain. The master switch comes first, so the entry's own effect states are
     * the ones left in place.
     */
    void apply(PlaylistEntry entry, boolean activate) {
        AudioEffectManager effects = player.audioEffects;
        effects.setEffectEnabled(entry.effectEnabled, activate);
        for (int b = 0; b < entry.bandLevels.length; b++) {
            // Band levels are always passed false, whatever activate is; the loop takes the
            // entry's own band count, 5 for a new entry and the stored array's length for a loaded
            // one.
            effects.setBandLevel(b, entry.bandLevels[b], false);
        }
        effects.setPreset(entry.factoryPreset);
        effects.setEqualizerEnabled(entry.equalizerEnabled, activate);
        effects.setBassBoostStrength(entry.bassBoostStrength, activate);
        effects.setBassBoostEnabled(entry.bassBoostEnabled, activate);
        effects.setVirtualizerStrength(entry.virtualizerStrength, activate);
        effects.setVirtualizerEnabled(entry.virtualizerEnabled, activate);
        if (activate) {
            // The preamp reaches the player only when activating, so load leaves the gain alone.
            player.playbackController.getPlayerControl().setGain(entry.preampMultiplier);
        }
    }

    static JSONObject toJson(PlaylistEntry entry) throws JSONException {
        JSONObject json = new JSONObject();
        // The keys written here must match the names fromJson reads.
        json.put("id", entry.id);
        json.put("name", entry.name);
        json.put("equalizerEnabled", entry.equalizerEnabled);
        json.put("factoryPreset", entry.factoryPreset);
        JSONArray bands = new JSONArray();
        for (short level : entry.bandLevels) {
            bands.put(level);
        }
        json.put("bandLevels", bands);
        // Stored as a double; reading it back narrows to float, so a value such as 1.5f
        // round-trips exactly.
        json.put("preampMultiplier", (double) entry.preampMultiplier);
        json.put("bassBoostEnabled", entry.bassBoostEnabled);
        json.put("bassBoostStrength", entry.bassBoostStrength);
        json.put("virtualizerEnabled", entry.virtualizerEnabled);
        json.put("virtualizerStrength", entry.virtualizerStrength);
        json.put("effectEnabled", entry.effectEnabled);
        json.put("midBandLevel", entry.midBandLevel);
        return json;
    }

    static PlaylistEntry fromJson(JSONObject json) throws JSONException {
        PlaylistEntry entry = new PlaylistEntry();
        // Each getter throws JSONException on a missing key, so an entry lacking any field ends
        // load's loop.
        entry.id = json.getLong("id");
        entry.name = json.getString("name");
        entry.equalizerEnabled = json.getBoolean("equalizerEnabled");
        entry.factoryPreset = json.getInt("factoryPreset");
        JSONArray bands = json.getJSONArray("bandLevels");
        // The array takes the stored length, which need not be 5.
        entry.bandLevels = new short[bands.length()];
        for (int b = 0; b < bands.length(); b++) {
            // The short cast keeps the low 16 bits, so a value outside -32768..32767 wraps.
            entry.bandLevels[b] = (short) bands.getInt(b);
        }
        entry.preampMultiplier = (float) json.getDouble("preampMultiplier");
        entry.bassBoostEnabled = json.getBoolean("bassBoostEnabled");
        entry.bassBoostStrength = (short) json.getInt("bassBoostStrength");
        entry.virtualizerEnabled = json.getBoolean("virtualizerEnabled");
        entry.virtualizerStrength = (short) json.getInt("virtualizerStrength");
        entry.effectEnabled = json.getBoolean("effectEnabled");
        entry.midBandLevel = (short) json.getInt("midBandLevel");
        return entry;
    }
}
