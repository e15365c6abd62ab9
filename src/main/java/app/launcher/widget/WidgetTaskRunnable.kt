/*
 * Runs one of several widget list and native ad jobs chosen by taskKind, casting the four untyped
 * fields to what that job expects, so each kind needs matching arguments. The list jobs replace a
 * shared adapter list and refresh the RecyclerView only while it is attached, hiding a loading
 * view at the same moment. The ad jobs forward their typed arguments to named SDK entry points
 * through LibAccess.call. The widget type job saves the new type, applies it to the live widget
 * and then refreshes the list, in that order.
 */
package app.launcher.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.tasks.LibAccess
import app.theme.util.LiveEffectHelper
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.welrovan.os14.launcher.widget.ClockFreeStyleBean
import com.welrovan.os14.launcher.widget.ComposeWidgetBottomDialogFragment
import com.welrovan.os14.widget.OSBasicWidget
import org.json.JSONObject

/**
 * Runs one of several widget list and native ad tasks, selected by [taskKind].
 */
class WidgetTaskRunnable(
    val target: Any?,
    val source: Any?,
    val holder: Any?,
    val text: Any?,
    val taskKind: Int,
) : Runnable {

    /**
     * This constructor always builds taskKind 3, with the view as target, fragment as source,
     * adapter as holder and the chosen bean's name (the widget's new type) as text.
     */
    constructor(
        kind: Int,
        view: View,
        bean: ClockFreeStyleBean,
        adapter: RecyclerView.Adapter<*>,
        fragment: ComposeWidgetBottomDialogFragment,
        type: String,
    ) : this(view, fragment, adapter, bean.name, 3)

    override fun run() {
        when (taskKind) {
            0 -> {
                val adData = source as JSONObject
                val smashListener = holder as NativeAdSmashListener
                val mAdapter =
                    this.target as IronSourceNativeAdAdapter
                val instanceId = text as String
                // The served SDK's private load lambda, by its real name
                LibAccess.call(IronSourceNativeAdAdapter::class.java, "loadNativeAdForBidding\$lambda\$0", null, mAdapter, adData, smashListener, instanceId)
            }
            1 -> {
                // The target list is emptied and refilled with the source list's contents, so both
                // lists end up holding the same items.
                val widgetList = source as ArrayList<Any?>
                val adapterList = target as ArrayList<Any?>
                adapterList.clear()
                adapterList.addAll(widgetList)
                val recyclerView = holder as RecyclerView
                // A detached RecyclerView still gets the new data but no notify call, and its
                // loading view stays as it is.
                if (recyclerView.isAttachedToWindow) {
                    val loadingView = text as View
                    loadingView.visibility = View.GONE
                    val recyclerAdapter = recyclerView.adapter
                    recyclerAdapter?.notifyDataSetChanged()
                }
            }
            2 -> {
                val levelPlayNativeAd = target as LevelPlayNativeAd
                val adapterNativeAdData = source as AdapterNativeAdData
                val adapterBinder = holder as AdapterNativeAdViewBinder
                val adInfo = text as AdInfo
                // The served SDK's private loaded-callback lambda (its only four-argument "a")
                LibAccess.call(
                    LevelPlayNativeAd::class.java,
                    "a",
                    null,
                    levelPlayNativeAd,
                    adapterNativeAdData,
                    adapterBinder,
                    adInfo,
                )
            }
            3 -> {
                val hiddenView = target as View
                hiddenView.visibility = View.GONE
                // The fragment's context is needed to save the type for this widget's id.
                val fragment = source as ComposeWidgetBottomDialogFragment
                val context = fragment.requireContext()
                val widget = fragment.composeWidgetView as OSBasicWidget
                val widgetId = widget.widgetId
                // The new type is saved first and then applied to the live widget, so stored and
                // shown state agree.
                LiveEffectHelper.setWidgetType(
                    context,
                    widgetId,
                    text as String,
                )
                fragment.composeWidgetView.updateType(
                    text,
                )
                val adapter =
                    holder as RecyclerView.Adapter<*>
                // A full refresh lets the list show the newly chosen type.
                adapter.notifyDataSetChanged()
            }
            else -> {
                val adapterList = target as ArrayList<Any?>
                adapterList.clear()
                val callback =
                    source as ComposeWidgetBottomDialogFragment
                // The list is refilled from the fragment's internal widgets and not from a passed
                // list, and is then shown under the same attached check as kind 1.
                adapterList.addAll(callback.addInternalWidgets())
                val recyclerView = holder as RecyclerView
                if (recyclerView.isAttachedToWindow) {
                    val loadingView = text as View
                    loadingView.visibility = View.GONE
                    val recyclerAdapter = recyclerView.adapter
                    recyclerAdapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
