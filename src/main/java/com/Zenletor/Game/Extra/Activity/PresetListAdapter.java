/*
 * Shows effect presets in a single-choice list. The base ArrayAdapter builds each checkable row
 * from the platform layout, and getView then overwrites the row's text with the entry's name, so
 * every element of the list must be a PlaylistEntry.
 */
package com.Zenletor.Game.Extra.Activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Zenletor.Game.Extra.playlist.PlaylistEntry;

import java.util.List;

/**
 * Rows of the effect-preset chooser: each preset's name in a checkable row, for a single choice
 * list.
 */
public class PresetListAdapter extends ArrayAdapter {
    /**
     * icon, for the remove action of a row, is not used: rows are only selected.
     */
    public PresetListAdapter(Context context, List presets, int icon) {
        super(context, android.R.layout.simple_list_item_single_choice, presets);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The platform single-choice layout's root is a CheckedTextView, so the cast to TextView
        // holds.
        TextView row = (TextView) super.getView(position, convertView, parent);
        // This replaces the toString text that the base adapter put in the row.
        row.setText(((PlaylistEntry) getItem(position)).name);
        return row;
    }

    /**
     * True: a tap makes the preset current (PresetItemClick previews it otherwise).
     */
    public boolean isSelectMode() {
        return true;
    }
}
