package app.pool;

/**
 * Tracks whether a pooled object has already been released.
 */
public final class Releasable {
	/**
	 * Volatile so a release on one thread is seen by checkReleased elsewhere.
	 */
	public volatile boolean released;
	
	public final void checkReleased() {
		if (this.released) {
			throw new IllegalStateException("Already released");
		}
	}
}
