package com.welrovan.os14.launcher.widget

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.lib.request.NodeBean
import com.lib.request.Request

/** Styles of the compose widgets: the built-in ones of each launcher flavour and the catalogues on the server. */
object ComposeWidgetReqUtil {
    /** The style beans of the catalogue nodes, in order; nodes without one are skipped. */
    @JvmStatic
    fun parseNode(nodes: ArrayList<*>?): ArrayList<ClockFreeStyleBean> {
        val beans = ArrayList<ClockFreeStyleBean>()
        nodes?.forEach { node -> ((node as? NodeBean<*>)?.resources as? ClockFreeStyleBean)?.let { beans.add(it) } }
        return beans
    }

    @JvmStatic
    fun reqComposeWidgetData(context: Context, callback: Request.Callback<*>) =
        request(context, "https://files.example/compose-widget/", "compose_widget", callback)

    @JvmStatic
    fun reqColorWidgetData(context: Context, callback: Request.Callback<*>) =
        request(context, "https://files.example/color-widget/", "new_color_widget", callback)

    private fun request(context: Context, url: String, name: String, callback: Request.Callback<*>) {
        val type = TypeToken.getParameterized(NodeBean::class.java, ClockFreeStyleBean::class.java).type
        Request.newRetrofitReqData(context, url, name, "xmode", callback, type)
    }

    /** XDroid styles for a 2x2 widget. */
    @JvmStatic
    fun getXDroidMDInternal2x2Beans(): ArrayList<ClockFreeStyleBean> = beans((1..4).map { "internal_md_widget_${it}_2" }, 2)

    /** XDroid styles for a 4x2 widget. */
    @JvmStatic
    fun getXDroidMDInternal4x2Beans(): ArrayList<ClockFreeStyleBean> = beans((1..4).map { "internal_md_widget_${it}_1" }, 4)

    /** The lover launcher's heart and photo styles (previews in assets/love/<name>/). */
    @JvmStatic
    fun getComposeInternalBeans(): ArrayList<ClockFreeStyleBean> =
        beans((1..6).map { "love_heart_$it" } + (1..2).map { "love_heart_gallery_$it" }, 4)

    @JvmStatic
    fun getXmodelComposeInternalBeans(): ArrayList<ClockFreeStyleBean> = beans((1..5).map { "internal_widget_$it" }, 4)

    private fun beans(names: List<String>, spanX: Int) = names.mapTo(ArrayList()) {
        ClockFreeStyleBean().apply {
            name = it
            preview_name = it
            span_x = spanX
        }
    }
}
