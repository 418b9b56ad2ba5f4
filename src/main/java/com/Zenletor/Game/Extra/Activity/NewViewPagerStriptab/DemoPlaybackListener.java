/*
 * On each playback change, passes the controller's current song to the activity's showNowPlaying
 * and writes a debug log line.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.util.Log;

import com.Zenletor.Game.Extra.PlayerService.PlaybackController;
import com.Zenletor.Game.Extra.PlayerService.PlaybackListener;

class DemoPlaybackListener implements PlaybackListener {
	final DemoActivity activity;

	DemoPlaybackListener(DemoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPlaybackChanged(PlaybackController controller) {
		activity.showNowPlaying(controller.getCurrentSong());
		Log.d("abc","yes");
	}
}
