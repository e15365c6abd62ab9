/*
 * Interface with no methods; implementers carry only this type.
 */
package app.ads;

public interface SignalMarker {
}
