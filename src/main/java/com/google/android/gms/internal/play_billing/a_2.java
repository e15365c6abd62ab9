package com.google.android.gms.internal.play_billing;

public final class a_2 {
    /** value followed by unit, appended to sb; returns the whole text of sb. */
    public static String p(StringBuilder sb, String unit, long value) {
        return sb.append(value).append(unit).toString();
    }
}
