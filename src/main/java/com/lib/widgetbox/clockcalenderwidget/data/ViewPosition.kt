package com.lib.widgetbox.clockcalenderwidget.data

import androidx.annotation.Keep

/** Where a layer of a compose widget sits in the widget, in the layout's units. */
@Keep
class ViewPosition {
    var width: Int = 0
    var height: Int = 0
    var x: Int = 0
    var y: Int = 0
}
