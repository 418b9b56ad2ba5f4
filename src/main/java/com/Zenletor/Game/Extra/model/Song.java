/*
 * Plain holder for one audio row whose identity is its MediaStore id alone, so indexOf, remove and
 * removeAll on any song list match by id.
 */
package com.Zenletor.Game.Extra.model;

/**
 * One audio file of the MediaStore. Two songs are equal when they have the same MediaStore id, so
 * a song queried again (an album's or a playlist's songs) matches the library's own instance.
 */
public class Song {
    public long id;
    public String title;
    public String artist;
    /**
     * Path of the file; the media player loads it and folders are grouped by its directory.
     */
    public String url;
    /**
     * Length in milliseconds, as MediaStore reports it.
     */
    public int duration;
    public long albumId;

    @Override
    public boolean equals(Object o) {
        return o instanceof Song && ((Song) o).id == id;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits of id into the low ones, as Long.hashCode does, so equal songs
        // hash alike.
        return (int) (id ^ (id >>> 32));
    }
}
