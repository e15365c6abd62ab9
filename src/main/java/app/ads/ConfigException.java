/*
 * Unchecked exception built from a message alone, so throwers need no throws clause.
 */
package app.ads;

public final class ConfigException extends RuntimeException {
    public ConfigException(String message) {
        super(message);
    }
}
