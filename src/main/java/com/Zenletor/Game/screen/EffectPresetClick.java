/*
 * Opens the audio effect preset chooser, a dialog on the shared chooser layout that lists the
 * preset manager's presets with the current one checked. Row taps go to PresetItemClick, the OK
 * button to PresetOkClick and cancel to PresetCancelListener, and all three use this object to
 * reach the screen. When autoPlay is set, the banner ad is shown while the dialog is open, and
 * both the OK and the cancel handler hide it.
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
import com.Zenletor.Game.Extra.Activity.PresetListAdapter;

class EffectPresetClick implements View.OnClickListener {
	final PlayerScreen screen;
	EffectPresetClick(PlayerScreen screen){
		this.screen=screen;
	}
	
	@Override
	public void onClick(View v) {
		Dialog presetBox = new Dialog(screen.activity);
		presetBox.setContentView(R.layout.new_chooser_box);
		presetBox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		presetBox.setCancelable(true);
		presetBox.setOnCancelListener(new PresetCancelListener(this));
		
		ListView list = presetBox.findViewById(R.id.box_list);
		final PresetListAdapter adapter = new PresetListAdapter(
				presetBox.getContext(), screen.player.presetManager.getPresets(), R.drawable.new_button_remove);
		list.setAdapter(adapter);
		
		// indexOf runs on the same list the adapter was given, so the index matches the row
		// position.
		int presetIndex = screen.player.presetManager.getPresets().indexOf(screen.player.presetManager.getCurrentPreset());
		list.setSelection(presetIndex);
		list.setItemChecked(presetIndex, true);
		
		list.setOnItemClickListener(new PresetItemClick(this,adapter,list));
		((TextView) presetBox.findViewById(R.id.box_title)).setText("Audio Effect Presets");
		((Button) presetBox.findViewById(R.id.box_btn_ok)).setOnClickListener(new PresetOkClick(this,presetBox));

		if (screen.player.autoPlay)
			screen.game.getAdManager().showBanner();

		presetBox.show();
	}
}
