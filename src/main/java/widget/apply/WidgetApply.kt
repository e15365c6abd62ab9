/*
 * Immutable holder of one WidgetApplyInfo, with data-class equality and copy based on it.
 */
package widget.apply

import com.android.customization.picker.data.bean.WidgetApplyInfo

data class WidgetApply(val widgetInfo: WidgetApplyInfo) {

}
