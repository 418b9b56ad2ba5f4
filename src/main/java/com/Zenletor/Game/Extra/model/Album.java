/*
 * Plain holder for one album row; songCount comes from MediaStore and deleteSong lowers it.
 */
package com.Zenletor.Game.Extra.model;

import java.util.List;

/**
 * An album of the MediaStore. songs stays null until the album is first opened.
 */
public class Album {
    public long id;
    public String name;
    public String artistName;
    public int songCount;
    /**
     * Path of the album art file, or null when the album has none.
     */
    public String artPath;
    public List<Song> songs;
}
