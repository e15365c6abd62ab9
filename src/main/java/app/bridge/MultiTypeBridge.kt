/*
 * Lets one class act as many unrelated listeners, data sources and callbacks, and picks each role
 * by the object passed to its constructor. Each constructor records an integer type and a payload
 * in pxValue. Each interface method casts pxValue to the class it needs and then works through
 * that object, so an instance should only receive the calls that match its payload; any other call
 * throws ClassCastException. onComplete is the only method that branches on type. attach and
 * detach share this instance's monitor to hand one UploadTask slot between callers.
 */
package app.bridge

import android.animation.ValueAnimator
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.os.RemoteException
import android.view.accessibility.AccessibilityNodeInfo
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.g_2
import androidx.work.impl.WorkDatabase
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.welrovan.os14.launcher.Launcher
import com.welrovan.os14.slidingmenu.MenuController
import com.welrovan.os14.slidingmenu.lib.SlidingMenu
import com.welrovan.theme.store.LiveWallpaperActivity
import com.welrovan.theme.store.RippleView
import com.welrovan.theme.store.ThemeTabActivity
import com.welrovan.theme.store.WallpaperSetActivity
import com.welrovan.theme.store.WallpaperTabActivity
import com.liveeffectlib.LiveEffectItem
import com.liveeffectlib.LiveEffectSettingActivity
import com.liveeffectlib.colorpicker.OnColorPickedListener
import com.liveeffectlib.rgbLight.BreathLightItem
import com.liveeffectlib.search.SearchActivity
import com.videoclip.VideoClipActivity
import app.anim.PageSelectionListener
import app.channel.ChannelSource
import app.ads.StringUtils
import app.quavetro.QuaveTroOverlay
import app.jalrovik.ColorEditBottomSheet as GradientEditor
import app.listener.OnFloatChangedListener
import app.iconpicker.CallbackRunnable
import app.launcher.task.ConfigInit
import app.launcher.ui.DispatchRunnable
import app.launcher.ui.ResultCallback
import app.callbacks.WallpaperSection
import app.layout.base.LoadCallback
import app.query.QueryClient
import app.rgblight.ColorPickClickListener
import app.launcher.ui.RippleCompleteListener
import app.store.WallpaperStoreFragment
import app.support.TaskListener
import app.text.EditTextHelper
import app.theme.GridData
import app.upload.UploadTask
import app.util.Throttler
import app.wallpaper.RegionSource
import app.wrapper.ProfileSource
import effects.EffectClickListener
import live.wallpaper.ui.DataSourceListener
import videoclip.listeners.ActivityRunnable
import videoclip.listeners.VideoClipRunnable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.nio.channels.FileChannel
import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil

/**
 * Holds no state besides type and pxValue. attach and detach also use the instance itself as a
 * lock and wait/notify monitor.
 */
