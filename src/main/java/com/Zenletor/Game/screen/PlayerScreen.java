/*
 * Main music player screen. It binds the layout's buttons, texts and seek bar to the shared Player
 * and keeps shuffle, repeat, volume, purchase state and the last song in the player's preferences.
 * Each frame it feeds the playback waveform into the extent's visual effect. show() loads state
 * and posts the rest of loading to the UI thread; background work goes through the player's
 * command queue. A promo image and link start loading in the background at construction.
 */
package com.Zenletor.Game.screen;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.AT.Mp3Player3D.Cartoon.R;
import com.Zenletor.Enginer.AndroidGame;
import com.Zenletor.Game.Extra.PlayerService.PlaybackController;
import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.model.Song;
import com.Zenletor.Game.Extra.prefs.PreferenceKeys;
import com.Zenletor.Game.Extra.promo.AdInfoLoader;
import com.Zenletor.Game.Extra.settings.SettingsItem;
import com.Zenletor.Game.api.Screen;
import com.Zenletor.Game.logo.Visualizer;

import java.util.ArrayList;
import java.util.List;

public class PlayerScreen extends Screen implements b.a.a.c {
    private final int mode = 0;
    Song songToPlay;
    PlaybackController service;
    private float volume;
    Player player;
    private boolean soundOn;
    private LinearLayout playlistBox;
    private RelativeLayout gameLayout;
    private List playlist;

    private ImageView audioEffectButton;
    private ImageView backButton;
    private ImageView equalizerButton;
    private ImageView facebookButton;
    private ImageView helpButton;
    private ImageView rateButton;
    private ImageView libraryButton;
    private ImageView nextButton;
    ImageView playControl;
    private ImageView shareButton;
    ImageView toggleButton;
    private ImageView visualizationButton;
    private ImageView turnOffButton;
    ImageView purchaseButton;
    private ImageView removeAdsButton;
    ImageView spareButton;
    ImageView pinButton;
    LinearLayout headerBox;
    LinearLayout purchaseBox;
    long currentSongId;
    /**
     * Drawable id of the play-mode icon; setupControls sets it together with playControl's image
     * so the two match.
     */
    int buttonIcon;
    TextView titleText;
    TextView artistText;
    TextView currentTimeText;
    TextView totalTimeText;
    SeekBar seekBar;
    /**
     * Read from the PURCHASED preference in loadState; until then it is false, so handleCommand
     * treats the user as not purchased.
     */
    boolean purchased;
    AdInfoLoader adLoader;
    boolean pinned;
    /**
     * Fallback waveform that update uses whenever the live waveform cannot be read.
     */
    private byte[] waveform;
    int idleTicks;
    Visualizer visualizer;
    float touchX;
    float touchY;
    String shareText;
    boolean stateLoaded;

