/*
 * Finds the sun.misc.Unsafe singleton through reflection. run() performs the same lookup so it can
 * be passed to AccessController.doPrivileged.
 */
package app.ads;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeLocator implements PrivilegedExceptionAction {
    // Looks through Unsafe's static fields for its singleton instance
    public static Unsafe getUnsafe() throws IllegalAccessException {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Class<Unsafe> unsafeClass = Unsafe.class;
            Object value = field.get(null);
            if (unsafeClass.isInstance(value)) {
                return (Unsafe) Unsafe.class.cast(value);
            }
        }
        // Reached only when no declared field holds an Unsafe, so callers must handle null.
        return null;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        return getUnsafe();
    }
}
