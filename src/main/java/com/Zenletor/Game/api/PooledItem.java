package com.Zenletor.Game.api;

/**
 * Empty item handed out by a PoolFactory.
 */
public class PooledItem {
}
