/*
 * CancellationException that carries an int stop reason, supplied through its only constructor.
 */
package app.worker2;

import java.util.concurrent.CancellationException;

public final class WorkerStoppedException extends CancellationException {
    
    public final int reason;

    public WorkerStoppedException(final int reason) {
        this.reason = reason;
    }
}
