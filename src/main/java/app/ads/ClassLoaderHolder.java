/*
 * Exposes constant 0; class initialization also calls getClassLoader and discards the result.
 */
package app.ads;

public abstract class ClassLoaderHolder {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        ClassLoaderHolder.class.getClassLoader();
    }
}
