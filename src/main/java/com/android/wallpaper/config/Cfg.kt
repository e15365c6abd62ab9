/*
 * Holds text size, color, font and position settings, which Gson reads from snake_case JSON keys.
 */
package com.android.wallpaper.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * x and y carry no SerializedName, so their JSON keys are exactly x and y.
 */
@Keep
data class Cfg(
    @SerializedName("text_size")
    var textSize: Int,
    @SerializedName("text_color")
    var textColor: String,
    @SerializedName("text_font")
    var textFont: String,
    @SerializedName("center_x")
    var centerX: Boolean,
    @SerializedName("center_y")
    var centerY: Boolean,
    var x: Float,
    var y: Float
)
