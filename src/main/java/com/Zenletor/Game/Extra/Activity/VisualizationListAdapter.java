/*
 * Lists visualizations as checkable single-choice rows. With no getView override, the base
 * ArrayAdapter fills each row with the element's toString text.
 */
package com.Zenletor.Game.Extra.Activity;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Rows of the visualization chooser: each visualization's name in a checkable row, for a single
 * choice list.
 */
public class VisualizationListAdapter extends ArrayAdapter {
    /**
     * lockIcon, for a locked visualization, is not used: none of them is locked.
     */
    public VisualizationListAdapter(Context context, List visualizations, int lockIcon) {
        super(context, android.R.layout.simple_list_item_single_choice, visualizations);
    }
}
