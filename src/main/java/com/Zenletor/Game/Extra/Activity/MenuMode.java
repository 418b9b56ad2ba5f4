/*
 * Two int constants; PageFragment stores one in menuMode, and onCreateContextMenu branches on it.
 */
package com.Zenletor.Game.Extra.Activity;

/**
 * What a page's context menu shows when it opens: the edit menu for the selected item, or the
 * playlist chooser that "Add to Playlist..." leads to.
 */
public class MenuMode {
    public static final int EDIT_MENU = 0;
    public static final int PLAYLIST_MENU = 1;
}
