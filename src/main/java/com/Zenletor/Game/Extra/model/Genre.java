/*
 * Plain holder for one genre row.
 */
package com.Zenletor.Game.Extra.model;

import java.util.List;

/**
 * A genre of the MediaStore. songs stays null until the genre is first opened.
 */
public class Genre {
    public long id;
    public String name;
    public int songCount;
    public List<Song> songs;
}
