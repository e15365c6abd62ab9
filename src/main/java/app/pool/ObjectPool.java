/*
 * Builds shared resource holders that pair a new pool capped at the given size with the creator
 * and one static hooks object.
 */
package app.pool;

import app.hooks.PoolHooks;
import app.util.SizedPool;

public abstract class ObjectPool {
	public static final PoolHooks sharedPool = new PoolHooks(1);
	
	public static SharedResourceHolder obtainPool(int maxPoolSize, Creator creator) {
		SizedPool pool = new SizedPool(maxPoolSize);
		
		return new SharedResourceHolder(pool, 0, creator, sharedPool);
	}
}
