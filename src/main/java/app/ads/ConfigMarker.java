/*
 * Empty interface: no methods to implement, only a type to carry.
 */
package app.ads;

public interface ConfigMarker {
}
