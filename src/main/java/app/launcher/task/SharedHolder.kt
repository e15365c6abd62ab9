/*
 * A general holder whose two untyped slots, first and second, hold different objects depending on
 * the constructor used, and each method casts them to the types it expects. One setup caches
 * pinned slice specs in SharedPreferences that are wiped after each reboot; others hold a lock map
 * with a pool, a key-to-hex cache with a digest pool, an event-to-listener registry, two
 * colour-space connectors, or per-orientation screen sizes. Other methods detect a performance
 * tier once per process, open a database under a thread lock plus an optional file lock, and
 * launch a billing flow. Callers must only use the methods that match how the instance was built.
 */
package app.launcher.task

import android.app.Activity
import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ColorSpace
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.view.Display
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.widget.Toolbar
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.slice.SliceSpec

import ads.AdCacheUtil
import app.billing.FlowParamsBuilder
import app.billing.PurchaseRequest
import app.cache.DigestHolder
import app.cache.WriteLock
import app.cache.WriteLockPool
import androidx.collection.ArraySet
import app.collection.IntArrays
import app.collection.ItemList
import app.db.DatabaseConnection
import app.db.DatabaseDriver
import app.download.DownloadCallback
import app.quavetro.QuaveTroOverlay
import app.graphics.ColorMath
import limits.IconLimits
import helper.AppInstallHelper
import app.locks.ExclusiveLock
import app.log.Logger
import app.palette.ChromaSource
import app.palette.ColorComponents
import app.palette.HctColors
import app.palette.HueSource
import app.perf.PerformanceFeatures
import app.perf.PerformanceMode
import app.pool.ObjectPool
import app.pool.PoolItemFactory
import app.pool.SharedResourceHolder
import app.registry.ServiceRegistry
import app.room.JournalMode
import app.room.PageChangeCallback
import app.search.widget.SearchWidgetView
import app.theme.util.LiveEffectHelper
import app.typebinding.ComponentBinding
import app.ui2.UiUtils
import app.launcher.ui.RippleCompleteListener
import app.util.HexChars
import app.util.KeyCache
import app.util.TextHelper
import com.bumptech.glide.util.Preconditions
import app.wallpaper.BitmapCallback
import app.worker.DispatchTask

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.da.config.activity.AppRecommendActivity
import com.welrovan.theme.store.RippleView
import com.welrovan.theme.store.WallpaperSetActivity

