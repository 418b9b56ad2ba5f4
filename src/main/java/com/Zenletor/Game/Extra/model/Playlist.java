/*
 * Plain holder for one playlist row; songCount also sets the next play order.
 */
package com.Zenletor.Game.Extra.model;

import java.util.List;

/**
 * A playlist of the MediaStore. songs stays null until the playlist is first opened.
 */
public class Playlist {
    public long id;
    public String name;
    public int songCount;
    public List<Song> songs;
}
