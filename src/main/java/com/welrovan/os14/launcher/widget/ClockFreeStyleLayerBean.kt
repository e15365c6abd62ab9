/*
 * Describes one theme layer by type, optional position and optional views; toString prints the
 * position's size and offset, showing null when absent.
 */
package com.welrovan.os14.launcher.widget

import androidx.annotation.Keep
import com.lib.widgetbox.clockcalenderwidget.data.ViewInfo
import com.lib.widgetbox.clockcalenderwidget.data.ViewPosition

@Keep
class ClockFreeStyleLayerBean {
    var type: String = ""
    var position: ViewPosition? = null
    var views: ArrayList<ViewInfo>? = null
    override fun toString(): String {
        return "width=${position?.width} height=${position?.height} x=${position?.x} y=${position?.y}"
    }
}
