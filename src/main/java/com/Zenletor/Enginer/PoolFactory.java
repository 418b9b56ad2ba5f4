/*
 * Object factory whose createObject() returns a newly built PooledItem on every call.
 */
package com.Zenletor.Enginer;

import com.Zenletor.Game.api.PooledItem;

class PoolFactory implements ObjectFactory {

    final ObjectPool owner;

    PoolFactory(ObjectPool pool) {
        this.owner = pool;
    }

    @Override
    public Object createObject() {
        return create();
    }

	public PooledItem create() {
		return new PooledItem();
	}

}
