/*
 * Plain holder for one artist row, filled by MediaQuery.
 */
package com.Zenletor.Game.Extra.model;

import java.util.List;

/**
 * An artist of the MediaStore. songs stays null until the artist is first opened.
 */
public class Artist {
    public long id;
    public String name;
    public int songCount;
    public List<Song> songs;
}
