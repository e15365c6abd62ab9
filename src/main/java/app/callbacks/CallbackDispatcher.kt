/*
 * Routes calls from many single-method callback interfaces to one `target` object, choosing the
 * branch by the integer `kind` given at construction. Both fields are set once and read by every
 * later callback; each branch casts `target` to the type it expects, so a mismatched pair throws
 * ClassCastException only when that callback fires. Input-method content is forwarded to an edit
 * text, picked Uris are decoded into bitmaps for activities, and the factory callbacks return open
 * helpers or event listeners. Several methods ignore `kind` and always cast `target` to a single
 * type.
 */
package app.callbacks

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

import com.gallery.imageselector.VideoSelectorActivity
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnSuccessListener
import com.welrovan.theme.store.RippleView
import com.welrovan.theme.store.SimpleStoreActivity
import com.welrovan.theme.store.WallpaperSetActivity
import com.liveeffectlib.PictureEffectSettingActivity
import com.liveeffectlib.picmotion.PicMotionActivity

import state.ActivityStateChecker
import app.config.DatabaseConfig
import app.config.LayoutListener
import app.config.OpenHelperFactory
import app.framework.FrameworkOpenHelper
import okhttp3.Call
import okhttp3.EventListener
import app.launcher.panel.CalendarView
import app.launcher.ui.RippleCompleteListener
import app.navigation.BackListener
import app.store.ThemeMainFragment
import app.store.WallpaperFragment
import app.tasks.LibAccess
import app.theme.util.CalendarLoadTask
import app.theme.util.CalendarWidget
import app.theme.util.LiveEffectHelper

import java.io.FileNotFoundException
import java.util.ArrayList

/**
 * A dispatcher is useful only for the callbacks whose branch matches its `kind`; the other
 * interfaces still compile but cast `target` wrongly if called.
 */
class CallbackDispatcher : SynchronizationGuard.CriticalSection<Any?>, OpenHelperFactory, BackListener, RippleCompleteListener, OnSuccessListener<Any?>, EventListener.Factory {
    /**
     * Kind 2 cleans the event store and kind 3 loads client metrics. Every other kind passes
     * `target` to LibAccess.call together with WorkInitializer's class and a method name string.
     * The value of the chosen call becomes the critical section's result.
     */
    override fun execute(): Any? = when (kind) {
        2 -> (target as EventStore).cleanUp()
        3 -> (target as ClientHealthMetricsStore).loadClientMetrics()
        else -> LibAccess.call(WorkInitializer::class.java, "lambda\$ensureContextsScheduled\$0", target)
    }

    /**
     * Held untyped; each method casts it on use, so its runtime type must fit the branch that
     * `kind` selects.
     */
    @JvmField
    val target: Any
    /**
     * Codes that select a branch here: 2 and 3 in execute, 7, 8 and 9 in onChanged, 10 in back,
     * and 11 in onComplete; all other values fall to each method's else branch.
     */
    @JvmField
    val kind: Int

    /**
     * `target` must be a one-argument function; the result, null included, is handed to it
     * unchanged.
     */
    override fun onSuccess(result: Any?) {
        (target as (Any?) -> Unit).invoke(result)
    }

    /**
     * The `when` has only an else branch, so every call gets the same listener object, whatever
     * `kind` is.
     */
    override fun create(call: Call): EventListener = when (kind) {
        else -> target as EventListener
    }

    constructor(target: Any, kind: Int) {
        this.target = target
        this.kind = kind
    }

