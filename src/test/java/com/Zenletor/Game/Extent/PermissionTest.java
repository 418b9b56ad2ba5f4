/*
 * The two tests share one folder of two songs and the static relaunch intent, and they depend on
 * name order. process1 denies and then allows the permission request, keeping the relaunch intent
 * that Allow starts. process2 then starts GameActivity from that intent. Permissions are cleared
 * once, before either test runs.
 */
package com.Zenletor.Game.Extent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;

import com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab.PermissionRequestActivity;
import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.media.MusicLibrary;

import host.HostPermissions;
import host.TestMusic;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/**
 * A fresh install: the first start has no permissions, so the library is empty and the app asks;
 * Deny leaves it there, Allow restarts it, and the next process (the second test) loads the library.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PermissionTest {
    /**
     * Set by process1 to the intent that Allow starts; process2 starts from it, so it can only run
     * after process1.
     */
    static Intent relaunch;

    @ClassRule
    public static final TestMusic music = new TestMusic(
            "Rock/Alpha/First Album/01 Opening.wav", "Jazz/Gamma/Late/01 Night.wav");

    @BeforeClass
    public static void freshInstall() {
        HostPermissions.clear(); // nothing granted yet
    }

    /**
     * The counts, in order, are songs, albums, artists, genres, playlists and folders, joined by
     * spaces.
     */
    static String sizes(MusicLibrary library) {
        return library.songs.size() + " " + library.albums.size() + " " + library.artists.size() + " "
                + library.genres.size() + " " + library.playlists.size() + " " + library.folders.size();
    }

    /** Starts GameActivity; returns the permission request it started, or null. */
    static Intent start(Intent intent) {
        GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        Intent request = shadowOf(game).getNextStartedActivity();
        // A started request must go with the activity finishing, and no request with the activity
        // staying open.
        assertEquals(request != null, game.isFinishing());
        return request;
    }

    @Test
    public void process1_firstStartAsks() {
        // Before any start, the library is empty in all six counts.
        assertEquals("0 0 0 0 0 0", sizes(((Player) RuntimeEnvironment.getApplication()).songResolver.library));

        Intent request = start(null);
        assertEquals(PermissionRequestActivity.class.getName(), request.getComponent().getClassName());
        PermissionRequestActivity screen =
                Robolectric.buildActivity(PermissionRequestActivity.class, request).setup().get();
        HostPermissions.deny(screen);
        // the last thing started is the system's dialog (no component), not the app again
        assertNull(shadowOf(screen).getNextStartedActivity().getComponent());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // A second start asks again, since denying granted nothing.
        screen = Robolectric.buildActivity(PermissionRequestActivity.class, start(null)).setup().get();
        HostPermissions.allow(screen);
        relaunch = shadowOf(screen).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), relaunch.getComponent().getClassName());
        // Allow kills the process, so the library is only loaded by the next start.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void process2_nextStartLoads() {
        // With the permission now granted, the start asks for nothing and the activity stays open.
        assertNull(start(relaunch));
        // Two songs in two folders give two albums, artists, genres and folders each, and no
        // playlists.
        assertEquals("2 2 2 2 0 2", sizes(((Player) RuntimeEnvironment.getApplication()).songResolver.library));
    }
}
