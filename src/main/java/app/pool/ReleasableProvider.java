/*
 * Supplies a Releasable, which records and checks whether something was already released.
 */
package app.pool;

public interface ReleasableProvider {
	Releasable acquire();
}
