/*
 * Checked exception type with only the default constructor and no fields.
 */
package app.ads;

public final class CheckedException extends Exception {

}
