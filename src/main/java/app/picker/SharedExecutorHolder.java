/*
 * Pairs an IconOptionParser with a process-wide single-thread executor, so tasks submitted to it
 * run one at a time in submission order. The static instance field is never assigned here.
 */
package app.picker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.layout.base.OptionContext;

public final class SharedExecutorHolder implements OptionContext {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final IconOptionParser parser;

    public static SharedExecutorHolder instance;


    public SharedExecutorHolder(IconOptionParser parser) {
        this.parser = parser;
    }

}
