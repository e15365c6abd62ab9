/*
 * Runs one small job chosen by taskKind, casting the untyped target and payload to the types that
 * job expects, so a caller must pair each kind with matching arguments or the cast throws
 * ClassCastException. Kinds 0 to 20 have their own branches, and any other value treats target as
 * a content item. Several branches do blocking work, such as a provider query, copying files or a
 * Glide load waited on with get(). They then hand their results to the main thread through a
 * Handler post, runOnUiThread or View.post. Other branches change views directly, so they have to
 * be run on the main thread.
 */
package app.launcher.task

import androidx.activity.d_2
import ads_mobile_sdk.bd3
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.tasks.LibAccess
import androidx.appcompat.app.u_2
import androidx.fragment.app.n_2
import androidx.recyclerview.widget.RecyclerView
import app.adapter.IconPackManager
import app.anim.DeferredTask
import app.callbacks.CallbackDispatcher
import app.core2.MultiRoleHolder
import app.core2.WeatherLocation
import app.iconpicker.IconDecoratorStore
import app.iconpicker.IconOptionsParser
import app.iconpicker.OptionsListener
import app.layout.base.ListCallback
import app.layout.base.LoadCallback
import app.picker.customization.PreviewSurfaceCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalListeners
import com.google.common.cache.RemovalNotification
import com.galnerel.edit.studio.MainActivity
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.sdk.controller.v_2
import com.welrovan.os14.launcher.LauncherModel
import com.welrovan.os14.launcher.folder.FolderSuperLayout
import com.welrovan.os14.launcher.folder.SuperFolderBgItem
import com.welrovan.os14.launcher.guide.ThemeSelectFragment
import com.welrovan.os14.widget.flip.FlipWidgetConfigBottomSheet
import com.welrovan.toolboxlib.views.ToolboxWeatherView
import com.midelor.wallpaperwall.WallpaperWallGuideActivity
import com.weather.widget.LiuDigtalClock
import com.weather.widget.WidgetWeatherActivity
import content.ContentItem
import content.ImageContentItem
import app.callback.PointConsumer
import folder.AdapterDataObserver
import kotlin.jvm.internal.Ref
import util.OptionClickListener
import wallpaper2.WallpaperTask
import weather.WeatherParser
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.CountDownLatch

/**
 * Runs one of several small tasks, selected by [taskKind], on [target] with [payload].
 */
