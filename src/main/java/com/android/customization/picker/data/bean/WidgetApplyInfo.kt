package com.android.customization.picker.data.bean

import androidx.annotation.Keep

/** A widget a theme applies ("widget_cfgs" entry): its type, its name and where its files are downloaded from. */
@Keep
data class WidgetApplyInfo(
    @JvmField val widgetType: String,
    @JvmField val widgetName: String,
    @JvmField val download_url: String
)
