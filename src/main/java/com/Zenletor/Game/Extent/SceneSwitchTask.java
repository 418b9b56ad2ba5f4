/*
 * Carries everything one scene switch needs: the game whose ExtentManager swaps scenes, the scene,
 * the activity whose UI thread gets the follow-up and the visualizer whose listeners hear of it.
 * It must be queued on the GL thread, since loading the scene loads textures.
 */
package com.Zenletor.Game.Extent;

import android.app.Activity;

import com.Zenletor.Enginer.AndroidGame;
import com.Zenletor.Game.Extra.backdrop.EmptyScene;
import com.Zenletor.Game.Extra.background.Scene;
import com.Zenletor.Game.logo.Visualizer;

/**
 * Runs on the GL thread: switches to scene, hides the album image for a backdrop, then tells the
 * visualizer's listeners on the UI thread.
 */
public class SceneSwitchTask implements Runnable {
    final AndroidGame game;
    final Scene scene;
    final Activity activity;
    final Visualizer visualizer;

    public SceneSwitchTask(AndroidGame game, Scene scene, Activity activity, Visualizer visualizer) {
        this.game = game;
        this.scene = scene;
        this.activity = activity;
        this.visualizer = visualizer;
    }

    @Override
    public void run() {
        game.getExtent().changeScene(scene);
        // The album art scene shows the image itself (EmptyScene posts LoadSceneTask).
        if (!(scene instanceof EmptyScene)) {
            game.hideAlbumImage();
        }
        // Posted last, so listeners run only after the new scene is current.
        activity.runOnUiThread(new SceneChangedTask(visualizer));
    }
}
