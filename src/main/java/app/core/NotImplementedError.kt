/*
 * An Error thrown for an operation that is not implemented, with a default message.
 */
package app.core

public class NotImplementedError(message: String = "An operation is not implemented.") : Error(message)
