/*
 * Receives the results of a request for FreeStyleItemBean data. Raw responses and failures go to
 * the Helpers logging calls. First results and upgrades both pass through SpanFilter, which hands
 * the kept items to resultCallback.
 */
package app.freestyle

import com.lib.request.Request
import com.midelor.freestyle.bean.FreeStyleItemBean
import util.Helpers
import util.SpanSize

class ListCallback(val resultCallback : ListChangeListener, val span : SpanSize):
        Request.Callback<FreeStyleItemBean> {
    override fun onRawResult(raw: String) {
        Helpers.logJson(raw);
    }

    override fun onFail(t: Throwable) {
        Helpers.logError(t)
    }

    override fun onResult(list: java.util.ArrayList<*>) {
        SpanFilter.filterByspan(list, resultCallback, span)
    }

    override fun onUpgrade(list: java.util.ArrayList<*>) {
        SpanFilter.filterByspan(list, resultCallback, span)
    }

}
