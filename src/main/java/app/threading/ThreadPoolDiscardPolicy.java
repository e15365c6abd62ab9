/*
 * Rejection policy that discards the oldest queued task and retries the new one.
 */
package app.threading;

import java.util.concurrent.ThreadPoolExecutor;

public final class ThreadPoolDiscardPolicy extends ThreadPoolExecutor.DiscardOldestPolicy {}
