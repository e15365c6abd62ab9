/*
 * Fills one role chosen by mode and keeps in target the object that role works on. Each method
 * casts target to the type its role expects, so calling a method that belongs to another role
 * throws ClassCastException. The roles seen here are a logo or stroke seekbar listener, a
 * profile-install result sink, an LRU cache wrapper, a route set, a counter state flow, a
 * preferences-backed slot store, a window-layout listener bridge and a drag-reorder handler.
 * Secondary constructors set the mode for some roles; the (target, mode) constructor takes any
 * pairing.
 */
package app.jalrovik

import app.pool.SharedResourceHolder
import app.listener.OnFloatChangedListener
import android.app.Activity
import android.content.ClipDescription
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.n1_2
import app.launcher.task.ConfigInit
import folder.DeferredTask
import com.welrovan.select.activities.SelectAppsActivity
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView
import app.cache.LruMemoryCache
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import q2.DelegatingHandle
import okhttp3.Route
import settings.ControlCenterControlsSetting
import reporting.ErrorReporter
import app.tasks.LibAccess
import app.shortcut.AppShortcut
import v0.ContentInfoApi25
import v1.ResultCallback
import v2.ListenerSubscription
import v2.ProxyInvocationHandler
import v3.MemoryCache
import w1.VersionCollector
import asset.BitmapDelivery
import asset.BitmapReceiver
import asset.ContentUriAsset
import items.IconItem
import x6.Handle
import x6.HandleFactory
import app.windowlayout.ConsumerCallback
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener
import java.io.Serializable
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashSet
import java.util.regex.Pattern

