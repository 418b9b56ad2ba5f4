/*
 * Keeps an ordered list of songs and a current song with its position, which the player walks with
 * next and previous. Every change to the list recomputes index from current by equals, so index
 * stays right after replacing, appending or removing songs, and -1 means the current song is no
 * longer listed. playMode is read on each move, so toggling shuffle takes effect on the next call.
 * getArtworkPath looks the album up in the library it was given.
 */
package com.Zenletor.Game.Extra.media;

import com.Zenletor.Game.Extra.model.Album;
import com.Zenletor.Game.Extra.model.Song;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The songs next and previous walk through, and the current one. It starts as a copy of the
 * library's songs. next and previous wrap around at both ends; with shuffle they pick another
 * index at random. They return null only when the queue is empty.
 */
public class PlayQueue {
    /**
     * Public, but only these methods recompute index; a change made to it directly leaves index
     * stale until one of them runs.
     */
    public List<Song> songs = new ArrayList<Song>();

    private final MusicLibrary library;
    private final PlayMode playMode;
    private final Random random = new Random();
    private Song current = null;
    /**
     * Position of current in songs, or -1 when it is not in the queue (next then starts at 0).
     */
    private int index = -1;

    public PlayQueue(MusicLibrary library, PlayMode playMode) {
        this.library = library;
        this.playMode = playMode;
    }

    public List<Song> getSongs() {
        return songs;
    }

    /**
     * Replaces the queue with a copy of the list; the current song keeps its place if it is in it.
     */
    public void setSongs(List<Song> list) {
        // Copied first, since the list may be songs itself.
        List<Song> copy = new ArrayList<Song>(list);
        songs.clear();
        songs.addAll(copy);
        // indexOf finds the first equal song, so with duplicates the current song's place is its
        // first copy.
        index = songs.indexOf(current);
    }

    public void addSongs(List<Song> list) {
        songs.addAll(list);
        index = songs.indexOf(current);
    }

    /**
     * Drops every copy of the song; the current song stays current even when it is the one removed.
     */
    void removeSong(Song song) {
        songs.removeAll(Collections.singleton(song));
        // e.g. queue [a, b, c] with b current: removing b leaves [a, c] and index -1, so next
        // gives a and previous gives c.
        index = songs.indexOf(current);
    }

    public void setCurrent(Song song) {
        current = song;
        // A song not in the list gives index -1 yet is still what getCurrent returns.
        index = songs.indexOf(song);
    }

    public Song getCurrent() {
        return current;
    }

    public Song next() {
        if (songs.isEmpty())
            return null;

        if (playMode.shuffle)
            return moveTo(randomIndex());

        // e.g. 3 songs at index 2 gives (2 + 1) % 3 = 0, the first song; from -1 it also gives 0.
        return moveTo((index + 1) % songs.size());
    }

    public Song previous() {
        if (songs.isEmpty())
            return null;

        if (playMode.shuffle)
            return moveTo(randomIndex());

        // From the first song (or none) it wraps to the last.
        return moveTo(index <= 0 ? songs.size() - 1 : index - 1);
    }

    /**
     * An index other than the current one; with a single song that song again.
     */
    private int randomIndex() {
        if (songs.size() == 1)
            return 0;

        if (index < 0)
            return random.nextInt(songs.size());

        // e.g. 4 songs at index 1: nextInt(3) gives 0, 1 or 2, shifted to 0, 2 or 3.
        int i = random.nextInt(songs.size() - 1);
        // Skipping over the current index keeps the others equally likely.
        if (i >= index)
            i++;
        return i;
    }

    private Song moveTo(int i) {
        index = i;
        current = songs.get(i);
        return current;
    }

    /**
     * An unknown id gives the first song, so a remembered song that is gone still plays something.
     */
    public Song getSongById(long id) {
        for (Song song : songs) {
            if (song.id == id)
                return song;
        }
        return songs.isEmpty() ? null : songs.get(0);
    }

    /**
     * The art path of the song's album, or null (also for a null song).
     */
    public String getArtworkPath(Song song) {
        if (song == null)
            return null;

        // A linear search of the library's albums; a song whose album is not listed gives null.
        for (Album album : library.albums) {
            if (album.id == song.albumId)
                return album.artPath;
        }
        return null;
    }
}
