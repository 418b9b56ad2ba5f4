/*
 * Plain mutable rectangle with integer left, right, top and bottom.
 */
package com.Zenletor.Game.api;

public class Rect2 {
    public int left;
    public int right;
    public int top;
    public int bottom;
}
