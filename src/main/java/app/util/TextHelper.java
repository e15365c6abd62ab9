package app.util;

import android.content.Context;

public final class TextHelper {
    /** The package name of context followed by suffix, appended to sb. */
    public static String packageQualified(Context context, StringBuilder sb, String suffix) {
        return sb.append(context.getPackageName()).append(suffix).toString();
    }
}
