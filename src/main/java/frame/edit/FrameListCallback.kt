/*
 * Receives frame nodes from Request and turns them into the activity's frameList for
 * FrameListAdapter. Fresh and upgraded results both go through applyResults, raw JSON is only
 * logged and failures are ignored. applyResults keeps the nodes that fit the widget type and
 * re-links the current frame to its new bean. It then records nodeList and hands the adapter to a
 * DeferredTask run through runOnUiThread.
 */
package frame.edit

import app.anim.DeferredTask
import com.lib.request.NodeBean
import com.lib.request.Request
import com.dalnorio.lib.framewidget.FrameEditActivity
import com.dalnorio.lib.framewidget.FrameWidgetBean
import util.Helpers

class FrameListCallback(val activity: FrameEditActivity, val adapter: FrameListAdapter) : Request.Callback<FrameWidgetBean> {

    override fun onRawResult(s: String) {
         Helpers.logJson(s)
    }

    override fun onResult(m: ArrayList<*>) {
         applyResults(m as ArrayList<NodeBean<FrameWidgetBean>>)
    }

    override fun onUpgrade(m: ArrayList<*>) {
         applyResults(m as ArrayList<NodeBean<FrameWidgetBean>>)
    }

    override fun onFail(t: Throwable) {

    }

    fun applyResults(m: ArrayList<NodeBean<FrameWidgetBean>>) {
        // Nothing to do when the same number of nodes was already applied
        if (activity.nodeList != null && activity.nodeList!!.size == m.size) {
            return
        }

        activity.frameList.clear()

        for (widget in m) {
            // && binds tighter than ||, so Frame12 keeps only photo_wall_2x2 and Frame17 keeps
            // only photo_wall_4x2. Any other widget type keeps nothing.
            if (activity.widgetType == "Frame12" && (widget.resources as FrameWidgetBean).frame_type == "photo_wall_2x2" ||
                activity.widgetType == "Frame17" && (widget.resources as FrameWidgetBean).frame_type == "photo_wall_4x2") {
                (widget.resources as FrameWidgetBean).frame_preview = widget.preview

                (widget.resources as FrameWidgetBean).frame_name = widget.name

                activity.frameList.add(widget.resources)

                if (widget.name == activity.frameBean.frame_name) {
                    // Swapping in the new bean lets the adapter's equality check put the badge on
                    // it.
                    activity.frameBean = (widget.resources as FrameWidgetBean)

                    activity.frameWidget.widgetBean = activity.frameBean

                    activity.frameBean = (widget.resources as FrameWidgetBean)

                    activity.frameBean.setCopyFiles(activity.copyFiles)

                    activity.frameWidget.setPhotoPath(activity.photoPath)
                }
            }
        }

        activity.nodeList = m

        activity.runOnUiThread(DeferredTask(9, activity, adapter))
    }
}
