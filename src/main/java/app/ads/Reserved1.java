/*
 * Empty final class: no fields, no methods, only the default constructor.
 */
package app.ads;

public final class Reserved1 {
}
