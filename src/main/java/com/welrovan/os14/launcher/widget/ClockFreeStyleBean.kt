/*
 * Holds one widget theme entry: format version, name, category, preview image source, download
 * address, layer list, grid span (default 2x2) and font.
 */
package com.welrovan.os14.launcher.widget

import androidx.annotation.Keep

@Keep
class ClockFreeStyleBean {
    var version: Int = sLastVersion
    var name: String = ""
    var category: String = "clock"
    var preview_name: String = ""
    var preivewUrl: String = ""
    var download_url: String = ""
    var layer = arrayOf<ClockFreeStyleLayerBean>()
    var span_x: Int = 2
    var span_y: Int = 2

    var font: String = ""

    //声明静态
    companion object {
        const val sLastVersion = 1
    }
}
