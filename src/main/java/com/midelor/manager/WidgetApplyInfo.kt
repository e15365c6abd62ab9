/*
 * Holds three immutable strings, exposed as plain Java fields; @Keep protects the class from code
 * shrinking.
 */
package com.midelor.manager

import androidx.annotation.Keep

@Keep
data class WidgetApplyInfo(
    @JvmField val widgetType: String,
    @JvmField val widgetName: String,
    @JvmField val downUrl: String
)
