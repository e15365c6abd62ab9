/*
 * Holds two untyped slots, payload and extra, whose contents are fixed by the constructor that
 * ran, and each method casts them back to the role it expects; calling a method meant for another
 * role fails with a ClassCastException. Several roles are here: a grouped linked map of pooled
 * values, gradient colors and stop positions, an incremental Delaunay triangulation, a guarded
 * work token store, a cached wallpaper palette with a dark-or-light verdict, and forwarding
 * callbacks for Glide, OkHttp, emoji spans, Play Billing and AppCompat action modes. Some methods
 * replace payload lazily as a cache, so later calls see what earlier calls stored. The palette,
 * dark check and singleton share the class object as their lock.
 */
package app.core2

import android.animation.Animator
import android.animation.AnimatorSet
import android.app.Activity
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.Menu
import android.view.View
import android.view.animation.Animation
import android.widget.EditText

import androidx.appcompat.view.ActionMode
import androidx.work.impl.Processor
import androidx.work.impl.utils.SerialExecutor
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import androidx.core.widget.NestedScrollView

import app.adapter.IconPackManager
import app.anim.DeferredTask
import app.quavetro.QuaveTroOverlay
import app.launcher.task.SharedHolder
import app.theme.util.LiveEffectHelper
import app.navigation.BackListener
import app.ui2.UiUtils
import app.view.CapacityList
import app.view.LetterEntry
import app.wrapper.MultiTypeWrapper
import androidx.core.graphics.ColorUtils
import image.options.FileEncoder as BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeCallbacks
import delaunay.EdgeDistance
import delaunay.NotEnoughPointsException
import delaunay.Triangle2D
import delaunay.TriangleSoup
import delaunay.Vector2D
import emoji.GlyphInfo
import emoji.GlyphSpan
import emoji.SpanBuilder
import emoji.SpanCallback
import emojiview.GlyphEditableFactory
import emojiview.GlyphTextWatcher
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.data.DataFetcher.DataCallback
import com.bumptech.glide.load.model.ModelLoader.LoadData
import okhttp3.Call
import okhttp3.Response
import okhttp3.Callback as ResponseCallback
import image.options.Options
import image.options.VersionedFileEncoder
import logging.AppLog
import billing.PendingOperation
import options.DefaultOption
import options.EmptyOption
import options.OptionBinder
import options.OptionList
import androidx.palette.graphics.Palette
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import pool.PoolEntry
import pool.PoolKey
import reporting.ErrorReporter
import com.bumptech.glide.util.ExceptionPassthroughInputStream
import app.tasks.LibAccess
import wallpaper.DatabaseHelper
import work.WorkToken
import work.WorkTokenStore
import workspec.StateModel
import worktask.StopWorkTask

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.wallpaperpicker.WallpaperPickerActivity
import com.weather.widget.LiuDigtalClock

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap

/**
 * Multi-purpose holder; [kind] selects the role, which decides what [payload] and [extra] hold.
 */
