/*
 * Shared setting holding Unit, which DataStoreFactory seeds as an entry.
 */
package app.preferences;

import kotlin.Unit;

import app.data.Setting;

public abstract class StateKeys {
    public static final Setting defaultKey = new Setting(Unit.INSTANCE);
}
