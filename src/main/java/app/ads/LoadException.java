/*
 * Checked exception that carries only a caller-supplied message and no cause.
 */
package app.ads;

public final class LoadException extends Exception {
  public LoadException(String message) {
    super(message);
  }
}
