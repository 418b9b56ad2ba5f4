/*
 * Only calls updateMetadata. Being posted, it runs after onCreate has returned, when the handler
 * gets to it.
 */
package com.Zenletor.Game.Extra.PlayerService;

/**
 * Posted at the end of PlayerService.onCreate: reports the starting state to the lock screen.
 */
class StartupTask implements Runnable {
    final PlayerService service;

    StartupTask(PlayerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.updateMetadata();
    }
}
