/*
 * Declares a checked exception that adds no fields, constructors or methods.
 */
package app.ads;

public final class AdLoadException extends Exception {
}
