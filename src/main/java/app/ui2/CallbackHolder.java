/*
 * Holds shared static state and no methods: a raw set, a Handler and a ThemeBroadcastReceiver.
 */
package app.ui2;

import android.os.Handler;

import app.launcher.ui.ThemeBroadcastReceiver;

import java.util.HashSet;

public abstract class CallbackHolder {
    public static final HashSet pending = new HashSet();
    public static Handler handler;
    public static ThemeBroadcastReceiver listener;
}
