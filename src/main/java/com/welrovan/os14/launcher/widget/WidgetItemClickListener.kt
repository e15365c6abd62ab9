/*
 * Handles a tap on a widget style row in a bottom sheet. When the style has a download url, it
 * checks whether the style's resource file is already on disk; if the file is there and not empty,
 * or if there is no url at all, the style is saved for the widget id, applied to the widget and
 * the list is redrawn. Otherwise the file is downloaded, and WidgetDownloadCallback takes over
 * with the row position, progress view, bean, adapter, fragment and type name.
 */
package com.welrovan.os14.launcher.widget

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.welrovan.os14.widget.OSBasicWidget
import com.lib.request.PrefUtils
import com.lib.request.Request
import app.theme.util.LiveEffectHelper

class WidgetItemClickListener(
    val bean: ClockFreeStyleBean,
    val fragment: ComposeWidgetBottomDialogFragment,
    val position: Int,
    val adapter: RecyclerView.Adapter<*>,
    val recyclerView: RecyclerView,
    val view: View
) : View.OnClickListener {
    override fun onClick(view: View) {


        // The bean's name is used as the widget type key, as the resource file name and as the
        // value saved for the widget.
        val target = bean
        val type = target.name

        // 有下载地址：本地资源已存在则直接设置，否则先下载
        if (target.download_url.isNotEmpty()) {
            val result = recyclerView.context
            val widgetView = fragment.composeWidgetView
            val isNewColor = widgetView is NewComposeWidgetView
            // A NewComposeWidgetView keeps its files under the new_color_widget_res config folder,
            // while other widgets use the plain resource file for the name.
            val targetFile = if (isNewColor) {
                PrefUtils.getConfigResFile(recyclerView.context, "new_color_widget_res", type)
            } else {
                PrefUtils.getResFile(recyclerView.context, type)
            }

            // A zero-length file is treated as missing, so an interrupted earlier download is
            // fetched again.
            if (targetFile.exists() && targetFile.length() != 0L) {
                // The composed widget must also be an OSBasicWidget to supply its id, and the type
                // is saved before the view is updated.
                LiveEffectHelper.setWidgetType(fragment.requireContext(), (fragment.composeWidgetView as OSBasicWidget).widgetId, type)
                fragment.composeWidgetView.updateType(type)
                adapter.notifyDataSetChanged()
                return
            } else {
                Toast.makeText(result, "Loading", Toast.LENGTH_SHORT).show()
                // This is the view passed to the constructor, not the clicked view, which the
                // onClick parameter shadows.
                this.view.visibility = View.VISIBLE
                Request.downloadResource(
                    result,
                    target.download_url,
                    targetFile,
                    ComposeWidgetBottomDialogFragment.WidgetDownloadCallback(
                        position,
                        this.view,
                        target,
                        adapter,
                        fragment,
                        type
                    )
                )
            }
        } else {
            LiveEffectHelper.setWidgetType(fragment.requireContext(), (fragment.composeWidgetView as OSBasicWidget).widgetId, type)
            fragment.composeWidgetView.updateType(type)
            adapter.notifyDataSetChanged()
        }
    }
}
