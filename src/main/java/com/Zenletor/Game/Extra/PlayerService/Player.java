/*
 * Application object that holds state shared by the service, the receiver, the commands and the
 * activities. This includes the game activity, the song resolver, the audio effects, the playback
 * controller, saved Parcelable states, the managers and the command queue. onCreate builds the
 * resolver and effects, queues the init command, then builds the download, playlist and settings
 * managers, loads settings and configures the image loader. setCurrentSong stores a song and then
 * broadcasts ACTION_CHANGE_SONG, which the receiver turns into a ChangeSongCommand.
 */
package com.Zenletor.Game.Extra.PlayerService;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Parcelable;

import com.Zenletor.Enginer.AndroidGame;
import com.Zenletor.Game.Extra.download.DownloadManager;
import com.Zenletor.Game.Extra.model.Song;
import com.Zenletor.Game.Extra.playlist.PlaylistManager;
import com.Zenletor.Game.Extra.prefs.PreferenceStore;
import com.Zenletor.Game.Extra.settings.SettingsManager;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import peltalio.Audio.Effects.AudioEffectManager;

public class Player extends Application {

    private static Player instance = null;

    public AndroidGame game = null;
    public com.Zenletor.Game.Extra.media.SongResolver songResolver;
    public peltalio.Audio.Effects.AudioEffectManager audioEffects;
    /**
     * PlayerService implements this interface.
     */
    public PlaybackController playbackController;

    public Song currentSong = null;

    /**
     * These fields sit on the Application object, so they last as long as the process rather than
     * any single activity.
     */
    public Parcelable savedQueue = null;
    public Parcelable savedPlaylist = null;
    public Parcelable savedAlbum = null;
    public Parcelable savedArtist = null;
    public Parcelable savedGenre = null;
    public Parcelable savedFolder = null;
    public Parcelable savedSearch = null;
    public String artworkPath = null;
    public boolean autoPlay = true;

    PlaybackListener listener = null;

    /**
     * Field initializers run when Player is constructed, before onCreate, so the queue already
     * exists when onCreate queues the first command.
     */
    public final CommandQueue commandQueue = new PlayerCommandQueue(this);
    public PreferenceStore preferences = new PreferenceStore(this);
    public SettingsManager settingsManager;
    public DownloadManager cacheManager;
    public PlaylistManager presetManager;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs Player, which is
     * the main thread.
     */
    public Handler mainHandler = new Handler();

    // Sets up the shared image loader used for artwork.
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        // The loader uses low-priority worker threads and keeps one cached size per image in
        // memory. Disk files are named by an MD5 hash of the image key.
        config.threadPriority(3);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // 50 * 1024 * 1024 = 52,428,800 bytes of disk cache.
        config.diskCacheSize(50 * 1024 * 1024);
        // LIFO means the most recently requested artwork loads first.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs();
        ImageLoader.getInstance().init(config.build());
    }

    private void setPlaybackController(PlaybackController controller) {
        playbackController = controller;
    }

    public PlaybackListener getListener() {
        return listener;
    }

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    public void setCurrentSong(Song song) {
        currentSong = song;

        // currentSong is assigned before the broadcast, so the value is already set when the
        // receiver queues ChangeSongCommand.
        sendBroadcast(new Intent("com.Zenletor.Game.Extra.PlayerService.ACTION_CHANGE_SONG"));
    }

    private Tracker analyticsTracker;

    synchronized public Tracker getAnalyticsTracker() {
        // The tracker is created lazily, and the synchronized method keeps concurrent callers from
        // creating two.
        if (analyticsTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            // The dispatch period is in seconds: 30 * 60 = 1800, so stored hits go out every 30
            // minutes.
            analytics.setLocalDispatchPeriod(30 * 60);
            analyticsTracker = analytics.newTracker("UA-00000000-0");
        }
        return analyticsTracker;
    }

    @Override
    public void onCreate() {
        instance = this;

        songResolver = new com.Zenletor.Game.Extra.media.SongResolver(getContentResolver());
        audioEffects = new AudioEffectManager();
        // Queued before cacheManager, presetManager and settingsManager are built. If the queue
        // runs the command at once, it cannot use them.
        commandQueue.execute(new PlayerInitCommand(this));
        cacheManager = new DownloadManager(this);
        presetManager = new PlaylistManager(this);
        settingsManager = new SettingsManager(this);
        settingsManager.load();

        Player.initImageLoader(this);

        super.onCreate();
    }
}
