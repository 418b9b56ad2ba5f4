/*
 * Declares a single method that returns each new object as a plain Object.
 */
package com.Zenletor.Enginer;

/**
 * Makes the objects an ObjectPool hands out.
 */
public interface ObjectFactory {
    Object createObject();
}
