/*
 * Empty interface; it declares no methods for implementers to supply.
 */
package com.Zenletor.Game.api;

public interface Marker {
}
