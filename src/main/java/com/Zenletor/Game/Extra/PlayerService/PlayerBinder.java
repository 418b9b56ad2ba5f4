/*
 * Wraps the service so a same-process client, such as PlayerCommandQueue.onServiceConnected, can
 * cast the binder and call getService.
 */
package com.Zenletor.Game.Extra.PlayerService;

import android.os.Binder;

/**
 * What PlayerService.onBind returns: in the same process it hands out the service itself.
 */
public class PlayerBinder extends Binder {
    final PlayerService service;

    PlayerBinder(PlayerService service) {
        this.service = service;
    }

    public PlayerService getService() {
        return service;
    }
}
