/*
 * On click, starts DemoActivity from the screen's activity with request code 0, so any result
 * comes back to that activity's onActivityResult.
 */
package com.Zenletor.Game.screen;

import android.content.Intent;
import android.view.View;

import com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab.DemoActivity;

class StartDemoClick implements View.OnClickListener {
	final PlayerScreen screen;
	StartDemoClick(PlayerScreen screen){
		this.screen=screen;
	}
	
	@Override
	public void onClick(View v) {

		Intent intent = new Intent(screen.activity, DemoActivity.class);
		screen.activity.startActivityForResult(intent, 0);

	}
}
