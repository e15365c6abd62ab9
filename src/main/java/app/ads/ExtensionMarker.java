/*
 * Empty marker interface with no methods for implementers to supply.
 */
package app.ads;

public interface ExtensionMarker {
}
