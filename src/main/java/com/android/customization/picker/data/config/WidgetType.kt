package com.android.customization.picker.data.config

import parse.WidgetTypeMapper

/** Kind of a desktop widget named in a theme's layout: a built-in compose/weather widget, a styled kind, or other. */
enum class WidgetType {
    CLOCK, MUSIC, WEATHER, OS_WEATHER_INTERNAL, BATTERY, CALENDAR, GALLERY, QUOTE, COUNTDOWN,
    COMPOSE_INTERNAL, NEW_COMPOSE_INTERNAL, STANDARD, OTHER;

    /** The key a layout uses for this kind ("clock", "gallery", ...), as fromKey reads it. */
    val typeIdentifier: String get() = name.lowercase()

    companion object {
        @JvmStatic
        fun fromKey(key: String?): WidgetType = WidgetTypeMapper.fromKey(key)

        @JvmStatic
        fun fromComposeType(composeType: String): WidgetType = WidgetTypeMapper.fromComposeType(composeType)
    }
}
