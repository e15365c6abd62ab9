/*
 * Method-free interface used only as a type.
 */
package app.ads;

public interface StreamMarker {
}
