package app.ads;

/**
 * Declares no methods and serves only as a type tag.
 */
public interface Tag { // marker/tag interface
}
