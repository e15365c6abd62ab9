/*
 * Single-method interface whose get returns an untyped Object.
 */
package app.ads;

public interface ValueHolder {
    Object get();
}
