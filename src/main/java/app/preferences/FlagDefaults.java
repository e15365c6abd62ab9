/*
 * One shared setting whose default value is Boolean TRUE.
 */
package app.preferences;

import app.data.Setting;

public abstract class FlagDefaults {
    public static final Setting defaultFlag = new Setting(Boolean.TRUE);
}
