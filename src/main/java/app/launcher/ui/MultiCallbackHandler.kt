/*
 * One object that implements many listener, codec and adapter interfaces. Each method casts target
 * to the type that method needs. kind chooses between targets only in back, onComplete and
 * toString; elsewhere the caller must supply the matching target or a ClassCastException follows.
 * Specialised constructors build target themselves: a ContentProviderClient (kind 23), a
 * TextViewHelper (kind 5), or a RealConnectionPool (kind 22). The stream methods readByte,
 * readUnsignedShort and skip share one InputStream target.
 */
package app.launcher.ui

import android.app.Activity
import android.content.ContentProviderClient
import android.content.ContentValues
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.p3_2
import androidx.recyclerview.widget.RecyclerView
import app.anim.PageSelectionListener
import app.callbacks.ActionClickListener
import live.wallpaper.ui.DataSourceListener
import app.dragsort.ItemMoveCallback
import app.quavetro.QuaveTroOverlay
import app.feed.FeedLoadListener
import okhttp3.internal.connection.RealConnectionPool
import com.bumptech.glide.manager.RequestManagerFragment
import com.bumptech.glide.manager.SupportRequestManagerFragment
import app.provider.CompletionListener
import app.launcher.ui.RippleCompleteListener
import okhttp3.internal.concurrent.TaskRunner
import app.text.TextViewHelper
import app.theme.util.LiveEffectHelper
import app.navigation.BackListener
import effects.EffectClickListener
import image.decode.ByteReader
import image.decode.EndOfStreamException
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource
import com.bumptech.glide.load.engine.Resource
import image.options.FileEncoder
import image.options.Options
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import transform.Transformer
import wallpaper.DatabaseHelper
import wallpaper.source.ByteArrayImageSource
import wallpaper.thumb.ThumbnailMaker
import com.android.wallpaperpicker.WallpaperPickerActivity
import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity
import com.welrovan.os14.slidingmenu.lib.CustomViewAbove
import com.welrovan.os14.slidingmenu.lib.CustomViewBehind
import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom
import com.welrovan.theme.store.RippleView
import com.welrovan.theme.store.ThemeApplyActivity
import com.welrovan.theme.store.ThemeTabActivity
import com.welrovan.theme.store.WallpaperSetActivity
import com.welrovan.theme.store.WallpaperTabActivity
import com.welrovan.theme.store.view.LiveWallpaperFeedView
import com.liveeffectlib.LiveEffectItem
import com.liveeffectlib.colorpicker.ColorChangeListener
import com.liveeffectlib.rgbLight.BreathLightItem
import com.liveeffectlib.rgbLight.BreathLightSettingActivity
import com.liveeffectlib.rgbLight.RGBLightSettingActivity
import com.liveeffectlib.wallpaper.WallpaperItem
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Collections
import java.util.concurrent.TimeUnit

class MultiCallbackHandler : BackListener, WidgetPagerFragment, ResultCallback, FeedLoadListener, EffectClickListener, ColorChangeListener, FileEncoder, ItemMoveCallback, PageSelectionListener, ByteReader, com.android.billingclient.api.PurchasesUpdatedListener, RippleCompleteListener, CompletionListener, Transformer, DataSourceListener, adapter.GridAdapter {
    /**
     * Big-endian: the first byte read is the high byte. Example: bytes 0x01 then 0x02 give 0x0102
     * = 258. At end of stream readByte throws, so a half value is never returned.
     */
    override fun readUnsignedShort(): Int = (readByte().toInt() shl 8) or readByte().toInt()

    companion object {
        @JvmField
        var instance: MultiCallbackHandler? = null
    }

    val kind: Int
    @JvmField var target: Any? = null

