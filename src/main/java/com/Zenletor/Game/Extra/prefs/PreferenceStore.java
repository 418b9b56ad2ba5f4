/*
 * Reads and writes the player's settings in one private SharedPreferences file. For each key it
 * chooses the typed call from the class of that key's default in PreferenceKeys.DEFAULTS. The file
 * is opened lazily by getPreferences and then cached in preferences, which get and put share. Both
 * get and put look the key up in DEFAULTS before touching the file.
 */
package com.Zenletor.Game.Extra.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to the app's SharedPreferences. get gives the stored value or the key's default
 * from PreferenceKeys; put stores by the default's type, so a Short or an Integer given for a
 * Float key is stored as a Float.
 */
public class PreferenceStore {
    private final Context context;
    private SharedPreferences preferences = null;

    /**
     * Built by Player's field initialiser, before its base context is attached, so the file is
     * opened on first use.
     */
    public PreferenceStore(Context context) {
        this.context = context;
    }

    /**
     * Opens the file on the first call and caches it. The constructor can't open it, because the
     * context may not be usable yet.
     */
    private SharedPreferences getPreferences() {
        if (preferences == null)
            preferences = context.getSharedPreferences("player_preferences", Context.MODE_PRIVATE);
        return preferences;
    }

    /**
     * Never null; the key must be one of PreferenceKeys.
     */
    public Object get(String key) {
        // For example, VOLUME never written gives its default 0.4f through getFloat.
        Object value = PreferenceKeys.DEFAULTS.get(key);
        SharedPreferences prefs = getPreferences();

        if (value instanceof Boolean)
            return prefs.getBoolean(key, (Boolean) value);
        if (value instanceof Integer)
            return prefs.getInt(key, (Integer) value);
        if (value instanceof Long)
            return prefs.getLong(key, (Long) value);
        if (value instanceof Float)
            return prefs.getFloat(key, (Float) value);
        // Any default that is none of the four boxed types ends up here and is read as text.
        return prefs.getString(key, (String) value);
    }

    /**
     * Written at once (commit), so a value survives the process being killed right after. The key
     * must be one of PreferenceKeys.
     */
    public void put(String key, Object value) {
        // Only the default's class is used here, as the type to store under; its value is ignored.
        Object type = PreferenceKeys.DEFAULTS.get(key);
        SharedPreferences.Editor editor = getPreferences().edit();

        if (type instanceof Boolean)
            editor.putBoolean(key, (Boolean) value);
        else if (type instanceof Integer)
            editor.putInt(key, ((Number) value).intValue());
        else if (type instanceof Long)
            editor.putLong(key, ((Number) value).longValue());
        else if (type instanceof Float)
            editor.putFloat(key, ((Number) value).floatValue());
        else
            editor.putString(key, String.valueOf(value));
        // commit blocks the calling thread until the write finishes, so a put made on the UI
        // thread waits on the disk.
        editor.commit();
    }
}
