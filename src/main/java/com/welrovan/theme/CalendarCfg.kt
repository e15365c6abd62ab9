/*
 * Holds text settings and placement for a day and a week label, each a nullable Cfg; @Keep stops
 * code shrinking from removing or renaming these classes.
 */
package com.welrovan.theme

import androidx.annotation.Keep

@Keep
class CalendarCfg {
    var day: Cfg? = null
    var week: Cfg? = null
    override fun toString(): String {
        // Unset parts print as "null", e.g. "null null".
        return day.toString() + " " + week.toString()
    }

    @Keep
    class Cfg(
        var textSize: Int,
        var textColor: Int,
        var textFont: String,
        var centerX: Boolean,
        var centerY: Boolean,
        var x: Float,
        var y: Float
    ) {
        override fun toString(): String {
            return ("Cfg { textSize=" + this.textSize + " texColor=" + this.textColor + " textFont=" + this.textFont
                    + " centerX=" + this.centerX + " centerY=" + this.centerY + " x=" + this.x + " y=" + this.y + "}")
        }
    }
}
