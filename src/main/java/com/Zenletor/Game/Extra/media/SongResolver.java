/*
 * Builds the library, then the mode and the queue, and links the queue into the library before any
 * library method that uses playQueue can run.
 */
package com.Zenletor.Game.Extra.media;

import android.content.ContentResolver;

/**
 * Loads the library from MediaStore and holds the play queue and the play mode. The play queue
 * starts as a copy of all songs, so the first start has something to play.
 */
public class SongResolver {
    public MusicLibrary library;
    public PlayQueue queue;
    public PlayMode playMode;

    public SongResolver(ContentResolver resolver) {
        library = new MusicLibrary(resolver);
        playMode = new PlayMode();
        queue = new PlayQueue(library, playMode);
        library.playQueue = queue;
        queue.setSongs(library.songs);
    }
}
