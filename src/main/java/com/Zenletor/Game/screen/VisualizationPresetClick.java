/*
 * Opens the visualization chooser, a dialog on the same chooser layout used for effect presets. It
 * lists the settings manager's visualizations with lock icons and the current index checked. Row
 * taps go to VisualizationItemClick, the OK button to VisualizationOkClick and cancel to
 * VisualizationCancelListener. When autoPlay is set, the banner ad is shown before the dialog
 * opens, and each of these closing paths hides it.
 */
package com.Zenletor.Game.screen;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.AT.Mp3Player3D.Cartoon.R;
import com.Zenletor.Game.Extra.Activity.VisualizationListAdapter;

class VisualizationPresetClick implements View.OnClickListener {
	final PlayerScreen screen;
	VisualizationPresetClick(PlayerScreen screen){
		this.screen=screen;
	}
	
	@Override
	public void onClick(View v) {
		Dialog presetBox = new Dialog(screen.activity);
		presetBox.setContentView(R.layout.new_chooser_box);
		presetBox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		presetBox.setCancelable(true);
		presetBox.setOnCancelListener(new VisualizationCancelListener(this));
		
		ListView list = presetBox.findViewById(R.id.box_list);
		VisualizationListAdapter adapter = new VisualizationListAdapter(
				presetBox.getContext(), 
				screen.player.settingsManager.getVisualizations(), R.drawable.new_button_lock);
		list.setAdapter(adapter);
		
		// setSelection scrolls the list to the current visualization and setItemChecked marks that
		// row.
		int index = screen.player.settingsManager.getCurrentIndex();
		list.setSelection(index);
		list.setItemChecked(index, true);
		
		list.setOnItemClickListener(new VisualizationItemClick(this,presetBox));
		((TextView) presetBox.findViewById(R.id.box_title)).setText("Visualiztion Presets");
		((Button) presetBox.findViewById(R.id.box_btn_ok)).setOnClickListener(new VisualizationOkClick(this,presetBox));

		if (screen.player.autoPlay)
			screen.game.getAdManager().showBanner();

		presetBox.show();
	}
}
