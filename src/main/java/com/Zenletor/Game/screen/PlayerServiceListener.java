package com.Zenletor.Game.screen;

import android.widget.Toast;

import com.AT.Mp3Player3D.Cartoon.R;
import com.Zenletor.Game.Extra.PlayerService.PlayStateListener;
import com.Zenletor.Game.Extra.PlayerService.PlaybackController;
import com.Zenletor.Game.Extra.music.Song;

import java.util.List;

class PlayerServiceListener implements
		PlayStateListener {
	final PlayerScreen screen;
	
	PlayerServiceListener(PlayerScreen screen){
		this.screen=screen;
	}
	
	@Override
	public void onStateChanged(PlaybackController c) {
		// With a song loaded, the display is refreshed; with none, the remembered song or the
		// first song starts.
		if (c.getSong() != null) {
			PlayerScreen.updateDisplay(screen, c);
			screen.player.playback.playlist.setCurrent(c.getSong());
			screen.titleText.setText(c.getSong().title);
			screen.artistText.setText(c.getSong().artist);
			screen.toggleButton.setImageResource(R.drawable.new_button_pause);
			// duration is in milliseconds, so dividing by 1000 gives whole seconds.
			int duration = c.getSong().duration / 1000;
			
			// Both parts are built from two digits, so 185 s shows as 03:05; 6000 s shows as
			// 100:00.
			String minutes = String.valueOf((duration / 60) / 10)
					+ String.valueOf((duration / 60) % 10);
			String seconds = String.valueOf((duration % 60) / 10)
					+ String.valueOf((duration % 60) % 10);
			String final_duration = minutes + ":" + seconds;
			screen.totalTimeText.setText(final_duration);

			// The seek bar max is in seconds, so the position given to setProgress has to be in
			// seconds too.
			screen.seekBar.setMax(c.getSong().duration / 1000);
			screen.seekBar.setProgress((int) c.getProgress().getPosition());
			c.refresh();

			// Corrects the pause icon set above when playback is not running.
			if (!c.isPlaying()) {
				screen.toggleButton.setImageResource(R.drawable.new_button_play);
			} else {
				screen.toggleButton.setImageResource(R.drawable.new_button_pause);
			}
		} else {
			List<Song> songs = screen.player.playback.playlist.songs;
			// An empty playlist only shows a message, and nothing is played.
			if (songs.size() <= 0) {
				screen.activity.showMessage(
						"Cant find any song!Please copy your songs to music folder on your device!",
						Toast.LENGTH_SHORT);
			} else {
				// -1 means there is no remembered song id, so the first song is used.
				if (screen.currentSongId == -1) {
					screen.songList = songs.get(0);
				} else {
					screen.songList = screen.player.playback.playlist.getSongById(screen.currentSongId);
				}
				screen.player.playback.playlist.setCurrent(screen.songList);
				c.play(screen.songList);
				c.refresh();
				PlayerScreen.updateDisplay(screen, c);
			}
		}
	}

}
