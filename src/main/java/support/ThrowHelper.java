package support;

import java.util.Iterator;

public final class ThrowHelper {
    /** Takes the next element of it and returns the error that reports it as not expected there. */
    public static IllegalStateException fromNext(Iterator<?> it) {
        return new IllegalStateException("Unexpected callback: " + it.next());
    }
}