class MultiTaskRunnable(
    val taskKind: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {
    override fun run() {
        when (taskKind) {
            0 -> {
                val delayedLongPressRunnable =
                    target as DelayedLongPressRunnable
                // The error travels as the payload, so the target's own handler decides how to
                // react to running out of memory.
                val oomError = payload as OutOfMemoryError
                delayedLongPressRunnable.onOutOfMemory(oomError)
            }

            1 -> {
                val parser = (target as IconDecoratorStore).parser
                val storage = parser.storage
                // decorOptions stays null when there is no provider info, and that null is what
                // the listener receives.
                var decorOptions: ArrayList<Any?>? = null
                if (storage.providerInfo != null) {
                    decorOptions = parser.options
                    // The shared options list is emptied before the query, so a failed or empty
                    // query leaves it empty rather than stale.
                    decorOptions!!.clear()
                    try {
                        val key = "icon_decorator_name"
                        val uri = storage.buildProviderUri(key)
                        val cursor = parser.context.contentResolver
                            .query(uri, null, null, null, null)
                        cursor?.use {
                            // Only the first column of the first row is parsed; an empty cursor
                            // adds nothing.
                            if (cursor.count > 0) {
                                cursor.moveToFirst()
                                decorOptions!!.addAll(
                                    IconOptionsParser.parseIconDecOptions(cursor.getString(0)),
                                )
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                // The result is handed back on the main thread, so the listener may touch views.
                val mainHandler = Handler(Looper.getMainLooper())
                val listener = payload as OptionsListener
                mainHandler.post(u_2(8, listener, decorOptions))
            }

            2 -> {
                // The payload list is wrapped with a 0 argument and added as a decoration; nothing
                // is removed, so running this twice adds two decorations.
                val itemDecoration = AdapterDataObserver(payload as ArrayList<*>, 0)
                (target as RecyclerView).addItemDecoration(itemDecoration)
            }

            3 -> LibAccess.call(LevelPlayNativeAd::class.java, "b", null,
                target as LevelPlayNativeAd,
                payload as AdInfo,
            )

            4 -> (target as RemovalListener<Any?, Any?>).onRemoval(
                payload as RemovalNotification<Any?, Any?>,
            )

            5 -> LibAccess.call(IronSourceThreadManager::class.java, "a", null,
                target as Runnable?,
                payload as CountDownLatch,
            )

            6 -> v_2.i(
                target as v_2,
                payload as String,
            )

            7 -> {
                val sheet =
                    target as FlipWidgetConfigBottomSheet
                val widgetModel = payload as LauncherModel
                FlipWidgetConfigBottomSheet.invokeWidgetModelInit(
                    sheet,
                    widgetModel,
                )
            }
            8 -> bd3.a(target as Int?, payload as Runnable)

            9 -> {
                val dispatcher = target as CallbackDispatcher
                val callback = dispatcher.target as PreviewSurfaceCallback
                // The callback is marked not ready before anything else, even when the extras are
                // missing and nothing more happens.
                callback.ready.set(false)
                val extras = payload as Bundle?
                if (extras != null && callback.surface != null) {
                    callback.pendingMessage = extras.getParcelable<Message?>("callback")
                    // The pending view is looked up by this callback's id; if none is registered,
                    // only the message is stored.
                    val view = PreviewSurfaceCallback.pendingCallbacks[callback.callbackId] as View?
                    view?.let {
                        callback.attachView(it)
                    }
                    // The stored message is only sent now when a redraw is pending.
                    if (callback.needsRedraw) {
                        callback.flushPendingMessage()
                    }
                }
            }

            10 -> {
                (target as ImageView).setImageBitmap(
                    (payload as OptionClickListener).bitmap,
                )
            }

            11 -> {
                val loadCallback = target as LoadCallback
                loadCallback.onError(payload as Exception)
            }

            12 -> {
                val callback = payload as ListCallback
                val manager = target as IconPackManager
                val handler = manager.mainHandler
                try {
                    val item = manager.loadDefaultData()
                    // TextUtils.isEmpty is true for both null and "", so either result takes the
                    // empty-data path posted to the main handler.
                    if (TextUtils.isEmpty(item)) {
                        handler.post(d_2(callback, 21))
                    } else {
                        manager.deliverData(item, callback)
                    }
                } catch (exception: Exception) {
                    // Load errors are logged and then posted to the callback on the main handler,
                    // so the callback hears about failure as well as success.
                    Log.e("IconPackManager", "Error loading default data", exception)
                    handler.post(u_2(22, callback, exception))
                }
            }

            13 -> {
                // Copies each picked image into the wallpaper folder, skipping images already copied there.
                val activity = target as WallpaperWallGuideActivity
                val contentProvider = payload as List<Uri?>
                for (contentUri in contentProvider) {
                    if (contentUri != null) {
                        val filePath = contentUri.path
                        if (!TextUtils.isEmpty(filePath) &&
                            filePath!!.contains("wallpaper_image_")
                        ) {
                            continue
                        }
                        // Without external storage the path stays "" and the image is skipped.
                        val appExternalDir = activity.getExternalFilesDir(null)
                        val outputPngPath = if (appExternalDir != null) {
                            // The name carries a timestamp down to milliseconds, so two copies
                            // made within the same millisecond get the same name.
                            val fileName = SimpleDateFormat("yyyy_MM_dd_HH_mm_ssSSS")
                                .format(Date()) + ".png"
                            val wallpaperImagePath = "wallpaper_image_$fileName"
                            val wallpaperStorageDir = File(appExternalDir, "wallpaper_wall")
                            if (!wallpaperStorageDir.exists()) {
                                wallpaperStorageDir.mkdirs()
                            }
                            val outputFile = File(wallpaperStorageDir, wallpaperImagePath)
                            try {
                                // createNewFile returns false when the file already exists; the
                                // path is then "" and that image is not added.
                                if (!outputFile.createNewFile()) {
                                    ""
                                } else {
                                    val inputStream =
                                        activity.getContentResolver().openInputStream(contentUri)
                                    inputStream?.use { stream ->
                                        FileOutputStream(outputFile).use { fileOutputStream ->
                                        val bufferedOutputStream =
                                            BufferedOutputStream(fileOutputStream)
                                        val bufferedInputStream = BufferedInputStream(stream)
                                        val bufferLength = 8192
                                        val chunk1ByteArray = ByteArray(bufferLength)
                                        var bytesRead: Int
                                        do {
                                            // Reads up to 8192 bytes at a time and writes exactly
                                            // the count read; a read of 0 or -1 ends the loop.
                                            bytesRead = bufferedInputStream.read(
                                                chunk1ByteArray,
                                                0,
                                                bufferLength,
                                            )
                                            if (bytesRead <= 0) continue
                                            bufferedOutputStream.write(
                                                chunk1ByteArray,
                                                0,
                                                bytesRead,
                                            )
                                        } while (bytesRead > 0)
                                        bufferedOutputStream.flush()
                                        bufferedInputStream.close()
                                        stream.close()
                                        fileOutputStream.close()
                                        bufferedOutputStream.close()
                                        outputFile.absolutePath
                                        }
                                    } ?: ""
                                }
                            } catch (e: IOException) {
                                ""
                            }
                        } else {
                            ""
                        }
                        // Only copies that succeeded are added to the activity's list.
                        if (!TextUtils.isEmpty(outputPngPath)) {
                            activity.imageFiles.add(outputPngPath)
                        }
                    }
                }
                // Runs once after every URI has been handled, on the UI thread, so it sees all the
                // paths just added.
                val decodeJob = WallpaperTask(
                    activity,
                    0,
                )
                activity.runOnUiThread(decodeJob)
            }

            14 -> {
                val clock = target as LiuDigtalClock
                val context = LiuDigtalClock.getClockContext(clock)
                (payload as Array<Any?>)[0] = MultiRoleHolder.getInstance()
                    .getWallpaperPalette(context)
            }

            15 -> {
                val activity = target as MainActivity
                val cause = payload as Exception
                // A null message is concatenated as the text "null".
                Toast.makeText(activity, "创建失败：" + cause.message, Toast.LENGTH_LONG).show()
            }

            16 -> {
                val binding = (target as MainActivity).binding
                binding.previewImage.setImageBitmap(payload as Bitmap)
            }

            17 -> {
                val folderLayout = target as FolderSuperLayout
                val bgItem = payload as SuperFolderBgItem
                folderLayout.setFolderBg(bgItem)
            }

            18 -> {
                val view = target as ToolboxWeatherView
                val context = view.context
                val storage = WidgetWeatherActivity.getWeatherPrefs(context)
                val handleResult =
                    WidgetWeatherActivity.loadWeatherData(storage)!!
                val bridge = payload as Ref.ObjectRef<*>
                // The location comes from the shared reference, which the posted task also
                // receives.
                val parsed = WeatherParser
                    .parse(handleResult, bridge.element as WeatherLocation)
                // When parsing fails nothing is posted and the view keeps its old content.
                if (parsed == null) return
                view.post(n_2(view, 25, parsed, bridge))
            }

            19 -> {
                ThemeSelectFragment.copyThemes(
                    target as ThemeSelectFragment,
                    payload as Context,
                )
            }

            20 -> {
                val drawable = payload as Drawable?
                val view = target as View
                // The drawable goes into the image slot of an ImageView, into the top compound
                // slot of a TextView, and otherwise becomes the background.
                if (view is ImageView) {
                    view.setImageDrawable(drawable)
                } else if (view is TextView) {
                    // compoundDrawables is ordered left, top, right, bottom; only the top one is
                    // replaced and the other three are kept.
                    view.setCompoundDrawablesWithIntrinsicBounds(
                        view.compoundDrawables[0],
                        drawable,
                        view.compoundDrawables[2],
                        view.compoundDrawables[3],
                    )
                } else {
                    view.setBackgroundDrawable(drawable)
                }
            }
            else -> {
                val item = target as ContentItem
                // The bitmap is fetched only once per item; items with a cached bitmap or that are
                // not image items skip straight to measuring.
                if (item is ImageContentItem && item.cachedBitmap == null) {
                    try {
                        // submit().get() blocks this thread until Glide finishes, with the request
                        // timeout set to 30000 milliseconds. If the load fails, the error request
                        // with a solid color placeholder is used.
                        val futureTarget = Glide.with(item.context)
                            .setDefaultRequestOptions(RequestOptions().timeout(30000))
                            .asBitmap()
                            .load(item.imageUrl)
                            .error(item.placeholderRequest.placeholder(ColorDrawable(-1)))
                            .submit()
                        item.cachedBitmap = futureTarget.get() as Bitmap
                    } catch (e: Exception) {
                        // On failure cachedBitmap stays null, so a later run tries again, and the
                        // size is still measured and posted.
                        e.printStackTrace()
                    }
                }
                val size = item.measureSize()
                // The measured size is delivered to the payload consumer on the main thread.
                Handler(Looper.getMainLooper())
                    .post(DeferredTask(13, payload as PointConsumer, size))
            }
        }
    }
}
