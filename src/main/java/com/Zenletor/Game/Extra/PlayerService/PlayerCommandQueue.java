/*
 * Holds commands until PlayerService is bound, then applies them in arrival order. execute first
 * moves itself onto the main thread. It then either runs the command on the live controller, or
 * queues it and, once only, starts and binds the service. onServiceConnected registers a Messenger
 * for the service's reports and drains the queue, and onServiceDisconnected sends later commands
 * back to waiting. The started, song and songMillis fields are set through onStarted, onStopped
 * and onSongChanged.
 */
package com.Zenletor.Game.Extra.PlayerService;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;

import com.Zenletor.Game.Extra.model.Song;

import java.util.ArrayList;
import java.util.List;

/**
 * The command queue of the application. The first command starts and binds PlayerService;
 * commands wait until the service is connected. Commands always run on the main thread, since
 * many of them touch views. Through a Messenger it also keeps the service's last reported state.
 */
public class PlayerCommandQueue extends CommandQueue implements ServiceConnection {
    final Player player;
    private PlaybackController controller = null;
    private final List<PlayerCommand> pending = new ArrayList<PlayerCommand>();
    /**
     * Set once and never cleared in this class, so the service is started and bound at most once
     * per queue.
     */
    private boolean binding = false;

    /**
     * Last state the service reported: playing since STARTED, until STOPPED.
     */
    boolean started = false;
    /**
     * Last song the service reported with CHANGED, and its duration in ms.
     */
    Song song = null;
    int songMillis = 0;

    /**
     * Runs as Player's field initialiser, before the Player has a context: only keep it.
     */
    public PlayerCommandQueue(Player player) {
        this.player = player;
    }

    @Override
    public void execute(final PlayerCommand command) {
        // A call from another thread is reposted to the main handler and re-enters execute there,
        // so every path below runs on the main thread and pending needs no locking.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            player.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    execute(command);
                }
            });
            return;
        }

        if (controller != null) {
            // Once the service is bound, a command runs synchronously inside execute.
            command.apply(controller);
            return;
        }

        // Commands queued before the connection arrives keep their arrival order: A then B are
        // applied as A, then B.
        pending.add(command);
        if (!binding) {
            binding = true;
            Intent intent = new Intent(player, PlayerService.class);
            // Starting the service before binding it keeps the service running after an unbind.
            player.startService(intent);
            player.bindService(intent, this, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        PlayerService service = ((PlayerBinder) binder).getService();
        controller = service;
        // Created here, on the main thread, so the service's messages are handled there.
        service.clients.add(new Messenger(new PlaybackMessageHandler(this)));

        // Copying first lets a command call execute during the loop: controller is already set, so
        // that call runs at once instead of changing pending while it is iterated.
        List<PlayerCommand> commands = new ArrayList<PlayerCommand>(pending);
        pending.clear();
        for (PlayerCommand command : commands)
            command.apply(controller);
    }

    /**
     * Commands wait again until the system reconnects the service.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        // pending is left as is; since binding stays true, execute only appends to it until a new
        // connection drains it.
        controller = null;
    }

    void onStarted() {
        started = true;
    }

    void onStopped() {
        started = false;
    }

    void onSongChanged(Song song, int milis) {
        this.song = song;
        // milis is stored unchanged.
        songMillis = milis;
    }
}
