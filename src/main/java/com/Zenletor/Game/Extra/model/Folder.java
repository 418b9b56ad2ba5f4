/*
 * Plain holder for one directory, built by MediaQuery.getFolders and keyed there by path.
 */
package com.Zenletor.Game.Extra.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A directory holding songs. It is built from the songs' paths, so songs is never null.
 */
public class Folder {
    /**
     * The directory's own name; path is the whole directory path.
     */
    public String name;
    public String path;
    public List<Song> songs = new ArrayList<Song>();
}