class MultiRoleHolder : NestedScrollView.OnScrollChangeListener, ResponseCallback, DataCallback<Any?>, SpanCallback,
    VersionedFileEncoder, DecodeCallbacks, BackListener {
    /**
     * Role selector. Only the constructors, back() and toString() branch on it; every other method
     * trusts the casts to match the role.
     */
    @JvmField
    val kind: Int
    /**
     * Main object of the role. getWallpaperPalette and spliceSpan write it lazily, so it can
     * change after construction.
     */
    @JvmField
    var payload: Any? = null
    /**
     * Second object of the role, often a lock, a cache or the object calls are forwarded to.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Kind 17 builds the grouped map: a head PoolEntry with a null key, plus a HashMap from key to
     * entry. put, removeLast and evictLeastRecent walk the ring from this head and stop on
     * reaching it again. Any other kind gets a one-slot Boolean cache for isDarkPalette.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            17 -> {
                payload = PoolEntry(null)
                extra = HashMap<PoolKey, PoolEntry>()
            }
            else -> {
                payload = null
                extra = arrayOfNulls<Boolean>(1)
            }
        }
    }

    /**
     * Kind 19 keeps colors in payload and stop positions in extra, index by index. This two-stop
     * form places the first int at 0 and the second at 1.
     */
    constructor(ageTenths: Int, topCircleColor: Int) {
        kind = 19
        payload = intArrayOf(ageTenths, topCircleColor)
        extra = floatArrayOf(0f, 1f)
    }

    /**
     * Three stops: the first color at 0, the second at 0.5 and the bottom color at 1. For example,
     * a gradient fades through its middle at exactly half the height.
     */
    constructor(topOpaque: Int, topTransparent: Int, bottomColor: Int) {
        kind = 19
        payload = intArrayOf(topOpaque, topTransparent, bottomColor)
        extra = floatArrayOf(0f, 0.5f, 1f)
    }

    /**
     * Generic form for roles that need no setup; the caller must supply objects matching what the
     * role's methods cast to.
     */
    constructor(kind: Int, payload: Any?, extra: Any?) {
        this.kind = kind
        this.payload = payload
        this.extra = extra
    }

    /**
     * Only kind is set; payload and extra keep their null defaults until assigned later.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * The single animator is wrapped in a new AnimatorSet held in extra, so it can be handled as a
     * set.
     */
    constructor(animator: Animator) {
        kind = 3
        payload = null
        val set = AnimatorSet()
        extra = set
        set.play(animator)
    }

    /**
     * Play Billing's event logger: the served library's own (package-private) logger, made for the
     * client info in logContext, sends the events.
     */
    constructor(context: Context, logContext: Any) {
        // Kind 11: extra is the logger built by LibAccess, the receiver that logBillingEvent and
        // logBillingStatus call into. payload keeps the client info it was made for.
        kind = 11
        extra = LibAccess.make(LibAccess.cls("com.android.billingclient.api.zzcl"), context, logContext)
        payload = logContext
    }

    /**
     * Kind 3 here holds a view Animation in payload rather than an animator set in extra.
     */
    constructor(animation: Animation) {
        kind = 3
        payload = animation
        extra = null
    }

    /**
     * Kind 21: the glyph watcher is attached to the field at once and kept in extra.
     */
    constructor(editText: EditText) {
        kind = 21
        payload = editText
        val watcher = GlyphTextWatcher(editText)
        extra = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked locking on the factory's lock, so only one GlyphEditableFactory is
        // created across threads. A failed class lookup leaves watcherClass as it was, and the
        // factory is still published.
        if (GlyphEditableFactory.instance == null) {
            synchronized(GlyphEditableFactory.lock) {
                if (GlyphEditableFactory.instance == null) {
                    val factory = GlyphEditableFactory()
                    try {
                        GlyphEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            GlyphEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // the change watcher class is optional
                    }
                    GlyphEditableFactory.instance = factory
                }
            }
        }
        // Every EditText given to this constructor shares the same factory instance.
        editText.setEditableFactory(GlyphEditableFactory.instance)
    }

    /**
     * Kind 20 opens the saved wallpaper image database for the picker activity.
     */
    constructor(activity: WallpaperPickerActivity) {
        kind = 20
        val dbVersion = DatabaseHelper.VERSION
        // Move a database left in the cache folder by older versions
        val legacyFile = File(activity.cacheDir, "saved_wallpaper_images.db")
        val databasePath = activity.getDatabasePath("saved_wallpaper_images.db")
        // Runs before the helper is created, so a database that sat in the cache folder is opened
        // from the database folder.
        if (legacyFile.exists()) {
            legacyFile.renameTo(databasePath)
        }
        // payload is the helper on the standard database path; extra keeps the activity.
        payload = DatabaseHelper(
            activity,
            activity.getDatabasePath("saved_wallpaper_images.db").path,
            null,
            1,
            0
        )
        extra = activity
    }

    /**
     * Kind 13: payload is the work processor and extra the task executor whose background queue
     * startWork uses.
     */
    constructor(processor: Processor, workTaskExecutor: TaskExecutor) {
        kind = 13
        payload = processor
        extra = workTaskExecutor
    }

    /**
     * Kind 12: extra is a fresh private lock object. takeWorkSpec, containsWorkSpec and
     * getWorkSpec all synchronize on it, so the token store is used by one thread at a time.
     */
    constructor(tokenStore: WorkTokenStore) {
        kind = 12
        payload = tokenStore
        extra = Any()
    }

    /**
     * Kind 26 stores the option list in payload and its binder in extra.
     */
    constructor(source: OptionList, binder: OptionBinder) {
        kind = 26
        val defaultOption = DefaultOption.INSTANCE
        val emptyOption = EmptyOption.INSTANCE
        payload = source
        extra = binder
    }

    /**
     * Same as the three-argument form, but extra comes first. flag is not stored.
     */
    constructor(extra: Any?, kind: Int, payload: Any?, flag: Boolean) {
        this.kind = kind
        this.extra = extra
        this.payload = payload
    }

    /**
     * Copies parallel lists into the gradient arrays. Each colors[i] must be an Int and each
     * positions[i] a Float, or the cast throws. positions needs at least as many items as colors,
     * or an index exception is raised. For example, lists [red, blue] and [0f, 1f] give a two-stop
     * gradient.
     */
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) {
        kind = 19
        val size = colors.size
        payload = IntArray(size)
        extra = FloatArray(size)
        for (i in 0 until size) {
            (payload as IntArray)[i] = colors[i] as Int
            (extra as FloatArray)[i] = positions[i] as Float
        }
    }

    /**
     * Queues a StopWorkTask for the token on the executor's background queue, so it runs after
     * tasks already queued there and off the caller's thread. backgroundExecutor must be a
     * SerialExecutor or the cast throws.
     */
    fun startWork(workSpecId: WorkToken, reason: Int) {
        val task = StopWorkTask(payload as Processor, workSpecId, false, reason)
        ((extra as TaskExecutor).backgroundExecutor as SerialExecutor).execute(task)
    }

    /**
     * Removes the token under the store's lock and returns whatever the store's remove yields.
     */
    fun takeWorkSpec(id: StateModel): WorkToken? {
        synchronized(extra!!) {
            return (payload as WorkTokenStore).remove(id)
        }
    }

    /**
     * Builds a Delaunay triangulation of the points in [payload] into [extra] by incremental insertion.
     */
    @Throws(NotEnoughPointsException::class)
    fun triangulate() {
        // An existing soup is cleared and reused, so a second run replaces the earlier triangles
        // instead of adding to them.
        val current = extra as TriangleSoup?
        if (current == null) {
            extra = TriangleSoup(0)
        } else {
            current.triangles.clear()
        }
        // Needs at least three points; with fewer it throws after the soup has already been
        // emptied.
        val points = payload as ArrayList<*>?
        if (points == null || points.size < 3) {
            throw NotEnoughPointsException("Less than three points in point set.")
        }
        // Super triangle that encloses every point
        var maxCoordinate = 0.0
        // Only the largest x or y counts, and the search starts at 0, so points whose coordinates
        // are all negative give 0.
        for (point in payload as ArrayList<Vector2D>) {
            maxCoordinate = Math.max(Math.max(point.x, point.y), maxCoordinate)
        }
        // Example: a largest coordinate of 10 gives scaled 160 and far 480, with corners (0, 480),
        // (480, 0) and (-480, -480).
        val scaled = maxCoordinate * 16.0
        val far = 3.0 * scaled
        val corner1 = Vector2D(0.0, far)
        val corner2 = Vector2D(far, 0.0)
        val negative = scaled * -3.0
        val corner3 = Vector2D(negative, negative)
        val superTriangle = Triangle2D(corner1, corner2, corner3)
        (extra as TriangleSoup).add(superTriangle)
        // Points are inserted one at a time in list order. Each insertion leaves a valid
        // triangulation for the points so far.
        var i = 0
        while (i < (payload as ArrayList<*>).size) {
            val soup = extra as TriangleSoup
            val point = (payload as ArrayList<*>)[i] as Vector2D
            val iterator = soup.triangles.iterator()
            var containing: Triangle2D? = null
            // Linear search for a triangle holding the point. Each cross product's sign tells
            // which side of an edge the point lies on, and the point is inside when all three
            // signs agree. A point exactly on an edge gives a zero sign for that edge that matches
            // no other, so no triangle is chosen.
            while (true) {
                if (!iterator.hasNext()) {
                    // Running out of triangles leaves containing null, which selects the
                    // edge-split branch below.
                    containing = null
                    break
                }
                containing = iterator.next() as Triangle2D
                val a = containing.a
                val toPointA = point.sub(a)
                val b = containing.b
                val edgeAB = b.sub(a)
                val crossAB = toPointA.y * edgeAB.x - toPointA.x * edgeAB.y
                val toPointB = point.sub(b)
                val c = containing.c
                val edgeBC = c.sub(b)
                val crossBC = toPointB.y * edgeBC.x - toPointB.x * edgeBC.y
                if (Math.signum(crossAB) == Math.signum(crossBC)) {
                    val toPointC = point.sub(c)
                    val edgeCA = a.sub(c)
                    val crossCA = toPointC.y * edgeCA.x - toPointC.x * edgeCA.y
                    if (Math.signum(crossAB) == Math.signum(crossCA)) {
                        break
                    }
                }
            }
            if (containing == null) {
                // The point lies on an edge: split the two triangles sharing the nearest edge
                val soup2 = extra as TriangleSoup
                val newPoint = (payload as ArrayList<*>)[i] as Vector2D
                // Gets each triangle's nearest edge to the point. The point is projected onto an
                // edge and t is clamped to [0, 1] so the closest point stays on the segment.
                // Example: a = (0, 0), b = (4, 0) and point (2, 0) give t = 8 / 16 = 0.5, closest
                // point (2, 0) and distance 0.
                val distances = ArrayList<EdgeDistance>()
                for (triangle in soup2.triangles as ArrayList<Triangle2D>) {
                    val a = triangle.a
                    val b = triangle.b
                    val edgeAB = SharedHolder(a, b)
                    val ab = b.sub(a)
                    var tAB = newPoint.sub(a).dot(ab) / ab.dot(ab)
                    if (tAB < 0.0) {
                        tAB = 0.0
                    } else if (tAB > 1.0) {
                        tAB = 1.0
                    }
                    val projXAB = ab.x * tAB
                    val projYAB = ab.y * tAB
                    val closestXAB = a.x + projXAB
                    val closestYAB = a.y + projYAB
                    val dxAB = closestXAB - newPoint.x
                    val dyAB = closestYAB - newPoint.y
                    val distanceAB = Math.sqrt(dyAB * dyAB + dxAB * dxAB)
                    val candidateAB = EdgeDistance(edgeAB, distanceAB)
                    val c = triangle.c
                    val edgeBC = SharedHolder(b, c)
                    val bc = c.sub(b)
                    var tBC = newPoint.sub(b).dot(bc) / bc.dot(bc)
                    if (tBC < 0.0) {
                        tBC = 0.0
                    } else if (tBC > 1.0) {
                        tBC = 1.0
                    }
                    val projXBC = bc.x * tBC
                    val projYBC = bc.y * tBC
                    val closestXBC = b.x + projXBC
                    val closestYBC = b.y + projYBC
                    val dxBC = closestXBC - newPoint.x
                    val dyBC = closestYBC - newPoint.y
                    val distanceBC = Math.sqrt(dyBC * dyBC + dxBC * dxBC)
                    val candidateBC = EdgeDistance(edgeBC, distanceBC)
                    val edgeCA = SharedHolder(c, a)
                    val ca = a.sub(c)
                    var tCA = newPoint.sub(c).dot(ca) / ca.dot(ca)
                    if (tCA < 0.0) {
                        tCA = 0.0
                    } else if (tCA > 1.0) {
                        tCA = 1.0
                    }
                    val projXCA = ca.x * tCA
                    val projYCA = ca.y * tCA
                    val closestXCA = c.x + projXCA
                    val closestYCA = c.y + projYCA
                    val dxCA = closestXCA - newPoint.x
                    val dyCA = closestYCA - newPoint.y
                    val distanceCA = Math.sqrt(dyCA * dyCA + dxCA * dxCA)
                    val candidates = arrayOf(candidateAB, candidateBC, EdgeDistance(edgeCA, distanceCA))
                    // Sorted by EdgeDistance's own ordering; the first item is kept as this
                    // triangle's candidate.
                    Arrays.sort(candidates)
                    distances.add(candidates[0])
                }
                val sorted = arrayOfNulls<EdgeDistance>(distances.size)
                distances.toArray(sorted)
                Arrays.sort(sorted)
                // First edge after sorting all candidates. The point is taken to lie on this edge.
                val nearestEdge = sorted[0]!!.edge
                val iterator1 = (extra as TriangleSoup).triangles.iterator()
                var sharing: Triangle2D?
                do {
                    if (!iterator1.hasNext()) {
                        sharing = null
                        break
                    }
                    val candidate = iterator1.next() as Triangle2D
                    sharing = candidate
                } while (!candidate.hasEdge(nearestEdge))
                // The triangle on the other side of the shared edge. Its apex and the first
                // triangle's apex are the vertices opposite that edge.
                val neighbour = (extra as TriangleSoup).findNeighbour(sharing, nearestEdge)
                val apex1 = sharing!!.oppositeVertex(nearestEdge)
                val apex2 = neighbour.oppositeVertex(nearestEdge)
                (extra as TriangleSoup).triangles.remove(sharing)
                (extra as TriangleSoup).triangles.remove(neighbour)
                // The two triangles become four that fan out from the new point. Each end of the
                // split edge is joined with each apex.
                val point1 = (payload as ArrayList<*>)[i] as Vector2D
                val first = nearestEdge.first as Vector2D
                val t1 = Triangle2D(first, apex1, point1)
                val point2 = (payload as ArrayList<*>)[i] as Vector2D
                val second = nearestEdge.second as Vector2D
                val t2 = Triangle2D(second, apex1, point2)
                val point3 = (payload as ArrayList<*>)[i] as Vector2D
                val t3 = Triangle2D(first, apex2, point3)
                val point4 = (payload as ArrayList<*>)[i] as Vector2D
                val t4 = Triangle2D(second, apex2, point4)
                (extra as TriangleSoup).add(t1)
                (extra as TriangleSoup).add(t2)
                (extra as TriangleSoup).add(t3)
                (extra as TriangleSoup).add(t4)
                // Checks the four outer edges, which came from the removed pair and now face the
                // new point.
                legalizeEdge(t1, SharedHolder(first, apex1), (payload as ArrayList<*>)[i] as Vector2D)
                legalizeEdge(t2, SharedHolder(second, apex1), (payload as ArrayList<*>)[i] as Vector2D)
                legalizeEdge(t3, SharedHolder(first, apex2), (payload as ArrayList<*>)[i] as Vector2D)
                legalizeEdge(t4, SharedHolder(second, apex2), (payload as ArrayList<*>)[i] as Vector2D)
            } else {
                (extra as TriangleSoup).triangles.remove(containing)
                val point1 = (payload as ArrayList<*>)[i] as Vector2D
                val a = containing.a
                val b = containing.b
                val t1 = Triangle2D(a, b, point1)
                val point2 = (payload as ArrayList<*>)[i] as Vector2D
                val c = containing.c
                val t2 = Triangle2D(b, c, point2)
                val point3 = (payload as ArrayList<*>)[i] as Vector2D
                val t3 = Triangle2D(c, a, point3)
                (extra as TriangleSoup).add(t1)
                (extra as TriangleSoup).add(t2)
                (extra as TriangleSoup).add(t3)
                // Only the three edges of the old triangle can break the empty-circle rule, so
                // only they are checked.
                legalizeEdge(t1, SharedHolder(a, b), (payload as ArrayList<*>)[i] as Vector2D)
                legalizeEdge(t2, SharedHolder(b, c), (payload as ArrayList<*>)[i] as Vector2D)
                legalizeEdge(t3, SharedHolder(c, a), (payload as ArrayList<*>)[i] as Vector2D)
            }
            i++
        }
        (extra as TriangleSoup).removeTrianglesUsing(superTriangle.a)
        (extra as TriangleSoup).removeTrianglesUsing(superTriangle.b)
        (extra as TriangleSoup).removeTrianglesUsing(superTriangle.c)
    }

    /**
     * Needs the kind 11 logger in extra. A null event returns before extra is touched.
     */
    fun logBillingEvent(zzga: Any?) {
        if (zzga == null) return
        // The served logger builds the event with the client info and logs a failure to send.
        LibAccess.call(extra!!.javaClass, "zza", extra, zzga)
    }

    /**
     * Same guard as logBillingEvent, but calls the logger's other entry point.
     */
    fun logBillingStatus(zzgeVar: Any?) {
        if (zzgeVar == null) {
            return
        }
        LibAccess.call(extra!!.javaClass, "zzc", extra, zzgeVar)
    }

    /**
     * After a decode, an exception the wrapped stream recorded wins over the result. The bitmap is
     * first returned to the pool so it can be reused, and then that exception is thrown.
     */
    override fun onDecodeComplete(pool: BitmapPool, source: Bitmap?) {
        val error = (extra as ExceptionPassthroughInputStream).exception
        if (error != null) {
            if (source != null) {
                pool.put(source)
            }
            throw error
        }
    }

    /**
     * Reports version 2 whatever the options hold.
     */
    override fun getVersion(options: Options): Int = 2

    /**
     * value is not read. Kind 27 posts a DeferredTask with only the first palette onto the clock
     * view in extra. Any other kind posts one with the whole array onto the ClockHolder's clock.
     */
    override fun back(value: String?) {
        when (kind) {
            27 -> {
                val palette = (payload as Array<Palette>)[0]
                val task = DeferredTask(4, this, palette)
                (extra as LiuDigtalClock).post(task)
                return
            }
            else -> {
                (extra as ClockHolder).clock.post(DeferredTask(5, this, payload as Array<Palette>))
                return
            }
        }
    }

    override fun onLoadFailed(e: Exception) {
        // extra is Glide's SourceGenerator (package-private): callbacks for a request that is no
        // longer its active load are ignored.
        val loader = LibAccess.cls("com.bumptech.glide.load.engine.SourceGenerator")
        val request = payload as LoadData<*>
        // Only the request that is still current is forwarded, so a late callback from a replaced
        // load is dropped here.
        if (LibAccess.call(loader, "isCurrentRequest", extra, request) as Boolean) {
            LibAccess.call(loader, "onLoadFailedInternal", extra, request, e)
        }
    }

    /**
     * When the span's flags have bit value 4 set, the span is skipped. true is still returned, as
     * on every path, so the caller keeps going.
     */
    override fun spliceSpan(text: CharSequence, start: Int, end: Int, span: GlyphInfo): Boolean {
        if ((span.flags and 4) > 0) {
            return true
        }
        // The builder is made on the first span only. Plain text is copied into a SpannableString,
        // and text that is already Spannable is used as is.
        if ((payload as SpanBuilder?) == null) {
            payload = SpanBuilder(if (text is Spannable) text else SpannableString(text))
        }
        val glyphSpan = GlyphSpan(span)
        (payload as SpanBuilder).setSpan(glyphSpan, start, end, 33)
        return true
    }

    /**
     * Each scroll event passes the scroll view and the two indicator views in payload and extra to
     * AlertController's static manageScrollIndicators through reflection.
     */
    override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        LibAccess.call(LibAccess.cls("androidx.appcompat.app.AlertController"), "manageScrollIndicators", null, view, payload as View, extra as View)
    }

    /**
     * The resource must hold a BitmapDrawable. Its bitmap is wrapped as a BitmapResource over the
     * pool in payload and written by the encoder in extra.
     */
    override fun encode(data: Any?, file: File, options: Options): Boolean {
        val resource = data as Resource<*>
        val bitmapResource = BitmapResource((resource.get() as BitmapDrawable).bitmap, payload as BitmapPool)
        return (extra as BitmapEncoder).encode(bitmapResource, file, options)
    }

    /**
     * Forwards the bounds callback to the buffered stream in payload.
     */
    override fun onObtainBounds() {
        (payload as RecyclableBufferedInputStream).fixMarkLimit()
    }

    /**
     * null until spliceSpan has added a first span.
     */
    override fun getResult(): Any? = payload as SpanBuilder?

    override fun onDataReady(data: Any?) {
        // Cacheable data is parked on the SourceGenerator and the work is rescheduled instead of
        // being delivered directly (its onDataReadyInternal).
        val loader = LibAccess.cls("com.bumptech.glide.load.engine.SourceGenerator")
        // Same current-request guard as onLoadFailed before the data is handed on.
        val request = payload as LoadData<*>
        if (LibAccess.call(loader, "isCurrentRequest", extra, request) as Boolean) {
            LibAccess.call(loader, "onDataReadyInternal", extra, request, data)
        }
    }

    /**
     * extra must be a Boolean or null here; any other type makes the cast throw.
     */
    fun hasValue(): Boolean = (extra as Boolean?) != null

    fun buildProductDetailsParams(): BillingFlowParams.ProductDetailsParams {
        // build() requires the ProductDetails, and the offer token only for subscriptions.
        val builder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(payload as ProductDetails)
        // The token is set only when extra holds one; a null extra leaves it out.
        if (extra != null) builder.setOfferToken(extra as String)
        return builder.build()
    }

    /**
     * Checked under the same lock as the other token store methods, so it cannot interleave with a
     * removal.
     */
    fun containsWorkSpec(id: StateModel): Boolean {
        synchronized(extra!!) {
            return (payload as WorkTokenStore).tokens.containsKey(id)
        }
    }

    /**
     * Finds the entry for key and creates it if missing. It then marks the entry most recent and
     * pops its newest value. When an equal key is already stored, the passed key is handed to
     * offer(), because the stored entry keeps its own key.
     */
    fun removeLast(key: PoolKey): Any? {
        val entries = extra as HashMap<PoolKey, PoolEntry>
        var entry = entries[key]
        if (entry == null) {
            entry = PoolEntry(key)
            entries[key] = entry
        } else {
            key.offer()
        }
        // Move the entry to the head of the list
        val prev = entry.prev
        prev.next = entry.next
        entry.next.prev = prev
        val head = payload as PoolEntry
        entry.prev = head
        entry.next = head.next
        entry.next.prev = entry
        entry.prev.next = entry
        val values = entry.values
        // Values come off the end of the list, newest first. An entry with no values returns null
        // but stays at the head.
        var size = if (values != null) values.size else 0
        var result: Any? = null
        if (size > 0) {
            size--
            result = entry.values.removeAt(size)
        }
        return result
    }

    fun mapIndex(current: Int, index: Int): Int {
        // Needs a non-empty list in payload; otherwise index is returned as given. Example:
        // current 2, index 5, and an unselected entry whose position is 7 returns 7.
        if ((payload as CapacityList<Any?>?) != null && size2() != 0) {
            val items = payload as CapacityList<Any?>
            // The selected entry maps to index unchanged. Otherwise the result is position when
            // current is below index, and initialPosition in every other case.
            if (!(items.get(index) as LetterEntry).data.selected) {
                if (current < index) {
                    return (items.get(index) as LetterEntry).position
                }
                return (items.get(index) as LetterEntry).initialPosition
            }
        }
        return index
    }

    /**
     * An empty source returns null before any index is read. Titles come from the entries' labels
     * when payload holds the list, or else from the string array in extra.
     */
    fun getItemTitle(index: Int): String? {
        if (size2() == 0) return null
        val items = payload as CapacityList<Any?>?
        return if (items != null) (items.get(index) as LetterEntry).data.label else (extra as Array<String>)[index]
    }

    /**
     * Network failures are logged and reported to the manager with the same request object that
     * handleJsonFallback would get.
     */
    override fun onFailure(call: Call, e: IOException) {
        Log.e("IconPackManager", "Fallback request failed", e)
        val request0 = payload as MultiTypeWrapper
        (extra as IconPackManager).onFallbackFailed(request0)
    }

    override fun onResponse(call: Call, rsp: Response) {
        val ok: Boolean = rsp.isSuccessful
        val request = payload as MultiTypeWrapper
        val manager = extra as IconPackManager
        // On an unsuccessful response the body is never read. Every path ends in either
        // handleJsonFallback or onFallbackFailed, and an exception while reading or parsing also goes
        // to onFallbackFailed.
        if (!ok) {
            AppLog.root.tag("IconPackManager")
            ErrorReporter.logFailure()
            // Closed here because the body is not read on this path.
            rsp.close()
            manager.onFallbackFailed(request)
            return
        }
        try {
            // A missing body throws here and is caught below, so it also ends in onFallbackFailed.
            val json = rsp.body!!.string()
            AppLog.root.tag("IconPackManager")
            ErrorReporter.logSuccess()
            manager.handleJsonFallback(json, request)
        } catch (e: Exception) {
            Log.e("IconPackManager", "Error parsing fallback JSON", e)
            manager.onFallbackFailed(request)
        }
    }

    /**
     * Double-checked cache: the first read is unlocked, and the second runs under the class lock
     * shared with isDarkPalette and getInstance. A null result is not cached, so the next call
     * tries again.
     */
    fun getWallpaperPalette(context: Context): Palette? {
        val cached = payload as Palette?
        if (cached != null) {
            return cached
        }
        synchronized(MultiRoleHolder::class.java) {
            val current = payload as Palette?
            if (current != null) {
                return current
            }
            val wallpaperManager = WallpaperManager.getInstance(context)
            // On newer systems the primary wallpaper color becomes a one-swatch palette with
            // population 5, and the bitmap path is skipped.
            if (UiUtils.atLeast33) {
                val wallpaperColors = wallpaperManager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM)
                if (wallpaperColors != null && wallpaperColors.primaryColor != null) {
                    val list = ArrayList<Palette.Swatch>()
                    list.add(Palette.Swatch(wallpaperColors.primaryColor.toArgb(), 5))
                    payload = Palette.from(list)
                }
            }
            if ((payload as Palette?) == null) {
                try {
                    if (wallpaperManager.wallpaperInfo != null) {
                        // Live wallpaper: only its reported colors can be used
                        if (UiUtils.atLeast27) {
                            val wallpaperColors2 = wallpaperManager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM)
                            if (wallpaperColors2 != null && wallpaperColors2.primaryColor != null) {
                                val list2 = ArrayList<Palette.Swatch>()
                                list2.add(Palette.Swatch(wallpaperColors2.primaryColor.toArgb(), 5))
                                payload = Palette.from(list2)
                            }
                        } else {
                            payload = null
                        }
                        return null
                    }
                } catch (e: Exception) {
                    // Failing to read the wallpaper info yields null with nothing cached.
                    payload = null
                    return null
                }
                // Only a static wallpaper is decoded, and only when LiveEffectHelper allows
                // loading it.
                if ((payload as Palette?) == null && LiveEffectHelper.canLoadWallpaper(context)) {
                    var bitmap: Bitmap?
                    try {
                        if (wallpaperManager.wallpaperInfo == null) {
                            // Drops the manager's held wallpaper first, so the drawable read next
                            // is fetched again.
                            wallpaperManager.forgetLoadedWallpaper()
                            val drawable = wallpaperManager.drawable
                            bitmap = if (drawable != null) (drawable as BitmapDrawable).bitmap else null
                        } else {
                            bitmap = null
                        }
                    } catch (e: Exception) {
                        bitmap = null
                    }
                    if (bitmap != null && !bitmap.isRecycled) {
                        val paletteBuilder = Palette.from(bitmap)
                        // Filters are cleared so no colors are dropped from the generated palette.
                        paletteBuilder.clearFilters()
                        payload = paletteBuilder.generate()
                    } else {
                        payload = null
                    }
                } else {
                    payload = null
                }
            }
            return payload as Palette?
        }
    }

    /**
     * The verdict is computed once and cached in extra[0]. Later calls return it whatever palette
     * they pass, and a null palette caches false.
     */
    fun isDarkPalette(palette: Palette?): Boolean {
        val cached = (extra as Array<Boolean?>)[0]
        if (cached != null) {
            return cached
        }
        synchronized(MultiRoleHolder::class.java) {
            val flags = extra as Array<Boolean?>
            val existing = flags[0]
            if (existing != null) {
                return existing
            }
            if (palette == null) {
                flags[0] = false
            } else {
                // Weigh swatches by how strongly they contrast with white
                var highContrast = 0
                var lowContrast = 0
                val iter = Collections.unmodifiableList(palette.swatches).iterator()
                while (iter.hasNext()) {
                    val swatch = iter.next() as Palette.Swatch
                    // Each swatch is made opaque and compared against white.
                    val contrast = ColorUtils.calculateContrast(-1, ColorUtils.setAlphaComponent(swatch.rgb, 255))
                    val population = swatch.population
                    // Example: a swatch with population 30 and contrast 3.0, and one with
                    // population 50 and contrast 1.5, give high 30 and low 50. Since 30 > 50 is
                    // false, true is stored. A tie also stores true.
                    if (contrast >= 2.0) {
                        highContrast += population
                        Integer.toHexString(-1)
                        continue
                    }
                    lowContrast += population
                    Integer.toHexString(-1)
                }
                flags[0] = !(highContrast > lowContrast)
            }
        }
        return (extra as Array<Boolean?>)[0]!!
    }

    /**
     * Flips [edge] when [newPoint] lies inside the circumcircle of the neighbouring triangle.
     */
    fun legalizeEdge(triangle: Triangle2D, edge: SharedHolder, newPoint: Vector2D) {
        // No neighbour means the edge lies on the hull, so nothing is flipped.
        val neighbour = (extra as TriangleSoup).findNeighbour(triangle, edge)
        if (neighbour != null) {
            val vertexA = neighbour.a
            val ax = vertexA.x
            val px = newPoint.x
            val dxA = ax - px
            val vertexB = neighbour.b
            val bx = vertexB.x
            val dxB = bx - px
            val vertexC = neighbour.c
            val cx = vertexC.x
            val dxC = cx - px
            val ay = vertexA.y
            val py = newPoint.y
            val dyA = ay - py
            val by = vertexB.y
            val dyB = by - py
            val cy = vertexC.y
            val dyC = cy - py
            val liftA = dyA * dyA + dxA * dxA
            val liftB = dyB * dyB + dxB * dxB
            val liftC = dyC * dyC + dxC * dxC
            // Determinant of the rows (dx, dy, dx² + dy²) for the three vertices taken relative to
            // newPoint. Its sign shows whether newPoint falls inside their circumcircle.
            val det = liftA * dxB * dyC + (dyA * liftB * dxC + dxA * dyB * liftC) - liftA * dyB * dxC - dyA * dxB * liftC - dxA * liftB * dyC
            // The determinant's sign flips with vertex order, so the orientation test first picks
            // which sign means inside.
            val insideCircle = if ((by - cy) * (ax - cx) - (ay - cy) * (bx - cx) > 0.0) det > 0.0 else det < 0.0
            // Flipping swaps the shared edge for one from the opposite vertex to newPoint. The two
            // edges now facing newPoint are then checked the same way.
            if (insideCircle) {
                (extra as TriangleSoup).triangles.remove(triangle)
                (extra as TriangleSoup).triangles.remove(neighbour)
                val opposite = neighbour.oppositeVertex(edge)
                val first = edge.first as Vector2D
                val newTriangle1 = Triangle2D(opposite, first, newPoint)
                val second = edge.second as Vector2D
                val newTriangle2 = Triangle2D(opposite, second, newPoint)
                (extra as TriangleSoup).add(newTriangle1)
                (extra as TriangleSoup).add(newTriangle2)
                legalizeEdge(newTriangle1, SharedHolder(opposite, first), newPoint)
                legalizeEdge(newTriangle2, SharedHolder(opposite, second), newPoint)
            }
        }
    }

    /**
     * Only response code 0 marks the overlay showing and runs the runnable, which must be non-null
     * then.
     */
    fun onBillingFinished(billingResult: com.android.billingclient.api.BillingResult) {
        val responseCode = billingResult.responseCode
        val runnable = payload as Runnable?
        val playBillingImp = extra as QuaveTroOverlay
        if (responseCode == 0) {
            playBillingImp.showing = true
            runnable!!.run()
        }
        // A PendingOperation also triggers a broadcast, whatever the response code, when the
        // overlay's params hold an Activity. The action is built from the activity's class name,
        // and delivery is limited to one package.
        if (runnable is PendingOperation) {
            if ((playBillingImp.params as Activity?) != null) {
                val purchaseIntent = Intent(
                    (playBillingImp.params as Activity).javaClass.name +
                        "com.welrovan.os14.launcher.SEND_PURCHASE_FAIL_INTENT"
                )
                purchaseIntent.setPackage("com.welrovan.os14.launcher")
                (playBillingImp.params as Activity).sendBroadcast(purchaseIntent)
            }
        }
    }

    /**
     * AppCompat's action mode callback wrapper (package-private ActionModeCallbackWrapperV9) of the
     * delegate in extra, around the callback in payload.
     */
    private fun modeWrapper(): ActionMode.Callback = LibAccess.make(
        LibAccess.cls("androidx.appcompat.app.AppCompatDelegateImpl\$ActionModeCallbackWrapperV9"), extra, payload
    ) as ActionMode.Callback

    /** Ends the mode: the popup and the fading mode bar go, the activity hears it, insets apply again. */
    fun finishActionMode(mode: ActionMode) {
        // A new wrapper is built on every call, so nothing is kept between prepare and finish.
        modeWrapper().onDestroyActionMode(mode)
    }

    /**
     * Kind 17 lists each entry in ring order with its value count, for example "GroupedLinkedMap(
     * {k1:2}, {k2:0} )". The trailing ", " is removed, and an empty map prints "GroupedLinkedMap(
     * )".
     */
    override fun toString(): String {
        when (kind) {
            17 -> {
                val builder = StringBuilder("GroupedLinkedMap( ")
                val head = payload as PoolEntry
                var current = head.next
                var hasEntries = false
                while (current != head) {
                    builder.append('{')
                    builder.append(current.key)
                    builder.append(':')
                    val values = current.values
                    builder.append(if (values != null) values.size else 0)
                    builder.append("}, ")
                    current = current.next
                    hasEntries = true
                }
                if (hasEntries) {
                    builder.delete(builder.length - 2, builder.length)
                }
                return builder.append(" )").toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Returns whatever the wrapped callback answers.
     */
    fun prepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Insets apply again to the sub-decor before the wrapped callback prepares the menu.
        return modeWrapper().onPrepareActionMode(mode, menu)
    }

    /**
     * A new entry is linked just before head, which is the least recent end that evictLeastRecent
     * reads first.
     */
    fun put(key: PoolKey, item: Any?) {
        val entries = extra as HashMap<PoolKey, PoolEntry>
        var entry = entries[key]
        if (entry == null) {
            entry = PoolEntry(key)
            entry.prev = entry
            val head = payload as PoolEntry
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            entries[key] = entry
        } else {
            key.offer()
        }
        // The value list is created on first use. Items are appended, so removeLast and
        // evictLeastRecent return the newest one first.
        if (entry.values == null) {
            entry.values = ArrayList<Any?>()
        }
        entry.values.add(item)
    }

    /**
     * Fetches the token from the store under the shared lock.
     */
    fun getWorkSpec(id: StateModel): WorkToken {
        synchronized(extra!!) {
            return (payload as WorkTokenStore).tokenFor(id)
        }
    }

    /**
     * Walks from the least recent entry toward head and returns the newest value of the first
     * entry that has one. Empty entries met on the way are unlinked, removed from the map and
     * their keys handed to offer(). The result is null once the walk reaches head.
     */
    fun evictLeastRecent(): Any? {
        val head = payload as PoolEntry
        var last = head.prev
        while (true) {
            if (last == head) {
                return null
            }
            val values = last.values
            var size = if (values != null) values.size else 0
            var result: Any? = null
            if (size > 0) {
                size--
                result = last.values.removeAt(size)
            }
            if (result != null) {
                return result
            }
            // Drop the empty entry from the list and the map
            val prev = last.prev
            prev.next = last.next
            last.next.prev = prev
            val entries = extra as HashMap<PoolKey, PoolEntry>
            val key = last.key
            entries.remove(key)
            key.offer()
            // The removed entry's prev link still points at its old neighbour, so the walk goes on
            // from there.
            last = last.prev
        }
    }

    /** A one-time product's offer token is taken by the builder from the details themselves. */
    fun setProductDetails(details: ProductDetails) {
        payload = details
    }

    /**
     * payload's list takes priority; without it, extra must hold the string array or the cast
     * throws.
     */
    fun size2(): Int {
        val items = payload as CapacityList<Any?>?
        return if (items != null) items.size else (extra as Array<String>).size
    }

    companion object {
        @Volatile
        @JvmField
        var instance: MultiRoleHolder? = null

        /**
         * Double-checked creation on the volatile field gives one process-wide holder. It uses
         * kind 0, so extra is the one-slot Boolean cache that isDarkPalette needs.
         */
        @JvmStatic
        fun getInstance(): MultiRoleHolder {
            if (instance == null) {
                synchronized(MultiRoleHolder::class.java) {
                    if (instance == null) {
                        instance = MultiRoleHolder(0)
                    }
                }
            }
            return instance!!
        }
    }
}
