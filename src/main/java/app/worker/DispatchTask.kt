package app.worker

import registry.PackageRegistry

import android.app.Activity
import android.app.Application
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.net.Uri
import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Surface
import android.view.View
import android.view.WindowManager

import androidx.media.MediaBrowserServiceCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.g_2
import androidx.recyclerview.widget.h_2
import androidx.recyclerview.widget.i0_2
import androidx.recyclerview.widget.p0_2
import androidx.recyclerview.widget.p1_2
import androidx.recyclerview.widget.s_2
import androidx.recyclerview.widget.t_2
import androidx.recyclerview.widget.u_2

import androidx.work.Logger as LogProvider
import app.work.TaskConstraints

import com.android.billingclient.api.SkuDetailsResponseListener
import com.android.billingclient.api.w_2
import com.android.billingclient.api.y_2
import com.android.wallpaperpicker.WallpaperCropActivity
import com.android.wallpaperpicker.WallpaperPickerActivity
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.da.config.activity.AppRecommendActivity
import com.gallery.imageselector.ImageSelectorActivity
import com.welrovan.os14.blurfilter.TeachingView
import com.welrovan.os14.notificationtoolbar.NotificationCenterView
import com.welrovan.os14.widget.SamsungWeatherClockView
import com.welrovan.theme.store.SimpleStoreActivity
import com.welrovan.theme.store.ThemeApplyActivity
import com.liveeffectlib.edit.EditActivity
import com.spx.egl.MPlayerView
import com.tcg.libgdxwallpaper.MainActivity
import com.weather.widget.WidgetWeatherActivity

import runner.TaskRunnable

import gl.GlInitializer

import feed.WallpaperFeedViewHolder
import feed.GridViewHolder

import constraints.ConstraintTracking

import wallpaper.WallpaperState

import app.launcher.ui.MultiCallbackHandler

import java.util.Objects

import java.io.File
import java.util.ArrayDeque
import java.util.Collections

import state.StateSource

import app.core2.HourlyForecastList
import app.core2.ClockHandsTask

import requests.IconPackManager

import app.toolbox.FireworkRenderer
import app.toolbox.FireworkSpec

import app.launcher.task.SharedHolder

import app.callbacks2.BackgroundTaskThread

import ads.AdBean

import work2.DelayedWorkTracker

import app.wrapper.MultiTypeWrapper

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool

import weather.WeatherParser

import helper.AppInstallHelper

import selector.ImageLoadCallback

import lifecycle.ActivityLifecycleTracker

import jobs.ResourceJob
import jobs.CallbackEntry
import jobs.CallbackException

import executors.TaskExecutors

import fonts.FontLoadCallback

import consumers.ValueConsumer

import util.Utils

import tracking.ForegroundTracker

/**
 * Runnable that performs one of several small deferred tasks. [kind] selects the task,
 * [owner] and [payload] are its two arguments.
 */
class DispatchTask(val kind: Int, val owner: Any?, val payload: Any?) : Runnable {

    /** Commits [editor]; [key] is not used. */
    constructor(editor: SharedPreferences.Editor, value: Any?, key: String) : this(22, editor, value)

    /** Finishes the swipe of [animation] once [helper] has no running recover animation. */
    constructor(helper: p0_2, animation: i0_2, direction: Int) : this(3, helper, animation)

    /**
     * Same as the primary constructor with the arguments reordered. flag is ignored.
     */
    constructor(payload: Any?, kind: Int, owner: Any?, flag: Boolean) : this(kind, owner, payload)

