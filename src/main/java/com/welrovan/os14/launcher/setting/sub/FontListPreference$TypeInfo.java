/*
 * Pairs a typeface with a style fixed at construction; the static getters let other classes read
 * both fields from an instance.
 */
package com.welrovan.os14.launcher.setting.sub;

import android.graphics.Typeface;

/** A font bean's prepared typeface and style. */
final class FontListPreference$TypeInfo {
    final Typeface typeface;
    final int style;

    FontListPreference$TypeInfo(Typeface typeface, int style) {
        this.typeface = typeface;
        this.style = style;
    }

    static Typeface getTypeface(FontListPreference$TypeInfo info) {
        return info.typeface;
    }

    static int getStyle(FontListPreference$TypeInfo info) {
        return info.style;
    }
}
