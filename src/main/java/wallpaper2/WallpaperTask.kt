/*
 * Runs one UI or lifecycle action on an untyped target, chosen by mode. The actions include
 * refreshing screens and adapters, posting clock ticks or widget refreshes only while the view's
 * centre is on screen, tearing down preview renderers, and binding an empty batch of added apps.
 * Any other mode treats target as a BlurManager. For it, the task builds a screen-sized wallpaper
 * bitmap under the manager's lock, blurs it into blurBitmap, saves it through BitmapSaveTask, and
 * posts the manager's taskRunner to the UI thread. The caller must pair each mode with the
 * matching target type.
 */
package wallpaper2

import com.welrovan.os14.launcher.R
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.util.Log
import android.view.SurfaceControlViewHost
import android.view.View
import android.view.WindowManager

import app.clockwidget.ClockIos4x2Widget

import app.refresh.Refreshable

import app.store.ShapePickerFragment

import app.theme.util.IconViews

import app.ui2.BitmapSaveTask
import app.ui2.UiUtils

import com.welrovan.os14.launcher.AppInfo
import com.welrovan.os14.launcher.ItemInfo
import com.welrovan.os14.launcher.Launcher
import com.welrovan.os14.launcher.folder.FolderSuperConfigActivity
import com.welrovan.os14.launcher.graphics.LauncherPreviewRenderer
import com.welrovan.os14.launcher.graphics.PreviewSurfaceRenderer
import com.welrovan.os14.widget.clock.ClockView
import com.midelor.wallpaperwall.WallpaperWallGuideActivity
import com.weather.widget.WidgetWeatherActivity

import launcher.blur.BlurManager

/**
 * Each branch casts target to its expected type with no check first, so a mismatched mode and
 * target pair throws ClassCastException out of run(). Modes 0 to 11 have their own branches, and
 * every other value means BlurManager.
 */
