package util;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;

import com.midelor.compat.ComponentKey;
import com.midelor.freestyle.util.FreeStyleAppInfo;

import java.util.ArrayList;

/**
 * The stored settings of free style widgets: preferences file free_style_share_pre, every key
 * prefixed with the widget id.
 */
public final class WidgetRemover {
    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("free_style_share_pre", Context.MODE_PRIVATE);
    }

    /** Apps are stored as "index/component" entries joined by ";". */
    public static void saveAppInfos(Context context, int widgetId, ArrayList<FreeStyleAppInfo> infos) {
        StringBuilder sb = new StringBuilder();
        for (FreeStyleAppInfo info : infos) {
            if (sb.length() > 0) sb.append(';');
            sb.append(info.index).append('/').append(info.key.componentName.flattenToString());
        }
        prefs(context).edit().putString(widgetId + "free_style_apps", sb.toString()).apply();
    }

    /** The widget's own layout as JSON ("" when it has none), read back as its free_style_config. */
    public static void saveCustomLayout(Context context, int widgetId, String json) {
        prefs(context).edit().putString(widgetId + "free_style_config", json).apply();
    }

    /** The widget's apps as ComponentKeys of this user, in slot order; empty when none are stored. */
    public static ArrayList loadAppInfos(Context context, int widgetId) {
        ArrayList<ComponentKey> keys = new ArrayList<>();
        String saved = prefs(context).getString(widgetId + "free_style_apps", "");
        for (String entry : saved.isEmpty() ? new String[0] : saved.split(";")) {
            ComponentName cn = ComponentName.unflattenFromString(entry.substring(entry.indexOf('/') + 1));
            if (cn != null) keys.add(new ComponentKey(cn, Process.myUserHandle()));
        }
        return keys;
    }

    /** The built-in template of a switch pattern. */
    public static FreeStyleWidgetState createTemplate(Context context, int pattern) {
        return new FreeStyleWidgetStateRefresher(pattern);
    }

    /** Drops every stored setting of a removed widget. */
    public static void remove(Context context, int widgetId) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (String key : prefs(context).getAll().keySet()) {
            if (key.startsWith(widgetId + "free_style_")) editor.remove(key);
        }
        editor.apply();
    }
}