/**
 * 根据 mode，该类承担不同的角色，target 保存对应角色所需的对象。
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
class MultiRoleHolder private constructor(
    val mode: Int,
    target: Any?,
) : OnFloatChangedListener,
    ResultCallback,
    MemoryCache,                                OnItemMoveListener,
    BitmapReceiver,
    HandleFactory {

    @JvmField
    var target: Any? = target

    /**
     * Mode 4 picks ContentInfoApi25 on API 25 and above; older devices get a SharedResourceHolder
     * that carries the same three values.
     */
    constructor(
        uri: Uri?,
        description: ClipDescription?,
        linkUri: Uri?,
    ) : this(4, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) ContentInfoApi25(uri, description, linkUri) else SharedResourceHolder(18, uri, description, linkUri, false))

    constructor() : this(3, LinkedHashSet<Route>())
    /**
     * Mode 11 starts a state flow of i zero counters that incrementCounters updates.
     */
    constructor(i: Int) : this(11, MutableStateFlow(IntArray(i)))
    constructor(l: Long, reporter: ErrorReporter) : this(7, null) {
        // target is null until this runs, because LruMemoryCache is given this holder.
        this.target = LruMemoryCache(l, this)
    }

    constructor(context: Context) : this(8, context.getSharedPreferences("rahmen_share_pre", 4))

    constructor(target: Any?, mode: Int) : this(mode, target)

    override fun size(): Long = (target as LruMemoryCache).currentSize()

    /**
     * target carries the receiver in primary, the crop Rect in secondary and the ContentUriAsset
     * in tertiary.
     */
    override fun onBitmapDecoded(bitmap: Bitmap?) {
        (target as SharedResourceHolder).also {
            if (bitmap == null) {
                val contentUri = (it.tertiary as ContentUriAsset).uri
                Log.e("ContentUriAsset", "There was an error decoding the asset's full bitmap with content URI: $contentUri")
                // A failed decode is logged with its URI, and null is delivered so the receiver
                // still gets a reply.
                BitmapDelivery.deliver(it.primary as BitmapReceiver, null)
            } else {
                ContentUriAsset.decodeExecutor.execute(DeferredTask(this, it.primary as BitmapReceiver, bitmap, it.secondary as Rect, 7))
            }
        }
    }

    /**
     * Maps the code to a name for logging; an unknown code gives an empty name.
     */
    override fun onResult(i: Int, obj: Serializable?) {
        val resultName = when (i) {
            2 -> "RESULT_ALREADY_INSTALLED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            1 -> "RESULT_INSTALL_SUCCESS"
            7 -> "RESULT_IO_EXCEPTION"
            4 -> "RESULT_NOT_WRITABLE"
            8 -> "RESULT_PARSE_EXCEPTION"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            else -> ""
        }

        when (i) {
            // Only codes 6, 7 and 8 are logged, with obj cast to a Throwable. Every code is still
            // stored on the receiver.
            7, 8, 6 -> Log.e("ProfileInstaller", resultName, obj as Throwable?)
        }

        (target as ProfileInstallReceiver).resultCode = i
    }

    override fun clear() {
        (target as LruMemoryCache).trimToSize(-1)
    }

    override fun createHandle(i: Int, z: Boolean): Handle {
        val b = (target as HandleFactory).createHandle(i, z)
        // The handle from the wrapped factory is returned inside a DelegatingHandle tied to this
        // holder.
        return DelegatingHandle(9, this, b)
    }

    override fun trimToSize(l: Long) {
        (target as LruMemoryCache).trimToSize(l)
    }

    /**
     * Collecting a StateFlow never completes normally, hence the Nothing return type.
     */
    suspend fun collectVersions(collector: VersionCollector): Nothing {
        (target as MutableStateFlow<IntArray>).collect(collector)
    }

    @Synchronized
    fun removeRoute(route: Route) {
        (target as LinkedHashSet<Route>).remove(route)
    }

    fun registerLayoutListener(consumer: Any, activityWindowLayoutInfoConsumer: kotlin.reflect.KClass<*>, activity: Activity?, activityWindowLayoutInfoConsumer2: ConsumerCallback): ListenerSubscription {
        val handler = ProxyInvocationHandler(activityWindowLayoutInfoConsumer, activityWindowLayoutInfoConsumer2)
        // The proxy implements java.util.function.Consumer as loaded by the target class loader,
        // and ProxyInvocationHandler receives its calls.
        val proxy = Proxy.newProxyInstance(target as ClassLoader, arrayOf(consumerClass()), handler)

        consumer::class.java.getMethod("addWindowLayoutInfoListener", Activity::class.java, consumerClass()).invoke(consumer, activity, proxy)
        // The subscription keeps the same proxy instance, so removal unregisters exactly what was
        // added.
        return ListenerSubscription(consumer::class.java.getMethod("removeWindowLayoutInfoListener", consumerClass()), consumer, proxy)
    }

    fun deleteSlotFiles(context: Context, i: Int) {
        // The slot is read before its entry is removed; afterwards its file list could no longer
        // be found.
        val loadSlot = loadSlot(i)

        (target as SharedPreferences).edit().remove("$i").commit()

        if (loadSlot == null) {
            return
        }

        val files = loadSlot.d as ArrayList<*>?
        if (files == null) {
            return
        }

        for (element in files) {
            context.deleteFile(element as String)
        }
    }

    override fun onValueChanged(type: String, f: Float) {
        when (mode) {
            // Mode 0 serves LogoSettingsFragment and reverses its seekbar scaling, e.g.
            // "vertical_dist" 30 gives dy -0.2; any other mode is treated as a stroke fragment.
            0 -> {
                with(target as LogoSettingsFragment) {
                    when (type) {
                        "angle" -> logo.rotation = f - 180
                        "scale" -> logo.size = (f / 100).coerceAtLeast(0.1f)
                        "vertical_dist" -> logo.offset.dy = (f - 50) / 100
                        "horizon_dist" -> logo.offset.dx = (f - 50) / 100
                        "threshold_min", "threshold_max" -> {}
                    }
                    logo.toString()
                }
            }
            else -> {
                with(target as StrokeSettingsFragment) {
                    if (type == "width") {
                        // Width is stored in hundredths of the bar value, while opacity is taken
                        // as is.
                        stroke.width = f / 100
                    } else if (type == "opacity") {
                        stroke.fill.opacity = f
                    }
                }
            }
        }
    }

    fun loadSlot(id: Int): n1_2? {
        val s = "$id"
        // A missing key comes back as the "" default, so absent and empty slots both give null.
        val string: String = (target as SharedPreferences).getString(s, "")!!
        if (string == "") {
            return null
        }

        return n1_2().apply {
            this.b = id

            // The value has the form saveSlot writes, "|f1|f2|name", e.g. files [a, b] with name x
            // gives "|a|b|x". The name is the text after the last bar. With no bar, or only a
            // leading one (a frame with no photo yet), d is an empty list.
            val barIndex = string.lastIndexOf("|")
            if (barIndex <= 0) {
                // With no bar the index is -1 and the whole string becomes the name; with only a
                // leading bar, the text after it.
                this.c = string.substring(barIndex + 1)
                this.d = ArrayList<String>()
            } else {
                this.c = string.substring(barIndex + 1)

                val value = string.substring(0, barIndex)
                // Same splitting as String.split: trailing empty parts are dropped
                val list = Pattern.compile("\\|").split(value)
                val emptyList = ArrayList<String>()
                // Element 0 is the empty text before the leading bar, so copying starts at 1, e.g.
                // "|a|b" splits to ["", "a", "b"] and d is [a, b].
                var i = 1
                while (i < list.size) {
                    emptyList.add(list[i])
                    i++
                }

                this.d = emptyList
            }
        }
    }

    fun incrementCounters(tableIds: Set<Int>) {
        if (tableIds.isEmpty()) {
            return
        }

        (target as MutableStateFlow<IntArray>).update { value ->
            intArrayOf(*value).apply {
                for (index in value.indices) {
                    if (tableIds.contains(index)) {
                        this[index]++
                    }
                }
            }
        }
    }

    /**
     * 代理接口，发生移动
     */
    fun forwardItemMove(first: RecyclerView.ViewHolder, second: RecyclerView.ViewHolder, i: Int) {
        (target as SwipeMenuRecyclerView).run {
            // The listener is read from the recycler view's private field through LibAccess and is
            // only called when it is set.
            if (LibAccess.get(SwipeMenuRecyclerView::class.java, "moveListener", this) != null) {
                (LibAccess.get(SwipeMenuRecyclerView::class.java, "moveListener", this) as OnItemMoveListener).onItemMove(first, second)
            }
        }
    }

    fun consumerClass(): Class<*> = (target as ClassLoader).loadClass("java.util.function.Consumer")

    override fun onItemDismiss(viewHolder: RecyclerView.ViewHolder) {
    }

    override fun onItemMove(viewHolder: RecyclerView.ViewHolder, targetHolder: RecyclerView.ViewHolder): Boolean {
        val position = viewHolder.adapterPosition
        val targetPosition = targetHolder.adapterPosition

        with((target as ControlCenterControlsSetting)) {
            // Swaps the backing list before notifying, so the adapter shows the new order.
            Collections.swap(controlAdapter.items, position, targetPosition)
            controlAdapter.notifyItemMoved(position, targetPosition)

            // The order is saved as component names each followed by ";", e.g. "a/.A;b/.B;".
            val sb = StringBuilder()
            for (shortcut in controlAdapter.items) {
                sb.append((shortcut as AppShortcut).intent.component)
                sb.append(";")
            }

            ConfigInit.setControlCenterOrder(this, sb.toString())

            // Flags the running service, if there is one, so it sees that the controls changed.
            service?.controlsChanged = true
        }
        // Returning true accepts the move.
        return true
    }

    fun updateTitle() {
        val list = SelectAppsActivity.apps ?: return
        val activity = (target as SelectAppsActivity)
        // Without a base title, or with no app list, the title is left as it is.
        if (TextUtils.isEmpty(activity.titleText)) return

        var count = 0
        for (info in list) {
            if ((info as IconItem).selected) {
                count++
            }
        }
        // E.g. 3 of 20 apps selected gives "Title (3/20)".
        activity.titleView!!.text = activity.titleText + " (" + count + "/" + list.size + ")"
    }

    fun saveSlot(slot: n1_2) {
        val files = slot.d as ArrayList<*>
        val name = slot.c as String?
        val id = slot.b
        // Builds "|f1|f2|name", the format loadSlot parses; an empty file list gives "|name",
        // which loads back as that name with no files.
        var str = "|"
        for (i in files.indices) {
            str = "$str${files.get(i) as String?}|"
        }
        val value = str + name
        (target as SharedPreferences).edit().putString("$id", value).commit()
    }
}
