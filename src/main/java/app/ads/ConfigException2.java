/*
 * Checked exception built from a message, with an optional cause.
 */
package app.ads;

public final class ConfigException2 extends Exception {
    public ConfigException2(String str) {
        super(str);
    }

    /**
     * The int is neither stored nor passed on; only str reaches Exception.
     */
    public ConfigException2(String str, int i) {
        super(str);
    }

    public ConfigException2(String str, ConfigFailure cause) {
        super(str, cause);
    }

    public ConfigException2(String str, Throwable cause) {
        super(str, cause);
    }
}
