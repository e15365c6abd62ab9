/*
 * Provides one shared single-thread executor, so submitted tasks run one at a time in submission
 * order.
 */
package app.launcher.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutors {
	public static final ExecutorService BACKGROUND_EXECUTOR =
			Executors.newSingleThreadExecutor();

}
