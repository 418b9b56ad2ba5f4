/*
 * Handles a tap on a row of the effect preset chooser. The row index is used directly as an index
 * into the preset manager's list, which is the same list the adapter shows. In select mode the
 * tapped preset becomes current; otherwise it is only previewed.
 */
package com.Zenletor.Game.screen;

import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Zenletor.Game.Extra.Activity.PresetListAdapter;
import com.Zenletor.Game.Extra.playlist.PlaylistEntry;

class PresetItemClick implements AdapterView.OnItemClickListener {
	final EffectPresetClick presetClick;
	final PresetListAdapter adapter;
	final ListView listView;
	PresetItemClick(EffectPresetClick presetClick,PresetListAdapter adapter,ListView listView){
		this.presetClick=presetClick;
		this.adapter=adapter;
		this.listView=listView;
	}
	
	
	@Override
	public void onItemClick(AdapterView parent, View v, int i, long id) {
		if (adapter.isSelectMode()) {
			PlaylistEntry preset = presetClick.screen.player.presetManager.getPresets().get(i);
			presetClick.screen.player.presetManager.setCurrentPreset(preset.id);
			// Setting the adapter again redraws the rows for the new current preset; saving the
			// list state before and restoring it after keeps the scroll position.
			Parcelable state = listView.onSaveInstanceState();
			listView.setAdapter(adapter);
			listView.onRestoreInstanceState(state);
			int presetIndex = presetClick.screen.player.presetManager.getPresets().indexOf(presetClick.screen.player.presetManager.getCurrentPreset());
			listView.setSelection(presetIndex);
			listView.setItemChecked(presetIndex, true);
		} else {
			PlaylistEntry preset = presetClick.screen.player.presetManager.getPresets().get(i);
			presetClick.screen.player.presetManager.preview(preset);
		}

	}

}
