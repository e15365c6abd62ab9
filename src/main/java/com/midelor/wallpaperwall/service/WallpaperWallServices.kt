package com.midelor.wallpaperwall.service

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import coroutines.CoroutineUtils
import prefs.PreferenceHelper

/**
 * The wallpaper wall's live wallpaper service, the component the wall's guide asks the system to set.
 * Its engine shows the guide's pictures one at a time, scaled to fill the surface, each for the
 * interval the guide saved ("interval_times", 10 minutes when none is saved, as the guide reads it).
 */
class WallpaperWallServices : WallpaperService() {
    override fun onCreateEngine(): Engine = WallEngine()

    inner class WallEngine : Engine(), Runnable {
        private val handler = Handler(Looper.getMainLooper())
        var index = 0
        var bitmap: Bitmap? = null
        private var shownAt = 0L
        private var width = 1
        private var height = 1

        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
            this.width = maxOf(1, width)
            this.height = maxOf(1, height)
            bitmap = null
            show()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            handler.removeCallbacks(this)
            if (visible) show()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            handler.removeCallbacks(this)
            super.onSurfaceDestroyed(holder)
        }

        override fun onDestroy() {
            handler.removeCallbacks(this)
            super.onDestroy()
        }

        /** The interval is over: the next picture. */
        override fun run() {
            index++
            bitmap = null
            shownAt = 0L
            show()
        }

        /** Draws the current picture (centre-cropped to the surface) and times the change to the next one. */
        fun show() {
            handler.removeCallbacks(this)
            val files = CoroutineUtils.getImageFiles(this@WallpaperWallServices)
            if (files.isEmpty()) return
            if (bitmap == null) {
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(files[index % files.size], options)
                options.inSampleSize = maxOf(1, minOf(options.outWidth / width, options.outHeight / height))
                options.inJustDecodeBounds = false
                bitmap = BitmapFactory.decodeFile(files[index % files.size], options)
            }
            val image = bitmap
            val canvas = surfaceHolder.lockCanvas()
            if (canvas != null) {
                canvas.drawColor(Color.BLACK)
                if (image != null) {
                    val scale = maxOf(width.toFloat() / image.width, height.toFloat() / image.height)
                    val w = image.width * scale
                    val h = image.height * scale
                    val left = (width - w) / 2
                    val top = (height - h) / 2
                    canvas.drawBitmap(image, null, RectF(left, top, left + w, top + h), null)
                }
                surfaceHolder.unlockCanvasAndPost(canvas)
            }
            if (shownAt == 0L) shownAt = SystemClock.uptimeMillis()
            val interval = PreferenceHelper.getInstance(this@WallpaperWallServices)
                .getSharedPreferences("wallpaper_wall_prefs").getLong("interval_times", 10 * 60 * 1000L)
            handler.postAtTime(this, shownAt + interval)
        }
    }
}
