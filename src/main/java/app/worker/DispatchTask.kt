/*
 * Runs one of many small deferred jobs as a Runnable: kind picks a branch in run(), and each
 * branch casts owner and payload to the types that branch expects. Callers post an instance to a
 * view, thread or handler, and some branches post further work. Kind 0 posts a DispatchRunnable
 * that wraps this task, kind 3 reposts itself, and kind 5 posts a kind 4 task that wraps itself so
 * the list swap happens on the view's thread. Kinds 1, 2, 3, 12, 16 and 19 reach package-private
 * members of AndroidX and Glide classes through LibAccess by name, so those names must match the
 * library in use. No branch checks types before casting, so a wrong owner or payload fails with
 * ClassCastException.
 */
package app.worker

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
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import app.tasks.LibAccess

import androidx.work.Logger
import androidx.work.Constraints
import androidx.work.impl.Scheduler
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao
import androidx.work.impl.background.greedy.DelayedWorkTracker
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.WorkManagerImpl
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Consumer
import android.os.IBinder
import app.theme.util.LiveEffectHelper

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

import app.workers.DispatchRunnable

import com.spx.egl.EglHolder
import com.spx.egl.FrameSize
import com.spx.egl.GlInitializer
import com.spx.egl.VideoRenderer



import wallpaper.WallpaperState

import app.launcher.ui.MultiCallbackHandler

import java.util.Objects

import java.io.File
import java.util.ArrayDeque
import java.util.Collections


import app.core2.HourlyForecastList
import app.core2.ClockHandsTask


import app.toolbox.FireworkRenderer
import app.toolbox.FireworkSpec
import app.toolbox.FireworkFragment

import app.launcher.task.SharedHolder

import app.callbacks2.BackgroundTaskThread

import ads.AdBean


import app.wrapper.MultiTypeWrapper

import app.source.ArrayPool

import weather.WeatherParser

import helper.AppInstallHelper

import selector.ImageLoadCallback


import com.bumptech.glide.request.ResourceCallback






/**
 * Runnable that performs one of several small deferred tasks. [kind] selects the task,
 * [owner] and [payload] are its two arguments.
 */
class DispatchTask(val kind: Int, @JvmField val owner: Any?, val payload: Any?) : Runnable {

    /** Commits [editor]; [key] is not used. */
    constructor(editor: SharedPreferences.Editor, value: Any?, key: String) : this(22, editor, value)

    /** The swipe direction of kind 3. */
    var direction = 0

    /** Finishes the swipe of [animation] (an ItemTouchHelper recover animation) once [helper] has no running recover animation. */
    constructor(helper: ItemTouchHelper, animation: Any, direction: Int) : this(3, helper, animation) { this.direction = direction }

    /**
     * Reorders its arguments into (kind, owner, payload); flag is neither stored nor read anywhere
     * in this class.
     */
    constructor(payload: Any?, kind: Int, owner: Any?, flag: Boolean) : this(kind, owner, payload)

