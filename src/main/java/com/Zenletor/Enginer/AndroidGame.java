/*
 * Base Activity for an OpenGL game. onCreate lets the subclass configure itself through
 * onCreateGame, then builds the GL render view, graphics, input and marker objects on a virtual
 * 1024x1024 screen. It also builds a physics world with a drawer, but only when debug is already
 * set. The render view's GL thread installs the start screen; lifecycle calls, back presses,
 * activity results and permission results then go to currentScreen. Album art, artwork and
 * messages are shown through tasks posted to the Player handler or run on the UI thread.
 */
package com.Zenletor.Enginer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.AT.Mp3Player3D.Cartoon.R;
import com.Zenletor.Game.Extent.ExtentManager;
import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.ads.AdController;
import com.Zenletor.Game.api.GameContext;
import com.Zenletor.Game.api.Graphics;
import com.Zenletor.Game.api.Marker;
import com.Zenletor.Game.api.Pausable;
import com.Zenletor.Game.api.Renderable;
import com.Zenletor.Game.api.Screen;
import com.Zenletor.Game.api.Touchable;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public abstract class AndroidGame extends Activity implements b.a.a.c, GameContext {

    Graphics graphics;
    View renderView;
    Renderable renderable;
    /**
     * Assigned on the GL thread by the render view's onSurfaceCreated and later by setScreen, and
     * read by the lifecycle callbacks on the main thread; it stays null until the surface exists.
     */
    Screen currentScreen;
    Touchable touchInput;
    ExtentManager extent;
    Marker marker;
    /**
     * Stay null unless debug was true when onCreate reached the physics setup.
     */
    b.a.a.d physicsDrawer;
    b.a.d.k physicsWorld;
    PhysicsManager physicsManager;

    ViewGroup.LayoutParams viewParams;
    RelativeLayout.LayoutParams adParams;
    RelativeLayout glLayout;
    LinearLayout adLayout;
    ImageView albumImage;

    AdController adManager;

    boolean debug = false;
    boolean messagesEnabled = false;
    int screenWidth = 0;
    int screenHeight = 0;

    /**
     * Read by AndroidFastRenderView, which steps the physics world only while this is false.
     */
    boolean musicEnabled = true;

    Player player;
    private com.google.android.gms.analytics.Tracker analyticsTracker;



    /**
     * Valid only after onCreate has created glLayout and adParams; the view gets the full-screen,
     * bottom-aligned adParams.
     */
    public void AddSubView(View subView){
        glLayout.addView(subView, adParams);
    }
    public void RemoveSubView(View subView){

    }


    @Override
    public void showAlbumImage() {
        // The task runs later on the thread of the Player's main handler, not in this call.
        player.mainHandler.post(new ShowAlbumImageTask(this));
    }

    /**
     * The old screen is hidden and disposed first, so this throws NullPointerException while no
     * screen is current. The new screen is shown and updated once with zero elapsed time before it
     * is stored as current.
     */
    public void setScreen(Screen screen) {
        if (screen == null) {
            throw new IllegalArgumentException("Screen must not be null");
        }
        this.currentScreen.hide();
        this.currentScreen.dispose();
        screen.show();
        screen.update(0);
        this.currentScreen = screen;
    }



    @Override
    public void showArtwork(final String path){
        player.mainHandler.post(new ShowArtworkTask(this, path));
    }
    public void showMessage(final String msg, final int type) {
        // Typed messages are dropped unless messagesEnabled is set.
        if (messagesEnabled) {
            // runOnUiThread runs the task on the UI thread, at once if the caller is already
            // there.
            runOnUiThread(new ShowTypedMessageTask(this, this, msg, type));
        }
    }


    /**
     * Takes effect only if called before onCreate's physics setup, in practice from onCreateGame;
     * set later, it makes isDebug() true while physicsWorld is still null.
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void hideAlbumImage() {
        player.mainHandler.post(new HideAlbumImageTask(this));
    }

    public void setMessagesEnabled(boolean messagesEnabled) {
        this.messagesEnabled = messagesEnabled;
    }


    @Override
    public Player getPlayer() {
        return player;
    }

    public void setMusicEnabled(boolean musicEnabled) {
        this.musicEnabled = musicEnabled;
    }

    @Override
    public ExtentManager getExtent() {
        return extent;
    }


    public AdController getAdManager() {
        return adManager;
    }


    @Override
    public boolean isDebug() {
        return debug;
    }


    @Override
    public Graphics getGraphics() {
        return graphics;
    }


    /**
     * Null unless debug was on during onCreate, so callers must check isDebug() first.
     */
    @Override
    public PhysicsManager getPhysicsManager() {
        return physicsManager;
    }

    public Screen getCurrentScreen() {
        return currentScreen;
    }

    @Override
    public Screen getScreen() {
        return getCurrentScreen();
    }

    /**
     * Called from onCreate before any view exists, so subclasses can set flags such as debug here
     * but must not touch views.
     */
    public abstract void onCreateGame();
    public abstract void onDestroyGame();

    /**
     * Called on the GL thread when the surface is created; returns the screen to run.
     */
    public abstract Screen getStartScreen();

    // The physics world's listener calls; the game ignores them.
    @Override
    public void b(b.a.d.a.d item) {
    }

    @Override
    public void a(b.a.d.a.d item) {
    }

    @Override
    public void a(b.a.d.a.d item, b.a.a.b_2 state) {
    }

    @Override
    public void a(b.a.d.a.d item, b.a.b.u update) {
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentScreen != null) {
            currentScreen.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (currentScreen == null) {
            onDestroyGame();
            super.onBackPressed();
        } else {
            // While a screen is present the default back handling is skipped, and the screen's
            // "Back" command decides what happens.
            currentScreen.handleCommand("Back");
        }
    }

    /**
     * Universal Image Loader options: the logo drawable is shown while loading, for an empty URI
     * and on failure. Images are cached in memory and on disk, EXIF orientation is applied, and
     * each image fades in over 300 ms.
     */
    DisplayImageOptions displayOptions;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The app's Application class must be Player, or this cast throws ClassCastException.
        player = (Player) getApplication();
        player.game = this;
        analyticsTracker = player.getAnalyticsTracker();
        // The analytics session times out after 300 seconds.
        analyticsTracker.setSessionTimeout(300);
        analyticsTracker.enableExceptionReporting(true);
        analyticsTracker.enableAdvertisingIdCollection(true);
        analyticsTracker.enableAutoActivityTracking(true);


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);



        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape

        } else {
            // In portrait
        }


        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();

        // The game draws on a virtual 1024x1024 screen.
        float scaleX = (float) 1024 / screenWidth;
        // Scale from real pixels to the 1024-unit screen: a 720x1280 display gives scaleX 1024/720
        // ≈ 1.42 and scaleY 1024/1280 = 0.8, and both go to AndroidMarker.
        float scaleY = (float) 1024 / screenHeight;

        onCreateGame();
        // The layout must provide gl_layout, AdLayout and image_album, or the lookups below return
        // null.
        setContentView(R.layout.main_activity);
        viewParams = new ViewGroup.LayoutParams(screenWidth,
                screenHeight);

        glLayout = findViewById(R.id.gl_layout);
        adLayout = findViewById(R.id.AdLayout);
        // Creating the view registers its renderer; later the GL thread's onSurfaceCreated
        // installs getStartScreen() as currentScreen.
        renderView = new AndroidGLRenderView(this);
        graphics = new GLGraphics(getAssets(), (GLSurfaceView) renderView, 1024, 1024);

        touchInput = new AndroidTouchable(this);
        renderable = new AndroidRenderable(this);

        marker = new AndroidMarker(this, renderView, 1024, 1024, scaleX, scaleY);


        // This is the only place the physics world is built. It gets gravity of -9.8 on y, the
        // debug drawer and this activity as listener, and both are wrapped in a PhysicsManager.
        if (debug) {
            physicsDrawer = new PhysicsDrawer(new b.a.c.f());
            ((PhysicsDrawer) physicsDrawer).setGraphics(graphics);
            final b.a.c.n gravity = new b.a.c.n(0.0F, -9.8F);
            physicsWorld = new b.a.d.k(gravity);
            physicsWorld.a(true);
            physicsWorld.f(true);
            physicsWorld.b(true);
            physicsWorld.d(true);
            physicsWorld.e(false);

            physicsWorld.a(physicsDrawer);
            physicsWorld.a(this);
            physicsManager = new PhysicsManager(physicsWorld, physicsDrawer);
        }


        extent = new ExtentManager(this);
        adManager =  new AdController(this,
                "YOUR_AD_UNIT_ID_1","YOUR_AD_UNIT_ID_2");


        // Full-screen parameters aligned to the parent's bottom, shared by the render view and by
        // each view added through AddSubView.
        adParams = new RelativeLayout.LayoutParams(screenWidth,
                screenHeight);

        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

        glLayout.addView(renderView, adParams);


        albumImage = findViewById(R.id.image_album);
        albumImage.setVisibility(View.INVISIBLE);


        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.logo_art)
                .showImageForEmptyUri(R.drawable.logo_art)
                .showImageOnFail(R.drawable.logo_art)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    @Override
    public void onPause() {

        // The render view's onPause clears running before the screen is hidden, so later frames
        // skip update and render.
        super.onPause();

        ((Pausable) this.renderView).onPause();


        if (currentScreen != null) {
            currentScreen.hide();
        }


        // physicsWorld is null unless debug is set, so this is guarded.
        if (isDebug()) {
            this.physicsWorld.c(false);
        }

        this.adManager.pauseBanner();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (currentScreen != null) {
            currentScreen.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {

        // The screen is shown before the render view resumes, the reverse of the order in onPause.
        super.onResume();
        if (currentScreen != null) {
            currentScreen.show();
        }
        ((Pausable) this.renderView).onResume();

        if (isDebug()) {
            this.physicsWorld.c(true);
        }

        this.adManager.resumeBanner();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

    }





    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }





}
