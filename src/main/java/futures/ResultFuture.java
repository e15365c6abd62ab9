/*
 * Makes AbstractFuture's protected set and setException public, so Completer can finish the future
 * from outside.
 */
package futures;

import com.google.common.util.concurrent.AbstractFuture;

/** The future a {@link Completer} sets. */
public final class ResultFuture<V> extends AbstractFuture<V> {
    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
