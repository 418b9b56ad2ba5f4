/*
 * Command run against the playback controller to bring the player screen in line with it. If the
 * controller already has a song, the screen takes that song's title, artist, total time, seek
 * position and play or pause icon. Otherwise a song is picked from the queue and started. In both
 * cases the controller is stored on the screen with setService.
 */
package com.Zenletor.Game.screen;

import android.widget.Toast;

import com.AT.Mp3Player3D.Cartoon.R;
import com.Zenletor.Game.Extra.PlayerService.PlayerCommand;
import com.Zenletor.Game.Extra.PlayerService.PlaybackController;
import com.Zenletor.Game.Extra.model.Song;

import java.util.List;

class PlayerServiceListener implements
		PlayerCommand {
	final PlayerScreen screen;
	
	PlayerServiceListener(PlayerScreen screen){
		this.screen=screen;
	}
	
	@Override
	public void apply(PlaybackController c) {
		if (c.getCurrentSong() != null) {
			screen.setService(c);
			screen.player.songResolver.queue.setCurrent(c.getCurrentSong());
			screen.titleText.setText(c.getCurrentSong().title);
			screen.artistText.setText(c.getCurrentSong().artist);
			screen.toggleButton.setImageResource(R.drawable.new_button_pause);
			int duration = c.getCurrentSong().duration / 1000;
			
			// Each part is built from its tens digit and its units digit, which pads it to two
			// digits: 245000 ms gives 245 s, so the minutes are 04, the seconds 05, and the text
			// is 04:05.
			String minutes = String.valueOf((duration / 60) / 10)
					+ String.valueOf((duration / 60) % 10);
			String seconds = String.valueOf((duration % 60) / 10)
					+ String.valueOf((duration % 60) % 10);
			screen.totalTimeText.setText(minutes + ":" + seconds);

			// The seek bar max is in seconds, so the position (in milliseconds) is turned into
			// seconds too.
			screen.seekBar.setMax(c.getCurrentSong().duration / 1000);
			screen.seekBar.setProgress((int) c.getPlayerControl().getPosition() / 1000);
			c.updateMetadata();

			// This replaces the pause icon set above, so the button follows the controller's
			// actual play state.
			if (!c.isPlaying()) {
				screen.toggleButton.setImageResource(R.drawable.new_button_play);
			} else {
				screen.toggleButton.setImageResource(R.drawable.new_button_pause);
			}
		} else {
			List<Song> songs = screen.player.songResolver.queue.songs;
			if (songs.size() <= 0) {
				screen.game.showMessage(
						"Cant find any song!Please copy your songs to music folder on your device!",
						Toast.LENGTH_SHORT);
			} else {
				// A currentSongId of -1 means no song was chosen, so the first queued song is
				// used.
				if (screen.currentSongId == -1) {
					screen.songToPlay = songs.get(0);
				} else {
					screen.songToPlay = screen.player.songResolver.queue.getSongById(screen.currentSongId);
				}
				screen.player.songResolver.queue.setCurrent(screen.songToPlay);
				c.startSong(screen.songToPlay);
				c.updateMetadata();
				screen.setService(c);
			}
		}
	}

}