    /**
     * Default kind 13 with no target. Any method that casts target to a non-null type will fail.
     */
    constructor() {
        this.kind = 13
        this.target = null
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * acquireUnstableContentProviderClient returns null when no provider matches the Uri. close
     * and queryProvider accept that null.
     */
    constructor(context: Context, uri: Uri) {
        this.kind = 23
        this.target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    constructor(view: TextView) {
        this.kind = 5
        this.target = TextViewHelper(view)
    }

    constructor(maxIdleConnections: Int, keepAliveDuration: Long, timeUnit: TimeUnit) {
        this.kind = 22
        // The pool is built on the shared TaskRunner.INSTANCE.
        this.target = RealConnectionPool(TaskRunner.INSTANCE, maxIdleConnections, keepAliveDuration, timeUnit)
    }

    override fun setPreviewColor(color: Int) {
        // target is an ActionClickListener. Its item is the swatch ImageView, its owner the RGB
        // light activity, and its position the index into colors.
        val listener = target as ActionClickListener

        (listener.item as ImageView).setImageDrawable(ColorDrawable(color))

        val activity = listener.owner as RGBLightSettingActivity

        val colors = activity.colors
        val position = listener.position
        colors[position] = color

        // Setting index 0 also writes the last slot; with 4 colors, colors[0] and colors[3] both get the
        // color.
        if (position == 0) colors[colors.size - 1] = color

        // The whole array, including the mirrored last slot, is pushed to the light after the
        // write.
        activity.rgbLightView.getRGBLight().setColors(colors)
    }

    override fun back(s: String?) {
        when (kind) {
            // The string is ignored. Kind 0 runs the runnable on the UI thread; every other kind
            // posts it on the sidebar view after 500 ms. Both hand over this with code 28.
            0 -> (target as ThemeApplyActivity).runOnUiThread(DispatchRunnable(this, 28))
            else -> (target as SidebarLayoutCustom).postDelayed(p3_2(this, 28), 500)
        }
    }

    override fun onStarted() {}

    override fun close() {
        val b = target as ContentProviderClient?

        @Suppress("DEPRECATION")
        b?.release()
    }

    override fun onPurchasesUpdated(result: com.android.billingclient.api.BillingResult, list: MutableList<com.android.billingclient.api.Purchase>?) {
        // target is a RewardRunnable, and the overlay is that runnable's own target.
        QuaveTroOverlay.handlePurchases(((target as RewardRunnable).target as QuaveTroOverlay), result, list)
    }

    override fun encode(data: Any, file: File?, options: Options?): Boolean {
        val stream = data as InputStream

        val pool = target as ArrayPool
        // A 64 KiB buffer is borrowed from the pool. The finally block returns it on every path,
        // including failure.
        val bs = pool.get(65536, ByteArray::class.java) as ByteArray

        var result = false
        var stream1: OutputStream? = null
        // The input stream is not closed here. result becomes true only after every byte is copied
        // and the file is closed; after an IOException it stays false.
        try {
            val out = FileOutputStream(file)
            stream1 = out
            while (true) {
                val read = stream.read(bs)
                if (read == -1) break
                out.write(bs, 0, read)
            }
            out.close()
            result = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) result = false
        } finally {
            if (stream1 != null) {
                try {
                    stream1.close()
                } catch (e: IOException) {
                }
            }
            pool.put(bs)
        }

        return result
    }

    override fun onFinished() {
        (target as WallpaperSetActivity).wallpaperApplied = true
    }

    @Suppress("UNCHECKED_CAST")
    override fun onItemsLoaded(list: ArrayList<*>?, list1: ArrayList<*>?) {
        val b = target as LiveWallpaperFeedView

        // Results are dropped when the owning activity is already finishing.
        if (b.context is Activity && (b.context as Activity).isFinishing) return

        if (LiveEffectHelper.isNotEmpty(list)) {
            b.wallpaperItems.clear()
            // A shuffled copy is cut to at most 20 items. Example: 35 loaded items give 20 random
            // ones, and 7 give all 7 in random order.
            val shuffled = list!!.toMutableList()
            Collections.shuffle(shuffled)
            b.wallpaperItems.addAll(shuffled.subList(0, Math.min(20, list.size)) as Collection<WallpaperItem>)

            if (b.wallpaperItems.size > 0) {
                b.binding.headerView.visibility = View.GONE
            }
            b.adapter.notifyDataSetChanged()
        }
    }

    override fun onItemsRefreshed(list: ArrayList<*>?, list1: ArrayList<*>?) {}

    override fun queryProvider(uri: Uri, ss: Array<String>?, ss1: Array<String>?): Cursor? {
        val b = target as ContentProviderClient? ?: return null

        try {
            // The selection is fixed to "query = ?", and ss1 supplies its argument. With no client
            // or a RemoteException the result is null.
            return b.query(uri, ss, "query = ?", ss1, null, null)
        } catch (remoteExc: RemoteException) {}

        return null
    }

    override fun readByte(): Short {
        val b = (target as InputStream).read()

        // read() gives 0–255 or -1. -1 becomes EndOfStreamException, so callers never see a
        // negative value.
        if (b == -1) throw EndOfStreamException()

        return b.toShort()
    }

    override fun onReady() {}

    override fun transform(resource: Resource<*>?, options: Options?): Resource<*>? {
        @Suppress("UNCHECKED_CAST")
        return LazyBitmapDrawableResource.obtain(target as Resources, resource as Resource<Bitmap>?)
    }

    override fun onEffectClick(o: LiveEffectItem?) {
        val b = target as BreathLightSettingActivity

        b.selectedItem = o

        // o!! throws on null. The label is copied from the same item stored as the selection.
        b.selectedLabel = o!!.getLabel()
        b.lightPreview.setLiveEffectItem(b.selectedItem)

        if (b.selectedItem is BreathLightItem) {
            // Colors, duration and brightness are copied into the activity. The colors go to the
            // preview's breath light only when it has one, and updateColors always gets them.
            val item = b.selectedItem as BreathLightItem?

            b.colors = item!!.colors
            b.duration = item.duration
            b.brightness = item.brightness

            if (b.lightPreview.getBreathLight() != null) {
                b.lightPreview.getBreathLight().setColors(b.colors)
            }
            b.updateColors(b.colors)
        }
    }

    override fun skip(bytes: Long): Long {
        var remaining: Long = bytes

        // A negative request skips nothing and returns 0.
        if (bytes < 0) return 0

        while (remaining > 0) {
            val b = target as InputStream
            // InputStream.skip may move less than asked or not at all. On 0 a single read tells a
            // stall from end of stream: a byte counts as one skipped, and -1 stops. Example: ask
            // 100, skip gives 60, then 0, then read returns a byte; remaining is now 39.
            val skipped = b.skip(remaining)

            if (skipped > 0) {
                remaining -= skipped
                continue
            }

            if (b.read() == -1) break

            remaining--
        }

        // The number of bytes actually skipped. It is less than requested only when end of stream
        // was hit.
        return bytes - remaining
    }

    fun saveWallpaper(bs: ByteArray?) {
        // bs!! throws on null. Bytes that make no thumbnail return early, before any file is
        // created.
        val source = ByteArrayImageSource(bs!!)

        val b = target as WallpaperPickerActivity

        // Bytes that are no image give no thumbnail, and nothing is saved.
        val bitmap = ThumbnailMaker.createThumbnail(source, b, 0, true) ?: return
        val savedImages = b.savedImages
        try {
            val context = savedImages.extra as WallpaperPickerActivity
            val imageFile = File.createTempFile("wallpaper", "", context.filesDir)
            // openFileOutput uses the temp file's name in filesDir, the same directory, so it
            // writes into the empty file that createTempFile just made.
            val imageStream = context.openFileOutput(imageFile.name, 0)
            imageStream.use { it.write(bs) }

            val thumbFile = File.createTempFile("wallpaperthumb", "", context.filesDir)
            val thumbStream = context.openFileOutput(thumbFile.name, 0)
            // The thumbnail is stored as JPEG at quality 95. Only the file names, not paths, go
            // into the table row.
            thumbStream.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }

            val writableDatabase: SQLiteDatabase = (savedImages.payload as DatabaseHelper).writableDatabase
            val values = ContentValues()
            values.put("image_thumbnail", thumbFile.name)
            values.put("image", imageFile.name)
            writableDatabase.insert("saved_wallpaper_images", null, values)
        } catch (exc: IOException) {
            // Files already written before the failure are left in place.
            Log.e("SavedWallpaperImages", "Failed writing images to storage $exc")
        }
    }

