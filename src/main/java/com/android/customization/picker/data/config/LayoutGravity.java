/*
 * Enum of two layout gravities that Gson can read from several spellings, with Kotlin-style
 * entries and companion access.
 */
package com.android.customization.picker.data.config;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import parse.LayoutGravityCompanion;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

@Keep
public enum LayoutGravity {
    /**
     * Gson writes the value "top_bottom" but also accepts each alternate spelling, including the
     * constant's own name, when reading.
     */
    @SerializedName(alternate = {"top-down", "td", "TOP_BOTTOM"}, value = "top_bottom")
    TOP_BOTTOM,
    @SerializedName(alternate = {"bottom-up", "bt", "BOTTOM_TOP"}, value = "bottom_top")
    BOTTOM_TOP;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final LayoutGravityCompanion Companion = new LayoutGravityCompanion();

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
