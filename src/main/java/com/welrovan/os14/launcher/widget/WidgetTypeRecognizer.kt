/*
 * Works out a WidgetType for a placed widget by trying several sources in turn and returning the
 * first that gives a type other than OTHER. It first uses the widget's stored category name,
 * taking it from shared preferences or else from LiveEffectHelper, and matches it against fixed
 * internal style names or WidgetType.fromKey. It then looks for keywords in the provider class
 * name. Last, it looks up the widget's span size. If every step fails, the result is OTHER.
 */
package com.welrovan.os14.launcher.widget

import android.content.ComponentName
import com.android.customization.picker.data.config.WidgetType
import com.welrovan.os14.launcher.Launcher
import app.theme.util.LiveEffectHelper
import app.ads.StringUtils

/**
 * 多层识别：用户持久化 > LiveEffect Key > Provider Class > Span
 */
abstract class WidgetTypeRecognizer {
    companion object {

        fun recognize(
            launcher: Launcher,
            componentName: ComponentName?,
            widgetId: Int,
            spanX: Int,
            spanY: Int
        ): WidgetType {
            val prefs = launcher.getSharedPreferences("widget_cfg_pref_name", android.content.Context.MODE_PRIVATE)
            // The key is the prefix followed by the widget id, so widget 7 reads
            // pref_widget_category7; a missing entry gives the empty string and falls back to
            // LiveEffectHelper.
            var liveEffectWidgetType = prefs.getString("pref_widget_category$widgetId", "")!!

            if (liveEffectWidgetType.isEmpty()) {
                liveEffectWidgetType = LiveEffectHelper.getWidgetType(launcher, widgetId)
            }
            // 原始 Type 先查 LiveEffect
            var recognizedType: WidgetType =
                    when (liveEffectWidgetType) {
                        "internal_widget_1", "internal_widget_2", "internal_widget_3", "internal_widget_4", "internal_widget_5" -> WidgetType.COMPOSE_INTERNAL
                        "internal_color_widget_1_1", "internal_color_widget_1_2", "internal_color_widget_2_1", "internal_color_widget_2_2", "internal_color_widget_3_1", "internal_color_widget_3_2", "internal_color_widget_4_1", "internal_color_widget_4_2" -> WidgetType.NEW_COMPOSE_INTERNAL
                        "love_heart_1", "love_heart_2", "love_heart_3", "love_heart_4", "love_heart_5", "love_heart_6" -> WidgetType.COMPOSE_INTERNAL
                        "love_heart_gallery_1", "love_heart_gallery_2" -> WidgetType.COMPOSE_INTERNAL
                        "xmodel_circle_widget" -> WidgetType.NEW_COMPOSE_INTERNAL
                        "internal_md_widget_1_1", "internal_md_widget_1_2", "internal_md_widget_2_1", "internal_md_widget_2_2", "internal_md_widget_3_1", "internal_md_widget_3_2", "internal_md_widget_4_1", "internal_md_widget_4_2" -> WidgetType.COMPOSE_INTERNAL
                        "xmodel_heart_widget" -> WidgetType.NEW_COMPOSE_INTERNAL
                        else -> WidgetType.OTHER
                    }

            // A name outside the fixed lists is passed to WidgetType.fromKey, unless it is blank,
            // in which case the result stays OTHER.
            if (recognizedType == WidgetType.OTHER) {
                recognizedType =
                        if (StringUtils.isBlank(liveEffectWidgetType)) {
                            WidgetType.OTHER
                        } else {
                            WidgetType.fromKey(liveEffectWidgetType)
                        }
            }
            // 如果Type 还是OTHER，则继续往下query
            if (recognizedType != WidgetType.OTHER) {
                return recognizedType
            }
            // Provider Class 推断
            if (componentName != null) {
                // The class name is lowercased to match the all-lowercase keywords.
                val className = componentName.className?.lowercase()
                if (className != null) {
                    // mapOf keeps insertion order, so the first keyword in the listed order wins:
                    // a class named ClockWeatherProvider gives CLOCK, not WEATHER.
                    PROVIDER_KEYWORD_MAP.entries.firstOrNull {
                        StringUtils.contains(className, it.key, false)
                    }?.value.also { recognizedType = it ?: WidgetType.OTHER }
                }
            }
            if (recognizedType != WidgetType.OTHER) {
                return recognizedType
            }
            //Span 兜底
            if (spanX > 0 && spanY > 0) {
                var key = Pair(spanX,spanY)
                // For example, a 4 by 2 widget gives CLOCK, while a 3 by 3 widget is not in the
                // map and ends as OTHER.
                SPAN_MAP[key]
                    ?.let { return it }
            }
            return WidgetType.OTHER
        }
        /**
         * The keys must stay lowercase, because they are matched against the lowercased class
         * name.
         */
        private val PROVIDER_KEYWORD_MAP = mapOf(
            "clock" to WidgetType.CLOCK,
            "weather" to WidgetType.WEATHER,
            "calendar" to WidgetType.CALENDAR,
            "music" to WidgetType.MUSIC,
            "battery" to WidgetType.BATTERY,
            "countdown" to WidgetType.COUNTDOWN,
            "gallery" to WidgetType.GALLERY,
            "quote" to WidgetType.QUOTE
        )
        /**
         * Only four exact sizes are known, and a size is only looked up when both spans are
         * positive.
         */
        private val SPAN_MAP = mapOf(
            Pair(4,2) to WidgetType.CLOCK,
            Pair(2,2) to WidgetType.BATTERY,
            Pair(4,4) to WidgetType.GALLERY,
            Pair(4,1) to WidgetType.QUOTE
        )
    }
}
