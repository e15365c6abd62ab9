/*
 * Same shape as ValueHolder; TaskCallable kind 0 calls its get.
 */
package app.ads;

public interface ValueSupplier {
    Object get();
}
