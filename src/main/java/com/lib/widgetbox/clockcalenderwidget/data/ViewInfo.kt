package com.lib.widgetbox.clockcalenderwidget.data

import androidx.annotation.Keep

/** One view of a compose widget layer (read from the style's layer.json): its picture, a file of the style. */
@Keep
class ViewInfo {
    var src: String? = null
}
