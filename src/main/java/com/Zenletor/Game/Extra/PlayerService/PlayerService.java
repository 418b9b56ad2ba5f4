/*
 * Music service and PlaybackController. It wraps a MediaPlayerWrapper that runs on its own thread,
 * tracks two flags (loaded after a successful loadSong, playing between resume and pause), holds
 * audio focus and exposes lock-screen transport controls. pause, resume and loadSong change state.
 * The public entry points combine them with notifications: startForeground/stopForeground,
 * STARTED, STOPPED and CHANGED messages to client Messengers, remote-control metadata, the
 * listener and the AdCallback hooks. onCreate wires everything in a fixed order and release undoes
 * it in onDestroy.
 */
package com.Zenletor.Game.Extra.PlayerService;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.RemoteControlClient;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.AT.Mp3Player3D.Cartoon.R;
import com.Zenletor.Enginer.ProgressTracker;
import com.Zenletor.Game.Extent.GameActivity;
import com.Zenletor.Game.Extra.Activity.NewListActivity;
import com.Zenletor.Game.Extra.model.Song;
import com.Zenletor.Game.Extra.prefs.PreferenceKeys;
import com.Zenletor.Game.ads.AdCallback;
import com.audio.playback.MediaPlayerCallback;
import com.audio.playback.MediaPlayerWrapper;

import java.util.HashSet;
import java.util.Set;

import peltalio.Audio.Effects.AudioEffectManager;