    public PlayerScreen(AndroidGame game, Activity activity, String title) {
        super(game, activity, title);
        purchased = false;
        soundOn = true;
        playlist = new ArrayList();
        currentSongId = -1;
        buttonIcon = R.drawable.new_button_normal;
        adLoader = new AdInfoLoader();
        pinned = false;
        waveform = new byte[128];
        volume = 0.4f;
        idleTicks = 3;
        touchX = 0;
        touchY = 0;
        shareText = "";
        visualizer = new Visualizer(game);
        // Fetch the promo image and its link in the background
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            adLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{"http://vendor.example/ads/CartoonMp33DPlayerAdImage.png", "http://vendor.example/ads/Mp33DPlayerAdLink.txt"});
        } else {
            adLoader.execute(new String[]{"http://vendor.example/ads/Mp33DPlayerAdImage.png", "http://vendor.example/ads/CartoonMp33DPlayerAdLink.txt"});
        }
        adLoader.listener = new AdInfoListener(this, game);
    }

    /**
     * Until this runs, service is null: update falls back to the local waveform, and handleCommand
     * treats playback as stopped.
     */
    void setService(PlaybackController playbackService) {
        service = playbackService;
    }

    /**
     * Starts a plain-text send intent, with message as the body and a fixed tagline in the title
     * extra.
     */
    void shareMessage(String message) {
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("text/plain");
        shareIntent.putExtra("android.intent.extra.TITLE", " 3D sound & Beautiful night sky theme. ");
        shareIntent.putExtra("android.intent.extra.TEXT", message);
        game.startActivity(shareIntent);
    }

    /**
     * player must already be set by loadState, or this throws NullPointerException; the work runs
     * on the player's command queue, not on the caller's thread.
     */
    final void scheduleSetup() {
        player.commandQueue.execute(new PlayerServiceListener(this));
    }

    /**
     * The view fields stay null until this lookup runs, and setupControls, showHeader and
     * hideHeader all rely on them.
     */
    final void findViews() {
        gameLayout = game.findViewById(R.id.main_game_layout);
        headerBox = game.findViewById(R.id.header_box_layout);
        toggleButton = game.findViewById(R.id.media_button_toggle);
        backButton = game.findViewById(R.id.media_button_back);
        nextButton = game.findViewById(R.id.media_button_next);
        playControl = game.findViewById(R.id.playsong_control);
        equalizerButton = game.findViewById(R.id.media_button_equalizer_settings);
        libraryButton = game.findViewById(R.id.btn_media_lib);
        visualizationButton = game.findViewById(R.id.btn_media_visualization);
        audioEffectButton = game.findViewById(R.id.btn_media_audio_effect_preset);
        removeAdsButton = game.findViewById(R.id.btn_remove_ads);
        helpButton = game.findViewById(R.id.button_help);
        pinButton = game.findViewById(R.id.button_pin);
        rateButton = game.findViewById(R.id.btn_rate);
        facebookButton = game.findViewById(R.id.btn_media_facebook);
        shareButton = game.findViewById(R.id.btn_media_share);
        turnOffButton = game.findViewById(R.id.button_turn_off);
        titleText = game.findViewById(R.id.playsong_title);
        artistText = game.findViewById(R.id.playsong_artist);
        currentTimeText = game.findViewById(R.id.playsong_current_time);
        totalTimeText = game.findViewById(R.id.playsong_total_time);
        seekBar = game.findViewById(R.id.playsong_seek_bar);
        playlistBox = game.findViewById(R.id.current_playlist);
        purchaseBox = game.findViewById(R.id.purchase_box);
        purchaseButton = game.findViewById(R.id.purchase_button);
    }

    /**
     * Restores idleTicks to 3, the same starting value the constructor gives it.
     */
    final void showHeader() {
        headerBox.setVisibility(View.VISIBLE);
        idleTicks = 3;
    }

    /**
     * Only starts the fade-out; the header's visibility is not changed here, so whatever happens
     * at the end is up to the animation listener.
     */
    final void hideHeader() {
        Animation headerAnimation = AnimationUtils.loadAnimation(game, R.anim.fade_out);
        headerAnimation.setAnimationListener(new HeaderHideAnimationListener(this));
        headerBox.startAnimation(headerAnimation);
    }

    /**
     * Needs player from loadState and the views from findViews. The VOLUME preference must hold a
     * Float. While the volume is below 0.4 it rises by 0.002 per call: a stored 0.3 is saved back
     * as 0.302, and a stored 0.5 is saved unchanged.
     */
    final void setupControls() {
        volume = (Float) player.preferences.get(PreferenceKeys.VOLUME);
        if (volume < 0.4) {
            volume += 0.002f;
        }
        player.preferences.put(PreferenceKeys.VOLUME, volume);
        gameLayout.setOnTouchListener(new GameTouchListener(this));
        headerBox.setOnClickListener(new HeaderClickListener(this));
        toggleButton.setOnClickListener(new ToggleClickListener(this));
        nextButton.setOnClickListener(new NextClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
        player.commandQueue.execute(new RefreshTask(this));
        turnOffButton.setOnClickListener(new TurnOffClickListener(this));
        // Shuffle is checked first, so when shuffle and repeat are both on, the shuffle icon wins.
        if (player.songResolver.playMode.shuffle) {
            buttonIcon = R.drawable.new_button_shuttle;
            playControl.setImageResource(R.drawable.new_button_shuttle);
        } else if (player.songResolver.playMode.repeat) {
            buttonIcon = R.drawable.new_button_repeat;
            playControl.setImageResource(R.drawable.new_button_repeat);
        } else {
            buttonIcon = R.drawable.new_button_normal;
            playControl.setImageResource(R.drawable.new_button_normal);
        }
        playControl.setOnClickListener(new RepeatToggleClick(this));
        equalizerButton.setOnClickListener(new StartEffectActivityClick(this));
        libraryButton.setOnClickListener(new StartDemoClick(this));
        playlistBox.setOnClickListener(new PlaylistClick(this));
        audioEffectButton.setOnClickListener(new EffectPresetClick(this));
        visualizationButton.setOnClickListener(new VisualizationPresetClick(this));
        facebookButton.setOnClickListener(new FacebookLinkClick(this));
        shareButton.setOnClickListener(new PlayStoreLinkClick(this));
        // The first cache item must be a SettingsItem. Its purchased flag, not the PURCHASED
        // preference, decides whether the remove-ads button shows.
        if (!((SettingsItem) player.cacheManager.items.get(0)).purchased) {
            removeAdsButton.setVisibility(View.VISIBLE);
            removeAdsButton.setOnClickListener(new EmptyClick(this));
        } else {
            removeAdsButton.setVisibility(View.INVISIBLE);
        }
        rateButton.setOnClickListener(new RateClickListener(this));
        helpButton.setOnClickListener(new EmptyClickListener(this));
        pinButton.setOnClickListener(new PinClickListener(this));
        // A view keeps only one click listener, so this one replaces the EmptyClickListener set
        // above.
        helpButton.setOnClickListener(new HelpClickListener(this));
    }

    /**
     * Called from show(). Items are moved into events and the items list is emptied. Each
     * preference is cast straight to Boolean or Long, so each key must hold that type. A
     * StateChangeListener is added to the visualizer on every call, and LoadStateTask is posted to
     * the UI thread.
     */
    private void loadState() {
        player = game.getPlayer();
        getEvents().addAll(getItems());
        getItems().clear();
        player.songResolver.playMode.shuffle = (Boolean) player.preferences.get(PreferenceKeys.SHUFFLE);
        player.songResolver.playMode.repeat = (Boolean) player.preferences.get(PreferenceKeys.REPEAT);
        purchased = (Boolean) player.preferences.get(PreferenceKeys.PURCHASED);
        currentSongId = (Long) player.preferences.get(PreferenceKeys.LAST_SONG_ID);
        LoadStateTask loadTask = new LoadStateTask(this);
        player.settingsManager.getVisualizer().listeners.add(new StateChangeListener(this));
        game.runOnUiThread(loadTask);
    }

    /**
     * Tries the market: scheme first. If no app handles it, the same intent is retried with the
     * https store page. If that also fails, a message is shown instead of letting the exception
     * escape.
     */
    final void rateApp() {
        Intent rateIntent = new Intent("android.intent.action.VIEW");
        rateIntent.setData(Uri.parse("market://details?id=com.AT.Mp3Player3D.Cartoon"));
        try {
            game.startActivity(rateIntent);
        } catch (ActivityNotFoundException ex) {
            // Fall back to the web store page when no market app is installed
            rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.AT.Mp3Player3D.Cartoon"));
            try {
                game.startActivity(rateIntent);
            } catch (ActivityNotFoundException ex2) {
                game.showMessage("Could not open Android Market,please install market app!", 100);
            }
        }
    }

    /**
     * Presets, settings and play mode are all stored before finish(). Visual-effect layers are
     * saved before they are released, and both steps are skipped when there is no visual effect.
     */
    final void exitApp() {
        game.getPlayer().presetManager.save();
        game.getPlayer().settingsManager.commit();
        game.getPlayer().preferences.put(PreferenceKeys.SHUFFLE, game.getPlayer().songResolver.playMode.shuffle);
        game.getPlayer().preferences.put(PreferenceKeys.REPEAT, game.getPlayer().songResolver.playMode.repeat);
        game.setMusicEnabled(true);
        if (game.getExtent().visualEffect != null) {
            game.getExtent().visualEffect.saveLayers();
            game.getExtent().visualEffect.releaseLayers();
        }
        game.finish();
    }

    /**
     * Before a service is bound, service.getProgressTracker() throws NullPointerException. The
     * catch then feeds the local 128-byte buffer, so the effect still gets data every frame.
     */
    @Override
    public void update(float elapsed) {
        try {
            if (game.getExtent().visualEffect != null) {
                game.getExtent().visualEffect.applyColorData(game, service.getProgressTracker().getWaveform(), elapsed);
            }
        } catch (Exception ex) {
            if (game.getExtent().visualEffect != null) {
                game.getExtent().visualEffect.applyColorData(game, waveform, elapsed);
            }
        }
    }

    /**
     * Only "Back" is handled, in any case. Before the service is bound the player counts as idle.
     * Idle and not purchased shows the exit prompt. Playing and not purchased shows an
     * interstitial half the time, otherwise it exits. Idle and purchased destroys the game.
     */
    @Override
    public void handleCommand(String message) {
        // Example: service bound and playing, not purchased: a Math.random() of 0.3 shows the
        // interstitial, and 0.7 exits through exitApp. Stopped and purchased falls through to
        // onDestroyGame.
        if (message.equalsIgnoreCase("Back")) {
            boolean playing = service != null && service.isPlaying();
            if (!playing && !purchased) {
                game.runOnUiThread(new ExitPromptTask(this));
            } else if (playing) {
                if (Math.random() < 0.5 && !purchased) {
                    game.runOnUiThread(new InterstitialExitTask(this));
                } else {
                    exitApp();
                }
            } else {
                game.onDestroyGame();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Any exception, such as from a null visual effect, is swallowed, so that frame draws nothing
     * from here.
     */
    @Override
    public void render(float elapsed) {
        try {
            game.getExtent().visualEffect.render(game, elapsed);
        } catch (Exception ex) {
        }
    }

    /**
     * The b.a.a.c callbacks are all left empty, so this screen ignores them.
     */
    @Override
    public void b(b.a.d.a.d item) {
    }

    @Override
    public void a(b.a.d.a.d item) {
    }

    @Override
    public void show() {
        loadState();
    }

    @Override
    public void hide() {
        game.setMusicEnabled(true);
    }

    /**
     * Music is disabled first. When autoPlay is set, a new interstitial is requested; any failure
     * there is ignored, so ResumeTask is still queued.
     */
    @Override
    public void pause() {
        game.setMusicEnabled(false);
        try {
            if (player.autoPlay) {
                game.getAdManager().refresh();
            }
        } catch (Exception ex) {
        }
        player.commandQueue.execute(new ResumeTask(this));
    }

    /**
     * Writes shuffle and repeat back to preferences, the same pair exitApp saves, then posts the
     * button update to the UI thread.
     */
    @Override
    public void dispose() {
        game.getPlayer().preferences.put(PreferenceKeys.SHUFFLE, game.getPlayer().songResolver.playMode.shuffle);
        game.getPlayer().preferences.put(PreferenceKeys.REPEAT, game.getPlayer().songResolver.playMode.repeat);
        game.runOnUiThread(new UpdateButtonsTask(this));
    }

    @Override
    public void a(b.a.d.a.d item, b.a.a.b_2 state) {
    }

    @Override
    public void a(b.a.d.a.d item, b.a.b.u update) {
    }
}
