/*
 * Mutable grid cell holding a column, a row and a kind character.
 */
package com.Zenletor.Game.api;

public class Tile {
    public int column;
    public int row;
    public char kind;
}
