/*
 * Launches the app as an AndroidGame whose start screen is a PlayerScreen. onCreate defers to the
 * permission request screen when needed, and onCreateGame turns typed messages on. getStartScreen
 * builds the screen lazily on the GL thread, and onDestroyGame writes the player's presets and
 * settings before finishing.
 */
package com.Zenletor.Game.Extent;

import android.content.Intent;
import android.os.Bundle;

import com.Zenletor.Enginer.AndroidGame;
import com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab.PermissionRequestActivity;
import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.api.Screen;
import com.Zenletor.Game.screen.PlayerScreen;

/**
 * The launcher: the player screen over the GL backdrop.
 */
public class GameActivity extends AndroidGame {

    PlayerScreen startScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a permission missing, the request screen takes over and starts this activity again
        // once everything is granted.
        if (PermissionRequestActivity.launchIfPermitted(this, new Intent(this, GameActivity.class))) {
            finish();
        }
    }

    @Override
    public void onCreateGame() {
        // Typed messages (toasts) are shown only with messages enabled.
        setMessagesEnabled(true);
    }

    /**
     * Saves presets and the visualization, then closes. The play modes are not written here:
     * RepeatToggleClick saves them on every change.
     */
    @Override
    public void onDestroyGame() {
        Player player = getPlayer();
        // Presets are saved first, then the settings are committed, and finish closes the activity
        // only after both are written.
        player.presetManager.save();
        player.settingsManager.commit();
        finish();
    }

    /**
     * Called on the GL thread when the surface is created. The screen is built once and shown on
     * the UI thread; later calls return the same screen.
     */
    @Override
    public Screen getStartScreen() {
        if (startScreen == null) {
            startScreen = new PlayerScreen(this, this, "PlayerScreen");
            // Posted rather than called, because this runs on the GL thread and show works with
            // views.
            runOnUiThread(new ShowScreenTask(startScreen));
        }
        return startScreen;
    }
}
