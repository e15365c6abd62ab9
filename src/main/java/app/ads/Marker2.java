package app.ads;

/**
 * Declares no methods, so any class can implement it.
 */
public interface Marker2 { // marker/tag interface
}
