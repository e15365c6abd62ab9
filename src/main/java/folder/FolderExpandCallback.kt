/*
 * Receives the results of a Request for folder background nodes and turns each NodeBean into the
 * FolderExpandBgBean it holds, copying the node's name and preview URL onto it. The converted list
 * is then posted to the container's message queue. onResult and onUpgrade convert in the same way
 * but post different runnables with flag 0 and 1. Raw responses and failures are only logged.
 */
package folder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cool.launcher.folder.FolderExpandBgBean
import com.lib.request.NodeBean
import com.lib.request.Request
import util.Helpers
import app.launcher.widget.WidgetTaskRunnable

class FolderExpandCallback(
    val container: ViewGroup,
    val beans: ArrayList<*>,
    val anchorView: View,
    val recyclerView: RecyclerView
) : Request.Callback<FolderExpandBgBean> {
    override fun onRawResult(response: String) {
        Helpers.logJson(response)
    }

    override fun onFail(throwable: Throwable) {
        Helpers.logError(throwable)
    }

    override fun onResult(list: ArrayList<*>) {
        val result: ArrayList<FolderExpandBgBean> = ArrayList<FolderExpandBgBean>()
        val it: Iterator<*> = list.iterator()
        while (it.hasNext()) {
            // Each element must be a NodeBean whose resources is a FolderExpandBgBean. Otherwise a
            // ClassCastException ends the loop and nothing is posted.
            val `item`: NodeBean<*> = it.next() as NodeBean<*>
            val bean: FolderExpandBgBean =
                `item`.resources as FolderExpandBgBean
            // The bean taken from the node is changed in place, not copied.
            bean.name = `item`.name
            bean.previewUrl = `item`.preview
            result.add(bean)
        }
        // Posting defers the update of beans and recyclerView to the container's thread.
        container.post(
            DeferredTask(
                this.beans,
                result,
                this.anchorView,
                this.recyclerView,
                0
            )
        )
    }

    /**
     * Conversion matches onResult. Only the posted runnable differs.
     */
    override fun onUpgrade(list: ArrayList<*>) {
        val result: ArrayList<FolderExpandBgBean> = ArrayList<FolderExpandBgBean>()
        val it: Iterator<*> = list.iterator()
        while (it.hasNext()) {
            val `item`: NodeBean<*> = it.next() as NodeBean<*>
            val bean: FolderExpandBgBean =
                `item`.resources as FolderExpandBgBean
            bean.name = `item`.name
            bean.previewUrl = `item`.preview
            result.add(bean)
        }
        // anchorView and recyclerView are passed in the opposite order from the DeferredTask call
        // in onResult.
        container.post(
            WidgetTaskRunnable(
                this.beans,
                result,
                this.recyclerView,
                this.anchorView,
                1
            )
        )
    }
}
