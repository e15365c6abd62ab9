/*
 * Interface that adds no members to ServiceProvider and only gives implementers a distinct type.
 */
package app.ads;

public interface AdCacheListener extends ServiceProvider {
}
