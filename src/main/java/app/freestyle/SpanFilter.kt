/*
 * Converts result nodes into FreeStyleItemBean items and keeps those whose name fits the span and
 * whose version is at most 2. It then reports the kept list, which may be empty, through
 * onItemsLoaded.
 */
package app.freestyle

import com.lib.request.NodeBean
import com.midelor.freestyle.bean.FreeStyleItemBean
import app.ads.StringUtils
import util.SpanSize

abstract class SpanFilter {
    companion object {
        @JvmStatic
        fun filterByspan(list: java.util.ArrayList<*>?, resultCallback : ListChangeListener, span : SpanSize ){
            val items : ArrayList<FreeStyleItemBean> = ArrayList()
            val size = list!!.size
            list.forEach { entry ->
                val node : NodeBean<*> = entry as NodeBean<*>
                // Each entry must be a NodeBean whose resources is a FreeStyleItemBean. The node's
                // preview and name are copied onto the item before filtering.
                val item = (node.resources as FreeStyleItemBean)
                item.preview_url=node.preview
                item.name=node.name
                // innerCond is true for items to drop. SPAN_4x2 keeps names containing "4x2",
                // SPAN_4x1 keeps names containing "4x1", and other spans keep names containing
                // neither. Under SPAN_4x1, a version-2 item named "Clock 4x1" is kept.
                val innerCond = when (span) {
                    SpanSize.SPAN_4x2 -> !StringUtils.contains(item.name, "4x2", false)
                    SpanSize.SPAN_4x1 -> !StringUtils.contains(item.name, "4x1", false)
                    else -> StringUtils.contains(item.name, "4x2", false) || StringUtils.contains(item.name, "4x1", false)
                }
                if (item.version <= 2 && !innerCond)
                    items.add(item)
            }
            resultCallback.onItemsLoaded(items)
        }
    }

}