import com.bumptech.glide.load.Key

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Matcher

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class SharedHolder() : BitmapCallback, RippleCompleteListener, OnApplyWindowInsetsListener,
    ProductDetailsResponseListener, DatabaseDriver, DownloadCallback, app.navigation.BackListener {
    /**
     * Its type depends on the constructor and the calling method, for example a Context, lock map,
     * KeyCache, event list, Toolbar, AtomicInteger or cached portrait Point.
     */
    @JvmField
    var first: Any? = null

    /**
     * Pairs with first, for example a preferences file name, WriteLockPool, digest pool, listener
     * map, PerformanceMode, FileChannel or cached landscape Point.
     */
    @JvmField
    var second: Any? = null

    /**
     * Codes 10, 12, 13 and 22 each set up one pair of collaborators, and any other code leaves
     * both slots null.
     */
    constructor(kind: Int) : this() {
        when (kind) {
            10 -> {
                // The forward sRGB-to-Lab connector in first is what rgbToLab uses. When
                // connectors are unavailable, both slots stay null and rgbToLab computes Lab by
                // hand.
                if (IconLimits.isColorSpaceAvailable()) {
                    first = ColorSpace.connect(
                        ColorSpace.get(ColorSpace.Named.SRGB),
                        ColorSpace.get(ColorSpace.Named.CIE_LAB)
                    )
                    second = ColorSpace.connect(
                        ColorSpace.get(ColorSpace.Named.CIE_LAB),
                        ColorSpace.get(ColorSpace.Named.SRGB)
                    )
                } else {
                    first = null
                    second = null
                }
            }

            12 -> {
                // release() looks up the WriteLock here by safeKey and returns it to the pool in
                // second once no thread is interested in it.
                first = HashMap<String, Any?>()
                second = WriteLockPool(0)
            }

            13 -> {
                // getOrCompute uses the KeyCache as a key-to-string cache, and digestToHex borrows
                // digest holders from the pool.
                first = KeyCache(1000L)
                second = ObjectPool.obtainPool(10, PoolItemFactory(3))
            }

            22 -> {
                // The list records event names in first-seen order, and the map holds each event's
                // entries; listenersFor fills both and findImplementations walks them.
                first = ArrayList<Any?>()
                second = HashMap<String, Any?>()
            }

            else -> {
                first = null
                second = null
            }
        }
    }

    /**
     * With renderer 17 the mode is preset to MEDIUM. Any other value looks up a content provider
     * for second, which buildUri later needs to be non-null.
     */
    constructor(
        context: Context,
        renderer: Int
    ) : this() {
        when (renderer) {
            17 -> {
                first = context
                second = PerformanceMode.MEDIUM
            }

            else -> {
                first = context
                val providerList = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)

                context.packageManager.resolveActivity(
                    providerList,
                    PackageManager.MATCH_DEFAULT_ONLY or PackageManager.GET_META_DATA
                )

                // The authority is the package-qualified ".grid_control" name. When it is empty,
                // no provider lookup is made and second stays null.
                val auth = TextHelper.packageQualified(context, StringBuilder(), ".grid_control")
                val cpi: ProviderInfo? = if (TextUtils.isEmpty(auth)) {
                    null
                } else {
                    context.packageManager.resolveContentProvider(auth, 0)
                }
                second = cpi

                Objects.toString(cpi)
                // Check readable
                if (cpi != null && !TextUtils.isEmpty(cpi.readPermission) && context.checkSelfPermission(cpi.readPermission) != PackageManager.PERMISSION_GRANTED) {
                    second = null
                }
            }
        }
    }

    constructor(first: Any?, second: Any?) : this() {
        this.first = first
        this.second = second
    }

    // 参数顺序与字段相反
    constructor(second: Any?, first: Any?, swapped: Boolean) : this() {
        this.first = first
        this.second = second
    }

    constructor(matcher: Matcher, s: String) : this() {
        first = matcher
    }

    /**
     * openDatabase reads the callback from second for configuration and state, and delegates the
     * actual open to the driver in first.
     */
    constructor(config: PageChangeCallback, driver: DatabaseDriver) : this() {
        second = config
        first = driver
    }

    /**
     * Decrements the lock's interested-thread count under this holder's monitor. When the count
     * reaches zero, the entry is removed from the map and handed back to the pool. A missing entry
     * fails in checkNotNull, and a count already below 1 throws.
     */
    fun release(safeKey: String) {
        val victim: WriteLock
        synchronized(this) {
            val lock = first as HashMap<String, Any?>
            val size = lock[safeKey]
            Preconditions.checkNotNull(size, "Argument must not be null")
            victim = size as WriteLock

            val interestedThreads = victim.interestedThreads
            // Example: with a count of 1 the count becomes 0 and the lock is removed and pooled.
            // With a count of 0 the call throws before anything changes.
            if (interestedThreads < 1) {
                throw IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + victim.interestedThreads)
            }
            victim.interestedThreads = interestedThreads - 1
            if (victim.interestedThreads == 0) {
                val removed = (first as HashMap<String, Any?>).remove(safeKey) as WriteLock
                if (removed != victim) {
                    throw IllegalStateException("Removed the wrong lock, expected to remove: " + victim + ", but actually removed: " + removed + ", safeKey: " + safeKey)
                } else {
                    (second as WriteLockPool).release(removed)
                }
            }
        }
        // Unlocking runs after the monitor is left, and it still applies to the same WriteLock
        // even if that lock was just returned to the pool.
        victim.lock.unlock()
    }

    /**
     * Returns true only when this call removed the last pin for the URI. It returns false, and
     * changes nothing, when the spec was not pinned.
     */
    @Synchronized
    fun unpin(providerInfo: Uri, specName: String): Boolean {
        val names = this.getPinnedSpecs(providerInfo)
        if (names.isEmpty() || !names.contains(specName)) {
            return false
        }

        names.remove(specName)
        saveNames(providerInfo, names)

        // Drop the cached specs as they might have changed.
        this.saveSpecs(providerInfo, ArraySet<Any?>())
        return names.size == 0
    }

    /**
     * Returns a mutable copy, because the set that SharedPreferences returns must not be modified
     * in place. Pins are stored under the key "pinned_" plus the URI string.
     */
    fun getPinnedSpecs(providerInfo: Uri): MutableSet<String> {
        return ArraySet<String>(this.prefs.getStringSet("pinned_$providerInfo", ArraySet<String>())!!)
    }

    fun saveNames(uri: Uri, names: MutableSet<String>) {
        this.prefs.edit().putStringSet("pinned_$uri", names).apply()
    }

    /**
     * Saves a given set of specs to SharedPreferences.
     */
    fun saveSpecs(uri: Uri, specs: ArraySet<Any?>) {
        val names = arrayOfNulls<String>(specs.size)
        val revs = arrayOfNulls<String>(specs.size)
        for (i in 0 until specs.size) {
            names[i] = (specs.valueAt(i) as SliceSpec).type
            revs[i] = (specs.valueAt(i) as SliceSpec).revision.toString()
        }
        this.prefs.edit()
            .putString("spec_names_$uri", TextUtils.join(",", names))
            .putString("spec_revs_$uri", TextUtils.join(",", revs))
            .apply()
    }

    /**
     * Returns true when this is the first pin for the URI. In that case a copy of currentSpecs is
     * cached. Later pins intersect the cached specs with currentSpecs through mergeSpecs.
     */
    @Synchronized
    fun addPinnedSpec(providerInfo: Uri, specName: String, currentSpecs: ArraySet<Any?>): Boolean {
        val names = this.getPinnedSpecs(providerInfo)
        val firstPin = names.isEmpty()

        names.add(specName)
        saveNames(providerInfo, names)

        if (firstPin) {
            saveSpecs(providerInfo, ArraySet<Any?>(currentSpecs))
        } else {
            val specs = this.loadSpecs(providerInfo)
            mergeSpecs(specs, currentSpecs)
            saveSpecs(providerInfo, specs)
        }
        return firstPin
    }

    /**
     * Requires first to be a Context and second to be the preferences file name.
     */
    val prefs: SharedPreferences
        /**
         * Returns SharedPreferences; cleared once after every reboot.
         */
        get() {
            val name = (second as String)
            val prefs = (first as Context).getSharedPreferences(name, Context.MODE_PRIVATE)

            val lastBoot = prefs.getLong("last_boot", 0)
            // Boot time is computed as wall-clock time minus elapsed realtime. When it is more
            // than 2000 ms away from the stored value, every entry is cleared and the new boot
            // time is recorded. A wall-clock change of more than 2 s has the same effect. On first
            // use the stored value is 0, so the file is cleared then as well.
            val now = System.currentTimeMillis() - SystemClock.elapsedRealtime()
            if (abs(lastBoot - now) > 2000) {
                prefs.edit().clear().putLong("last_boot", now).apply()
            }
            return prefs
        }

    /**
     * Loads cached specs from SharedPreferences.
     */
    @Synchronized
    fun loadSpecs(uri: Uri): ArraySet<Any?> {
        val specs = ArraySet<Any?>()
        val prefs = this.prefs
        val specNames = prefs.getString("spec_names_$uri", null)
        val specRevs = prefs.getString("spec_revs_$uri", null)
        if (TextUtils.isEmpty(specNames) || TextUtils.isEmpty(specRevs)) {
            return ArraySet<Any?>()
        }

        val names = specNames!!.split(",").toTypedArray()
        val revs = specRevs!!.split(",").toTypedArray()
        if (names.size != revs.size) {
            return ArraySet<Any?>()
        }
        for (i in names.indices) {
            specs.add(SliceSpec(names[i], revs[i].toInt()))
        }
        return specs
    }

    /**
     * first must hold an ArraySet of String arrays. The method returns true when any stored array
     * is a leading prefix of relevant; for example, ["a"] matches ["a","b"].
     */
    fun containsSpec(relevant: List<*>): Boolean {
        val relev = arrayOfNulls<String>(relevant.size)
        for (i in relev.indices) {
            relev[i] = relevant[i] as String
        }
        val iterator = (first as ArraySet<Any?>).iterator()
        while (iterator.hasNext()) {
            val spec = iterator.next() as Array<String?>
            if (prefixMatches(spec, relev)) {
                return true
            }
        }
        return false
    }

    fun buildUri(s: String?): Uri {
        val b = Uri.Builder()
        b.scheme(ContentResolver.SCHEME_CONTENT)
        b.authority((second as ProviderInfo).authority)
        b.appendPath(s)
        return b.build()
    }

    /**
     * Walks the events in registration order. It collects each binding whose first class is a
     * supertype of action and whose second class is a subtype of binding, and the contains check
     * keeps each class only once.
     */
    @Synchronized
    fun findImplementations(action: Class<*>, binding: Class<*>): ArrayList<Any> {
        val result = ArrayList<Any>()
        for (event in (first as ArrayList<String?>)) {
            val bindings = (second as HashMap<String?, List<ComponentBinding>>)[event]
            if (bindings == null) {
                continue
            }

            for (binder in bindings) {
                if (binder.first.isAssignableFrom(action) && binding.isAssignableFrom(binder.second) && !result.contains(
                        binder.second
                    )
                ) {
                    result.add(binder.second)
                }
            }
        }
        return result
    }

    @Synchronized
    fun findServices(service: Class<*>) = (first as ServiceRegistry).findAll(service)

    /**
     * Registers the event name once in first and lazily creates its list in second. The returned
     * list is the live stored list, so callers add to it directly, outside this monitor.
     */
    @Synchronized
    fun listenersFor(event: String): MutableList<Any> {
        val added = first as ArrayList<String>
        if (!added.contains(event)) {
            added.add(event)
        }

        val byEvent = second as HashMap<String, MutableList<Any>>
        var listeners = byEvent[event]
        if (listeners == null) {
            listeners = ArrayList()
            byEvent.put(event, listeners)
        }
        return listeners
    }

    /**
     * Resolves the cache file for the activity's ad file URL using the Context in first, then
     * posts DispatchTask 13 to the activity's UI thread.
     */
    override fun back(s: String) {
        val nativeAD = second as AppRecommendActivity
        val url = nativeAD.adInfo.fileUrl
        val file = AdCacheUtil.getCacheFile(first as Context, url)

        nativeAD.runOnUiThread(DispatchTask(13, this, file))
    }

    /**
     * first holds the lock-file path, and second holds the open FileChannel while the lock is
     * held. A non-null second means the file is already locked, so the method returns at once.
     */
    @Throws(IOException::class)
    fun lockFile() {
        val path = first as String

        if (second != null) {
            // File is already locked
            return
        }

        try {
            val dbFile = File(path)
            val dbDir = dbFile.parentFile
            dbDir?.mkdirs()

            // The channel is stored before lock() is called so that the failure path can close it.
            // Any Throwable is rethrown as IllegalStateException, with second reset to null.
            val fileChannel = FileOutputStream(dbFile).channel
            second = fileChannel

            fileChannel.lock()
        } catch (ioe: Throwable) {
            val channel = second as FileChannel?
            channel?.close()
            second = null
            throw IllegalStateException("Unable to lock file: '$path'.", ioe)
        }
    }

    override fun onComplete(v: RippleView) {
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        SearchWidgetView.startLauncherSearch(second as SearchWidgetView, first as Context)
    }

    /**
     * first must be a BillingFlowParams.Builder and second a PurchaseRequest. Only the first
     * product detail is used, and for subscriptions only the first offer's token is used. An empty
     * product list, or a launch result other than OK, broadcasts a failure intent carrying the
     * request key.
     */
    override fun onProductDetailsResponse(result: BillingResult, productDetails: List<ProductDetails>) {
        val pr = second as PurchaseRequest
        if (productDetails.isNotEmpty()) {
            val productDetail = productDetails[0]
            val productDetailsParamsList: MutableList<BillingFlowParams.ProductDetailsParams> = ArrayList()

            val builder = FlowParamsBuilder(9, false)
            builder.setProductDetails(productDetail)
            if (TextUtils.equals("subs", productDetail.productType)) {
                val offerDetailsList = productDetail.subscriptionOfferDetails
                if (LiveEffectHelper.isNotEmpty(offerDetailsList)) {
                    val offerToken = offerDetailsList!![0].offerToken
                    // An empty offer token throws here, before any billing flow is launched.
                    if (TextUtils.isEmpty(offerToken)) {
                        throw IllegalArgumentException("offerToken can not be empty")
                    }
                    builder.offerToken = offerToken
                }
            }
            productDetailsParamsList.add(builder.build())
            val billingBuilder = first as BillingFlowParams.Builder
            billingBuilder.setProductDetailsParamsList(ArrayList(productDetailsParamsList))
            val quaveTroOverlay = pr.overlay
            val billingResult =
                (quaveTroOverlay.overlayView as BillingClient).launchBillingFlow(quaveTroOverlay.params as Activity, billingBuilder.build())

            val quaveTroOverlay1 = pr.overlay
            // This event is logged whatever response code the launch returned.
            AppInstallHelper.logEvent(quaveTroOverlay1.params as Activity, "click_pay_show_gpui_success")
            QuaveTroOverlay.reportProcessingResult(quaveTroOverlay1, billingResult)
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                val intent =
                    Intent(((quaveTroOverlay1.params as Activity).javaClass.name + "com.welrovan.os14.launcher.SEND_PURCHASE_FAIL_INTENT")).setPackage(
                        "com.welrovan.os14.launcher"
                    )
                intent.putExtra("key", pr.key)
                (quaveTroOverlay1.params as Activity).sendBroadcast(intent)
            }
        } else {
            QuaveTroOverlay.reportNotShownResult(pr.overlay, result)
            val quaveTroOverlay = pr.overlay
            // The failure action is the activity's class name with a fixed suffix appended, and
            // the intent is restricted to a single package.
            val intent =
                Intent(((quaveTroOverlay.params as Activity).javaClass.name + "com.welrovan.os14.launcher.SEND_PURCHASE_FAIL_INTENT")).setPackage(
                    "com.welrovan.os14.launcher"
                )
            intent.putExtra("key", pr.key)
            (quaveTroOverlay.params as Activity).sendBroadcast(intent)
        }
    }

    /**
     * The cache lookup and the store each hold the cache's monitor, while hashing runs outside it.
     * Concurrent misses for the same key therefore each compute the digest, and the later put
     * stores an equal value.
     */
    fun getOrCompute(key: Key): String {
        val lSizeBytes = first as KeyCache
        val candidate: String?
        synchronized(lSizeBytes) {
            candidate = lSizeBytes.get(key) as String?
        }
        val safeKey = candidate ?: digestToHex(key)

        synchronized(lSizeBytes) {
            lSizeBytes.put(key, safeKey)
        }

        return safeKey
    }

    /**
     * A stored preference of 1, 2 or 3 maps to HIGH, MEDIUM or LOW, and other non-zero values fall
     * back to detection. Only the default of 0 saves the detected mode into second, so
     * isLowPerformance reflects auto-detection, never a user choice.
     */
    fun getPerformanceMode(): PerformanceMode {
        val prefs = PreferenceManager.getDefaultSharedPreferences((first as Context))
        val modeIndex = prefs.getInt("pref_performance_mode", 0)
        if (modeIndex != 0) {
            return when (modeIndex) {
                1 -> PerformanceMode.HIGH
                2 -> PerformanceMode.MEDIUM
                3 -> PerformanceMode.LOW
                else -> resolvePerformanceMode()
            }
        }
        val autoDetected = resolvePerformanceMode()
        autoDetected.toString()
        Logger.log(arrayOf<Any>())
        second = autoDetected
        return autoDetected
    }

    /**
     * Picks a feature list by the mode's ordinal, so the three lists follow the enum's declaration
     * order. Any fourth constant would throw.
     */
    fun isFeatureEnabled(feature: String): Boolean {
        val mode = getPerformanceMode()
        mode.toString()
        Logger.log(arrayOf<Any>())
        return when (mode.ordinal) {
            0 -> PerformanceFeatures.firstModeFeatures.contains(feature)
            1 -> PerformanceFeatures.secondModeFeatures.contains(feature)
            2 -> PerformanceFeatures.thirdModeFeatures.contains(feature)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Stays false until getPerformanceMode has stored an auto-detected mode in second.
     */
    fun isLowPerformance(): Boolean = (second as PerformanceMode?) == PerformanceMode.LOW

    /**
     * first must be the Toolbar and second the WallpaperSetActivity. The insets are returned
     * unconsumed, so child views still receive them.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val toolbar = first as Toolbar
        val lp = toolbar.layoutParams as ViewGroup.MarginLayoutParams

        val statusBarInsets = insets.systemWindowInsets
        val cutoutInsets = androidx.core.graphics.Insets.of(0, insets.displayCutout?.safeInsetTop ?: 0, 0, 0)
        val navigationBarInsets = insets.systemWindowInsets

        // 状态栏 margin
        lp.topMargin = max(statusBarInsets.top, cutoutInsets.top)

        // 底部 margin 给 bottom 按钮
        val vg = second as WallpaperSetActivity
        // Example: at density 3 with a 48 px navigation bar, the bottom margin becomes 60 + 48 =
        // 108 px.
        if(vg.bottomButton!=null) {
            val rp = vg.bottomButton!!.layoutParams as ViewGroup.MarginLayoutParams
            rp.bottomMargin = (20 * Resources.getSystem().displayMetrics.density).toInt()+navigationBarInsets.bottom
        }

        return insets
    }

    /**
     * Detection runs at most once per process, gated by UiUtils.tintPending, and its result is
     * kept in UiUtils.blurPending. With a null context, no detection happens and the current flag
     * decides the result.
     */
    fun resolvePerformanceMode(): PerformanceMode {
        val context = first as Context?
        if (context == null) {
            UiUtils.atLeast34
        } else if (!UiUtils.tintPending) {
            try {
                val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
                if (am != null) {
                    val memInfo = ActivityManager.MemoryInfo()
                    am.getMemoryInfo(memInfo)
                    if (UiUtils.flagTrueM) {
                        // totalMem is divided by 2^30. Example: 4,000,000,000 bytes is about 3.73,
                        // which is below 4.2, so the device is treated as low RAM.
                        val totalGB = memInfo.totalMem / (1024.0 * 1024 * 1024)
                        val isLowMemDevice = memInfo.lowMemory

                        var isSpreadtrumBoard = false
                        val hardware = android.os.Build.HARDWARE.lowercase(Locale.getDefault())
                        try {
                            // If the board lookup throws, the hardware-name checks in the same
                            // expression are skipped as well and the match stays false.
                            val board = UiUtils.getPlatformBoard().lowercase(Locale.getDefault())
                            isSpreadtrumBoard =
                                (hardware.contains("spreadtrum")
                                        || hardware.contains("sp9863a")
                                        || board.contains("ums9230")
                                        || board.contains("sp9863a")
                                        )
                        } catch (_: Exception) {
                            isSpreadtrumBoard = false
                        }
                        // A matching hardware or board name makes anything under 6.2 GB low. Any
                        // device under 4.2 GB is low, and hardware starting with "mt" is low under
                        // 4.5 GB. Example: a 6 GB matching board gives LOW, while the same RAM
                        // without a match gives MEDIUM.
                        var isLowRam = isSpreadtrumBoard && totalGB < 6.2
                        if (totalGB < 4.2) {
                            isLowRam = true
                        }
                        var isLowRamMediaTek = false
                        if (hardware.startsWith("mt")) {
                            isLowRamMediaTek = totalGB < 4.5
                        }

                        UiUtils.blurPending =
                            (isLowMemDevice
                                    || isLowRam
                                    || isLowRamMediaTek)
                    } else {
                        // Without this UiUtils flag, the device is always treated as low performance.
                        UiUtils.blurPending = true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                UiUtils.tintPending = true  // 不管是否检测成功，都标记已检测，避免重复
            }
        }
        // The detection result is kept in UiUtils.blurPending and reused. After the first attempt,
        // tintPending skips detection even if that attempt failed.
        return if (UiUtils.blurPending) PerformanceMode.LOW else PerformanceMode.MEDIUM
    }

    /**
     * first must hold an ArraySet of path-segment arrays. Each segment is URI-encoded and joined
     * with "/"; for example, ["a b","c"] becomes "a%20b/c".
     */
    fun toEncodedPaths(): ArraySet<Any?> {
        val encodedPaths = ArraySet<Any?>()
        val iterator = (first as ArraySet<Any?>).iterator()
        while (iterator.hasNext()) {
            val decodedJ = iterator.next() as Array<String?>
            val encodedSegments = arrayOfNulls<String>(decodedJ.size)
            for (j in decodedJ.indices) {
                encodedSegments[j] = Uri.encode(decodedJ[j])
            }
            encodedPaths.add(TextUtils.join("/", encodedSegments))
        }
        return encodedPaths
    }

    /**
     * first and second must be the hue and chroma sources. The first two tones use tone 99 and
     * tone 95 with chroma capped at 40. Then index i gets tone 100 − (i−1)·10 at full chroma: i=2
     * gives 90 and i=11 gives 0. Index 6 uses 49.6 in place of 50, so the palette runs from
     * lightest to darkest.
     */
    fun tonalPalette(primaryColor: ColorComponents): List<Int> {
        val hue = (first as HueSource).resolve(primaryColor)
        val primaryChroma = (second as ChromaSource).resolve(primaryColor)
        val hueD = hue.toFloat()
        val chromaD = primaryChroma.toFloat()
        val tones = IntArray(12)

        tones[0] = HctColors.toArgb(hueD, min(40f, chromaD), 99f)
        tones[1] = HctColors.toArgb(hueD, min(40f, chromaD), 95f)

        var i = 2
        while (i < 12) {
            val toneVal = if (i == 6) 49.6f else (100 - (i - 1) * 10).toFloat()
            tones[i] = HctColors.toArgb(hueD, chromaD, toneVal)
            i++
        }

        return IntArrays.toArrayList(tones)
    }

    /**
     * Height over width of the real display. Example: 2400 / 1080 ≈ 2.22 in portrait; in landscape
     * the ratio drops below 1.
     */
    fun getScreenAspectRatio(context: Context): Float {
        val point = getRealScreenSize((context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay)

        // 提高精度，防止整数除法
        return point.y.toFloat() / point.x.toFloat()
    }

    /**
     * Reuses one Point per orientation, portrait in first and landscape in second, so this holder
     * cannot serve any other role. A copy is returned so callers cannot change the cached Point.
     * Undefined orientations share the portrait slot.
     */
    fun getRealScreenSize(display: Display): Point {
        val orientation = Resources.getSystem().configuration.orientation

        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                if (first == null) {
                    first = Point()
                }
                display.getRealSize(first as Point)
                return Point(first as Point) // 返回副本
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                if (second == null) {
                    second = Point()
                }
                display.getRealSize(second as Point)
                return Point(second as Point) // 返回副本
            }

            else -> {
                Log.e("ScreenSizeCalculator", "Unknown device orientation: ${Resources.getSystem().configuration.orientation}")
                if (first == null) { // 注意这里应该重用字段而不是创建新实例
                    first = Point()
                }
                display.getRealSize(first as Point)
                return Point(first as Point)
            }
        }
    }

    /**
     * The ItemList is created once over this holder and cached in second.
     */
    fun getItems(): List<*> {
        if (second == null) {
            second = ItemList(this)
        }
        return second as ItemList
    }

    /**
     * first is a counter and second a blocking flag. Acquisition succeeds only while the flag is
     * false. Each success increments the counter and must be balanced by one unblock().
     */
    fun tryAcquire(): Boolean {
        synchronized(this) {
            val epoch = first as AtomicInteger
            if (!(second as AtomicBoolean).get()) {
                epoch.incrementAndGet()
                return true
            }
        }
        return false
    }

    /**
     * A null bitmap reports an error to the request in first. Otherwise, decoding continues on the
     * background executor with the Rect from second, which may be null.
     */
    override fun onBitmapReady(bitmap: Bitmap?) {
        val request = first as WallpaperLoadRequest?

        if (bitmap == null) {
            request!!.reportError(null)
            return
        }

        BackgroundExecutors.BACKGROUND_EXECUTOR.execute(
            androidx.fragment.app.e_2(bitmap, 1, second as Rect?, request)
        )
    }

    /**
     * Steps run in this order: resolve the path, keeping ":memory:" as is; take the thread lock;
     * take the process file lock when present; open the database; configure it; release the file
     * lock; and release the thread lock last.
     */
    override fun openDatabase(fileName: String): DatabaseConnection {
        val cll = second as PageChangeCallback
        var path: String = fileName

        if (path != ":memory:") {
            path = cll.configuration.context.getDatabasePath(path).absolutePath
        }

        // The flag is true only for a file database that is neither configured nor already
        // initializing, meaning the first open.
        val fileLock = ExclusiveLock(path, !cll.configured && !cll.initializing && path != ":memory:")
        val threadLock = fileLock.threadLock
        threadLock.lock()
        val processLock = fileLock.processLock
        try {
            try {
                processLock?.lockFile()
            } catch (e: Throwable) {
                throw IllegalStateException(
                    "Unable to open database '" + path +
                            "'. Was a proper path / name used in Room's database builder?", e
                )
            }

            val db: DatabaseConnection
            try {
                // Guards against opening again from inside configureDatabase, while initializing
                // is still true.
                if (cll.initializing) {
                    throw IllegalStateException(
                        "Recursive database initialization detected. Did you try to use the " +
                                "database instance during initialization? Maybe in one of the callbacks?"
                    )
                }
                db = (first as DatabaseDriver).openDatabase(path)

                if (!cll.configured) {
                    try {
                        cll.initializing = true
                        PageChangeCallback.configureDatabase(cll, db)
                    } finally {
                        cll.initializing = false
                    }
                } else {
                    if (cll.configuration.journalMode == JournalMode.WRITE_AHEAD_LOGGING) {
                        AppInstallHelper.execSql(db, "PRAGMA synchronous = NORMAL")
                    } else {
                        AppInstallHelper.execSql(db, "PRAGMA synchronous = FULL")
                    }
                    PageChangeCallback.applyConnectionSettings(db)
                    cll.openCallback.onConnectionOpened(db)
                }
            } finally {
                // 释放进程文件锁
                if (processLock != null) {
                    // Closing the channel releases its file lock. second is cleared so that a
                    // later lockFile call locks the file again.
                    val fc = processLock.second as FileChannel?
                    if (fc != null) {
                        try {
                            fc.close()
                        } finally {
                            processLock.second = null
                        }
                    }
                }
            }
            return db
        } finally {
            threadLock.unlock()
        }
    }

    /**
     * The counter stays decremented even when this throws for going below zero.
     */
    @Synchronized
    fun unblock() {
        val epoch = first as AtomicInteger
        epoch.decrementAndGet()

        if (epoch.get() < 0) {
            throw IllegalStateException("Unbalanced call to unblock() detected.")
        }
    }

    /**
     * Borrows a digest holder from the pool in second, feeds the key into it and hex-encodes the
     * digest into a shared buffer under that buffer's monitor. Each byte becomes two characters,
     * high nibble first; for example, byte −85 gives 171 and so DIGITS[10] then DIGITS[11]. The
     * whole buffer is returned, and the holder goes back to the pool in finally.
     */
    fun digestToHex(key: Key): String {
        val holder: DigestHolder = (second as SharedResourceHolder).acquire() as DigestHolder
        try {
            key.updateDiskCacheKey(holder.messageDigest)
            val bytes = holder.messageDigest.digest()
            synchronized(HexChars.BUFFER) {
                for (i in bytes.indices) {
                    val b: Int = bytes[i].toInt() and 0xFF
                    val charPos: Int = i * 2
                    HexChars.BUFFER[charPos] = HexChars.DIGITS[b ushr 4]
                    HexChars.BUFFER[charPos + 1] = HexChars.DIGITS[b and 0x0F]
                }
                return String(HexChars.BUFFER)
            }
        } finally {
            (second as SharedResourceHolder).release(holder)
        }
    }

    /**
     * Alpha is ignored. The platform path scales each channel to 0..1 and uses the sRGB-to-Lab
     * connector in first. The fallback converts to XYZ, divides by the reference white, then
     * computes L = 116y − 16 clamped at 0, a = 500(x − y) and b = 200(y − z). For example, a
     * pivoted y of 1 gives L = 100.
     */
    fun rgbToLab(rgb: Int): FloatArray {
        if (IconLimits.isColorSpaceAvailable()) {
            val r = Color.red(rgb) / 255f
            val g = Color.green(rgb) / 255f
            val b = Color.blue(rgb) / 255f
            return (first as ColorSpace.Connector).transform(r, g, b)
        }

        val xyz = DoubleArray(3)
        ColorMath.rgbToXyz(Color.red(rgb), xyz, Color.green(rgb), Color.blue(rgb))

        val x = ColorMath.pivotXyz(xyz[0] / X_D65)
        val y = ColorMath.pivotXyz(xyz[1] / Y_D65)
        val z = ColorMath.pivotXyz(xyz[2] / Z_D65)

        val finalXyz = DoubleArray(3)
        finalXyz[0] = max(0.0, 116.0 * y - 16.0)
        finalXyz[1] = 500.0 * (x - y)
        finalXyz[2] = 200.0 * (y - z)
        val floats = FloatArray(3)
        for (i in 0..2) {
            floats[i] = finalXyz[i].toFloat()
        }
        return floats
    }

    companion object {
        @JvmField
        var instance: SharedHolder? = null

        @JvmField
        var secondaryInstance: SharedHolder? = null

        /**
         * Lazily creates a no-argument holder with both slots null, which callers then fill.
         */
        @JvmStatic
        fun getInstance(): SharedHolder {
            if (instance == null) {
                instance = SharedHolder()
            }
            return instance!!
        }

        /**
         * Returns true when pattern is a leading prefix of host; an empty pattern matches any
         * host. Example: ["a","b"] matches ["a","b","c"] but not ["a"].
         */
        @JvmStatic
        fun prefixMatches(pattern: Array<String?>, host: Array<String?>): Boolean {
            if (host.size < pattern.size) {
                return false
            }
            for (i in pattern.indices) {
                if ((host[i] != pattern[i])) {
                    return false
                }
            }
            return true
        }

        /**
         * Merges two sets of specs. If an entry is present in both sets, only the
         * lower version is kept. If an entry is present in only one set, it is
         * dropped.
         */
        @JvmStatic
        fun mergeSpecs(cached: ArraySet<Any?>, current: ArraySet<Any?>) {
            var i = 0
            while (i < cached.size) {
                val c: SliceSpec = cached.valueAt(i) as SliceSpec
                val name = c.type

                var match: SliceSpec? = null
                val iterator = current.iterator()
                while (iterator.hasNext()) {
                    val cur: SliceSpec = iterator.next() as SliceSpec
                    if (cur.type == name) {
                        match = cur
                        break
                    }
                }

                if (match == null) {
                    // Drop specs that are no longer needed.
                    cached.removeAt(i)
                    i--
                } else if (match.revision < c.revision) {
                    // Drop specs that are outdated.
                    cached.removeAt(i)
                    cached.add(match)
                    i--
                }
                i++
            }
        }

        /**
         * Compute the squared Euclidean distance between two points in color space.
         * @param c1 A Lab vector
         * @param c2 Another Lab vector
         * @return The distance between `c1` and `c2`.
         */
        @JvmStatic
        fun colorDistanceSquared(c1: FloatArray, c2: FloatArray): Float {
            val delL: Double = (c1[0] - c2[0]).toDouble()
            val delA: Double = (c1[1] - c2[1]).toDouble()
            val delB: Double = (c1[2] - c2[2]).toDouble()
            // Computed in double, then narrowed to Float. Example: (50, 0, 0) and (53, 4, 0) give
            // 9 + 16 = 25.
            return (delL * delL + delA * delA + delB * delB).toFloat()
        }
        /**
         * Reference-white tristimulus values, scaled so that Y is 100, which rgbToLab divides by
         * so the white point maps to 1.
         */
        private const val X_D65 = 95.047
        private const val Y_D65 = 100.0
        private const val Z_D65 = 108.883
    }
}
