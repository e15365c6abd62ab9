/*
 * Empty sub-interface of Extension; it adds no methods of its own.
 */
package app.ads;

public interface ExtendedMarker extends Extension {

}
