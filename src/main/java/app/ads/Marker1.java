package app.ads;

/**
 * Declares no methods, so implementing it costs nothing.
 */
public interface Marker1 { // marker/tag interface
}