class WallpaperTask(val target: Any?, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val activity = target as WallpaperWallGuideActivity
                activity.binding.progress.visibility = View.GONE
                activity.updateCountText()
                activity.imageAdapter.notifyDataSetChanged()
            }
            1 -> {
                val fragment = target as ShapePickerFragment
                // The !! throws if the theme list has no adapter attached yet.
                val adapter = fragment.binding.themeList.adapter!!
                adapter.notifyDataSetChanged()
            }
            2 -> {
                val activity = target as WidgetWeatherActivity
                // INVISIBLE hides the content but keeps its layout space, unlike GONE, while
                // loadData() runs.
                activity.content.visibility = View.INVISIBLE
                activity.loadData()
            }
            3 -> (target as Refreshable).refresh()
            4 -> {
                (target as IconViews).run {
                    primaryIcon.setImageResource(R.drawable.sample_icon_phone)
                    secondaryIcon.setImageResource(R.drawable.sample_icon_camera)
                    tertiaryIcon.setImageResource(R.drawable.sample_icon_messages)
                }
            }
            5 -> {
                val activity = target as FolderSuperConfigActivity
                // The loading indicator is hidden only after initData() returns.
                activity.initData()
                activity.binding.loading.visibility = View.GONE
            }
            6 -> {
                val clock = (target as ClockView)
                // When the clock has no tick task, this branch does nothing.
                if (clock.secondTickTask != null) {
                    val location = IntArray(2)
                    clock.getLocationInWindow(location)
                    // getLocationInWindow gives the top-left corner, and adding half the size
                    // moves it to the centre. Example: left 900 and width 300 give a centre x of
                    // 1050, which passes only if screenWidth is at least 1050. Left -200 gives
                    // -50, and the tick is skipped.
                    location[0] = location[0] + (clock.width / 2)
                    location[1] = location[1] + (clock.height / 2)
                    // Only tick while the clock's center is on screen
                    if (location[0] > 0 && location[0] <= clock.screenWidth && location[1] > 0 && location[1] <= clock.screenHeight) {
                        clock.post(clock.secondTickTask)
                    }
                }
            }
            7 -> {
                val widget = target as ClockIos4x2Widget
                val location = IntArray(2)
                widget.getLocationInWindow(location)
                location[0] = location[0] + (widget.width / 2)
                location[1] = location[1] + (widget.height / 2)
                if (location[0] > 0 && location[0] <= widget.screenWidth && location[1] > 0 && location[1] <= widget.screenHeight) {
                    // Uses the same centre test as the clock branch, but with no null check on
                    // refreshTask.
                    widget.post(widget.refreshTask)
                }
            }

            // Modes 8 to 10 only release preview resources, each through the target's own teardown
            // call.
            8 -> (target as PreviewSurfaceRenderer).destroy()
            9 -> (target as SurfaceControlViewHost).release()
            10 -> (target as LauncherPreviewRenderer.PreviewContext).onDestroy()
            11 -> {
                val launcher = target as Launcher
                // All four lists are empty, so the launcher's add-apps binding runs with nothing
                // to add.
                launcher.bindAppsAdded(arrayListOf<Long>(), arrayListOf<ItemInfo>(),
                    arrayListOf<ItemInfo>(), arrayListOf<AppInfo>()
                )
            }
            else -> {
                val manager = target as BlurManager
                // Becomes true only when the wallpaper drawable could not be read as a bitmap, and
                // then it blocks saving the fallback result.
                var cacheOnly = false
                // The bare returns inside this block are non-local and leave WallpaperTask.run
                // itself, so each one skips all the steps after it.
                manager.run {
                    try {
                        // A null or non-Activity context makes the cast throw and leaves activity
                        // null. taskRunner then goes through mainHandler, and is not posted at all
                        // if that is also null.
                        val activity: Activity? = try {
                            context as Activity
                        } catch (e: Exception) {
                            null
                        }

                        // Locking on the manager stops two tasks from building its bitmaps at the
                        // same time. The block's value, blurBitmap at its end, is what gets saved
                        // later.
                        val blurred = synchronized(manager) {
                            var wallpaper: Bitmap? = wallpaperBitmap
                            // If wallpaperBitmap is already set, all loading is skipped and only
                            // the scaling and blur steps run on it.
                            if (wallpaper == null) {
                                val wpManager = wallpaperManager
                                // WallpaperManager.getWallpaperInfo is non-null only while a live
                                // wallpaper is active.
                                val hasWallpaper = wpManager != null && wpManager.wallpaperInfo != null
                                var bitmap = BlurManager.loadBlurFromFile(context!!)

                                // This early path runs when a live wallpaper is active, caching is
                                // on, or a saved blur exists. It publishes a bitmap without
                                // blurring anything: the saved file if there is one, otherwise the
                                // scaled bundled fallback.
                                if (hasWallpaper || UiUtils.useCache || bitmap != null) {
                                    if (bitmap == null) {
                                        bitmap = BitmapFactory.decodeResource(context!!.resources, R.drawable.wallpaper_fallback)
                                        val defaultDisplay = (context!!.getSystemService(
                                            Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                                        if (UiUtils.flagTrueM) {
                                            defaultDisplay.getRealMetrics(displayMetrics)
                                        } else {
                                            defaultDisplay.getMetrics(displayMetrics)
                                        }
                                        val displayMetrics = displayMetrics
                                        val surW = displayMetrics.widthPixels
                                        val surH = displayMetrics.heightPixels
                                        // An axis gets a scale only when the screen is larger than
                                        // the bitmap on that axis, otherwise 0. The larger scale
                                        // is used so the image covers the screen. Example: a
                                        // 1000x2000 bitmap on a 1080x2340 screen gives 1.08 and
                                        // 1.17, so the image is scaled by 1.17 to 1170x2340.
                                        val scaleX = (if (surW > bitmap.width) surW.toFloat() / bitmap.width.toFloat() else 0.0f)
                                        val scaleY = (if (surH > bitmap.height) surH.toFloat() / bitmap.height.toFloat() else 0.0f)
                                        val scaleFactor = Math.max(scaleX, scaleY)
                                        // Scale the default wallpaper up to cover the screen, centered
                                        if (scaleFactor > 0.0f) {
                                            val scaledWidth = (bitmap.width * scaleFactor).toInt()
                                            val scaledHeight = (bitmap.height * scaleFactor).toInt()
                                            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false)
                                            bitmap = Bitmap.createBitmap(surW, surH, Bitmap.Config.ARGB_8888)
                                            val canvas2 = Canvas()
                                            canvas2.setBitmap(bitmap)
                                            val paint2 = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                                            // The axis with the smaller scale overflows and is
                                            // centred with a negative offset. In the example
                                            // scaleY wins, so x = (1080 - 1170) * 0.5 = -45, and
                                            // 45 pixels are cropped from each side.
                                            if (scaleX > scaleY) {
                                                canvas2.drawBitmap(scaledBitmap, 0.0f, ((surH - scaledHeight) * 0.5f), paint2)
                                            } else {
                                                canvas2.drawBitmap(scaledBitmap, ((surW - scaledWidth) * 0.5f), 0.0f, paint2)
                                            }
                                        }
                                    }
                                    blurBitmap = bitmap
                                    try {
                                        if (activity != null) {
                                            activity.runOnUiThread(taskRunner)
                                        } else {
                                            val handler = mainHandler
                                            if (handler != null) {
                                                handler.post(taskRunner)
                                            }
                                        }
                                    } catch (th: Throwable) {
                                    }
                                    return
                                }
                                // Clamps radius into 3..25, so 40 becomes 25 and 1 becomes 3. This
                                // line runs only when there is neither a cached nor a saved
                                // bitmap.
                                radius = Math.max(3, Math.min(radius, 25))
                                try {
                                    // A null manager or a drawable that isn't a bitmap throws
                                    // here. The code then falls back to the bundled image and
                                    // marks the result cacheOnly.
                                    wallpaper = (wallpaperManager!!.drawable as BitmapDrawable).bitmap
                                } catch (e2: Exception) {
                                    wallpaper = BitmapFactory.decodeResource(context!!.resources, R.drawable.wallpaper_fallback)
                                    cacheOnly = true
                                }
                            }
                            // Metrics are read here too, because a run that starts from
                            // wallpaperBitmap never passes through the block above. flagTrueM
                            // chooses the real display size over the app-usable size.
                            val defaultDisplay = (context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                            if (UiUtils.flagTrueM) {
                                defaultDisplay.getRealMetrics(displayMetrics)
                            } else {
                                defaultDisplay.getMetrics(displayMetrics)
                            }
                            val displayMetrics = displayMetrics
                            val surW: Int = displayMetrics.widthPixels
                            val surH: Int = displayMetrics.heightPixels
                            val scaleX = (if (surW > wallpaper!!.width) surW.toFloat() / wallpaper!!.width.toFloat() else 0.0f)
                            val scaleY = (if (surH > wallpaper!!.height) surH.toFloat() / wallpaper!!.height.toFloat() else 0.0f)
                            // Same cover-and-centre scaling as above. If the wallpaper is at least
                            // screen-sized on both axes, both scales are 0 and it is used as is:
                            // 1440x3200 on 1080x2340 stays 1440x3200.
                            val scaleFactor2 = Math.max(scaleX, scaleY)
                            wallpaper = if (scaleFactor2 > 0.0f) {
                                val scaledWidth = (wallpaper!!.width * scaleFactor2).toInt()
                                val scaledHeight = (wallpaper!!.height * scaleFactor2).toInt()
                                val scaledBitmap = Bitmap.createScaledBitmap(wallpaper!!, scaledWidth, scaledHeight, false)
                                val result = Bitmap.createBitmap(surW, surH, Bitmap.Config.ARGB_8888)
                                val canvas2 = Canvas()
                                canvas2.setBitmap(result)
                                val paint2 = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                                if (scaleX > scaleY) {
                                    canvas2.drawBitmap(scaledBitmap, 0.0f, ((surH - scaledHeight) * 0.5f), paint2)
                                } else {
                                    canvas2.drawBitmap(scaledBitmap, ((surW - scaledWidth) * 0.5f), 0.0f, paint2)
                                }
                                result
                            } else {
                                wallpaper!!
                            }
                            sampleSize = wallpaper!!.width
                            // blurBitmap is cleared and taskRunner posted before blurring starts,
                            // so the runner first sees a null blur while this thread does the slow
                            // work.
                            blurBitmap = null
                            if (activity != null) {
                                activity.runOnUiThread(taskRunner)
                            } else {
                                val handler2 = mainHandler
                                if (handler2 != null) {
                                    handler2.post(taskRunner)
                                }
                            }
                            // With no imageLoader, or when applyBlur throws, the result is null
                            // and the failure is only logged.
                            val blurredBitmap: Bitmap? = if (imageLoader != null) {
                                try {
                                    imageLoader!!.applyBlur(wallpaper, radius)
                                } catch (e3: Throwable) {
                                    Log.e("BlurWallpaperProvider", "Blur failed", e3)
                                    null
                                }
                            } else {
                                null
                            }
                            blurBitmap = blurredBitmap
                            // Blur unavailable: draw a translucent overlay onto the manager's canvas instead
                            if (blurredBitmap == null) {
                                // Draws into a new ARGB_4444 bitmap of the wallpaper's size,
                                // through the manager's shared canvas, clipPath and blurPaint. The
                                // paint's transfer mode is cleared first.
                                val width = wallpaper!!.width
                                val height = wallpaper!!.height
                                val bitmap2 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444)
                                canvas.setBitmap(bitmap2)
                                clipPath.moveTo(0.0f, 0.0f)
                                clipPath.lineTo(0.0f, height.toFloat())
                                clipPath.lineTo(width.toFloat(), height.toFloat())
                                clipPath.lineTo(width.toFloat(), 0.0f)
                                blurPaint.setXfermode(null)
                                blurPaint.setColor(1174405119)
                                canvas.drawPath(clipPath, blurPaint)
                            }
                            blurBitmap
                        }
                        // Saving happens only for a blur that was actually produced and did not
                        // come from the fallback. On the main thread the save runs on a new
                        // thread, elsewhere it runs inline. Clearing wallpaperBitmap afterwards
                        // makes the next run load the wallpaper again.
                        if (blurred != null && !cacheOnly) {
                            try {
                                val compressor = BitmapSaveTask(
                                    context,
                                    blurred, 1)
                                if (Thread.currentThread() == Looper.getMainLooper().thread) {
                                    Thread(compressor).start()
                                } else {
                                    compressor.run()
                                }
                                wallpaperBitmap = null
                            } catch (th2: Throwable) {
                            }
                        }

                        // taskRunner is posted once more so it can pick up the final blurBitmap.
                        if (activity != null) {
                            activity.runOnUiThread(taskRunner)
                        } else {
                            val handler3 = mainHandler
                            if (handler3 != null) {
                                handler3.post(taskRunner)
                            }
                        }
                        return
                    } catch (e4: Throwable) {
                        // Any failure above is logged, and taskRunner is still posted so the UI
                        // side gets notified even without a blur. Errors while posting are
                        // swallowed.
                        Log.e("BlurWallpaperProvider", "Blur failed", e4)
                        try {
                            val activity2 = context as? Activity
                            if (activity2 != null) {
                                activity2.runOnUiThread(taskRunner)
                            } else {
                                mainHandler?.post(taskRunner)
                            }
                        } catch (th3: Throwable) {
                        }
                        return
                    }
                }
            }
        }
    }
}