    override fun onComplete(view: RippleView?) {
        when (kind) {
            // Kind 1 selects tab 1 of the theme tabs; every other kind selects tab 0 of the
            // wallpaper tabs.
            1 -> (target as ThemeTabActivity).selectTab(1)
            else -> (target as WallpaperTabActivity).selectTab(0)
        }
    }

    override fun onItemDismiss(viewHolder: RecyclerView.ViewHolder?) {}

    override fun onReset() {}

    override fun onItemMove(from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
        val fromPosition = from.adapterPosition
        val toPosition = to.adapterPosition

        val b = target as SidebarEditActivity
        // The two list entries trade places and the adapter is told of the move. The method
        // returns true in every case.
        Collections.swap(b.shownItems, fromPosition, toPosition)
        b.shownAdapter.notifyItemMoved(fromPosition, toPosition)

        return true
    }

    override fun toString(): String {
        return when (kind) {
            // Kinds 26 and 27 append the fragment held in target; other kinds use the plain Object
            // form.
            26 -> super.toString() + "{fragment=" + (target as RequestManagerFragment) + "}"
            27 -> super.toString() + "{fragment=" + (target as SupportRequestManagerFragment) + "}"
            else -> super.toString()
        }
    }

    override fun onPageSelected(position: Int) {
        // Without a view behind nothing changes. Pages 0 and 2 enable its children, page 1
        // disables them, and other positions leave them as they are.
        val viewBehind: CustomViewBehind = (target as CustomViewAbove).viewBehind ?: return

        when (position) {
            0 -> viewBehind.setChildrenEnabled(true)
            1 -> viewBehind.setChildrenEnabled(false)
            2 -> viewBehind.setChildrenEnabled(true)
        }
    }

}
