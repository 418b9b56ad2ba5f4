/*
 * Keeps the world and drawer given at construction in final fields; only the world has a getter.
 */
package com.Zenletor.Enginer;

/**
 * Holds the physics world and its debug drawer.
 */
public class PhysicsManager {
    final b.a.d.k world;
    final b.a.a.d drawer;

    public PhysicsManager(b.a.d.k world, b.a.a.d drawer) {
        this.world = world;
        this.drawer = drawer;
    }

    public b.a.d.k getWorld() {
        return world;
    }
}
