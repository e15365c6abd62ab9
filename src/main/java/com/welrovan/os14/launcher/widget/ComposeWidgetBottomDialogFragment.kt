/*
 * Shows widget themes in a two-column grid inside a bottom sheet so the user can pick one for
 * composeWidgetView. onCreateView starts a data request chosen by the widget's concrete type. Each
 * callback fills the shared clockFreeStyleBeans list on the main thread, with the built-in entries
 * from addInternalWidgets placed first, then refreshes the adapter and hides the spinner. Tapping
 * a preview either downloads the theme folder or posts WidgetTaskRunnable straight away.
 * composeWidgetView must be assigned before the view is created, because onCreateView and binding
 * read it.
 */
package com.welrovan.os14.launcher.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welrovan.os14.launcher.R
import com.welrovan.os14.launcher.Utilities
import com.welrovan.os14.launcher.databinding.WidgetThemesItemLayoutBinding
import com.welrovan.os14.widget.OSBasicWidget
import com.lib.request.NodeBean
import com.lib.request.Request
import java.io.File
import logging.AppLog
import reporting.ErrorReporter
import app.launcher.widget.WidgetTaskRunnable
import util.Helpers

class ComposeWidgetBottomDialogFragment() : BottomSheetDialogFragment() {

    /**
     * Read for the request choice, the built-in list, the selected mark and the widget id; reading
     * it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var composeWidgetView: OSBasicWidget

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.compose_widget_themes_item_layout, container, false)
        val recyclerView = root.findViewById<RecyclerView>(R.id.recyclerView)!!
        val progress = root.findViewById<View>(R.id.os_progress_bar)!!
        // The spinner stays visible until one of the request callbacks posts a refreshed list.
        progress.setVisibility(View.VISIBLE)
        recyclerView.setLayoutManager(GridLayoutManager(context, 2,RecyclerView.VERTICAL,false))

        // The adapter, the spacing decoration and the callbacks all share this one list instance,
        // so changes show up after notifyDataSetChanged without handing over a new list.
        val clockFreeStyleBeans: ArrayList<ClockFreeStyleBean> = ArrayList<ClockFreeStyleBean>()

        // The decoration keeps a reference to the same list, so its last-row check follows later
        // data changes.
        root.postDelayed(object : Runnable {
            override fun run() {
                recyclerView.addItemDecoration(GridSpacingDecoration(clockFreeStyleBeans))
            }
        }, 0)

        val adapter = object : RecyclerView.Adapter<Holder>() {
            override fun getItemCount(): Int {
                return clockFreeStyleBeans.size
            }

            override fun onBindViewHolder(holder: Holder, position: Int) {
                // Each cell is a fixed 150dp square based on system density; GridSpacingDecoration
                // computes gaps from this same width.
                holder.itemBinding.root.layoutParams = FrameLayout.LayoutParams(
                    (150 * android.content.res.Resources.getSystem().displayMetrics.density).toInt(),
                    (150 * android.content.res.Resources.getSystem().displayMetrics.density).toInt())

                val bean = clockFreeStyleBeans[position]
                AppLog.INSTANCE.tag("ComposeWidget")
                bean.name
                bean.preivewUrl
                bean.preview_name
                ErrorReporter.report()

                val context = this@ComposeWidgetBottomDialogFragment
                // An empty name gets the "none" image. A missing URL with a preview name loads the
                // asset love/<name>/<preview_name>. Anything else is loaded from the network.
                if (bean.name.length == 0) {
                    holder.itemBinding.iv.setImageResource(R.drawable.compose_widget_theme_none)
                } else if (bean.preivewUrl.length == 0 && bean.preview_name.length > 0) { //本地预览图
                    val result = kotlin.runCatching {
                        val ip = context.context!!.assets.open("love/" + bean.name + "/" + bean.preview_name)
                        val bitmap = ip.use { BitmapFactory.decodeStream(it) }
                        val bitmapDrawable = BitmapDrawable(bitmap)
                        holder.itemBinding.iv.setImageDrawable(bitmapDrawable)
                    }
                    // If the asset cannot be opened or decoded, the code looks for a drawable
                    // resource with the same name; getIdentifier returns 0 when there is none, and
                    // then no image is set.
                    if (result.exceptionOrNull() != null) {
                        kotlin.runCatching {
                            val resId = context.context!!.resources.getIdentifier(bean.preview_name, "drawable", context.context!!.packageName)
                            if (resId > 0) {
                                holder.itemBinding.iv.setImageResource(resId)
                            }
                        }
                    }
                } else { //网络图片
                    val pkg: Context = context.requireContext()
                    Request.setPreview(pkg, holder.itemBinding.iv, bean.preview_name, bean.preivewUrl, 0)
                }

                val composeWidgetId = context.composeWidgetView.widgetId
                // The check mark shows only on the entry whose name equals the widget's current
                // type.
                holder.itemBinding.selected.setVisibility(if (bean.name == context.composeWidgetView.widgetType) View.VISIBLE else View.GONE)
                holder.itemBinding.iv.setOnClickListener { v ->
                    progress.setVisibility(View.VISIBLE)
                    val req_file_name: String = bean.name
                    val req_url: String = bean.download_url
                    val outDir = BuilderDxl.get_dir(context.context, BuilderDxl.FOLDER_CW_DEF)
                    // A layer.json inside outDir/<name> marks the theme as already present on
                    // disk.
                    val inDir = File(File(outDir, req_file_name), "layer.json")
                    // A download starts only for a named theme with no layer.json and an http or
                    // https URL. Every other case, including already extracted themes, goes
                    // straight to WidgetTaskRunnable.
                    if (!TextUtils.isEmpty(bean.name) && !inDir.exists()
                        && (req_url.startsWith("http://") || req_url.startsWith("https://"))
                    ) {
                        // Inside this listener, "this" is the anonymous adapter and context is the
                        // fragment; both are passed so the task can refresh the list afterwards.
                        Request.downloadResource(context.requireContext(), req_url, File(outDir, req_file_name),
                            WidgetDownloadCallback(
                                composeWidgetId, progress, bean, this, context, "COMPOSE_WIDGET"
                            )
                        )
                    } else {
                        v.post(
                            WidgetTaskRunnable(
                                composeWidgetId, progress, bean, this, context, "COMPOSE_WIDGET"
                            )
                        )
                    }
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
                return Holder(
                    WidgetThemesItemLayoutBinding.inflate(LayoutInflater.from(context))
                )
            }

        }
        recyclerView.setAdapter(adapter)
        val callback: Request.Callback<ClockFreeStyleBean> = object : Request.Callback<ClockFreeStyleBean> {
            override fun onResult(dataBeans: ArrayList<*>) {
                // Parsing happens before the post; only the list changes and the notify run in the
                // posted runnable.
                val parseNodes = ComposeWidgetReqUtil.parseNode(dataBeans)

                root.post(object : Runnable {
                    override fun run() {
                        clockFreeStyleBeans.clear()
                        clockFreeStyleBeans.addAll(parseNodes) // 更新数据
                        // Built-in entries are inserted in order at the front. For example,
                        // built-ins [A,B] and fetched [X,Y,Z] give [A,B,X,Y,Z].
                        val headList = addInternalWidgets()
                        var index = 0
                        for (widget in headList) {
                            clockFreeStyleBeans.add(index++, widget as ClockFreeStyleBean)
                        }
                        AppLog.INSTANCE.tag("ComposeWidget")

                        recyclerView.adapter?.notifyDataSetChanged()
                        progress.setVisibility(View.GONE)
                    }
                })
            }

            override fun onUpgrade(dataBeans: ArrayList<*>) {
                val parseNodes = ComposeWidgetReqUtil.parseNode(dataBeans)
                // The list is rebuilt only when the parsed count differs from the current list
                // size; equal sizes leave both the list and the spinner untouched.
                if (parseNodes.size != clockFreeStyleBeans.size) {
                    root.post(object : Runnable {
                        override fun run() {
                            clockFreeStyleBeans.clear()
                            clockFreeStyleBeans.addAll(parseNodes) // 更新数据
                            val headList = addInternalWidgets()
                            var index = 0
                            for (widget in headList) {
                                clockFreeStyleBeans.add(index++, widget as ClockFreeStyleBean)
                            }

                            recyclerView.adapter?.notifyDataSetChanged()
                            progress.setVisibility(View.GONE)
                        }
                    })
                }
            }

            // On failure the grid still offers the built-in entries, which replace any earlier
            // content.
            override fun onFail(t: Throwable) {
                Helpers.logError(t)
                root.post(object : Runnable {
                    override fun run() {
                        clockFreeStyleBeans.clear()
                        val headList = addInternalWidgets()
                        var index = 0
                        for (widget in headList) {
                            clockFreeStyleBeans.add(index++, widget as ClockFreeStyleBean)
                        }

                        recyclerView.adapter?.notifyDataSetChanged()
                        progress.setVisibility(View.GONE)
                    }
                })
            }

            override fun onRawResult(rawJson: String) {
                Helpers.logJson(rawJson)
            }

        }
        // Any other widget type sends no request, so the spinner stays and the list remains empty.
        if (composeWidgetView is ComposeWidgetView) {
            ComposeWidgetReqUtil.reqComposeWidgetData(requireContext(), callback)
        } else if (composeWidgetView is NewComposeWidgetView) {
            ComposeWidgetReqUtil.reqColorWidgetData(requireContext(), callback)
        }
        return root
    }

    /**
     * The launcher flags choose the built-in list. The first branch picks 2x2 entries when the
     * current widget type is in XDROID_WIDGET_2x2_LIST and 4x2 entries otherwise.
     */
    fun addInternalWidgets(): ArrayList<*> {
        if (Utilities.IS_XDROID_LAUNCHER) {
            if (ComposeWidgetView.XDROID_WIDGET_2x2_LIST.contains(composeWidgetView.widgetType))
                return ComposeWidgetReqUtil.getXDroidMDInternal2x2Beans()
            return ComposeWidgetReqUtil.getXDroidMDInternal4x2Beans()
        } else if (Utilities.IS_LOVER_LAUNCHER) {
            return ComposeWidgetReqUtil.getComposeInternalBeans()
        } else {
            return ComposeWidgetReqUtil.getXmodelComposeInternalBeans()
        }
    }

