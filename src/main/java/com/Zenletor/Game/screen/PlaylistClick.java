/*
 * Shows the now-playing list. It clears the library's queue first, so no earlier entries remain,
 * and copies the current queue into it. It then opens SongsSubList with a source tag, a title and
 * the artwork path. Request code 0 sends any result back to the screen's activity.
 */
package com.Zenletor.Game.screen;

import android.content.Intent;
import android.view.View;

import com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab.SongsSubList;

class PlaylistClick implements View.OnClickListener {
	final PlayerScreen screen;
	PlaylistClick(PlayerScreen screen){
		this.screen=screen;
	}
	
	@Override
	public void onClick(View v) {

		screen.player.songResolver.library.queue.clear();
		screen.player.songResolver.library.queue.addAll(screen.player.songResolver.queue.getSongs());
		
		Intent intent = new Intent(screen.activity, SongsSubList.class);
		intent.putExtra("From", "GameScreen");
		intent.putExtra("SUB_LIST_TITLE", "Now Playling...");
		intent.putExtra("SUB_LIST_ART_TITLE_TITLE", screen.player.artworkPath);
		screen.activity.startActivityForResult(intent, 0);

	}
}
