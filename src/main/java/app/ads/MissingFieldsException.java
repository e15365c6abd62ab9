package app.ads;

/**
 * Thrown when attempting to build a message that is missing required fields.
 */
public final class MissingFieldsException extends RuntimeException {
  public MissingFieldsException() {
    // The message is fixed and names no missing fields.
    super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
  }
}
