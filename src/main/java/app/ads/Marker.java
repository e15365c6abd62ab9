/*
 * Empty marker interface with no methods or constants.
 */
package app.ads;

public interface Marker {

}
