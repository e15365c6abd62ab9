package com.android.customization.picker.data.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A theme's desktop layout (launcher_layout_cfg.json): the widgets it places; empty by default. */
@Keep
data class LauncherResetConfig(@SerializedName("widgets") val widgets: List<WidgetConfig> = emptyList())
