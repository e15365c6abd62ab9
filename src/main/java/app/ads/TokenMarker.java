/*
 * Interface without methods; implementing it only adds this type.
 */
package app.ads;

public interface TokenMarker {
}