class MultiTypeBridge : ChannelSource, QueryClient, RippleCompleteListener, ResultCallback,
    OnColorPickedListener, PageSelectionListener,
    ProductDetailsResponseListener,
    PurchasesUpdatedListener, PurchasesResponseListener, EffectClickListener, DataSourceListener, ProfileSource, RegionSource, TaskListener, LoadCallback,
    OnFloatChangedListener {
    /** Selects which role this instance plays. */
    @JvmField
    val type: Int
    /**
     * This is the object every method casts. It stays null after the (type, flag) constructor
     * until it is assigned from outside.
     */
    @JvmField
    var pxValue: Any? = null

    /**
     * Type 27 gets a fresh ValueAnimator as its payload. Every other type gets a Throttler built
     * with 500L.
     */
    constructor(type: Int) {
        this.type = type
        pxValue = if (type == 27) {
            ValueAnimator()
        } else {
            Throttler(500L)
        }
    }

    /**
     * The flag is never read, and pxValue is left null.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    /**
     * acquireUnstableContentProviderClient returns null when no provider matches the uri. close
     * and queryRows both accept that null payload.
     */
    constructor(context: Context, uri: Uri) {
        type = 20
        pxValue = context.contentResolver
            .acquireUnstableContentProviderClient(uri)
    }

    constructor(text: EditText) {
        type = 8
        pxValue = EditTextHelper(text)
    }

    constructor(workDatabase: WorkDatabase) {
        type = 12
        pxValue = workDatabase
    }

    /**
     * This is the general form used when the caller already has the payload, for example
     * forCollectionItem with type 28.
     */
    constructor(pxValue: Any?, type: Int) {
        this.type = type
        this.pxValue = pxValue
    }

    /**
     * The color is shown on the swatch and stored at colorIndex, so colorIndex must be inside the
     * colors array. The whole array is then pushed to the breath light only when the preview
     * currently has one.
     */
    override fun applyColor(color: Int) {
        val colorPickClickListener = pxValue as ColorPickClickListener
        colorPickClickListener.imageView.setImageDrawable(ColorDrawable(color))
        colorPickClickListener.colors[colorPickClickListener.colorIndex] = color
        if (colorPickClickListener.activity.lightPreview.getBreathLight() != null) {
            colorPickClickListener.activity.lightPreview.getBreathLight().setColors(colorPickClickListener.colors)
        }
    }

    /**
     * Each call opens a new FileInputStream on the File payload and hands the caller a channel
     * over it. A missing file throws FileNotFoundException.
     */
    @Throws(FileNotFoundException::class)
    override fun openChannel(): FileChannel {
        return FileInputStream(pxValue as File?).getChannel()
    }

    /**
     * The Handler is created on first use. Any pending refresh is removed before a new one is
     * posted 200 ms later. Several resets inside that window therefore collapse into one refresh
     * after the last call.
     */
    override fun onReset() {
        val menu = pxValue as SlidingMenu
        if (menu.handler == null) {
            menu.handler = Handler()
        }
        val mode = SlidingMenu.touchMode
        menu.handler.removeCallbacks(menu.refreshRunnable)
        menu.handler.postDelayed(menu.refreshRunnable, 200L)
    }

    /**
     * The provider client is released only when one was acquired.
     */
    override fun close() {
        val client = pxValue as ContentProviderClient?
        if (null != client) client.release()
    }

    /**
     * The factory returns a plain object, which the reflection helper wraps in the boundary
     * interface. The !! throws if that wrapping yields null. The same pattern serves
     * getDropDataProvider, getProfileStore and getStatics.
     */
    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        val t = pxValue as WebViewProviderFactoryBoundaryInterface
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            WebViewProviderBoundaryInterface::class.java,
            t.createWebView(view)
        )!!
    }

    override fun updateLauncherItems(items: Any?) {
        val apps = items as List<*>?
        val launcher = pxValue as Launcher
    }

    /**
     * The overlay is read from the DispatchRunnable payload's target and may be null. The static
     * handler receives it together with the billing result and the purchases.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        list: MutableList<Purchase>?
    ) {
        val clickListener = (pxValue as DispatchRunnable)
            .target as QuaveTroOverlay?
        QuaveTroOverlay.handlePurchases(clickListener, billingResult, list)
    }

    /**
     * Purchase query results go through exactly the same handling as live purchase updates.
     */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, list: MutableList<Purchase>) =
        onPurchasesUpdated(billingResult, list)

    override fun supportedFeatures(): Array<String> {
        val t = pxValue as WebViewProviderFactoryBoundaryInterface
        return t.supportedFeatures
    }

    override fun onFinished() {
        val state = WallpaperSetActivity.requestState
        (pxValue as WallpaperSetActivity).applyWallpaper()
    }

    override fun getDropDataProvider(): DropDataContentProviderBoundaryInterface {
        val t = pxValue as WebViewProviderFactoryBoundaryInterface
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            DropDataContentProviderBoundaryInterface::class.java,
            t.dropDataProvider
        )!!
    }

    /**
     * This reports the height of the whole source image behind the decoder, not of any decoded
     * region. getWidth does the same for width.
     */
    override fun getHeight(): Int {
        val bitmap = pxValue as BitmapRegionDecoder
        return bitmap.height
    }

    override fun getProfileStore(): ProfileStoreBoundaryInterface {
        val t = pxValue as WebViewProviderFactoryBoundaryInterface
        return BoundaryInterfaceReflectionUtil
            .castToSuppLibClass(
                ProfileStoreBoundaryInterface::class.java,
                t.profileStore
            )!!
    }

    override fun getStatics(): StaticsBoundaryInterface {
        val t = pxValue as WebViewProviderFactoryBoundaryInterface
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            StaticsBoundaryInterface::class.java,
            t.statics
        )!!
    }

    override fun getWidth(): Int {
        val bitmap = pxValue as BitmapRegionDecoder
        return bitmap.width
    }

    /**
     * Both fragment lists are cleared before refilling, so results replace earlier ones.
     * searchItems is also cleared and refilled with the new items. If either argument is null, the !!
     * throws after the clears and leaves the lists empty.
     */
    override fun onItemsLoaded(publicWallpapers: ArrayList<*>?, pixabayList: ArrayList<*>?) {
        val fragment = pxValue as WallpaperStoreFragment
        fragment.pendingItems.clear()
        fragment.loadedItems.clear()
        fragment.pendingItems.addAll(publicWallpapers!! as Collection<com.liveeffectlib.wallpaper.WallpaperItem>)
        SearchActivity.searchItems.clear()
        SearchActivity.searchItems.addAll(fragment.pendingItems)
        fragment.loadedItems.addAll(pixabayList!! as Collection<com.liveeffectlib.wallpaper.WallpaperItem>)
        // Sorting and the category view update run only while the fragment has a context. At that
        // point categoryView must already be set, or the !! throws.
        val context = fragment.context
        if (context != null) {
            fragment.sortWallpapers(
                LiveWallpaperActivity.getSavedChoice(context),
                fragment.pendingItems
            )
            fragment.categoryView!!.setData(fragment.pendingItems, fragment.loadedItems)
        }
    }

    /**
     * The selection is fixed as "query = ?", so selectionArgs supplies its single value. The
     * method returns null when there is no client or when the provider raises RemoteException.
     */
    override fun queryRows(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        val client = pxValue as ContentProviderClient? ?: return null
        try {
            return client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (ignored: RemoteException) {
        }
        return null
    }

    /**
     * Slider values are centred before storing. Offsets and positions become (value - 50) / 100,
     * so 0 gives -0.5, 50 gives 0 and 100 gives 0.5. The angle becomes value - 180, so 0 gives
     * -180 and 360 gives 180. The radius is stored unchanged.
     */
    override fun onValueChanged(key: String, value: Float) {
        val py = pxValue as GradientEditor
        when (key) {
            "move_y" -> py.colorInfo.offsetY = ((value - 50) / 100)
            "move_x" -> py.colorInfo.offsetX = ((value - 50) / 100)
            "angle" -> py.colorInfo.angle = (value - 180)
            "position_1" -> {
                // startPoints is rebuilt as two zeros whenever it is not exactly two long, so both
                // indexes can be written. In that case the other point starts at 0.
                if (py.colorInfo.startPoints.size != 2) {
                    py.colorInfo.startPoints = mutableListOf(0f, 0f)
                }
                py.colorInfo.startPoints[0] = (value - 50) / 100
            }
            "position_2" -> {
                if (py.colorInfo.startPoints.size != 2) {
                    py.colorInfo.startPoints = mutableListOf(0f, 0f)
                }
                py.colorInfo.startPoints[1] = (value - 50) / 100
            }
            "radius" -> py.colorInfo.radius = (value)
        }
        val tag = py.tag
        py.colorInfo.toString()
        // The config is saved after every call, including calls with a key that matched no branch.
        theme.ThemePaths.saveConfig(py.requireContext())
    }

    /**
     * This runs the same steps as onItemsLoaded. A null argument therefore throws after the lists
     * have been cleared, and the lists stay empty.
     */
    override fun onItemsRefreshed(publicWallpapers: ArrayList<*>?, pixabayList: ArrayList<*>?) {
        val fragment = pxValue as WallpaperStoreFragment
        fragment.pendingItems.clear()
        fragment.loadedItems.clear()
        fragment.pendingItems.addAll(publicWallpapers!! as Collection<com.liveeffectlib.wallpaper.WallpaperItem>)
        SearchActivity.searchItems.clear()
        SearchActivity.searchItems.addAll(fragment.pendingItems)
        fragment.loadedItems.addAll(pixabayList!! as Collection<com.liveeffectlib.wallpaper.WallpaperItem>)
        val context = fragment.context
        if (context != null) {
            fragment.sortWallpapers(
                LiveWallpaperActivity.getSavedChoice(context),
                fragment.pendingItems
            )
            fragment.categoryView!!.setData(fragment.pendingItems, fragment.loadedItems)
        }
    }

    override fun onStopped() {}

    /**
     * Only the pixels inside rect are decoded. options may be null.
     */
    override fun decodeRegion2(rect: Rect, options: BitmapFactory.Options?): Bitmap? {
        val bitmap = pxValue as BitmapRegionDecoder
        return bitmap.decodeRegion(rect, options)
    }

    /**
     * The chosen effect becomes current and the preview is refreshed first. Breath-light effects
     * then also copy their colors into the activity, the preview light and the color views.
     */
    override fun onEffectClick(effect: LiveEffectItem) {
        val activity = pxValue as LiveEffectSettingActivity
        activity.currentItem = effect
        activity.itemKey = effect.getKey()
        activity.refreshPreview()
        val current = activity.currentItem
        if (current is BreathLightItem) {
            activity.breathColors = current.colors
            activity.effectPreview.getBreathLight().setColors(activity.breathColors)
            activity.updateColorViews(activity.breathColors)
        }
    }

    override fun onError(e: Throwable) {}

    /**
     * Type 4 moves both the pager and the tab strip to index 0, and type 5 selects tab 0. Any
     * other type expects a WallpaperTabActivity payload and selects tab 1.
     */
    override fun onComplete(rvv: RippleView) {
        when (type) {
            4 -> {
                val wc = pxValue as LiveWallpaperActivity
                wc.binding.viewPager.setCurrentItem(0)
                wc.binding.tabView.setCurrentTab(0)
            }
            5 -> {
                val tc = pxValue as ThemeTabActivity
                tc.selectTab(0)
            }
            else -> {
                val wc = pxValue as WallpaperTabActivity
                wc.selectTab(1)
            }
        }
    }

    /**
     * Page 0 notifies the left controller and returns early, and page 2 notifies the right
     * controller. Any other position changes nothing.
     */
    override fun onPageSelected(position: Int) {
        val menu = pxValue as SlidingMenu
        if (position == 0) {
            val left = menu.leftListener
            if (left != null) {
                (left as MenuController).notifyChanged()
                return
            }
        }
        if (position == 1) {
            val mode = SlidingMenu.touchMode
        }
        if (position == 2) {
            val right = menu.rightListener
            if (right != null) {
                (right as MenuController).notifyChanged()
            }
        }
    }

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        val responseCode = billingResult.responseCode
        // The list is replaced while holding its own lock, so readers that synchronize on the same
        // list never see it half-filled. The response is then passed on to the activity held in
        // the payload.
        val list = ((pxValue as g_2).e as QuaveTroOverlay).productDetailsList as ArrayList<Any?>
        synchronized(list) {
            list.clear()
            list.addAll(productDetailsList)
        }
        (((pxValue as g_2).c as AppCompatActivity) as ProductDetailsResponseListener).onProductDetailsResponse(
            billingResult,
            productDetailsList
        )
    }

    /**
     * Nothing happens unless a callback is set. The enabled flag is read on the calling thread,
     * and CallbackRunnable is then posted to the section view so it runs on that view's thread.
     */
    override fun onSuccess() {
        val data = pxValue as GridData
        if (data.callback != null) {
            val enabled = ConfigInit.getInstance().getConfig(data.sectionView.context).isEnabled()
            data.sectionView.post(CallbackRunnable(this, enabled, 5))
        }
    }

    /**
     * The exception itself is not used. Only ActivityRunnable with 0 is queued on the UI thread.
     */
    fun reportError(e: Exception?) {
        val activity = pxValue as VideoClipActivity
        activity.runOnUiThread(ActivityRunnable(activity, 0))
    }

    /**
     * The percent value is passed unchanged to the runnable queued on the UI thread.
     */
    fun reportProgress(percent: Double) {
        val activity = pxValue as VideoClipActivity
        activity.runOnUiThread(VideoClipRunnable(activity, percent))
    }

    /**
     * The request is marked released even when it does not hold the slot. The holder is cleared
     * only when this request owns it, and waiters on this instance are then woken. A null request
     * throws.
     */
    @Synchronized
    fun detach(request: UploadTask?) {
        request!!.released = true
        val task = pxValue as UploadTask
        if (task.holder === request) {
            task.holder = null
        }
        (this as Object).notifyAll()
    }

    /**
     * The slot is granted when it is free or already held by the same request, so a repeated
     * attach succeeds. If A holds it, attach(B) returns false, and attach(A) returns true again.
     */
    @Synchronized
    fun attach(request: UploadTask?): Boolean {
        val task = pxValue as UploadTask
        val holder = task.holder
        if (holder !== request && holder != null) {
            return false
        }
        task.holder = request
        (this as Object).notifyAll()
        return true
    }

    companion object {
        /** Throws on the first element if the list is not empty. */
        @JvmStatic
        fun checkEmpty(objects: List<*>?) {
            // A null list throws from !!, and an empty list returns normally.
            val iterator = objects!!.iterator()
            if (iterator.hasNext()) {
                throw StringUtils.unexpectedElement(iterator)
            }
        }

        @JvmStatic
        fun forCollectionItem(
            rowIndex: Int, columnIndex: Int,
            rowSpan: Int, columnSpan: Int, heading: Boolean, selected: Boolean
        ): MultiTypeBridge {
            // The obtained CollectionItemInfo becomes the payload of a type 28 bridge.
            val collectionItemInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(
                rowIndex, columnIndex, rowSpan,
                columnSpan, heading, selected
            )
            return MultiTypeBridge(collectionItemInfo, 28)
        }
    }
}
