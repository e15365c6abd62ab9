/*
 * Empty marker interface; no methods, fields or defaults are declared.
 */
package app.ads;

public interface AdUnitMarker {}
