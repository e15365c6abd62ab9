/*
 * Holds three shared default settings, built once when the class loads: size 4, the default
 * policy, and enabled set to true.
 */
package app.preferences;

import app.data.Setting;

import app.model.DefaultPolicy;

public abstract class DefaultStates {
    public static final Setting defaultSize;
    public static final Setting defaultPolicy;
    public static final Setting defaultEnabled;

    static {
        defaultSize = new Setting(4);
        defaultPolicy = new Setting(DefaultPolicy.DEFAULT);
        defaultEnabled = new Setting(Boolean.TRUE);
    }
}
