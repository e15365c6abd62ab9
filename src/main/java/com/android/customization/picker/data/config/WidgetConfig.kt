package com.android.customization.picker.data.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** One widget of a theme's desktop layout ("widgets" entry): what it is and the cells it takes. */
@Keep
data class WidgetConfig(
    @SerializedName("widget_type") val widgetType: String? = null,
    @SerializedName("widget_name") val widgetName: String = "",
    @SerializedName("widget_category") val widgetCategory: String? = null,
    @SerializedName("widget_type_identifier") val widgetTypeIdentifier: String = "",
    @SerializedName("cell_x") val cellX: Int = 0,
    @SerializedName("cell_y") val cellY: Int = 0,
    @SerializedName("span_x") val spanX: Int = 1,
    @SerializedName("span_y") val spanY: Int = 1
)
