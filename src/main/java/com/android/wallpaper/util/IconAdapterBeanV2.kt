/*
 * Describes an icon package for Gson: a version, the URL read from zip_url, and tags.
 */
package com.android.wallpaper.util

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IconAdapterBeanV2(
    val version: Int,
    @SerializedName("zip_url")
    val zipUrl: String,
    val tags: List<IconAdapterTagLite>
)
