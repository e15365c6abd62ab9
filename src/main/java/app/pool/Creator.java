/*
 * Factory callback returning an object, passed to ObjectPool as a pool's creator.
 */
package app.pool;

public interface Creator {
	Object create();
}
