/*
 * Runs one of many unrelated jobs on a target object, chosen by an integer kind, so that a single
 * Runnable class can be posted to handlers, views, drawables, executors and UI threads. Each
 * branch casts target to the type it expects and reads or mutates that object's fields directly.
 * Several branches re-post this same instance (kinds 13, 17, 18, 22 and 23, through the drawable's
 * updater), and kind 19 hands it back to an executor backend on failure, so one object can drive a
 * repeating loop. Kind 5 runs a video transcoding setup that reads metadata, fills in request
 * defaults and then calls FrameRequest.process. No state is shared between branches except the few
 * static caches and pools that the icon-shape and tile-decoder branches clear.
 */
package app.launcher.ui

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.Log
import android.view.View

import androidx.viewpager.widget.ViewPager

import worker.ThumbnailSize
import util.Helpers
import helper.AppInstallHelper
import app.quavetro.QuaveTroOverlay
import app.panel.listeners.PanelTimerTask
import app.bridge.MultiTypeBridge
import hd.PreviewStarter
import i4.StrokeNameSync
import k7.DefaultRenderer
import videoclip.listeners.ActivityRunnable
import media.FrameExtractor
import m7.FrameRequest
import q2.HotWordLoader
import r2.DeferredRefresher
import app.theme.util.AnalogClockWidgetView
import app.theme.util.LiveEffectHelper
import app.theme.util.NotesWidgetView
import com.welrovan.os14.launcher.util.FileUtil
import app.profile.ProfileInstallReporter
import measurement.SplineCurve
import app.wrapper.IconShapeUtils
import t4.Tile
import t4.TiledRenderer
import app.clockwidget.ClockIos4x4Widget
import app.clockwidget.ClockSimpleWidget
import v7.DialogHolder
import vd.ProgressAnimDrawable
import vd.RippleEffectDrawable
import w.PathStringBuilder
import items.IconItem
import app.adaptive.AdaptiveIconShape
import app.adaptive.ImageCornerOptions
import app.adaptive.ShapeParams
import app.adaptive.ShapeUtils
import launcher.blur.BlurDrawable
import launcher.blur.BlurManager
import launcher.blur.Themeable

import com.android.photos.views.TiledImageView
import com.example.search.SearchActivity
import com.example.search.view.RippleView
import com.solririo.iconshape.activity.IconShapeSettingActivity
import com.welrovan.os14.animation.AVLoadingIndicatorView
import com.welrovan.os14.launcher.Utilities
import com.welrovan.os14.switchwidget.util.DraggableGridView
import com.welrovan.os14.widget.SamsungWeatherClockView
import com.welrovan.theme.store.WallpaperSetActivity
import com.liveeffectlib.preview.PreviewActivity
import com.tcg.libgdxwallpaper.MainActivity
import com.videoclip.VideoClipActivity
import com.weather.widget.LiuDigtalClock7
import com.weather.widget.views.SVGImageView

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.Random
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

/**
 * Runnable that performs one of several unrelated tasks on [target], selected by [kind].
 */
class DispatchRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    /**
     * The target must be an instance of the type the chosen branch casts to, or the cast throws
     * ClassCastException. Any kind not listed explicitly, including negative values, falls through
     * to the icon-shape branch at the end.
     */
    override fun run() {
        when (kind) {
            0 -> {
                target as WallpaperSetActivity
            }
            1 -> {
                // The callback is read through the owner each time, so a callback that was cleared
                // before this ran is simply skipped.
                val cb = (target as RewardAdCallback).owner.callback
                if (cb != null) {
                    cb.onFinished()
                }
            }
            2 -> {
                val task = target as PreviewStarter
                // The wallpaper is initialised before the activity's flag is set, so code that
                // checks wallpaperInitialized never sees true for a wallpaper that has not been
                // initialised yet.
                MainActivity.initWallpaper(task.activity as PreviewActivity)
                (task.activity as PreviewActivity).wallpaperInitialized = true
            }
            3 -> {
                val task = target as StrokeNameSync
                // The value in column 0 of the first row of the stroke-name provider URI is
                // written under the key "name" to the preview URI, so the preview tracks the
                // current stroke name.
                val cursor = task.owner.context.contentResolver.query(
                    task.owner.buildProviderUri("icon_stroke_name"), null, null, null, null)
                if (cursor != null) {
                    // An empty cursor, or an empty or null name, leaves the preview untouched.
                    if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                        val name = cursor.getString(0)
                        if (!TextUtils.isEmpty(name)) {
                            val cv = ContentValues()
                            cv.put("name", name)
                            task.owner.context.contentResolver.update(
                                task.owner.buildProviderUri("icon_stroke_name_preview"), cv, null, null)
                        }
                    }
                    // The cursor is closed whether or not a value was copied. Only a null cursor
                    // skips the close.
                    cursor.close()
                }
            }
            // commit() writes the preferences synchronously and returns a success flag, which is
            // ignored here.
            4 -> {
                (target as SharedPreferences.Editor).commit()
            }
            5 -> {
                // The FrameRequest takes a file descriptor, the output size, the rotation and the
                // encoder settings taken from the FrameExtractor request, then processes them.
                // Each failure reports to the request's listener and stops early.
                val coreTask = FrameRequest()
                coreTask.progressCallback = SchemeColorOption(this, 19)
                val request = target as FrameExtractor
                val dest = File(request.destPath)
                // Any existing output file is removed before processing, so the result never mixes
                // with an older file.
                if (dest.exists()) {
                    dest.delete()
                }
                val file = File(request.srcPath)
                var str: FileInputStream? = null
                try {
                    str = FileInputStream(file)
                } catch (e: FileNotFoundException) {
                    // When the source path cannot be opened as a file, the content URI, if there
                    // is one, is tried as a second source.
                    val videoUri = request.sourceUri
                    if (videoUri != null) {
                        try {
                            // If the resolver's stream is not a FileInputStream, this cast throws
                            // ClassCastException, which is not caught here.
                            str = request.contentResolver.openInputStream(videoUri) as FileInputStream?
                        } catch (ex: FileNotFoundException) {
                            ex.printStackTrace()
                            val cb = request.listener
                            cb?.onError(e)
                            return
                        }
                    }
                    // If there was no URI to fall back to, str is still null here and the original
                    // FileNotFoundException goes to the listener.
                    e.printStackTrace()
                    if (str == null) {
                        request.listener?.onError(e)
                        return
                    }
                }
                try {
                    // The FileDescriptor is handed to the FrameRequest. If it cannot be obtained,
                    // the stream is closed before the error is reported.
                    coreTask.fileDescriptor = str!!.fd
                } catch (e: IOException) {
                    e.printStackTrace()
                    AppInstallHelper.closeQuietly(str)
                    val cb = request.listener
                    cb?.onError(e)
                    return
                }
                val videoUri = request.sourceUri
                // If the rotation cannot be read, videoRotation stays 0. A missing or non-numeric
                // rotation value also leaves 0, because that parse error is ignored.
                var videoRotation = 0
                val mediaMetadataRetriever = MediaMetadataRetriever()
                var sourceSet = true
                try {
                    if (videoUri != null) {
                        mediaMetadataRetriever.setDataSource(request.context, videoUri)
                    } else {
                        mediaMetadataRetriever.setDataSource(request.srcPath)
                    }
                } catch (e: Exception) {
                    Log.e("MediaMetadataRetriever", "getVideoRotation error")
                    sourceSet = false
                }
                if (sourceSet) {
                    val rotation = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                    try {
                        videoRotation = Integer.valueOf(rotation)
                    } catch (e: Exception) {
                    }
                }
                try {
                    mediaMetadataRetriever.release()
                } catch (e: Exception) {
                }
                // A second retriever reads width and height. Unlike the rotation read, a failure
                // here aborts the whole job.
                val videoUri2 = request.sourceUri
                var videoWidth = 0
                var videoHeight = 0
                val mediaMetadataRetriever2 = MediaMetadataRetriever()
                try {
                    if (videoUri2 != null) {
                        mediaMetadataRetriever2.setDataSource(request.context, videoUri2)
                    } else {
                        mediaMetadataRetriever2.setDataSource(request.srcPath)
                    }
                    videoWidth = Integer.valueOf(mediaMetadataRetriever2.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))
                    videoHeight = Integer.valueOf(mediaMetadataRetriever2.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppInstallHelper.closeQuietly(str)
                    request.listener?.onError(e)
                    return
                } finally {
                    try {
                        // The retriever is always released, even on the early-return error path.
                        mediaMetadataRetriever2.release()
                    } catch (e: Exception) {
                    }
                }
                val videoSize = ThumbnailSize(videoWidth, videoHeight)
                // Unset options get defaults: a DefaultRenderer, fill mode 1 when it is 0, and an
                // output size taken from the video.
                if (request.renderer == null) {
                    request.renderer = DefaultRenderer()
                }
                if (request.fillMode == 0) {
                    request.fillMode = 1
                }
                if (request.outputSize == null) {
                    // The first type from PathStringBuilder.valuesOf(4) whose Helpers.rotationOf
                    // matches the metadata rotation is chosen, with 1 as the default. For types 2
                    // and 4 the width and height are swapped, so a 1920x1080 source gives a
                    // 1080x1920 output. Fill mode 3 always keeps the source size.
                    if (request.fillMode != 3) {
                        var rotationType = 1
                        for (type in PathStringBuilder.valuesOf(4)) {
                            if (videoRotation == Helpers.rotationOf(type)) {
                                rotationType = type
                                break
                            }
                        }
                        if (rotationType != 2 && rotationType != 4) {
                            request.outputSize = videoSize
                        } else {
                            request.outputSize = ThumbnailSize(videoHeight, videoWidth)
                        }
                    } else {
                        request.outputSize = videoSize
                    }
                }
                Objects.toString(request.filter)
                val currentSize = request.outputSize!!
                // Both dimensions are multiplied by 1.0 and truncated to Int, which leaves the
                // size unchanged. A 1280x720 output stays 1280x720.
                val outSize = ThumbnailSize((currentSize.width * 1.0f).toInt(), (currentSize.height * 1.0f).toInt())
                request.outputSize = outSize
                var videoRotation2 = 0
                try {
                    // A negative bitrate means "derive it" as width * 7.5 * height. For example,
                    // 1280x720 gives 1280 * 7.5 * 720 = 6,912,000.
                    if (request.bitrate < 0) {
                        request.bitrate = (outSize.width * 7.5 * outSize.height).toInt()
                    }
                    val path = request.destPath
                    val filter = request.filter
                    val bitrate = request.bitrate
                    val audioMode = request.audioMode
                    // This repeats the rotation-type search from above, again defaulting to 1 when
                    // no type matches. It runs even when the output size was supplied, because
                    // process needs the type.
                    val iterator2 = PathStringBuilder.valuesOf(4).iterator()
                    while (true) {
                        if (iterator2.hasNext()) {
                            val type = iterator2.next()
                            if (videoRotation == Helpers.rotationOf(type)) {
                                videoRotation2 = type
                                break
                            }
                        } else {
                            videoRotation2 = 1
                            break
                        }
                    }
                    // process receives the source size and the adjusted output size separately,
                    // along with the fill mode, time scale and flip flag from the request.
                    coreTask.process(path, outSize, filter, bitrate, audioMode, videoRotation2,
                        videoSize, request.fillMode, request.timeScale, request.flip)
                } catch (e: Exception) {
                    // On failure the listener is told first, then the stream is closed and the
                    // request's executor is shut down, so no further work is accepted for this
                    // request.
                    e.printStackTrace()
                    val cb = request.listener
                    cb?.onError(e)
                    AppInstallHelper.closeQuietly(str)
                    request.executor.shutdown()
                    return
                }
                // On success the listener's pxValue is expected to be a VideoClipActivity, and
                // kind 1 of ActivityRunnable is posted to its UI thread.
                val cb = request.listener
                if (cb != null) {
                    val activity = cb.pxValue as VideoClipActivity
                    activity.runOnUiThread(ActivityRunnable(activity, 1))
                }
                AppInstallHelper.closeQuietly(str)
                request.executor.shutdown()
            }
            6 -> {
                val overlay = target as QuaveTroOverlay
                // Purchases of type "inapp" are queried asynchronously through the billing client,
                // and null skips both queries.
                val client = overlay.overlayView as com.android.billingclient.api.BillingClient?
                if (client != null) {
                    val params = com.android.billingclient.api.QueryPurchasesParams.newBuilder().setProductType("inapp").build()
                    client.queryPurchasesAsync(params, MultiTypeBridge(this, 16))
                    // Subscriptions are queried only when the client reports the "subscriptions"
                    // feature with response code 0, the billing library's OK code.
                    if (client.isFeatureSupported("subscriptions").responseCode == 0) {
                        val subsParams = com.android.billingclient.api.QueryPurchasesParams.newBuilder().setProductType("subs").build()
                        client.queryPurchasesAsync(subsParams, SchemeColorOption(this, 20))
                    }
                }
            }
            7 -> {
                val view = target as AVLoadingIndicatorView
                System.currentTimeMillis()
                // The loading indicator is made visible. The timestamp read just before it is not
                // stored.
                view.setVisibility(View.VISIBLE)
            }
            8 -> {
                // If the weather icon's drawable is animatable, its animation is stopped. Other
                // drawables are left as they are.
                val drawable = ((target as LiuDigtalClock7).weatherIconIv as SVGImageView).getDrawable()
                if (drawable is Animatable) {
                    drawable.stop()
                }
            }
            // The three grid operations run in this order on the panel view: clear item
            // animations, rotate all items, then scale the dragged view.
            9 -> {
                ((target as PanelTimerTask).panelView as DraggableGridView).clearItemAnimations()
                ((target as PanelTimerTask).panelView as DraggableGridView).rotateAllItems()
                ((target as PanelTimerTask).panelView as DraggableGridView).scaleDraggedView()
            }
            10 -> {
                val vp = target as ViewPager
                // setScrollState and populate are package-private in ViewPager.
                app.tasks.LibAccess.call(ViewPager::class.java, "setScrollState", vp, 0)
                app.tasks.LibAccess.call(ViewPager::class.java, "populate", vp)
            }
            11 -> {
                val task = target as HotWordLoader
                // The hot words come from a file named HotWord.txt. If the file is missing or its
                // text is empty, the hot-word layout is hidden.
                val hotwordsFile = FileUtil.findFile(task.context as Context, "HotWord.txt")
                var hotword: String? = null
                if (hotwordsFile != null) {
                    hotword = FileUtil.readText(hotwordsFile)
                }
                // A non-empty text is parsed into a list by SplineCurve.parseList, stored on the
                // activity and shown, with the layout made visible first.
                if (!TextUtils.isEmpty(hotword)) {
                    (task.activity as SearchActivity).binding.hotWordLayout.setVisibility(View.VISIBLE)
                    (task.activity as SearchActivity).hotWords = SplineCurve.parseList(hotword)
                    (task.activity as SearchActivity).showHotWords()
                } else {
                    (task.activity as SearchActivity).binding.hotWordLayout.setVisibility(View.GONE)
                }
            }
            12 -> {
                val refresher = target as DeferredRefresher
                // The pending flag is cleared before refresh(), so a refresh that asks for another
                // one can schedule it again instead of being treated as already pending.
                refresher.refreshPending = false
                refresher.refresh()
            }
            13 -> {
                val w = target as NotesWidgetView
                // A random image path is picked from the widget's list. An empty list or a missing
                // file keeps the current display and only re-posts.
                if (!LiveEffectHelper.isNullOrEmpty(w.imagePaths)) {
                    w.currentPath = w.imagePaths[Random().nextInt(w.imagePaths.size)] as String
                    val f = File(w.currentPath)
                    if (f.exists()) {
                        val pathName = w.currentPath
                        var bitmap: Bitmap? = null
                        // On Android 10 (Q) the image is decoded through a content URI built from
                        // the path. Other versions decode the file path directly. Both decode at
                        // imageSize x imageSize.
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                            val uri = Utilities.getUriFromFilePath(w.context, pathName)
                            if (uri != null) {
                                bitmap = LiveEffectHelper.decodeUriBitmap(w.context, uri, w.imageSize, w.imageSize)
                            }
                        } else {
                            bitmap = LiveEffectHelper.decodeFileBitmap(w.imageSize, w.imageSize, pathName)
                        }
                        // If decoding fails, bitmap stays null and the image view is cleared.
                        w.imageView.setImageBitmap(bitmap)
                        // The date line shows the file's last-modified month as "yyyy-MM" in the
                        // default locale.
                        val date = Date(f.lastModified())
                        val formatter = SimpleDateFormat("yyyy-MM")
                        w.dateText.setText(formatter.format(date))
                        val fileName = f.getName()
                        var baseName = fileName
                        // The extension is cut at the last dot. "trip.2020.jpg" becomes
                        // "trip.2020", while ".nomedia" keeps its full name because its dot is at
                        // index 0.
                        val dot = fileName.lastIndexOf(".")
                        if (dot > 0) {
                            baseName = fileName.substring(0, dot)
                        }
                        w.titleText.setText(baseName)
                    }
                }
                // The widget re-posts this runnable every 10 seconds, whether or not a new image
                // was shown, so the slideshow keeps running until the view drops its callbacks.
                w.postDelayed(this, 10000)
            }
            14 -> {
                val cal = Calendar.getInstance()
                val minute = cal.get(Calendar.MINUTE)
                val view = target as AnalogClockWidgetView
                // In 24-hour mode the hour is 0 to 23. In 12-hour mode Calendar.HOUR gives 0 to 11
                // and 0 is shown as 12, so just after noon or midnight the hour reads "12".
                var hour = 12
                if (DateFormat.is24HourFormat(view.context)) {
                    hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                } else {
                    val h = Calendar.getInstance().get(Calendar.HOUR)
                    if (h != 0) {
                        hour = h
                    }
                }
                val timeSb = StringBuilder()
                // Hour and minute are zero-padded to two digits. 9:05 becomes "09:05" and 14:30
                // stays "14:30".
                if (hour >= 10) {
                    timeSb.append(hour)
                } else {
                    timeSb.append(0).append(hour)
                }
                timeSb.append(":")
                if (minute < 10) {
                    timeSb.append(0)
                }
                timeSb.append(minute)
                view.timeText.setText(timeSb.toString())

                val config = view.resources.configuration
                // The locale's language code is lowercased for the comparison, so "zh" selects the
                // Chinese date pattern. Every other language uses an English pattern such as "Mon,
                // 05 Feb".
                val language = config.locale.language.lowercase(Locale.getDefault())
                if (TextUtils.equals(language, "zh") || TextUtils.equals(language, "zh_CN")) {
                    val formatter = SimpleDateFormat("M月dd日 EEEE", Locale.CHINA)
                    val dateString = formatter.format(Date(System.currentTimeMillis()))
                    view.dateText.setText(dateString)
                } else {
                    val formatter = SimpleDateFormat("E, dd MMM", Locale.ENGLISH)
                    val dateString = formatter.format(Date(System.currentTimeMillis()))
                    view.dateText.setText(dateString)
                }
            }
            15 -> {
                (target as SamsungWeatherClockView).animator?.end()
            }
            16 -> {
                val tile = target as TiledImageView
                // The tile decoder is fully shut down. The stopped flag is set, the decode thread
                // is interrupted and then joined, so no decode is running while the queues are
                // cleared below.
                val decoder = tile.renderer.tileRenderer
                decoder.stopped = true
                val thread = decoder.decodeThread
                thread.interrupt()
                try {
                    // An interrupt during the join is ignored, and clearing continues even if the
                    // thread has not finished.
                    thread.join()
                } catch (e: InterruptedException) {
                }
                // The queues are emptied under queueLock. The decode and upload queues are cut off
                // at their heads, and each tile in the recycle queue is popped one at a time and
                // recycled.
                synchronized(decoder.queueLock) {
                    decoder.decodeQueue.head = null
                    decoder.uploadQueue.head = null
                    var tile2 = decoder.recycleQueue.head as Tile?
                    if (tile2 != null) {
                        decoder.recycleQueue.head = tile2.next
                    }
                    while (tile2 != null) {
                        tile2.recycle()
                        // A tile's decoded bitmap is released only when it is present, so
                        // recycling a tile that was never decoded does no bitmap work.
                        if (tile2.decodedBitmap != null) {
                            tile2.releaseBitmap()
                        }
                        tile2 = decoder.recycleQueue.head as Tile?
                        if (tile2 != null) {
                            decoder.recycleQueue.head = tile2.next
                        }
                    }
                }
                // Tiles still on screen are recycled the same way before the map is cleared, and
                // the tile range is reset to an empty 0,0,0,0 rectangle.
                for (i in 0 until decoder.activeTiles.size()) {
                    val tile3 = decoder.activeTiles.valueAt(i) as Tile
                    tile3.recycle()
                    if (tile3.decodedBitmap != null) {
                        tile3.releaseBitmap()
                    }
                }
                decoder.activeTiles.clear()
                decoder.tileRange.set(0, 0, 0, 0)
                // Drain the shared bitmap pool.
                while (TiledRenderer.bitmapPool.take() != null) {
                }
            }
            17 -> {
                val view = target as ClockSimpleWidget
                // The refresh task is posted only when both it and the handler exist. The widget
                // then re-posts this runnable every second, which forms a one-second clock tick.
                if (view.refreshTask != null && view.handler != null) {
                    view.handler.post(view.refreshTask)
                }
                try {
                    // A failure while re-posting is swallowed, which stops the tick without an
                    // error.
                    view.postDelayed(this, 1000)
                } catch (e: Exception) {
                }
            }
            18 -> {
                val view = target as ClockIos4x4Widget
                // This is the same one-second tick as kind 17, applied to the 4x4 clock widget.
                if (view.refreshTask != null && view.handler != null) {
                    view.handler.post(view.refreshTask)
                }
                try {
                    view.postDelayed(this, 1000)
                } catch (e: Exception) {
                }
            }
            19 -> {
                // Runs queued tasks until none is left; on failure the runner is rescheduled.
                while (true) {
                    // The runner's monitor is held only while awaiting the next task. A null task
                    // means nothing is left, and the loop ends.
                    val runner = target as okhttp3.internal.concurrent.TaskRunner
                    val task = synchronized(runner) {
                        runner.awaitTaskToRun()
                    }
                    if (task == null) {
                        return
                    }
                    // Task.queue, TaskRunner.runTask and the task log are internal to OkHttp.
                    val queue = task.javaClass.getMethod("getQueue\$okhttp").invoke(task)
                    val log = Class.forName("okhttp3.internal.concurrent.TaskLoggerKt").getDeclaredMethod("log",
                        okhttp3.internal.concurrent.Task::class.java, queue.javaClass, String::class.java).apply { isAccessible = true }
                    // Timing is measured and "starting", "finished" and "failed" messages are
                    // logged only when the runner's logger allows FINE. Otherwise startNanos stays
                    // -1 and is never used.
                    val loggable = okhttp3.internal.concurrent.TaskRunner.logger.isLoggable(Level.FINE)
                    val startNanos: Long
                    if (loggable) {
                        startNanos = System.nanoTime()
                        log.invoke(null, task, queue, "starting")
                    } else {
                        startNanos = -1L
                    }
                    try {
                        try {
                            okhttp3.internal.concurrent.TaskRunner::class.java.getDeclaredMethod("runTask", okhttp3.internal.concurrent.Task::class.java)
                                .apply { isAccessible = true }.invoke(runner, task)
                        } catch (e: java.lang.reflect.InvocationTargetException) {
                            // The reflective wrapper is removed so that the catch below sees the
                            // task's own exception.
                            throw e.targetException
                        }
                    } catch (e: Throwable) {
                        // Before the failure is rethrown, this runnable is handed back to the
                        // runner's backend, so the remaining queued tasks still run on a new pass.
                        try {
                            runner.backend.execute(this)
                            throw e
                        } finally {
                            if (loggable) {
                                log.invoke(null, task, queue, "failed a run in " + okhttp3.internal.concurrent.formatDuration(System.nanoTime() - startNanos))
                            }
                        }
                    }
                    if (loggable) {
                        log.invoke(null, task, queue, "finished run in " + okhttp3.internal.concurrent.formatDuration(System.nanoTime() - startNanos))
                    }
                }
            }
            20 -> {
                val dialog = (target as DialogHolder).dialog
                // The held dialog is dismissed.
                dialog.dismiss()
            }
            // The ripple view is redrawn on its next frame.
            21 -> {
                (target as RippleView).invalidate()
            }
            22 -> {
                val drawable = target as ProgressAnimDrawable
                // Progress is the elapsed fraction of the duration, capped at 1. A 400 ms
                // animation at 100 ms elapsed gives 0.25.
                drawable.progress = Math.min(1.0f,
                    (SystemClock.uptimeMillis() - drawable.startTime).toFloat() / drawable.duration)
                if (drawable.progress == 1.0f) {
                    drawable.running = false
                }
                // The next update is scheduled 16 ms ahead, about 60 frames per second, only while
                // running. Once progress reaches 1 the flag is cleared and this frame is the last,
                // though it is still drawn.
                if (drawable.running) {
                    drawable.scheduleSelf(drawable.updater, SystemClock.uptimeMillis() + 16L)
                }
                drawable.invalidateSelf()
            }
            23 -> {
                val drawable = target as RippleEffectDrawable
                val s = drawable.rippleState
                val updater = drawable.updater
                // A ripple state of -1 or 0 takes the combined fade-and-grow path below. State 1
                // takes the radius-only path. Any other state makes no change and schedules
                // nothing.
                if (s != -1 && s != 0) {
                    if (s == 1) {
                        val t = Math.min(1.0f,
                            (SystemClock.uptimeMillis() - drawable.startTime).toFloat() / drawable.enterDuration)
                        val phase = drawable.pendingState
                        val center = drawable.center
                        // A pending state other than 4 grows the radius from 0 to maxRadius along
                        // the enter interpolator. When it completes, a pending state of 1 moves to
                        // state 2 and anything else collapses to radius 0 and moves to state 4.
                        if (phase != 4) {
                            drawable.updateRipple(center.x, center.y,
                                drawable.enterInterpolator.getInterpolation(t) * drawable.maxRadius)
                            if (t == 1.0f) {
                                drawable.startTime = SystemClock.uptimeMillis()
                                if (drawable.pendingState == 1) {
                                    drawable.setRippleState(2)
                                } else {
                                    drawable.updateRipple(center.x, center.y, 0f)
                                    drawable.setRippleState(4)
                                }
                            }
                        } else {
                            // With pending state 4, the exit interpolator sets the radius, and
                            // state 0 is set once the time fraction reaches 1.
                            drawable.updateRipple(center.x, center.y,
                                drawable.exitInterpolator.getInterpolation(t) * drawable.maxRadius)
                            if (t == 1.0f) {
                                drawable.setRippleState(0)
                            }
                        }
                        if (drawable.isRunning) {
                            drawable.scheduleSelf(updater, SystemClock.uptimeMillis() + 16L)
                        }
                        drawable.invalidateSelf()
                    }
                } else {
                    // The background alpha and the radius are timed separately, by fadeDuration
                    // and enterDuration. The state changes only when both fractions have reached
                    // 1.
                    val phase = drawable.pendingState
                    val center = drawable.center
                    val rippleDuration = drawable.enterDuration
                    val color = drawable.color
                    val fadeDuration = drawable.fadeDuration
                    if (phase != 4) {
                        val alphaT = Math.min(1.0f,
                            (SystemClock.uptimeMillis() - drawable.startTime).toFloat() / fadeDuration)
                        val interpolator = drawable.enterInterpolator
                        // The alpha scales with the color's own alpha. With color alpha 128 and an
                        // interpolated value of 0.5, the result is 0.5 * 128 / 255, about 0.25.
                        drawable.backgroundAlpha = interpolator.getInterpolation(alphaT) * Color.alpha(color) / 255.0f
                        val t = Math.min(1.0f,
                            (SystemClock.uptimeMillis() - drawable.startTime).toFloat() / rippleDuration)
                        drawable.rippleProgress = interpolator.getInterpolation(t)
                        drawable.updateRipple(center.x, center.y, interpolator.getInterpolation(t) * drawable.maxRadius)
                        if (alphaT == 1.0f && t == 1.0f) {
                            drawable.startTime = SystemClock.uptimeMillis()
                            drawable.setRippleState(if (drawable.pendingState == 1) 2 else 4)
                        }
                    } else {
                        val alphaT = Math.min(1.0f,
                            (SystemClock.uptimeMillis() - drawable.startTime).toFloat() / fadeDuration)
                        val interpolator = drawable.exitInterpolator
                        // On exit the background fades from the color's alpha to 0, and the radius
                        // grows from maxRadius to 1.5 * maxRadius as the interpolated value goes
                        // from 0 to 1.
                        drawable.backgroundAlpha = (1.0f - interpolator.getInterpolation(alphaT)) * Color.alpha(color) / 255.0f
                        val t = Math.min(1.0f,
                            (SystemClock.uptimeMillis() - drawable.startTime).toFloat() / rippleDuration)
                        drawable.rippleProgress = 1.0f - interpolator.getInterpolation(t)
                        drawable.updateRipple(center.x, center.y,
                            (interpolator.getInterpolation(t) * 0.5f + 1.0f) * drawable.maxRadius)
                        if (alphaT == 1.0f && t == 1.0f) {
                            drawable.setRippleState(0)
                        }
                    }
                    // As in the other ripple path, frames are rescheduled every 16 ms only while
                    // the drawable reports it is running, and each pass redraws.
                    if (drawable.isRunning) {
                        drawable.scheduleSelf(updater, SystemClock.uptimeMillis() + 16L)
                    }
                    drawable.invalidateSelf()
                }
            }
            24 -> {
                val manager = target as BlurManager
                // Each registered listener is treated as a BlurDrawable. Its blur is recomputed
                // and redrawn only when no live wallpaper is set, that is, when getWallpaperInfo()
                // returns null.
                for (listener in manager.listeners as ArrayList<Themeable>) {
                    if (manager.wallpaperManager.wallpaperInfo == null) {
                        val drawable = listener as BlurDrawable
                        drawable.updateBlur()
                        drawable.invalidateSelf()
                    }
                }
            }
            // the store theme's wallpaper is set (MultiCallbackHandler.back, kind 0): its apply dialog closes
            28 -> ((target as MultiCallbackHandler).target as com.welrovan.theme.store.ThemeApplyActivity).dismissApplyDialog()
            else -> {
                val activity = target as IconShapeSettingActivity
                // The shape-changed flag is set and the shared processed-bitmap cache is cleared
                // before icons are rebuilt, so no bitmap shaped with the old mask is reused.
                activity.shapeChanged = true
                ImageCornerOptions.processedBitmaps.clear()
                val shape = IconShapeUtils.getIconShape(activity)
                // The mask path is rebuilt only when the shape actually changed, which keeps the
                // cached ShapeUtils.shapePath when the same shape is selected again.
                if (ShapeUtils.currentShape != shape) {
                    ShapeUtils.shapePath = ShapeUtils.createPath(shape)
                    ShapeUtils.currentShape = shape
                }
                if (IconShapeSettingActivity.iconItems.size > 0) {
                    var i = 0
                    while (i < IconShapeSettingActivity.iconItems.size) {
                        val item = IconShapeSettingActivity.iconItems[i] as IconItem
                        // An already processed icon is used when one exists at that index.
                        // Otherwise the original icon is used, so processedIcons may be shorter
                        // than iconItems.
                        val original = if (activity.processedIcons.size > i) {
                            activity.processedIcons[i] as Bitmap
                        } else {
                            activity.originalIcons[i] as Bitmap
                        }

                        // With icon shaping on, each icon is rebuilt through the activity's icon
                        // processor using the currently stored shape.
                        if (IconShapeUtils.getUseIconShape(activity.applicationContext)) {
                            val k = activity.iconProcessor
                            val applicationContext = activity.applicationContext
                            val reporter = ProfileInstallReporter()
                            item.icon = k.createIcon("", "", original, IconShapeUtils.getIconShape(applicationContext), reporter, 1.0f, 0)
                        } else {
                            // With shaping off, the original bitmap is used as is, except under
                            // one specific package name. There the icon is measured, given the
                            // default adaptive shape with scale 1 and no extra padding, and then
                            // rebuilt.
                            var bmp = activity.originalIcons[i] as Bitmap
                            if ("com.color.launcher" == activity.packageName) {
                                val k = activity.iconProcessor
                                activity.applicationContext
                                val launcherShape = AdaptiveIconShape.DEFAULT
                                val cb = ProfileInstallReporter()

                                val sp = arrayOfNulls<ShapeParams>(1)
                                ImageCornerOptions.measure(bmp, sp)
                                sp[0]!!.extraPadding = 0

                                val colorMode = if (!TextUtils.equals("", "com.android.vending")
                                    && !ImageCornerOptions.excludedPackages.contains("")) 0 else -1
                                if (TextUtils.equals("com.whatsapp", "")) {
                                    val old = sp[0]!!
                                    sp[0] = ShapeParams(old.scale, old.insetX, old.insetY, AdaptiveIconShape.FLAT, old.edge)
                                }
                                val params = sp[0]!!
                                params.scaleFactor = 1.0f
                                params.scale *= 1.0f
                                params.extraPadding = 0

                                val corners = ShapeUtils.applyShape(launcherShape, bmp, ImageCornerOptions.maskConfig, params, colorMode, cb)
                                // applyShape can return null, and then the unshaped bitmap is
                                // kept.
                                bmp = if (corners != null) corners else bmp

                                // The result is recorded in the shared processed-bitmap cache,
                                // which was cleared at the start of this branch.
                                ImageCornerOptions.processedBitmaps.put(bmp, java.lang.Boolean.TRUE)
                                item.icon = k.createIcon("", "", bmp, launcherShape, cb, 1.0f, 0)
                            } else {
                                item.icon = bmp
                            }
                        }
                        // Each finished item is handed to the UI thread with its index, so the
                        // list updates one icon at a time while this loop keeps working.
                        activity.runOnUiThread(androidx.activity.h_2(this, item, i))
                        i++
                    }
                }
            }
        }
    }
}
