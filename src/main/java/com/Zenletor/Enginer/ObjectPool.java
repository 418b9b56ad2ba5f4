package com.Zenletor.Enginer;

/**
 * Owner of a PoolFactory.
 */
public class ObjectPool {
}
