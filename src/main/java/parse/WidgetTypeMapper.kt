/*
 * Turns widget identifiers from two naming schemes into WidgetType values. fromComposeType matches
 * exact compose type names, and fromKey lowercases a short key before it matches. Both functions
 * are pure and share no state. Both fall back to WidgetType.OTHER for anything they don't
 * recognise, so a new identifier must be added to its when arm by name.
 */
package parse

import com.android.customization.picker.data.config.WidgetType

/**
 * Stateless singleton. The same WidgetType can be reached from either scheme, e.g. WEATHER from
 * "WEATHER_WIDGET_1_TYPE" here or from "weather" in fromKey.
 */
object WidgetTypeMapper {

    /**
     * Maps a compose widget type to its WidgetType
     */
    fun fromComposeType(composeType: String): WidgetType {
        // Matching is exact and case-sensitive, so "weather_widget_1_type" falls to OTHER.
        // COMPOSE_INTERNAL and NEW_COMPOSE_INTERNAL are told apart only by the names listed, not
        // by any pattern, so an unlisted "internal_color_widget_5_1" also becomes OTHER.
        return when (composeType) {
            // Clock widgets
            "TEXT_CLOCK_TYPE", "COOL_R_CLOCK" -> WidgetType.CLOCK

            // Music widgets
            "MUSIC_WIDGET_1_TYPE" -> WidgetType.MUSIC

            // Weather widget
            "WEATHER_WIDGET_1_TYPE" -> WidgetType.WEATHER

            // Internal OS weather widget
            "internal_os_weather" -> WidgetType.OS_WEATHER_INTERNAL

            // Battery widget
            "BATTERY_WIDGET_1_TYPE" -> WidgetType.BATTERY

            // Calendar widget
            "CALENDAR_WIDGET_1_TYPE" -> WidgetType.CALENDAR

            // Gallery widget
            "GALLERY_WIDGET_1_TYPE" -> WidgetType.GALLERY

            // Quote widget
            "QUOTE_WIDGET_TYPE" -> WidgetType.QUOTE

            // Countdown widget
            "COUNTDOWN_WIDGET_1_TYPE" -> WidgetType.COUNTDOWN

            // Internal Compose widgets
            "internal_widget_1", "internal_widget_2", "internal_widget_3",
                "internal_widget_4", "internal_widget_5",
                "love_heart_1", "love_heart_2", "love_heart_3", "love_heart_4", "love_heart_5", "love_heart_6",
                "love_heart_gallery_1", "love_heart_gallery_2",
                "internal_md_widget_1_1", "internal_md_widget_1_2",
                "internal_md_widget_2_1", "internal_md_widget_2_2",
                "internal_md_widget_3_1", "internal_md_widget_3_2",
                "internal_md_widget_4_1", "internal_md_widget_4_2" -> WidgetType.COMPOSE_INTERNAL

            // New Compose widgets
            "xmodel_circle_widget", "xmodel_heart_widget",
                "internal_color_widget_1_1", "internal_color_widget_1_2",
                "internal_color_widget_2_1", "internal_color_widget_2_2",
                "internal_color_widget_3_1", "internal_color_widget_3_2",
                "internal_color_widget_4_1", "internal_color_widget_4_2" -> WidgetType.NEW_COMPOSE_INTERNAL

            else -> WidgetType.OTHER
        }
    }

    /**
     * Maps a widget key (case-insensitive) to its WidgetType
     */
    fun fromKey(key: String?): WidgetType {
        // A null key makes the subject null, which matches no arm and yields OTHER. Lowercasing
        // maps "Gallery_Widget_1" to GALLERY. Only this function can yield STANDARD, and it never
        // yields COMPOSE_INTERNAL, NEW_COMPOSE_INTERNAL or OS_WEATHER_INTERNAL.
        return when (key?.lowercase()) {
            "gallery", "gallery_widget_1" -> WidgetType.GALLERY
            "quote", "quote_widget_1" -> WidgetType.QUOTE
            "weather", "weather_widget_1" -> WidgetType.WEATHER
            "battery", "battery_widget_1" -> WidgetType.BATTERY
            "calendar", "calendar_widget_1" -> WidgetType.CALENDAR
            "clock", "text_clock_1", "analog_clock_1" -> WidgetType.CLOCK
            "music", "music_widget_1" -> WidgetType.MUSIC
            "countdown", "countdown_widget_1" -> WidgetType.COUNTDOWN
            "standard" -> WidgetType.STANDARD
            else -> WidgetType.OTHER
        }
    }
}