    class Holder(val itemBinding: WidgetThemesItemLayoutBinding) : RecyclerView.ViewHolder(itemBinding.root)

    /**
     * Spaces two 150dp columns with three equal horizontal gaps and gives the first and last rows
     * a full margin.
     */
    class GridSpacingDecoration(val clockFreeStyleBeans: ArrayList<ClockFreeStyleBean>) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val width = (150 * android.content.res.Resources.getSystem().displayMetrics.density).toInt()
            val totalWidth = parent.measuredWidth
            val position = parent.getChildAdapterPosition(view)
            //第一行留边，多余平分
            val remain = (totalWidth - 2 * width) / 3;
            outRect.left = (remain - (totalWidth / 2 - width - remain) * (position % 2))
            // Inner rows get half a gap on top and half on the bottom, so two neighbouring rows
            // add up to one full gap.
            if (position < 2) {
                outRect.top = remain
            } else {
                outRect.top = remain / 2
            }
            // The last two positions of the list get the full bottom margin.
            if (position >= clockFreeStyleBeans.size - 2) {
                outRect.bottom = remain
            } else {
                outRect.bottom = remain / 2
            }
        }
    }

    /**
     * Bridges a finished download to WidgetTaskRunnable on the UI thread. If the fragment has no
     * activity, the success step does nothing; progress updates are ignored.
     */
    class WidgetDownloadCallback(private val composeWidgetId: Int,
                                 private val progress: View,
                                 private val bean: ClockFreeStyleBean,
                                 private val adapter: RecyclerView.Adapter<*>,
                                 private val context: ComposeWidgetBottomDialogFragment,
                                 private val type: String) : Request.DownloadCallback {
        override fun onSuc() {
            // 在主线程中执行
            context.activity?.runOnUiThread(
                WidgetTaskRunnable(composeWidgetId, progress, bean, adapter, context, type))
        }

        override fun onProgress(currentSize: Long, totalSize: Long) {
        }

        override fun onError() {
            // On error only the spinner is hidden, and the theme is left unapplied.
            progress.post { progress.setVisibility(View.GONE) }
        }
    }
}
