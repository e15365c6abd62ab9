/*
 * Extends AsyncSignalProvider without adding members, giving its implementers a separate type.
 */
package app.ads;

public interface AdTaskRegistry extends AsyncSignalProvider {
}