    /**
     * Repackages committed input-method content as a ContentInfoCompat and offers it to the edit
     * text in `target`. It returns true only when the view reports that no part of the payload is
     * left over.
     */
    fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        var extras = opts
        val sdkInt = Build.VERSION.SDK_INT
        var consumed = false
        // Bit 1 of `flags` is the input method's read-permission grant. The grant is requested
        // only on API 25 and above when that bit is set.
        if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags and 1) != 0) {
            try {
                // If the request throws, the method returns false at once and the content is never
                // delivered.
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                return consumed
            }
            val parcelable = inputContentInfo.unwrap() as Parcelable?
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        // The clip holds exactly one item, the content Uri, labelled with the description from the
        // input method.
        val clip = ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri))
        val payload = ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
            .setLinkUri(inputContentInfo.linkUri)
            .setExtras(extras)
            .build()
        // A null remainder means the view consumed the whole payload.
        if (ViewCompat.performReceiveContent(target as AppCompatEditText, payload) == null) {
            consumed = true
        }
        return consumed
    }

    /**
     * `db` is untyped: kinds 7, 8 and 9 expect a nullable Uri, and every other kind expects a List
     * of Uri.
     */
    fun onChanged(db: Any?) {
        when (kind) {
            7 -> {
                val t = db as Uri?
                val activity = target as PicMotionActivity
                if (t != null) {
                    t.toString()
                    // The selection hint and button are hidden as soon as a Uri arrives, before
                    // decoding starts.
                    activity.binding.selectHint.visibility = View.GONE
                    activity.binding.selectButton.visibility = View.GONE
                    try {
                        val descriptor: ParcelFileDescriptor? =
                            activity.getContentResolver().openFileDescriptor(t, "r")
                        val options: BitmapFactory.Options = BitmapFactory.Options()
                        // `use` closes the descriptor after decoding. If opening throws
                        // FileNotFoundException, `activity.bitmap` keeps its previous value, and
                        // the steps below still run.
                        activity.bitmap = descriptor!!.use { BitmapFactory.decodeFileDescriptor(it.fileDescriptor, null, options) }
                    } catch (e: FileNotFoundException) {
                    }

                    activity.imageLoaded = true

                    activity.binding.motionView.setBitmap(activity.bitmap)
                    activity.binding.motionControls.update()
                }
                else { activity.finish() }

            }
            8 -> {
                val t = db as Uri?
                val activity = target as VideoSelectorActivity
                if (t != null) {
                    t.toString()
                    // The single Uri is wrapped in a one-element list because onVideosPicked takes
                    // a list.
                    val list: ArrayList<Uri> = ArrayList()
                    list.add(t)
                    activity.onVideosPicked(list)
                }
                else { activity.finish() }
            }
            9 -> {
                val uri = db as Uri?
                if (uri != null) {
                    uri.toString()
                    val activity = target as SimpleStoreActivity
                    // The Uri travels as the intent's data, and request code 1 identifies the
                    // result. A null Uri starts nothing and leaves the activity open.
                    val intent = Intent(activity, WallpaperSetActivity::class.java)
                    intent.setData(uri)
                    activity.startActivityForResult(intent, 1)
                }
            }
            else -> {
                val param = db as List<Uri>
                val activity = target as PictureEffectSettingActivity
                if (LiveEffectHelper.isNotEmpty(param)) {
                    val b = activity.effectAdapter
                    // The key is the selected index as text; for example, selectedIndex 3 gives
                    // "3". The adapter is notified only when that key actually changes.
                    val f = "${activity.selectedIndex}"
                    if (!TextUtils.equals(b.selectKey as String?, f)) {
                        b.selectKey = f
                        b.notifyDataSetChanged()
                    }

                    // Cleared before refilling, so after this call the list holds only bitmaps
                    // from the current `param`.
                    activity.bitmaps.clear()

                    param.forEach {
                        var bitmap2: Bitmap? = null
                        // A Uri that fails to open or decode is skipped silently, so `bitmaps` can
                        // end up shorter than `param`.
                        try {
                            val descriptor: ParcelFileDescriptor? =
                                activity.getContentResolver().openFileDescriptor(it, "r")
                            val options: BitmapFactory.Options = BitmapFactory.Options()
                            bitmap2 = descriptor!!.use {
                                BitmapFactory.decodeFileDescriptor(it.fileDescriptor, null, options)
                            }
                        } catch (e: Exception) {
                        }
                        if (bitmap2 != null) {
                            // For the "picture_disc" effect, the scaled bitmap is also made round;
                            // every other effect type only scales it to `bitmapSize`.
                            if (TextUtils.equals(activity.effectType, "picture_disc")) {
                                activity.bitmaps.add(ActivityStateChecker.toRound(ActivityStateChecker.scale(bitmap2, activity.bitmapSize)))
                            } else {
                                activity.bitmaps.add(ActivityStateChecker.scale(bitmap2, activity.bitmapSize))
                            }
                        }
                    }
                    // Runs after all Uris are processed, so the refresh and the preview both see
                    // the complete list.
                    activity.refreshBitmaps()
                    activity.updatePreview()

                    param.toString()
                }
            }
        }
    }

    /**
     * Kind 11 switches the theme fragment to page 0; any other kind switches the wallpaper
     * fragment to page 1. The RippleView argument is not read.
     */
    override fun onComplete(condition: RippleView) {
        when (kind) {
            11 -> (target as ThemeMainFragment).selectPage(0)
            else -> (target as WallpaperFragment).selectPage(1)
        }
    }

    // The layout's own drawing of its children (material's MaskableFrameLayout, newer than the served one).
    fun run(db: Canvas) {
        val layout = target as android.view.ViewGroup
        // Children are drawn in index order, each with the canvas origin moved to its left and
        // top. A child at left 10, top 20 draws at (10, 20), and save/restore stops one child's
        // translation from adding to the next.
        for (i in 0 until layout.childCount) layout.getChildAt(i).let { db.save(); db.translate(it.left.toFloat(), it.top.toFloat()); it.draw(db); db.restore() }
    }

    /**
     * Builds a new helper on each call from the context in `target` and the configuration's name
     * and callback. A null or empty name throws IllegalArgumentException before anything is
     * created.
     */
    override fun create(db: DatabaseConfig): LayoutListener {
        val context = target as Context
        val callback = db.callback
        val name = db.name
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return FrameworkOpenHelper(context, name, callback, true, true)
    }

    /**
     * Kind 10 calls CalendarView.onBack directly. Any other kind hands a CalendarLoadTask with
     * argument 1 to the widget's post, so the load runs later rather than inside this call. The
     * string argument is not read.
     */
    override fun back(db: String) {
        when (kind) {
            10 -> CalendarView.onBack(target as CalendarView)
            else -> {
                val back = target as CalendarWidget
                back.post(CalendarLoadTask(back, 1))
            }
        }
    }
}