/**
 * TargetApi only silences lint. The RemoteControlClient calls also check SDK_INT at run time.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class PlayerService extends Service implements PlaybackController {
    Player player;
    AudioEffectManager audioEffects;
    AudioManager audioManager;
    private ProgressTracker progressTracker;
    private boolean progressTracking = false;
    public Thread playerThread;
    Handler handler;
    /**
     * Default instances let onAdClosed be called before any setter replaces them.
     */
    AdCallback changeCallback = new AdCallback();
    AdCallback stateCallback = new AdCallback();
    AdCallback seekCallback = new AdCallback();
    Binder binder = new PlayerBinder(this);
    /**
     * Messengers that notifyClients sends to; one that throws RemoteException is dropped after the
     * loop.
     */
    final Set<Messenger> clients = new HashSet<Messenger>();
    private MediaPlayerWrapper mediaPlayer = null;
    /**
     * True only after resume has started a loaded song. It is cleared by pause and by every load,
     * whether it succeeds or fails.
     */
    boolean playing = false;
    private Song currentSong = null;
    /**
     * While this is false, pause, resume, seekTo and togglePlayback do nothing, and getPosition
     * returns 0.
     */
    private boolean loaded = false;

    /**
     * These are static, so one remote control client is shared by every instance of the service.
     * registerRemoteControl creates it once, and unregisterRemoteControl clears it so the next
     * registration builds a new one.
     */
    private static ComponentName mediaButtonReceiver;
    private static RemoteControlClient remoteControlClient;

    public AudioManager.OnAudioFocusChangeListener focusListener = new AudioFocusListener(
            this);

    /**
     * Falls back to the application object when player has not been set yet.
     */
    private Player getPlayer() {
        if (player == null)
            player = (Player) this.getApplication();
        return player;
    }

    private Notification buildNotification() {
        // CLEAR_TOP with SINGLE_TOP brings back an existing GameActivity instead of stacking a new
        // one.
        Intent notificationIntent = new Intent(this, GameActivity.class);
        notificationIntent
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent intent = PendingIntent.getActivity(getApplication(), 0,
                notificationIntent, 0);

        // Every broadcast PendingIntent uses request code 0, but each has its own action, so the
        // system keeps them as separate intents. The toggle action here maps to pauseOrResume in
        // the receiver.
        Intent toggleIntent = new Intent("com.Zenletor.Game.Extra.PlayerService.ACTION_TOGGLE_NOTIFI");
        PendingIntent togglePendingIntent = PendingIntent.getBroadcast(
                getApplication(), 0, toggleIntent, 0);

        Intent nextIntent = new Intent("com.Zenletor.Game.Extra.PlayerService.ACTION_NEXT");
        PendingIntent nextPendingIntent = PendingIntent.getBroadcast(
                getApplication(), 0, nextIntent, 0);

        Intent backIntent = new Intent("com.Zenletor.Game.Extra.PlayerService.ACTION_BACK");
        PendingIntent backPendingIntent = PendingIntent.getBroadcast(
                getApplication(), 0, backIntent, 0);

        Intent exitIntent = new Intent("com.Zenletor.Game.Extra.PlayerService.ACTION_EXIT");
        PendingIntent exitPendingIntent = PendingIntent.getBroadcast(
                getApplication(), 0, exitIntent, 0);

        // The library button opens NewListActivity directly instead of going through the receiver.
        Intent libsIntent = new Intent(this, NewListActivity.class);
        libsIntent
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent libsPendingIntent = PendingIntent.getActivity(
                getApplication(), 0, libsIntent, 0);

        // Empty strings are used when no song is loaded.
        String songName = "";
        String artistName = "";

        if (getCurrentSong() != null) {
            songName = getCurrentSong().title;
            artistName = getCurrentSong().artist;
        }

        int toggle;

        // The button shows the action a tap would take: pause while playing, play otherwise.
        if (isPlaying())
            toggle = R.drawable.new_pause_bt;
        else
            toggle = R.drawable.new_play_bt;

        // Build the notification
        RemoteViews views = new RemoteViews(getPackageName(),
                R.layout.notifi_media_box);
        views.setTextViewText(R.id.notif_playsong_title, songName);
        views.setTextViewText(R.id.notif_playsong_artist, artistName);
        views.setOnClickPendingIntent(R.id.notif_media_back,
                backPendingIntent);
        views.setOnClickPendingIntent(R.id.notif_media_toggle,
                togglePendingIntent);
        views.setOnClickPendingIntent(R.id.notif_media_next,
                nextPendingIntent);
        views.setOnClickPendingIntent(R.id.notif_media_exit,
                exitPendingIntent);
        views.setOnClickPendingIntent(R.id.notif_media_libs,
                libsPendingIntent);
        views.setImageViewResource(R.id.notif_media_toggle, toggle);

        Notification notification = new NotificationCompat.Builder(this)
                .setContent(views).setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(songName).setContentText(artistName)
                .setContentIntent(intent).build();

        notification.flags = notification.flags | Notification.FLAG_HIGH_PRIORITY;

        return notification;
    }

    /**
     * STARTED and STOPPED pass a null Bundle, and CHANGED passes one Bundle shared by every
     * message.
     */
    private void notifyClients(PlaybackEvent event, Bundle data) {

        Set<Messenger> dead = new HashSet<Messenger>();

        for (Messenger messenger : clients) {
            try {
                // Each client gets its own Message because a sent Message belongs to the target's
                // queue. what carries the ordinal that PlaybackMessageHandler decodes.
                Message msg = Message.obtain(null, event.ordinal());
                msg.setData(data);
                messenger.send(msg);

            } catch (RemoteException e) {
                Log.d("NightSky", "Client does not respond, remove it");
                dead.add(messenger);
            }
        }

        // Removal happens after the loop, because removing from the HashSet while iterating it
        // would throw ConcurrentModificationException.
        for (Messenger messenger : dead)
            clients.remove(messenger);
    }

    /**
     * The notification is refreshed only while playing, so a paused service does not re-enter the
     * foreground here. The song is remembered as the last song, whatever changed it.
     */
    private void notifySongChanged(Song song, int position) {
        if (playing) {
            // Id 22 is the same id notifyStarted uses, so this replaces the current notification
            // instead of adding a second one.
            startForeground(22, buildNotification());
        }
        player.preferences.put(PreferenceKeys.LAST_SONG_ID, song.id);

        Bundle data = new Bundle();
        data.putString("song_name", song.title);
        data.putString("song_artist", song.artist);
        data.putString("song_url", song.url);
        data.putInt("song_duration", song.duration);
        data.putInt("song_milis", position);
        notifyClients(PlaybackEvent.CHANGED, data);

        // The change callback fires after clients have been told.
        changeCallback.onAdClosed();
    }

    /**
     * Returns true when the song loaded, leaving the player loaded but paused. If song or
     * mediaPlayer is null nothing changes. If loading throws, reset() has already emptied the
     * player: nothing is loaded or playing, clients hear STOPPED, and currentSong keeps its value.
     */
    private boolean loadSong(Song song) {
        try {
            if (song != null && mediaPlayer != null) {
                // reset comes before load so the previous source is dropped first.
                mediaPlayer.reset();
                mediaPlayer.load(song.url, 0);

                loaded = true;
                // A fresh load is always paused, so callers must call resume to hear it.
                playing = false;
                currentSong = song;
                return true;
            }
        } catch (Exception ex) {
            Log.v("NightSky", "Cannot load " + song.url, ex);
            loaded = false;
            playing = false;
            // On failure the service leaves the foreground, and the lock screen shows the old
            // currentSong as paused.
            notifyStopped();
            updateMetadata();
        }
        return false;
    }

    /**
     * Pauses but keeps the service in the foreground. notifyStarted rebuilds the notification with
     * the play icon and sends clients STARTED, not STOPPED.
     */
    private boolean pauseAndNotify() {
        boolean result = pause();

        if (result)
            notifyStarted();

        return result;
    }

    /**
     * The client is built once and then registered again on each call. Its media-button
     * PendingIntent targets mediaButtonReceiver, so presses reach AudioPlayerBroadcastReceiver.
     * Any Throwable is swallowed, which leaves the service running without lock-screen controls.
     */
    private void registerRemoteControl() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            try {
                if (remoteControlClient == null) {

                    Intent buttonIntent = new Intent(
                            Intent.ACTION_MEDIA_BUTTON);
                    buttonIntent.setComponent(mediaButtonReceiver);

                    PendingIntent pendingIntent = PendingIntent.getBroadcast(
                            this, 0, buttonIntent, 0);

                    remoteControlClient = new RemoteControlClient(pendingIntent);
                    // Stop is advertised too, and the receiver's default branch turns a stop press
                    // into a skip to the next track.
                    remoteControlClient
                            .setTransportControlFlags(
                                    RemoteControlClient.FLAG_KEY_MEDIA_PLAY
                                            | RemoteControlClient.FLAG_KEY_MEDIA_PAUSE
                                            | RemoteControlClient.FLAG_KEY_MEDIA_PREVIOUS
                                            | RemoteControlClient.FLAG_KEY_MEDIA_NEXT
                                            | RemoteControlClient.FLAG_KEY_MEDIA_PLAY_PAUSE
                                            | RemoteControlClient.FLAG_KEY_MEDIA_STOP);
                }
                audioManager.registerRemoteControlClient(remoteControlClient);
            } catch (Throwable e) {
            }
    }

    final void unregisterRemoteControl() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                if (remoteControlClient != null) {
                    audioManager
                            .unregisterRemoteControlClient(remoteControlClient);
                    remoteControlClient = null;
                }
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Runs from onCreate once mediaPlayer exists. Stored effect settings and the master switch are
     * loaded only when the current preset id is -1, the gain always. The effects are then released
     * and re-created on the player's audio session, which replaces the equalizer set up on session 0.
     */
    private void initPlayback() {

        audioEffects.detectEffects();
        audioEffects.setPreferences(player.preferences);

        if (audioEffects.isEqualizerAvailable()) {
            audioEffects.initEqualizer(0);
        }

        player.presetManager.load();

        if (player.presetManager.getCurrentPreset().id == -1) {

            if (audioEffects.isEqualizerAvailable()) {
                audioEffects.loadEqualizerSettings();
            }

            if (audioEffects.isBassBoostAvailable()) {
                audioEffects.loadBassBoostSettings();
            }
            if (audioEffects.isVirtualizerAvailable()) {
                audioEffects.loadVirtualizerSettings();
            }
            if (audioEffects.isEnvReverbAvailable()) {
                audioEffects.loadReverbSettings();
            }
            audioEffects.setEffectEnabled((Boolean) player.preferences.get(PreferenceKeys.EFFECT_ENABLED), false);
        }

        // The stored GAIN preference must hold a Float, or this cast throws.
        getMediaPlayer().setGain(
                (Float) player.preferences
                        .get(PreferenceKeys.GAIN));

        // Releasing before applying means each effect is rebuilt on the player's session, not on
        // session 0.
        releaseAudioEffects();
        applyAudioEffects();
        // Requires progressTracker and mediaPlayer, which is why onCreate creates both before
        // calling initPlayback.
        startProgress();
    }

    final MediaPlayerWrapper getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Teardown runs in reverse of setup: pause and leave the foreground, detach the player
     * listener, drop the remote control, the button receiver and audio focus, then effects,
     * progress, and finally the player itself. After this, audioManager and mediaPlayer are null,
     * which is why it runs last, from onDestroy.
     */
    private void release() {
        pauseAndStop();

        loaded = false;

        setMediaListener(null);
        unregisterRemoteControl();
        audioManager.unregisterMediaButtonEventReceiver(mediaButtonReceiver);
        audioManager.abandonAudioFocus(focusListener);
        audioManager = null;

        releaseAudioEffects();
        stopProgress();
        progressTracker = null;

        getMediaPlayer().release();
        mediaPlayer = null;
    }

    private void notifyStarted() {
        // Each call posts a fresh notification under id 22, so the play/pause icon and the titles
        // stay current.
        startForeground(22, buildNotification());
        notifyClients(PlaybackEvent.STARTED, null);
    }

    void notifyStopped() {
        // The true argument also removes the notification.
        stopForeground(true);
        notifyClients(PlaybackEvent.STOPPED, null);
    }

    @Override
    public void togglePlayback() {
        // Pausing here goes through pauseAndStop, which removes the notification and sends
        // STOPPED. pauseOrResume instead keeps the notification.
        if (loaded) {

            if (playing)
                pauseAndStop();
            else
                resumePlayback();

            if (player.getListener() != null)
                player.getListener().onPlaybackChanged(this);

            stateCallback.onAdClosed();
        }
    }

    @Override
    public void seekTo(final int position) {
        // The target is clamped to the range 0 to the duration. For example, with a duration of
        // 180000, 200000 seeks to 180000 and -5 seeks to 0.
        if (this.loaded)
            this.getMediaPlayer().seekTo(
                    Math.max(Math.min(position, getMediaPlayer().getDuration()), 0.0F));
    }

    /**
     * Keeps the previous play state. If the old song was playing, the new one starts; otherwise it
     * is only loaded, and focus, the remote control and metadata are refreshed. A song that does
     * not load is not announced.
     */
    @Override
    public void playSong(Song song) {
        if (song != null) {
            boolean wasPlaying = this.playing;

            // pause is used, not pauseAndStop, so switching songs neither sends STOPPED nor drops
            // the foreground notification.
            pause();
            if (!loadSong(song))
                return;

            // resume requests focus and refreshes metadata itself. The paused branch does the same
            // by hand so the lock screen shows the new song.
            if (wasPlaying) {
                resume();
            } else {
                if (audioManager.requestAudioFocus(focusListener,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    registerRemoteControl();
                }
                updateMetadata();
            }

            // The duration is passed as the position, so clients receive the track length under
            // song_milis.
            notifySongChanged(song, (int) getMediaPlayer().getDuration());

            // Artwork is looked up only when a game activity is attached, and the path is kept on
            // Player for later use.
            if (player.game != null) {
                player.artworkPath = player.songResolver.queue
                        .getArtworkPath(song);
                player.game.showArtwork(player.artworkPath);
            }

            if (player.getListener() != null)
                player.getListener().onPlaybackChanged(this);

        }
    }

    @Override
    public void setMediaListener(MediaPlayerCallback listener) {
        this.getMediaPlayer().setListener(listener);
    }

    @Override
    public void setChangeCallback(AdCallback callback) {
        changeCallback = callback;
    }

    @Override
    public void pauseOrResume() {
        // There is no loaded check here, because pause and resume check it themselves. The
        // listener and stateCallback still fire when nothing changed.
        if (playing)
            pauseAndNotify();
        else
            resumePlayback();

        if (player.getListener() != null)
            player.getListener().onPlaybackChanged(this);

        stateCallback.onAdClosed();
    }

    /**
     * Starts the given song when it loads; one that does not is not announced. notifyStarted runs
     * only if nothing was playing before, and notifySongChanged refreshes the notification in
     * either case.
     */
    @Override
    public void startSong(Song song) {
        if (song != null) {
            boolean wasPlaying = this.playing;
            // loadSong resets the old source itself, so there is no pause first. A successful load
            // leaves loaded true and playing false, so resume starts playback.
            if (!loadSong(song))
                return;
            resume();

            if (!wasPlaying)
                notifyStarted();

            notifySongChanged(song, (int) getMediaPlayer().getDuration());

            if (player.game != null) {
                player.artworkPath = player.songResolver.queue
                        .getArtworkPath(song);
                player.game.showArtwork(player.artworkPath);
            }

            if (player.getListener() != null)
                player.getListener().onPlaybackChanged(this);

        }
    }

    @Override
    public void setStateCallback(AdCallback callback) {
        stateCallback = callback;
    }

    @Override
    public void setSeekCallback(AdCallback seekCallback) {
        this.seekCallback = seekCallback;
    }

    @Override
    public boolean resumePlayback() {
        // stateCallback fires whether or not resume started anything.
        boolean result = resume();

        if (result) {
            notifyStarted();
        }

        stateCallback.onAdClosed();
        return result;
    }

    @Override
    public void playNext() {
        if (getPlayer() != null) {
            // playSong keeps the current play state, so skipping while paused loads the next track
            // paused. A null from the queue leaves everything unchanged.
            Song nextSong = player.songResolver.queue.next();

            if (nextSong != null)
                playSong(nextSong);
        }
    }

    @Override
    public void playPrevious() {
        if (getPlayer() != null) {
            Song previousSong = player.songResolver.queue
                    .previous();

            if (previousSong != null)
                playSong(previousSong);
        }
    }

    @Override
    public ProgressTracker getProgressTracker() {
        return progressTracker;
    }

    @Override
    public MediaPlayerWrapper getPlayerControl() {
        return getMediaPlayer();
    }

    @Override
    public int getPosition() {
        if (loaded)
            return (int) getMediaPlayer().getPosition();
        else
            return 0;
    }

    @Override
    public Song getCurrentSong() {
        return currentSong;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    /**
     * STOPPED is sent and the notification removed only when pause actually paused something.
     */
    public boolean pauseAndStop() {
        boolean result = pause();

        if (result)
            notifyStopped();

        return result;
    }

    public boolean pause() {
        boolean result;

        // Returns false, without touching the player, when nothing is loaded or playback is
        // already paused.
        if (loaded && playing) {
            getMediaPlayer().pause();

            playing = false;
            result = true;

            // Focus is requested and the remote control registered on pause as well, so the
            // lock-screen client exists to show the paused state.
            if (audioManager.requestAudioFocus(focusListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                registerRemoteControl();
            }
            updateMetadata();
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public void updateMetadata() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH
                && remoteControlClient != null)
            try {
                // editMetadata(true) starts from empty metadata, so fields of the previous song do
                // not carry over.
                RemoteControlClient.MetadataEditor editor = remoteControlClient
                        .editMetadata(true);
                String artworkPath = player.songResolver.queue
                        .getArtworkPath(getCurrentSong());

                if (artworkPath != null) {
                    Bitmap bitmap = BitmapFactory.decodeFile(artworkPath);
                    editor.putBitmap(RemoteControlClient.MetadataEditor.BITMAP_KEY_ARTWORK,
                            bitmap);
                }

                // With no song, the remote control shows stopped, whatever the playing flag says.
                if (getCurrentSong() == null) {
                    remoteControlClient
                            .setPlaybackState(RemoteControlClient.PLAYSTATE_STOPPED);
                } else {
                    remoteControlClient
                            .setPlaybackState(playing ? RemoteControlClient.PLAYSTATE_PLAYING
                                    : RemoteControlClient.PLAYSTATE_PAUSED);

                    editor.putString(MediaMetadataRetriever.METADATA_KEY_TITLE,
                            getCurrentSong().title);
                    editor.putString(
                            MediaMetadataRetriever.METADATA_KEY_ALBUM,
                            getCurrentSong().artist);
                    editor.putLong(
                            MediaMetadataRetriever.METADATA_KEY_DURATION,
                            getCurrentSong().duration);

                }

                editor.apply();
            } catch (Throwable e) {
            }
    }

    public boolean resume() {
        boolean result;

        if (!playing && loaded) {
            getMediaPlayer().play();

            playing = true;

            // Volume is set to full on both channels even when resume does nothing else, so a call
            // while already playing still restores full volume.
            getMediaPlayer().setVolume(1.0F, 1.0F);
            result = true;
            if (audioManager.requestAudioFocus(focusListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                registerRemoteControl();
            }
            updateMetadata();
        } else {
            result = false;

            if (loaded)
                getMediaPlayer().setVolume(1.0F, 1.0F);
        }

        return result;
    }

    /**
     * Binds each available effect to the player's audio session and re-enables the ones whose
     * enabled flag is set. initPlayback calls it right after releaseAudioEffects.
     */
    public void applyAudioEffects() {
        if (mediaPlayer != null) {
            if (audioEffects.isEqualizerAvailable()) {
                audioEffects.initEqualizer(mediaPlayer.getAudioSessionId());

                if (audioEffects.isEqualizerEnabled()) {
                    audioEffects.setEqualizerEnabled(true, true);
                }
            }

            if (audioEffects.isBassBoostAvailable()) {
                audioEffects.initBassBoost(mediaPlayer.getAudioSessionId());

                if (audioEffects.isBassBoostEnabled()) {
                    audioEffects.setBassBoostEnabled(true, true);
                }
            }

            if (audioEffects.isVirtualizerAvailable()) {
                audioEffects.initVirtualizer(mediaPlayer.getAudioSessionId());

                if (audioEffects.isVirtualizerEnabled()) {
                    audioEffects.setVirtualizerEnabled(true, true);
                }
            }

            if (audioEffects.isEnvReverbAvailable()) {
                audioEffects.initReverb(mediaPlayer.getAudioSessionId());

                if (audioEffects.isReverbEnabled()) {
                    audioEffects.setReverbEnabled(true, true);
                }
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        Log.i("NightSky", "PlayerService.onCreate() called");
        player = (Player) this.getApplication();

        mediaButtonReceiver = new ComponentName(this,
                AudioPlayerBroadcastReceiver.class);
        audioManager = (AudioManager) this
                .getSystemService(Context.AUDIO_SERVICE);

        // Media-button presses are routed to AudioPlayerBroadcastReceiver through this
        // registration.
        audioManager.registerMediaButtonEventReceiver(mediaButtonReceiver);

        if (audioManager.requestAudioFocus(focusListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            registerRemoteControl();
        }
        // No song is loaded yet, so this sets the lock-screen state to stopped.
        updateMetadata();

        // The progress tracker, the player and audioEffects must all exist before initPlayback,
        // which uses every one of them.
        progressTracker = new ProgressTracker();

        handler = new Handler();
        mediaPlayer = new MediaPlayerWrapper(this);

        audioEffects = player.audioEffects;

        initPlayback();

        mediaPlayer.setListener(new MediaPlayerListener(this));

        // The wrapper is run as a Runnable on its own thread, after its listener is set.
        playerThread = new Thread(mediaPlayer);
        playerThread.start();

        // The Handler is created on the main thread in onCreate, so StartupTask runs on that
        // thread after onCreate returns.
        handler.post(new StartupTask(this));
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Log.i("NightSky", "PlayerService.onDestroy() called");
        super.onDestroy();

        release();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.i("NightSky", "PlayerService.onUnbind() called");

        return super.onUnbind(intent);
    }

    public void startProgress() {
        progressTracker.start(mediaPlayer.getAudioSessionId());
        progressTracking = true;
    }

    public void stopProgress() {
        // Does nothing if startProgress never ran or release has already dropped the tracker.
        if (progressTracking && progressTracker != null)
            progressTracker.stop();
    }

    /**
     * The effects object is shared through Player, so only effects reporting ready are released.
     */
    public void releaseAudioEffects() {
        if (audioEffects.isEqualizerReady()) {
            audioEffects.releaseEqualizer();
        }
        if (audioEffects.isBassBoostReady()) {
            audioEffects.releaseBassBoost();
        }
        if (audioEffects.isVirtualizerReady()) {
            audioEffects.releaseVirtualizer();
        }
        if (audioEffects.isReverbReady()) {
            audioEffects.releaseReverb();
        }
    }
}