    /**
     * Any kind without its own branch, including negatives and values above 26, falls to the else
     * branch at the end, which expects an EditActivity owner and a File payload.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Makes an EGL context current on the new surface, sets up the renderer and waits while it runs.
                val view = owner as MPlayerView
                val texture = payload as SurfaceTexture
                // Each run replaces view.eglHolder; the holder's first, second and third are then
                // cast to the display, context and surface used below.
                view.eglHolder = EglHolder(Surface(texture))
                val holder = (owner as MPlayerView).eglHolder
                val eglSurface = holder.third as EGLSurface
                // eglMakeCurrent binds the context to the thread running this task, so
                // GlInitializer and the renderer setup must run on that same thread; a false
                // return throws before any renderer is created.
                if (!EGL14.eglMakeCurrent(holder.first as EGLDisplay, eglSurface, eglSurface, holder.second as EGLContext)) {
                    throw RuntimeException("eglMakeCurrent failed")
                }
                GlInitializer()
                view.renderer = VideoRenderer(view.filter)
                val renderer = view.renderer
                renderer.inputSize = FrameSize(view.videoWidth, view.videoHeight)
                // The input size follows the view's video size, but the output is fixed at 540 by
                // 960 whatever that size is.
                renderer.outputSize = FrameSize(540, 960)
                renderer.setup()
                // Posted only after setup(), so DispatchRunnable with code 1 runs on the view's
                // thread once the renderer exists.
                view.post(DispatchRunnable(this, 1))
                // Blocks this thread, polling every 20 ms, until isRunning turns false; an
                // interrupt is only printed and the loop carries on, so only isRunning can end it.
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
                // MediaBrowserServiceCompat's own step, by the real names of its package-private members.
                val binder = LibAccess.call(payload!!.javaClass, "asBinder", payload) as IBinder
                // mConnections is read from the MediaBrowserServiceCompat held as the
                // MultiTypeWrapper's target.
                val connections = LibAccess.get(MediaBrowserServiceCompat::class.java, "mConnections", (owner as MultiTypeWrapper).target) as MutableMap<*, *>
                // remove returns null when the binder had no connection, and then nothing is
                // unlinked; a removed value is cast as the death recipient to unlink.
                val record = connections.remove(binder) as IBinder.DeathRecipient?
                if (record != null) {
                    binder.unlinkToDeath(record, 0)
                }
            }
            2 -> {
                // AsyncListDiffer's main-thread step (recyclerview's own): unless a newer list has
                // been scheduled meanwhile, publishes the new list and dispatches the diff's batched
                // updates. Reached by the real names of the served recyclerview (latchList walks the
                // diagonals from last to first through DiffResult.dispatchUpdatesTo).
                val result = owner!!
                // this$0 is the enclosing AsyncListDiffer of the inner object passed as owner, and
                // the val$ fields are values it captured.
                val differ = LibAccess.get(result.javaClass, "this\$0", result) as AsyncListDiffer<*>
                // Drops stale diffs: if submitList ran twice, mMaxScheduledGeneration is 2 while a
                // result that captured 1 fails this test, so only the generation 2 result is
                // latched.
                if (LibAccess.get(AsyncListDiffer::class.java, "mMaxScheduledGeneration", differ) == LibAccess.get(result.javaClass, "val\$runGeneration", result)) {
                    LibAccess.call(AsyncListDiffer::class.java, "latchList", differ, LibAccess.get(result.javaClass, "val\$newList", result),
                        payload as DiffUtil.DiffResult, LibAccess.get(result.javaClass, "val\$commitCallback", result))
                }
            }
            3 -> {
                // Retries until no recover animation is still running, then finishes the swipe
                // (ItemTouchHelper's own step, by the real names of its package-private members).
                val helper = owner as ItemTouchHelper
                // mRecyclerView can be null when the helper is not attached to a RecyclerView, and
                // then the task ends at once.
                val recyclerView = LibAccess.get(ItemTouchHelper::class.java, "mRecyclerView", helper) as RecyclerView?
                // The task stops without finishing the swipe if the view is detached, the
                // animation is overridden, or the item has no adapter position.
                if (recyclerView != null && recyclerView.isAttachedToWindow) {
                    val holder = payload!!
                    if (!(LibAccess.get(holder.javaClass, "mOverridden", holder) as Boolean)) {
                        val old = LibAccess.get(holder.javaClass, "mViewHolder", holder) as RecyclerView.ViewHolder
                        if (old.absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                            val anim: RecyclerView.ItemAnimator? = recyclerView.itemAnimator
                            // A running item animator also defers the check: the else branch below
                            // reposts without looking at the recover list.
                            if (anim == null || !anim.isRunning) {
                                val pending = LibAccess.get(ItemTouchHelper::class.java, "mRecoverAnimations", helper) as List<*>
                                var inflight = false
                                // One entry whose mEnded is still false is enough to mark the list
                                // as in flight, so the scan stops at the first one.
                                for (i in 0 until pending.size) {
                                    if (!(LibAccess.get(pending[i]!!.javaClass, "mEnded", pending[i]) as Boolean)) { inflight = true; break }
                                }
                                // Once nothing is in flight, the helper's mCallback gets onSwiped
                                // with the direction set by the three-argument constructor; a task
                                // built by the primary constructor passes 0.
                                if (inflight) {
                                    // Reposts itself, so the check is retried on a later frame
                                    // until every pending animation has ended.
                                    recyclerView.post(this)
                                } else {
                                    (LibAccess.get(ItemTouchHelper::class.java, "mCallback", helper) as ItemTouchHelper.Callback).onSwiped(old, direction)
                                }
                            } else {
                                recyclerView.post(this)
                            }
                        }
                    }
                }
            }
            // Here owner is the kind 5 task that posted this one, and its owner is the
            // NotificationCenterView. The list is replaced in place and the whole adapter is
            // refreshed, on the thread the view posts to.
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
                        // Only notifications for which filterNotification returns 0 are shown; any
                        // other value drops the post, and exceptions are printed.
                        if (NotificationCenterView.filterNotification(view.context, posted) == 0) {
                            // A hidden view merges nothing: a BackgroundTaskThread with code 0
                            // starts instead, and any error from starting it is discarded.
                            if (view.visibility != View.VISIBLE) {
                                try { BackgroundTaskThread(view, 0).start() } catch (e: Throwable) { }
                            } else {
                                val shadow = view.notifications
                                var updated = false
                                // Works on a copy, so the view's own list changes only later, in
                                // the kind 4 task on the view's thread.
                                val copy = java.util.ArrayList<StatusBarNotification>(shadow)
                                var i = 0
                                // i advances only when nothing was removed, so an element shifted
                                // into slot i is still checked; with matches at 1 and 2, removing
                                // at 1 moves the second into 1, which is tested next.
                                while (i < copy.size) {
                                    val status = copy[i] as StatusBarNotification
                                    // TextUtils.equals treats two null tags as equal, so untagged
                                    // notifications match on id and package alone.
                                    if (android.text.TextUtils.equals(status.tag, posted.tag) && status.id == posted.id && status.packageName.equals(posted.packageName)) {
                                        copy.removeAt(i); updated = true
                                    } else { i++ }
                                }
                                // Inserted at index 0, so the list stays newest first.
                                copy.add(0, posted)
                                if (updated) {
                                    // Passes this task as owner, which is how the kind 4 branch
                                    // reaches the view.
                                    view.post(DispatchTask(4, this, copy))
                                } else {
                                    view.post(DispatchTask(4, this, copy))
                                }
                            }
                        }
                    } catch (e: Exception) { e.printStackTrace() }
                }
            }
            6 -> {
                // The listener gets the same result value that was handed to the client through k,
                // together with a null list.
                val billingClient = payload as com.android.billingclient.api.b_2
                val result = y_2.m
                billingClient.k(w_2.a(24, 8, result))
                (owner as SkuDetailsResponseListener).onSkuDetailsResponse(result, null)
            }
            7 -> {
                (payload as com.android.billingclient.api.b_2).k(w_2.a(24, 3, y_2.m))
            }
            // Any exception from show is discarded; kind 10 does the same for a
            // SimpleStoreActivity owner.
            8 -> {
                try { (payload as AdBean).show(owner as Activity) } catch (e: Exception) { }
            }
            // Unlike show, load is not wrapped, so its exceptions reach whoever runs this task.
            9 -> {
                (payload as AdBean).load(owner as Context)
            }
            10 -> {
                try { (payload as AdBean).show(owner as SimpleStoreActivity) } catch (e: Exception) { }
            }
            11 -> {
                (payload as Application).unregisterActivityLifecycleCallbacks(owner as Application.ActivityLifecycleCallbacks)
            }
            12 -> {
                // WorkManager's DelayedWorkTracker step: schedules the work spec on its greedy scheduler.
                Logger.get()
                (LibAccess.get(DelayedWorkTracker::class.java, "mGreedyScheduler", owner) as Scheduler).schedule(payload as WorkSpec)
            }
            13 -> {
                // Shows the downloaded media file by its type.
                val holder = owner as SharedHolder
                // holder.second is the activity; one that is finishing gets no update.
                if (!(holder.second as AppRecommendActivity).isFinishing) {
                    val file = payload as File?
                    if (file != null && file.exists()) {
                        val n = file.getName()
                        // Chooses by file name ending: .png goes to the image view, .gif to the
                        // web view, and anything else to the video view. The match is
                        // case-sensitive, so a .PNG file also goes to video.
                        if (n.endsWith(".png")) (holder.second as AppRecommendActivity).mediaView.setImageView(file)
                        else if (n.endsWith(".gif")) (holder.second as AppRecommendActivity).mediaView.setWebView(file)
                        else (holder.second as AppRecommendActivity).mediaView.setVideoView(file)
                    }
                }
            }
            14 -> {
                // Launches a rocket from the bottom centre towards the touched point and shows the explosion there.
                val renderer = owner as FireworkRenderer
                // Returns before adding any actor while paused or until the explosion texture and
                // at least one rocket texture exist.
                if (renderer.paused || renderer.kaboomTexture == null || renderer.bundleTextures.isEmpty()) return
                // Picks an index from 1 to 5, clamped to the last index: with 3 textures only 1 or
                // 2 can come out, and index 0 is used only when there is a single texture.
                val stageIdx = kotlin.math.min(
                    renderer.bundleTextures.size - 1,
                    (1 + 5 * Math.random()).toInt()
                )
                val egg = Image(renderer.bundleTextures[stageIdx] as Texture)
                // Both images start off-screen, and the flash is also hidden until its delayed
                // action shows it.
                egg.setPosition(Gdx.graphics.width.toFloat(), -1000f)
                val flash = Image(renderer.kaboomTexture)
                flash.setPosition(-1000f, -1000f)
                flash.addAction(Actions.visible(false))
                renderer.stage.addActor(egg)
                renderer.stage.addActor(flash)
                // The 17 by 90 size matches the 90 and 8.5 (half of 17) used in the end-point
                // offsets below.
                egg.setSize(17f, 90f)
                egg.toFront()
                flash.setSize(800f, 800f)
                flash.toFront()

                val target = payload as IntArray
                val xx = target[0].toDouble()
                val yy = target[1].toDouble()
                // Horizontal distance of the touch from the screen centre, using integer half
                // width.
                val rawDist = kotlin.math.abs(xx - Gdx.graphics.width / 2).let { if (xx < Gdx.graphics.width / 2) it else xx - Gdx.graphics.width / 2 }
                // The flight time is the straight distance from bottom centre to touch divided by
                // launchRadius, so speed is constant. A touch 300 px off centre at y 400 is 500
                // away, and with launchRadius 1000 it takes 0.5 s.
                val dur = (Math.sqrt(rawDist * rawDist + yy * yy).toFloat().toDouble() / renderer.launchRadius).toFloat()

                // Degrees from vertical: a point right of centre gives 360 minus its angle, a
                // point left of centre the angle itself, and dead centre 0. A point 400 right and
                // 400 up gives atan2 of 45°, so rot is 315.
                val rot = when {
                    target[0].toDouble() > renderer.stage.width / 2.0 ->
                        360.0 - 180.0 * (Math.atan2((target[0].toDouble() - renderer.stage.width / 2.0), target[1].toDouble()) / Math.PI)
                    target[0].toDouble() < renderer.stage.width / 2.0 ->
                        1.0 * (180.0 * (Math.atan2((renderer.stage.width / 2.0 - target[0].toDouble()), target[1].toDouble()) / Math.PI))
                    else -> 0.0
                }
                // With the target above the launch point, rot from 0 to 90 means left of or
                // straight above centre, and the right side gives values near 270 to 360.
                val isLeft = rot <= 90.0
                egg.setRotation(rot.toFloat())
                val x = target[0].toDouble()
                val y = target[1].toDouble()
                // Converts to an angle from horizontal: rot 315 gives 45 and rot 30 gives 60.
                val angle = if (rot > 90) rot - 270 else 90 - rot
                val radians = angle * Math.PI / 180.0
                val s = Math.sin(radians)
                val c = Math.cos(radians)
                // Shifts the touch point by the 90 length and 8.5 half width turned through angle,
                // giving where the rotated rocket actor is moved to; the left and right sides use
                // different offset formulas.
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
                // Caps the stage: past 100 actors, a block of the oldest, those added first, is
                // removed from the front.
                if (renderer.stage.actors.size > 100) renderer.stage.actors.removeRange(0, 50)
                // The rocket hides, jumps to the bottom centre, reappears, flies to pt over dur
                // seconds, then hides and is removed.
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
                // The 800 by 800 flash is offset by 400 to centre it on the touch. It stays hidden
                // for dur seconds so it appears as the rocket arrives, then fades out in 0.01 s
                // and is removed.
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
                // Queued with delay dur, so the particle effect at the touch point is tied to the
                // rocket's flight time.
                val spec = FireworkSpec()
                spec.duration = 2000
                spec.delay = dur
                spec.position = target
                renderer.pendingParticles.add(spec)
            }
            15 -> {
                // Applies the chosen background, lets the media scanner index it and remembers its path.
                val wrapper = owner as MultiTypeWrapper
                ((wrapper.target as MainActivity).wallpaper as FireworkFragment).renderer.setBackground(payload as String, true)
                (wrapper.target as MainActivity).sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + (payload as String))))
                // commit writes synchronously on this thread; the stored path is the same string
                // given to setBackground and the scan broadcast.
                PreferenceManager.getDefaultSharedPreferences((wrapper.target as MainActivity)).edit().putString("firework_bg_url", (payload as String)).commit()
            }
            16 -> {
                // Glide's EngineJob step (CallResourceReady), by the real names of its package-private
                // members: delivers the ready resource to the callback if it is still registered.
                val callback = payload as ResourceCallback
                // Takes the callback's lock first and the job monitor second. Other code that takes
                // both locks must use the same order.
                synchronized(callback.lock) {
                    val job = owner!!
                    synchronized(job) {
                        // cbs is the job's callback collection, queried by name through contains.
                        val callbacks = LibAccess.get(job.javaClass, "cbs", job)!!
                        // Delivers only if the callback is still registered. decrementPendingCallbacks
                        // runs in either case.
                        if (LibAccess.call(callbacks.javaClass, "contains", callbacks, callback) as Boolean) {
                            val resource = LibAccess.get(job.javaClass, "engineResource", job)!!
                            // acquire adds a hold before the callback receives the resource.
                            // removeCallback then unregisters it, so a second run for the same
                            // callback finds it gone and delivers nothing.
                            LibAccess.call(resource.javaClass, "acquire", resource)
                            LibAccess.call(job.javaClass, "callCallbackOnResourceReady", job, callback)
                            LibAccess.call(job.javaClass, "removeCallback", job, callback)
                        }
                        LibAccess.call(job.javaClass, "decrementPendingCallbacks", job)
                    }
                }
            }
            17 -> {
                // Compared by identity, so only the request that is still current shows the
                // progress view; a task for an older request does nothing.
                if ((owner as WallpaperCropActivity).currentLoadRequest === (payload as WallpaperState?)) {
                    (owner as WallpaperCropActivity).progressView.visibility = View.VISIBLE
                }
            }
            18 -> {
                // Crops the image file to the suggested size and sets it as wallpaper.
                var raw: android.graphics.Bitmap? = null
                // Decode failures, including out-of-memory, leave raw null, and the task ends
                // without touching the wallpaper.
                try {
                    raw = android.graphics.BitmapFactory.decodeFile((payload as String))
                } catch (e: OutOfMemoryError) {
                } catch (e: Exception) {
                }
                if (raw != null) {
                    // The suggested size comes from the activity's resources and window manager,
                    // and the crop, the set and both saves all use it.
                    val dim = com.welrovan.theme.store.util.WallpaperUtils.getWallpaperSuggest((owner as ThemeApplyActivity).resources, (owner as ThemeApplyActivity).getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    val out = com.welrovan.theme.store.util.WallpaperUtils.cropWallpaperBitmap(raw, dim, null)
                    com.welrovan.theme.store.util.WallpaperUtils.realSetWallpaper((owner as ThemeApplyActivity), out, dim)
                    // Stores the dimension against this file path, then the general suggested
                    // dimension.
                    com.welrovan.theme.store.util.WallpaperUtils.saveSpecialSuggestWallpaperDimension((owner as ThemeApplyActivity), (payload as String), dim)
                    com.welrovan.theme.store.util.WallpaperUtils.saveSuggestWallpaperDimension((owner as ThemeApplyActivity))
                }
            }
            19 -> {
                // Here payload must be a work spec id string, read inside loadIntoCache.
                loadIntoCache()
            }
            20 -> {
                // Enables the button only when status is 2; any other status leaves it as it was.
                if ((payload as ArrayPool).status == 2) (owner as WallpaperPickerActivity).setWallpaperButtonEnabled(true)
            }
            21 -> {
                // Loads all images from the media store, newest first.
                val cu = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val cr = (payload as ImageSelectorActivity).contentResolver
                var cursor: Cursor? = null
                try {
                    // The query sorts by DATE_ADDED ascending, reversed later. A failed query is
                    // printed and leaves cursor null, giving an empty list.
                    cursor = cr.query(cu, arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media._ID), null, null, MediaStore.Images.Media.DATE_ADDED)
                } catch (e: Exception) { e.printStackTrace() }
                val images = java.util.ArrayList<com.gallery.imageselector.entry.Image>()
                if (cursor != null) {
                    // A row whose read throws is printed and skipped while later rows still load.
                    // Each image gets 1L as its fourth value and a content uri built from _ID.
                    while (cursor.moveToNext()) {
                        var image: com.gallery.imageselector.entry.Image? = null
                        try {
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
                // Reverses the ascending query order, so the list handed to filterImages is newest
                // first.
                Collections.reverse(images)
                val result = AppInstallHelper.filterImages((payload as ImageSelectorActivity), images, false)
                (owner as ImageLoadCallback).onImagesLoaded(result)
            }
            22 -> {
                Objects.toString(payload)
                // Built by the editor constructor: owner is the editor and payload its value.
                // commit writes synchronously, and a failure is only printed.
                try { (owner as SharedPreferences.Editor).commit() } catch (e: Exception) { e.printStackTrace() }
            }
            23 -> {
                val lp = (owner as TeachingView).tipView.layoutParams as android.widget.RelativeLayout.LayoutParams
                // The tip height tracks the hand's vertical offset minus 80 dp: translationY 300
                // at density 2 gives |300 - 160| = 140 px. Assigning layoutParams back applies the
                // new height.
                lp.height = (Math.abs((owner as TeachingView).handView.translationY - 80 * (payload as DisplayMetrics).density)).toInt()
                (owner as TeachingView).tipView.layoutParams = lp
            }
            24 -> {
                ((payload as MultiCallbackHandler).target as ResourcesCompat.FontCallback?)?.onFontRetrieved((owner as Typeface))
            }
            25 -> {
                (payload as Consumer<Any?>).accept(owner)
            }
            26 -> {
                // Parses the weather response and stores it in the clock's weather info.
                val view = owner as SamsungWeatherClockView
                var res: HourlyForecastList? = null
                try {
                    // Parse errors are printed and leave res null, so nothing is stored or posted.
                    res = WeatherParser.parse(payload as String?, view.weatherInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (res != null) {
                    val info = view.weatherInfo
                    // Read before the fields are filled; a value of 0 is replaced by a second read
                    // below.
                    val nowMillis = WeatherParser.getUpdateTime()
                    if (info != null) {
                        val sb = StringBuilder()
                        // Unit C converts the parsed temperature with toCelsius, and any other or
                        // missing unit shows it unchanged as °F. A null temperature under C ends
                        // the task before anything is saved.
                        if (TextUtils.equals(view.prefs.getString("unit", ""), "C")) {
                            val srcTemp = res.current.temperature as String? ?: return
                            sb.append(WidgetWeatherActivity.toCelsius(srcTemp))
                            sb.append("\u00b0C")
                        } else {
                            sb.append(res.current.temperature as String?)
                            sb.append("\u00b0F")
                        }
                        val icons = HourlyForecastList.getIcons()
                        val smallIcons = HourlyForecastList.getSmallIcons()
                        // Caps the code at 48 so it indexes the icon arrays, so code 52 uses index
                        // 48. A non-numeric code throws from parseInt, which is not caught here.
                        val code = Math.min(48, Integer.parseInt(res.current.weatherCode as String?))
                        val updateTime = if (nowMillis == 0L) WeatherParser.getUpdateTime() else nowMillis
                        val editor = view.prefs.edit()
                        WidgetWeatherActivity.saveUpdateTime(updateTime, editor)
                        info.temperature = sb.toString()
                        info.icon = icons[code]
                        info.iconIndex = code
                        info.smallIcon = smallIcons[code]
                        info.city = res.city
                        info.weatherDesc = res.description
                        val hourly = res.forecasts
                        // Hourly and daily lists replace the stored ones only when non-empty, so
                        // an empty forecast keeps the previous lists.
                        if (LiveEffectHelper.isNotEmpty(hourly)) info.hourlyList = hourly
                        val daily = res.dailyForecasts
                        if (LiveEffectHelper.isNotEmpty(daily)) info.dailyList = daily
                        WidgetWeatherActivity.saveWeatherInfo(info, editor)
                        // Posts ClockHandsTask with code 8 only after the info and update time are
                        // handed to the editor.
                        view.post(ClockHandsTask(view, 8))
                    }
                }
            }
            else -> {
                // Limited to the activity's own package by setPackage, and carries the file's
                // absolute path as blooba_path.
                val intent = Intent("change_blooba")
                val activity = owner as EditActivity
                intent.setPackage(activity.packageName)
                intent.putExtra("blooba_path", (payload as File).absolutePath)
                activity.sendBroadcast(intent)
            }
        }
    }

    /**
     * WorkManager's SystemForegroundDispatcher step (served 2.7.1, by the real names of its
     * package-private members): starts tracking the constraints of the work spec whose id is
     * [payload] when it has any.
     */
    private fun loadIntoCache() {
        val tracker = owner as SystemForegroundDispatcher
        val manager = LibAccess.call(SystemForegroundDispatcher::class.java, "getWorkManager", tracker) as WorkManagerImpl
        val database = LibAccess.call(WorkManagerImpl::class.java, "getWorkDatabase", manager)!!
        // An unknown id yields null, and specs whose constraints equal Constraints.NONE are
        // skipped, so only constrained work is tracked.
        val spec: WorkSpec? = (LibAccess.call(database.javaClass, "workSpecDao", database) as WorkSpecDao).getWorkSpec(payload as String)
        if (spec != null && Constraints.NONE != spec.constraints) {
            // The spec and the tracked set change inside the lock, so the two stay in step.
            synchronized(LibAccess.get(SystemForegroundDispatcher::class.java, "mLock", tracker)!!) {
                (LibAccess.get(SystemForegroundDispatcher::class.java, "mWorkSpecById", tracker) as MutableMap<String, WorkSpec>).put(spec.id, spec)
                // replace gets the whole tracked set rather than only the new spec, so specs added
                // earlier stay tracked.
                val tracked = LibAccess.get(SystemForegroundDispatcher::class.java, "mTrackedWorkSpecs", tracker) as MutableSet<WorkSpec>
                tracked.add(spec)
                (LibAccess.get(SystemForegroundDispatcher::class.java, "mConstraintsTracker", tracker) as WorkConstraintsTracker).replace(tracked)
            }
        }
    }
}
