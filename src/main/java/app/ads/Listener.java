/*
 * Empty interface that declares no methods and only names a type.
 */
package app.ads;

public interface Listener {

}