    override fun run() {
        when (kind) {
            0 -> {
                // Makes an EGL context current on the new surface, sets up the renderer and waits while it runs.
                val view = owner as MPlayerView
                val texture = payload as SurfaceTexture
                view.eglHolder = PackageRegistry(Surface(texture))
                val holder = (owner as MPlayerView).eglHolder
                val eglSurface = holder.third as EGLSurface
                // The context must be current on this thread before GlInitializer and
                // renderer.setup issue GL calls.
                if (!EGL14.eglMakeCurrent(holder.first as EGLDisplay, eglSurface, eglSurface, holder.second as EGLContext)) {
                    throw RuntimeException("eglMakeCurrent failed")
                }
                GlInitializer()
                view.renderer = VideoRenderer(view.filter)
                val renderer = view.renderer
                renderer.inputSize = FrameSize(view.videoWidth, view.videoHeight)
                // The output size is fixed at 540 by 960, whatever the video size is.
                renderer.outputSize = FrameSize(540, 960)
                renderer.setup()
                view.post(TaskRunnable(this, 1))
                // Blocks this thread and polls every 20 ms until isRunning turns false. An
                // interrupt is only logged and does not end the loop.
                while (view.isRunning) {
                    try {
                        Thread.sleep(20L)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }
            1 -> {
                // Drops the connection of a released binder and stops watching its death.
                val binder = (payload as androidx.media.n_2).a.binder
                val record = ((owner as MultiTypeWrapper).target as MediaBrowserServiceCompat).b.remove(binder) as androidx.media.a_2?
                if (record != null) {
                    binder.unlinkToDeath(record, 0)
                }
            }
            2 -> {
                // Publishes the new list of a finished diff and dispatches the batched updates,
                // unless a newer diff has been scheduled meanwhile.
                val result = owner as androidx.recyclerview.widget.e_2
                val differ: g_2 = result.d
                // Proceeds only while result.c still equals differ.g. Otherwise the new list and
                // all updates are dropped.
                if (differ.g == result.c) {
                    val newList = result.b
                    differ.e = newList
                    // Readers get a read-only view over the same list that is stored in e.
                    differ.f = Collections.unmodifiableList(newList)
                    val diffResult = payload as t_2
                    val batching = h_2(differ.a)
                    val postponed = ArrayDeque<u_2>()
                    val diagonals = diffResult.a
                    // Walks the diagonals from last to first, so a removal or insertion reported
                    // at a high position leaves the positions of entries not yet visited
                    // unchanged.
                    var diagonalIndex = diagonals.size - 1
                    // currentSize tracks the list length after the updates reported so far. It
                    // drops by one per removal and grows by one per insertion.
                    var currentSize = diffResult.e
                    var posY = diffResult.f
                    var posX = currentSize
                    while (diagonalIndex >= 0) {
                        val diagonal = diagonals[diagonalIndex] as s_2
                        val startX = diagonal.a
                        val length = diagonal.c
                        val endX = startX + length
                        val startY = diagonal.b
                        val endY = startY + length
                        val oldFlags = diffResult.b
                        val callback = diffResult.d
                        while (posX > endX) {
                            posX--
                            val flag = oldFlags[posX]
                            // Bits 0xc mark an entry that has a partner on the other side, and the
                            // bits above 4 hold the partner's position. For example, flag 0x34
                            // gives 0x34 and 0xc = 4 and partner 0x34 shr 4 = 3.
                            if ((flag and 0xc) != 0) {
                                val newPos = flag shr 4
                                val update = t_2.a(postponed, newPos, false)
                                if (update != null) {
                                    // The postponed entry stored its position counted from the
                                    // end, so it is turned back into a position counted from the
                                    // start using the current size.
                                    val updatedPos = currentSize - update.b - 1
                                    batching.c(posX, updatedPos)
                                    if ((flag and 4) != 0) {
                                        callback.c(posX, newPos)
                                        batching.b(updatedPos, 1)
                                    }
                                } else {
                                    // The partner has not been visited yet, so the entry is parked
                                    // with a position counted from the end. That position stays
                                    // valid while the walk changes entries nearer the start.
                                    postponed.add(u_2(posX, currentSize - posX - 1, true))
                                }
                            } else {
                                // Merges with the pending run when it is of type 2 and starts at
                                // posX or posX + 1. For example, a pending run at 5 of count 1
                                // followed by posX 4 becomes a run at 4 of count 2.
                                if (batching.b == 2 && batching.c >= posX && batching.c <= posX + 1) {
                                    batching.d++
                                    batching.c = posX
                                } else {
                                    // Flushes the pending run before starting a new one, so runs
                                    // are reported in the order they were built.
                                    batching.a()
                                    batching.c = posX
                                    batching.d = 1
                                    batching.b = 2
                                }
                                currentSize--
                            }
                        }
                        while (posY > endY) {
                            posY--
                            val flag = diffResult.c[posY]
                            if ((flag and 0xc) != 0) {
                                val oldPos = flag shr 4
                                val update = t_2.a(postponed, oldPos, true)
                                if (update == null) {
                                    // The parked position is currentSize - posX, not currentSize -
                                    // posX - 1 as on the old side.
                                    postponed.add(u_2(posY, currentSize - posX, false))
                                } else {
                                    batching.c(currentSize - update.b - 1, posX)
                                    if ((flag and 4) != 0) {
                                        callback.c(oldPos, posY)
                                        batching.b(posX, 1)
                                    }
                                }
                            } else {
                                val lastPos = batching.c
                                val lastCount = batching.d
                                // Merges an insertion when the pending run is of type 1 and posX
                                // falls within [c, c + d]. The run start moves to the smaller of
                                // the two positions.
                                if (batching.b == 1 && posX >= lastPos && posX <= lastPos + lastCount) {
                                    batching.d = lastCount + 1
                                    batching.c = Math.min(posX, lastPos)
                                } else {
                                    batching.a()
                                    batching.c = posX
                                    batching.d = 1
                                    batching.b = 1
                                }
                                currentSize++
                            }
                        }
                        posX = diagonal.a
                        var oldPos = posX
                        var newPos = startY
                        for (i in 0 until length) {
                            // Inside a diagonal, old and new advance together. A low nibble of
                            // exactly 2 reports the entry as a one-item batch without any removal
                            // or insertion.
                            if ((oldFlags[oldPos] and 0xf) == 2) {
                                callback.c(oldPos, newPos)
                                batching.b(oldPos, 1)
                            }
                            oldPos++
                            newPos++
                        }
                        diagonalIndex--
                        posY = startY
                    }
                    // The last pending run is only flushed here, after every diagonal has been
                    // walked.
                    batching.a()
                    differ.a()
                }
            }
            3 -> {
                // Retries until no recover animation is still running, then finishes the swipe.
                val helper = owner as p0_2
                // The task stops without finishing the swipe if the view is detached, holder.k is
                // set, or the item has no adapter position.
                if (helper.r != null && helper.r.isAttachedToWindow) {
                    val holder = payload as i0_2
                    if (!holder.k) {
                        val old: RecyclerView.ViewHolder = holder.e
                        if (old.absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                            val anim: p1_2? = helper.r.itemAnimator
                            if (anim == null || !anim.f()) {
                                val pending = helper.p
                                var inflight = false
                                for (i in 0 until pending.size) {
                                    if (!(pending[i] as i0_2).l) { inflight = true; break }
                                }
                                if (inflight) {
                                    // Reposts itself, so the check is retried on a later frame
                                    // until every pending entry has l set.
                                    helper.r.post(this)
                                } else {
                                    helper.m.l(old)
                                }
                            } else {
                                // The item animator reports running animations, so the check is
                                // retried later.
                                helper.r.post(this)
                            }
                        }
                    }
                }
            }
            4 -> {
                ((owner as DispatchTask).owner as NotificationCenterView).notifications.clear()
                ((owner as DispatchTask).owner as NotificationCenterView).notifications.addAll((payload as java.util.ArrayList<StatusBarNotification>))
                ((owner as DispatchTask).owner as NotificationCenterView).adapter.notifyDataSetChanged()
            }
            5 -> {
                // Puts a posted notification at the top, replacing an older one with the same tag, id and package.
                val view = owner as NotificationCenterView
                val posted = payload as StatusBarNotification?
                if (posted != null) {
                    try {
                        if (NotificationCenterView.filterNotification(view.context, posted) == 0) {
                            if (view.visibility != View.VISIBLE) {
                                // While the view is hidden, the list is not patched here and a
                                // BackgroundTaskThread is started instead.
                                try { BackgroundTaskThread(view, 0).start() } catch (e: Throwable) { }
                            } else {
                                val shadow = view.notifications
                                var updated = false
                                // Works on a copy, so the shown list is only replaced on the UI
                                // thread, through kind 4.
                                val copy = java.util.ArrayList<StatusBarNotification>(shadow)
                                var i = 0
                                while (i < copy.size) {
                                    val status = copy[i] as StatusBarNotification
                                    // Uses TextUtils.equals because the tag may be null. Every
                                    // match is removed, which is why i only advances when nothing
                                    // was removed.
                                    if (android.text.TextUtils.equals(status.tag, posted.tag) && status.id == posted.id && status.packageName.equals(posted.packageName)) {
                                        copy.removeAt(i); updated = true
                                    } else { i++ }
                                }
                                copy.add(0, posted)
                                if (updated) {
                                    // Kind 4 expects a DispatchTask whose owner is the view, which
                                    // is why this task is passed rather than the view.
                                    view.post(DispatchTask(4, this, copy))
                                } else {
                                    view.post(androidx.media.h_2(3, this, posted))
                                }
                            }
                        }
                    } catch (e: Exception) { e.printStackTrace() }
                }
            }
            6 -> {
                val billingClient = payload as com.android.billingclient.api.b_2
                val result = y_2.m
                // The listener gets a null list together with result y_2.m.
                billingClient.k(w_2.a(24, 8, result))
                (owner as SkuDetailsResponseListener).onSkuDetailsResponse(result, null)
            }
            7 -> {
                (payload as com.android.billingclient.api.b_2).k(w_2.a(24, 3, y_2.m))
            }
            8 -> {
                try { (payload as AdBean).show(owner as Activity) } catch (e: Exception) { }
            }
            9 -> {
                (payload as AdBean).load(owner as Context)
            }
            10 -> {
                try { (payload as AdBean).show(owner as SimpleStoreActivity) } catch (e: Exception) { }
            }
            11 -> {
                (payload as Application).unregisterActivityLifecycleCallbacks(owner as ActivityLifecycleTracker)
            }
            12 -> {
                LogProvider.get()
                DelayedWorkTracker.TAG
                (owner as DelayedWorkTracker).config.schedule(payload as StateSource)
            }
            13 -> {
                // Shows the downloaded media file by its type.
                val holder = owner as SharedHolder
                if (!(holder.second as AppRecommendActivity).isFinishing) {
                    val file = payload as File?
                    if (file != null && file.exists()) {
                        val n = file.getName()
                        if (n.endsWith(".png")) (holder.second as AppRecommendActivity).mediaView.setImageView(file)
                        else if (n.endsWith(".gif")) (holder.second as AppRecommendActivity).mediaView.setWebView(file)
                        else (holder.second as AppRecommendActivity).mediaView.setVideoView(file)
                    }
                }
            }
            14 -> {
                // Launches a rocket from the bottom centre towards the touched point and shows the explosion there.
                val renderer = owner as FireworkRenderer
                if (renderer.paused || renderer.kaboomTexture == null || renderer.bundleTextures.isEmpty()) return
                // Picks an index from 1 to 5, clamped to the last texture. Index 0 is only chosen
                // when a single texture exists. For example, with 3 textures the index is 1 or 2.
                val stageIdx = kotlin.math.min(
                    renderer.bundleTextures.size - 1,
                    (1 + 5 * Math.random()).toInt()
                )
                val egg = Image(renderer.bundleTextures[stageIdx] as Texture)
                // The rocket starts off screen and is only shown once its action sequence moves it
                // to the bottom centre.
                egg.setPosition(Gdx.graphics.width.toFloat(), -1000f)
                val flash = Image(renderer.kaboomTexture)
                flash.setPosition(-1000f, -1000f)
                // The flash stays hidden and off screen until the flight delay has passed.
                flash.addAction(Actions.visible(false))
                renderer.stage.addActor(egg)
                renderer.stage.addActor(flash)
                egg.setSize(17f, 90f)
                egg.toFront()
                flash.setSize(800f, 800f)
                flash.toFront()

                val target = payload as IntArray
                val xx = target[0].toDouble()
                val yy = target[1].toDouble()
                // Both branches give the horizontal distance from the centre, which is computed
                // with integer division of the width.
                val rawDist = kotlin.math.abs(xx - Gdx.graphics.width / 2).let { if (xx < Gdx.graphics.width / 2) it else xx - Gdx.graphics.width / 2 }
                // Flight time is the straight-line distance divided by launchRadius. For example,
                // dx 300 and y 400 give 500, and with launchRadius 250 the flight lasts 2.
                val dur = (Math.sqrt(rawDist * rawDist + yy * yy).toFloat().toDouble() / renderer.launchRadius).toFloat()

                // Rotation comes from the angle between the vertical and the line from the bottom
                // centre to the target. For example, 100 right and 100 up gives 45 degrees, so rot
                // is 315. Left of centre gives a rot between 0 and 90.
                val rot = when {
                    target[0].toDouble() > renderer.stage.width / 2.0 ->
                        360.0 - 180.0 * (Math.atan2((target[0].toDouble() - renderer.stage.width / 2.0), target[1].toDouble()) / Math.PI)
                    target[0].toDouble() < renderer.stage.width / 2.0 ->
                        1.0 * (180.0 * (Math.atan2((renderer.stage.width / 2.0 - target[0].toDouble()), target[1].toDouble()) / Math.PI))
                    else -> 0.0
                }
                val isLeft = rot <= 90.0
                egg.setRotation(rot.toFloat())
                val x = target[0].toDouble()
                val y = target[1].toDouble()
                // Turns the rotation back into an angle from the horizontal, which is used to
                // offset the end point by the rocket's 17 by 90 size.
                val angle = if (rot > 90) rot - 270 else 90 - rot
                val radians = angle * Math.PI / 180.0
                val s = Math.sin(radians)
                val c = Math.cos(radians)
                val pt = if (isLeft) {
                    doubleArrayOf(
                        x + (90 * c - 8.5 * s),
                        y - (90 * s + 8.5 * c)
                    )
                } else {
                    doubleArrayOf(
                        x - (17 * c * c / 2 / s + 90 * c + 8.5 / s),
                        y - (90 * s - 8.5 * c)
                    )
                }
                // Once more than 100 actors are on the stage, the oldest 50 are dropped so the
                // stage does not grow without bound.
                if (renderer.stage.actors.size > 100) renderer.stage.actors.removeRange(0, 50)
                egg.addAction(
                    Actions.sequence(
                        Actions.fadeOut(0f),
                        Actions.moveTo(renderer.stage.width / 2f, 0f),
                        Actions.fadeIn(0f),
                        Actions.moveTo(pt[0].toFloat(), pt[1].toFloat(), dur.toFloat()),
                        Actions.fadeOut(0f),
                        Actions.removeActor(egg)
                    )
                )
                flash.addAction(
                    Actions.sequence(
                        Actions.moveTo(target[0] + -400f, target[1] + -400f),
                        Actions.delay(
                            dur.toFloat(),
                            Actions.sequence(Actions.visible(true), Actions.fadeOut(0.01f), Actions.removeActor(flash))
                        )
                    )
                )
                val colorToken = (1 + 5 * Math.random()).toInt().toString()
                val sH = Gdx.graphics.height
                val spec = FireworkSpec()
                spec.duration = 2000
                // Particles wait the same flight time, so they start when the rocket arrives.
                spec.delay = dur
                spec.position = target
                renderer.pendingParticles.add(spec)
            }
            15 -> {
                // Applies the chosen background, lets the media scanner index it and remembers its path.
                val wrapper = owner as MultiTypeWrapper
                (wrapper.target as MainActivity).wallpaper.renderer.setBackground(payload as String, true)
                (wrapper.target as MainActivity).sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + (payload as String))))
                // commit writes synchronously on the calling thread.
                PreferenceManager.getDefaultSharedPreferences((wrapper.target as MainActivity)).edit().putString("firework_bg_url", (payload as String)).commit()
            }
            16 -> {
                // Delivers the ready resource to the callback if it is still registered.
                (payload as IconPackManager).verifier.check()
                // Takes the manager lock first and the job monitor second. Other code that takes
                // both locks must use the same order.
                synchronized((payload as IconPackManager).lock) {
                    synchronized((owner as ResourceJob)) {
                        val callbacks = (owner as ResourceJob).callbacks
                        val entry = CallbackEntry(payload as IconPackManager, TaskExecutors.DIRECT)
                        // Delivers only if the callback is still registered. decrementPending runs
                        // in either case.
                        if (callbacks.entries.contains(entry)) {
                            (owner as ResourceJob).resource.acquire()
                            val job = owner as ResourceJob
                            try {
                                (payload as IconPackManager).onResourceReady(job.resource, job.dataSource)
                            } catch (t: Throwable) { throw CallbackException(t) }
                            (owner as ResourceJob).removeCallback((payload as IconPackManager))
                        }
                        (owner as ResourceJob).decrementPending()
                    }
                }
            }
            17 -> {
                if ((owner as WallpaperCropActivity).j === (payload as WallpaperState?)) {
                    (owner as WallpaperCropActivity).e.visibility = View.VISIBLE
                }
            }
            18 -> {
                // Crops the image file to the suggested size and sets it as wallpaper.
                var raw: android.graphics.Bitmap? = null
                try {
                    // A decode failure, including running out of memory, leaves raw null, and the
                    // wallpaper is then left unchanged.
                    raw = android.graphics.BitmapFactory.decodeFile((payload as String))
                } catch (e: OutOfMemoryError) {
                } catch (e: Exception) {
                }
                if (raw != null) {
                    val dim = com.welrovan.theme.store.util.WallpaperUtils.getWallpaperSuggest((owner as ThemeApplyActivity).resources, (owner as ThemeApplyActivity).getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    val out = com.welrovan.theme.store.util.WallpaperUtils.cropWallpaperBitmap(raw, dim, null)
                    com.welrovan.theme.store.util.WallpaperUtils.realSetWallpaper((owner as ThemeApplyActivity), out, dim)
                    com.welrovan.theme.store.util.WallpaperUtils.saveSpecialSuggestWallpaperDimension((owner as ThemeApplyActivity), (payload as String), dim)
                    com.welrovan.theme.store.util.WallpaperUtils.saveSuggestWallpaperDimension((owner as ThemeApplyActivity))
                }
            }
            19 -> {
                loadIntoCache()
            }
            20 -> {
                if ((payload as ArrayPool).status == 2) (owner as WallpaperPickerActivity).setWallpaperButtonEnabled(true)
            }
            21 -> {
                // Loads all images from the media store, newest first.
                val cu = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val cr = (payload as ImageSelectorActivity).contentResolver
                var cursor: Cursor? = null
                try {
                    // Rows come oldest first by DATE_ADDED and are reversed later to put the
                    // newest first.
                    cursor = cr.query(cu, arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media._ID), null, null, MediaStore.Images.Media.DATE_ADDED)
                } catch (e: Exception) { }
                val images = java.util.ArrayList<com.gallery.imageselector.entry.Image>()
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        var image: com.gallery.imageselector.entry.Image? = null
                        try {
                            // A missing column gives index -1, and the read then throws. The row
                            // is skipped and the loop goes on.
                            val path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                            val name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME))
                            val time = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED))
                            val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID))
                            image = com.gallery.imageselector.entry.Image(
                                path, time, name, 1L,
                                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                            )
                            images.add(image)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    cursor.close()
                }
                // Reverses the ascending query order, so the newest image comes first.
                Collections.reverse(images)
                val result = AppInstallHelper.filterImages((payload as ImageSelectorActivity), images, false)
                (owner as ImageLoadCallback).onImagesLoaded(result)
            }
            22 -> {
                Objects.toString(payload)
                // commit writes synchronously, and a failure is only logged.
                try { (owner as SharedPreferences.Editor).commit() } catch (e: Exception) { e.printStackTrace() }
            }
            23 -> {
                val lp = (owner as TeachingView).tipView.layoutParams as android.widget.RelativeLayout.LayoutParams
                // The tip height is the distance from the hand's vertical offset to 80 dp. For
                // example, density 2 and translationY 300 give |300 - 160| = 140 px.
                lp.height = (Math.abs((owner as TeachingView).handView.translationY - 80 * (payload as DisplayMetrics).density)).toInt()
                (owner as TeachingView).tipView.layoutParams = lp
            }
            24 -> {
                ((payload as MultiCallbackHandler).target as FontLoadCallback?)?.onFontRetrieved((owner as Typeface))
            }
            25 -> {
                (payload as ValueConsumer).accept(owner)
            }
            26 -> {
                // Parses the weather response and stores it in the clock's weather info.
                val view = owner as SamsungWeatherClockView
                var res: HourlyForecastList? = null
                try {
                    res = WeatherParser.parse(payload as String?, view.weatherInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (res != null) {
                    val info = view.weatherInfo
                    val nowMillis = WeatherParser.getUpdateTime()
                    if (info != null) {
                        val sb = StringBuilder()
                        if (TextUtils.equals(view.prefs.getString("unit", ""), "C")) {
                            // In Celsius mode a missing temperature ends the task before anything
                            // is saved. The Fahrenheit branch appends it as it is.
                            val srcTemp = res.current.temperature as String? ?: return
                            sb.append(WidgetWeatherActivity.toCelsius(srcTemp))
                            sb.append("\u00b0C")
                        } else {
                            sb.append(res.current.temperature as String?)
                            sb.append("\u00b0F")
                        }
                        val icons = HourlyForecastList.getIcons()
                        val smallIcons = HourlyForecastList.getSmallIcons()
                        // Codes above 48 are clamped so they index the icon arrays safely.
                        // Negative codes are not clamped.
                        val code = Math.min(48, Integer.parseInt(res.current.weatherCode as String?))
                        // A zero update time is read once more before it is saved.
                        val updateTime = if (nowMillis == 0L) WeatherParser.getUpdateTime() else nowMillis
                        val editor = view.prefs.edit()
                        WidgetWeatherActivity.saveUpdateTime(updateTime, editor)
                        info.temperatureText = sb.toString()
                        info.icon = icons[code]
                        info.weatherCode = code
                        info.smallIcon = smallIcons[code]
                        info.locationName = res.locationName
                        info.conditionName = res.conditionName
                        val hourly = res.hourlyList
                        if (Utils.isNotEmpty(hourly)) info.hourlyList = hourly
                        val daily = res.dailyList
                        if (Utils.isNotEmpty(daily)) info.dailyList = daily
                        WidgetWeatherActivity.saveWeatherInfo(info, editor)
                        // Posted after saving, so the clock redraws from the updated info on the
                        // UI thread.
                        view.post(ClockHandsTask(view, 8))
                    }
                }
            }
            else -> {
                val intent = Intent("change_blooba")
                val activity = owner as EditActivity
                // Restricts the broadcast to this app's own package.
                intent.setPackage(activity.packageName)
                intent.putExtra("blooba_path", (payload as File).absolutePath)
                activity.sendBroadcast(intent)
            }
        }
    }

    /** Starts tracking the spec stored under the id in [payload] when it has constraints. */
    private fun loadIntoCache() {
        val spec: StateSource? = (owner as ForegroundTracker).manager.specStore.getSpec(payload as String?)
        // Specs without constraints are never tracked.
        if (spec != null && TaskConstraints.NONE != spec.constraints) {
            // The spec and its tracking job are stored under the same key, both inside the lock,
            // so the two maps stay in step.
            synchronized(((owner as ForegroundTracker).lock)) {
                (owner as ForegroundTracker).trackedSpecs.put(Utils.keyOf(spec), spec)
                val tracker = owner as ForegroundTracker
                val job: GridViewHolder = ConstraintTracking.listen(
                    tracker.constraintsTracker,
                    spec,
                    (tracker.executor as PackageRegistry).second as WallpaperFeedViewHolder,
                    tracker
                )
                (owner as ForegroundTracker).trackingJobs.put(Utils.keyOf(spec), job)
            }
        }
    }
}
