package com.Zenletor.Game.Extra.backdrop;

import com.Zenletor.Game.api.GameContext;

class LoadSceneTask implements Runnable {
    final EmptyScene owner;

    final GameContext context;

    LoadSceneTask(EmptyScene empty, GameContext context) {
        this.owner = empty;
        this.context = context;
    }

    
    @Override
    public void run()
    {
        context.showAlbumImage();

        // Any failure here, including a null track, is swallowed and no artwork is shown;
        // showAlbumImage has already run.
        try {
            context.showArtwork(context.getPlayer().songResolver.queue.getArtworkPath(context.getPlayer().playbackController.getCurrentSong()));
        } catch (Exception e) {

        }
    }
}
