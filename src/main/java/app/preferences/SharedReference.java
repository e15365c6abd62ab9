/*
 * A process-wide atomic slot that starts out holding null.
 */
package app.preferences;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SharedReference {
    public static final AtomicReference current = new AtomicReference(null);
}
