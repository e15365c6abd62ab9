/*
 * Turns a numeric type code into a labelled category string, and sends errors and messages to
 * ErrorReporter after setting the AppLog tag.
 */
package app.perf2

import reporting.ErrorReporter
import logging.AppLog

public class PerformanceReporter(public val type: Int?) {

    /**
     * With type 2 and category "disk full", the result is "STORAGE | disk full". Codes outside 0
     * to 4 print as the number, a null type returns the category unchanged, and a null category
     * becomes the text "null".
     */
    public fun withCategory(category: String?): String? {
        var out = category
        val t: Number? = this.type
        if (t != null) {
            val typeInt = t.toInt()
            val categoryName = when (typeInt) {
                0 -> "CPU"
                1 -> "MEMORY"
                2 -> "STORAGE"
                3 -> "NETWORK"
                4 -> "BATTERY"
                else -> typeInt.toString()
            }
            out = "$categoryName | $category"
        }
        return out
    }

    public companion object {
        @JvmStatic
        public fun logError(error: Throwable) {
            AppLog.instance.tag("DROID-DEX")
            ErrorReporter.reportError()
        }
    }

    public fun report(message: String) {
        AppLog.instance.tag("DROID-DEX")
        withCategory(message)
        ErrorReporter.reportMessage()
    }
}
