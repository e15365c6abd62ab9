/*
 * Packs many unrelated roles into one class: an integer type tag names the role, and each
 * constructor fills the untyped slots primary, secondary and tertiary with objects that the role's
 * methods later cast back out. Most methods read slots that only one constructor fills, so calling
 * them on an instance of another role fails at the first cast. Roles include a SizedPool-backed
 * object pool, a rewinding stream for image headers and bitmap decoding, a time-slot filter, a
 * slice matcher, a lock-guarded map of window layouts per activity, a ViewModel cache, a lifecycle
 * event poster and a work-request builder. Some slots change after construction: decodeRegion2
 * creates its Canvas and Paint lazily, postLifecycleUpdate swaps the pending Runnable, and
 * buildWorkRequest replaces the id and spec after each build.
 */
package app.pool

import android.app.Activity
import android.app.ProgressDialog
import android.content.ClipDescription
import android.content.Context
import android.content.pm.LauncherApps
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.Choreographer
import androidx.core.util.Pools
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.slice.SliceItem
import app.jalrovik.MultiRoleHolder
import app.launcher.task.ActionBarConsumer
import app.hooks.PoolHooks
import app.tasks.LibAccess
import app.util.SizedPool
import app.wallpaper.RegionSource
import app.work.WallpaperFeedViewHolder
import asset.AssetExecutors
import asset.BitmapReceiver
import asset.ContentUriAsset
import asset.DimensionsReceiver
import asset.ScaledDecodeTask
import com.android.wallpaper.model.NetworkWallpaperInfo
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParserUtils
import com.bumptech.glide.util.Preconditions
import state.ActivityStateChecker
import imaging.FolderTextSizeClickListener
import inputcontent.ContentInfoSource
import layout.ListenerEntry
import layout.ThemeDialogListener
import app.ui2.OkClickListener
import loading.LoadResult
import loading.Loader
import loadingconfig.LoadConfig
import androidx.window.layout.WindowLayoutInfo
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.data.InputStreamRewinder
import setter.SetListener
import settings.Batch
import slicefilter.SliceFilter
import slices.NetworkWallpaperMetadata
import timefilter.TimeFilter
import timeslots.TimeSlot
import timetable.TimeSlotTable
import wallpaperregistry.PackageRegistry
import androidx.work.impl.model.WorkSpec
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.EnumSet
import java.util.Locale
import java.util.Optional
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock

/**
 * Which interface methods are meaningful depends on type, because each method reads slots that
 * only some constructors fill.
 */
class SharedResourceHolder : Pools.Pool<Any>, ContentInfoSource, TimeFilter, FolderTextSizeClickListener, RegionSource, SliceFilter, DimensionsReceiver {
    // Selects which role this instance plays; the three slots below are interpreted accordingly.
    @JvmField
    var type: Int = 0
    /**
     * Cast per role, for example to a Creator for the pool, an InputStreamRewinder for header
     * reading, or the source Bitmap for region decoding.
     */
    @JvmField
    var primary: Any? = null
    /**
     * decodeRegion2 treats null here as the signal to build its Canvas and Paint on first use.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * postLifecycleUpdate overwrites this slot on every call.
     */
    @JvmField
    var tertiary: Any? = null

    constructor() {
        type = 14
        val indexFn = OkClickListener(20)
        val lookupTable = OkClickListener(19)
        this.primary = HashSet<Any>()
        this.secondary = indexFn
        this.tertiary = lookupTable
    }

    /**
     * Every entry of the three arrays starts null; a negative count throws
     * NegativeArraySizeException.
     */
    constructor(numberOfRules: Int) {
        type = 21
        primary = arrayOfNulls<Array<String>>(numberOfRules)
        secondary = arrayOfNulls<IntArray>(numberOfRules)
        tertiary = arrayOfNulls<IntArray>(numberOfRules)
    }

    /**
     * Only the type is set and all three slots stay null, so any method that casts a slot without
     * a null check fails until they are assigned.
     */
    constructor(type: Int, marker: Byte) {
        this.type = type
    }

    /**
     * Neither type nor slots are checked, so the caller must pass objects that match the methods
     * it will call, for instance a Creator, PoolHooks and SizedPool for acquire and release, or a
     * String and two String arrays for matchesSlice.
     */
    constructor(type: Int, primary: Any?, secondary: Any?, tertiary: Any?, flag: Boolean) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    constructor(registry: PackageRegistry, info: NetworkWallpaperInfo, activity: FragmentActivity, listener: SetListener) {
        // handleSetError reads the registry from tertiary and the activity from primary.
        type = 6

        tertiary = registry
        primary = activity
        secondary = listener
    }

    constructor(context: Context) {
        // Only the application context is kept, so an Activity passed in is not retained; the
        // LauncherApps cast is nullable because getSystemService may return null.
        type = 5

        primary = HashMap<Any, Any>()
        secondary = context.applicationContext
        tertiary = context.getSystemService("launcherapps") as LauncherApps?
    }

    constructor(context: Context, locationManager: LocationManager) {
        // tertiary receives a new instance of an appcompat nested class created through LibAccess.
        type = 1

        tertiary = LibAccess.make(LibAccess.cls("androidx.appcompat.app.TwilightManager\$TwilightState"))
        primary = context
        secondary = locationManager
    }

    constructor(service: LifecycleOwner) {
        // The no-argument Handler binds to the calling thread's Looper and throws if that thread
        // has none; postLifecycleUpdate posts to it.
        type = 4

        primary = LifecycleRegistry(service)
        secondary = Handler()
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
        type = 12

        primary = store
        secondary = factory
        tertiary = extras
    }

    constructor(loader: Loader, config: LoadConfig, result: LoadResult) {
        // The slot order is reversed here: the result goes in primary and the loader in tertiary.
        type = 9
        tertiary = loader
        secondary = config
        primary = result
    }

    constructor(arrayPool: ArrayPool?, inputStream: InputStream, parsers: ArrayList<*>?) {
        // Both null checks run before any slot is assigned, so a null pool or parser list throws
        // before the object holds anything. The rewinder lets getImageType, getOrientation and
        // decodeBitmap each reread the stream from its start.
        type = 13

        Preconditions.checkNotNull(arrayPool, "Argument must not be null")
        secondary = arrayPool
        Preconditions.checkNotNull(parsers, "Argument must not be null")
        tertiary = parsers
        primary = InputStreamRewinder(inputStream, arrayPool)
    }

    constructor(workerClass: Class<*>) {
        // A random UUID, a WorkSpec keyed by its string form with the worker's class name, and a
        // mutable set seeded with that class name; buildWorkRequest reads all three.
        type = 7

        val uuid = UUID.randomUUID()
        primary = uuid
        secondary = WorkSpec(uuid.toString(), workerClass.name)
        tertiary = mutableSetOf(workerClass.name)
    }

    constructor(tertiary: Any?, type: Int, primary: Any?, secondary: Any?) {
        this.type = type
        this.tertiary = tertiary
        this.primary = primary
        this.secondary = secondary
    }

    constructor(table: TimeSlotTable, excluded: EnumSet<*>) {
        // TimeSlot.values() returns a new array on each call, so it is cached once for isAllowedAt
        // to index.
        type = 11
        tertiary = TimeSlot.values()
        primary = table
        secondary = excluded
    }

    constructor(holder: MultiRoleHolder) {
        // Weak keys let an activity's entry drop out once the activity is unreachable; a null
        // value marks an activity that has been added but not yet updated.
        type = 22

        primary = holder
        secondary = ReentrantLock()
        tertiary = WeakHashMap<Activity, WindowLayoutInfo?>()
    }

    /**
     * The dispatcher is dynamicanimation's AnimationHandler frame dispatcher (package-private
     * there); each frame calls its dispatchAnimationFrame.
     */
    constructor(dispatcher: Any) {
        // Choreographer.getInstance throws if the calling thread has no Looper; the FrameCallback
        // calls dispatchAnimationFrame reflectively.
        type = 3

        primary = dispatcher
        secondary = Choreographer.getInstance()
        tertiary = Choreographer.FrameCallback { LibAccess.call(dispatcher.javaClass, "dispatchAnimationFrame", dispatcher) }
    }

    /**
     * Marks a provider's inner object released before it goes back to the pool. Unless the hooks
     * kind is 1, the object must be a MutableList: it is emptied so pooled lists come back clear,
     * and any other type throws at the cast. The result is the SizedPool's own release result.
     */
    override fun release(any: Any): Boolean {
        if (any is ReleasableProvider) {
            any.acquire().released = true
        }

        when ((secondary as PoolHooks).kind) {
            1 -> {
            }

            else -> {
                (any as MutableList<*>).clear()
            }
        }

        return (tertiary as SizedPool).release(any)
    }

    /**
     * Reuses a pooled object when the SizedPool has one; otherwise asks the Creator in primary and
     * logs at VERBOSE (level 2) when the FactoryPools tag allows it. Clearing the released flag
     * mirrors release, so the flag is true only while the object sits in the pool.
     */
    override fun acquire(): Any? {
        var any = (tertiary as SizedPool).acquire()
        if (any == null) {
            any = (primary as Creator).create()

            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + any!!.javaClass)
            }
        }

        if (any is ReleasableProvider) {
            any.acquire().released = false
        }

        return any
    }

    /**
     * Rewinding first lets decoding start at byte 0 even after header parsing has consumed the
     * stream; BitmapFactory returns null when the data cannot be decoded.
     */
    override fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        val inputStream = (primary as InputStreamRewinder).rewindAndGet()

        return BitmapFactory.decodeStream(inputStream, null, options)
    }

    /**
     * With a size, queues a ScaledDecodeTask on AssetExecutors.executor for the full decoded width
     * and height, passing a MultiRoleHolder built from this object and 12. With null, it logs the
     * asset URI and reports a null bitmap to the receiver in primary, so that receiver still gets
     * an answer.
     */
    override fun onDimensionsDecoded(size: Point?) {
        val contentUriAsset = tertiary as ContentUriAsset
        if (size != null) {
            val width = size.x
            val height = size.y

            val densityMsaaSampleCnt = MultiRoleHolder(this, 12)
            val computeWorkerTask = ScaledDecodeTask(
                contentUriAsset, width, height, densityMsaaSampleCnt
            )
            AssetExecutors.executor.execute(computeWorkerTask)
        } else {
            Log.e(
                    "ContentUriAsset",
                    "There was an error decoding the asset's raw dimensions with content URI: " + contentUriAsset.uri
            )
            (primary as BitmapReceiver).onBitmapDecoded(null)
        }
    }

    override fun getNullValue(): Any? {
        return null
    }

    override fun resetLength() {
        (primary as InputStreamRewinder).fixMarkLimits()
    }

    /**
     * Maps the time to a slot index through the table and allows it only when that slot is absent
     * from the excluded set. With an empty set every time is allowed, and an index outside the
     * cached array throws ArrayIndexOutOfBoundsException.
     */
    override fun isAllowedAt(time: Long): Boolean {
        val hour = ActivityStateChecker.hourOf(time)
        val minute = ActivityStateChecker.minuteOf(time)
        val minuteOfDay = ActivityStateChecker.minuteOfDayOf(time)

        return !(secondary as EnumSet<TimeSlot>).contains(
            (tertiary as Array<TimeSlot>)[(primary as TimeSlotTable).slotIndex(
                hour,
                minute,
                minuteOfDay
            )]
        )
    }

    companion object {
        @JvmField
        var instance: SharedResourceHolder? = null

        /**
         * Locale.US keeps digits and separators fixed: "%.1f" with 2.5 gives "2.5" even on a
         * device whose locale writes a decimal comma.
         */
        @JvmStatic
        fun formatLocalized(string: String, vararg args: Any?): String {
            return String.format(Locale.US, string, *args)
        }

        @JvmStatic
        fun assertPreApi29() {
            // Throws on API 29 and above, so callers must check the version before reaching this
            // path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                throw UnsupportedClassVersionError("This function can only be used for API Level < 29.")
            }
        }
    }

    /**
     * Width and height are those of the whole source bitmap, not of a decoded region.
     */
    override fun getWidth(): Int {
        return (primary as Bitmap).width
    }

    override fun getHeight(): Int {
        return (primary as Bitmap).height
    }

    override fun close() {
    }

    override fun getUri(): Uri? {
        return primary as Uri?
    }

    override fun getThumbnailUri(): Uri? {
        return tertiary as Uri?
    }

    override fun getDescription(): ClipDescription? {
        return secondary as ClipDescription?
    }

    /**
     * The format check against primary and the hint check against secondary must both pass, and
     * the item is rejected if it has any hint listed in tertiary; evaluation stops at the first
     * failing test.
     */
    override fun matchesSlice(sliceItem: SliceItem?): Boolean {
        return NetworkWallpaperMetadata.checkFormat(sliceItem, primary as String?) &&
            NetworkWallpaperMetadata.hasHints(sliceItem, secondary as Array<String>?) &&
            !NetworkWallpaperMetadata.hasAnyHints(sliceItem, tertiary as Array<String>?)
    }

    @Throws(IOException::class)
    override fun getImageType(): ImageHeaderParser.ImageType? {
        // Glide tries the parsers in list order with the shared ArrayPool and returns UNKNOWN when
        // none recognises the data.
        val inputStream = (primary as InputStreamRewinder).rewindAndGet()

        return ImageHeaderParserUtils.getType(
            tertiary as List<ImageHeaderParser>,
            inputStream,
            secondary as ArrayPool
        )
    }

    @Throws(IOException::class)
    override fun getOrientation(): Int {
        // Rewinds again so orientation parsing also starts at byte 0, whatever an earlier call
        // consumed.
        val inputStream = (primary as InputStreamRewinder).rewindAndGet()

        return ImageHeaderParserUtils.getOrientation(
            tertiary as List<ImageHeaderParser>,
            inputStream,
            secondary as ArrayPool
        )
    }

    override fun decodeRegion2(rect: Rect, options: BitmapFactory.Options): Bitmap {
        // The Canvas and Paint are built once and reused, so calls on one instance must not
        // overlap across threads.
        if (secondary == null) {
            secondary = Canvas()

            tertiary = Paint()
            (tertiary as Paint).isFilterBitmap = true
        }

        val floor: Int = 1
        // Clamping means an inSampleSize of 0 or below decodes at full size.
        val max = Math.max(options.inSampleSize, floor)

        // Integer division sizes the output: a 400x300 rect with sample size 4 gives 100x75, and a
        // 401-wide rect still gives 100. A rect narrower or shorter than the sample size yields 0,
        // which createBitmap rejects with IllegalArgumentException.
        val bitmap = Bitmap.createBitmap(
            rect.width() / max,
            rect.height() / max, Bitmap.Config.ARGB_8888
        )
        (secondary as Canvas).setBitmap(bitmap)
        (secondary as Canvas).save()

        // Scaling by 1/max and drawing the source at (-left, -top) puts the rect's top-left corner
        // at the origin, so only the requested region lands in the smaller bitmap.
        val f = 1.0f / max.toFloat()
        (secondary as Canvas).scale(f, f)

        (secondary as Canvas).drawBitmap(
            (primary as Bitmap), (-rect.left).toFloat(), (-rect.top).toFloat(),
            tertiary as Paint?
        )

        (secondary as Canvas).restore()
        (secondary as Canvas).setBitmap(null)
        // The canvas was detached from the result just above, so it holds no reference to the
        // returned bitmap.
        return bitmap
    }

    override fun toString(): String {
        when (type) {
            // Only type 15 has a custom format, built from the three slots read as strings; every
            // other type falls back to Object's default.
            15 -> return java.lang.StringBuilder().append("|pressure:")
                    .append(primary as String?)
                    .append("|rising:")
                    .append("null")
                    .append("|visibility:")
                    .append(secondary as String?)
                    .append("|humidity:")
                    .append(tertiary as String?)
                    .toString()
            else -> return super.toString()
        }
    }

    /**
     * Calling this again for the same activity resets its stored layout to null.
     */
    fun addActivity(activity: Activity) {
        (secondary as ReentrantLock).lock()

        try {
            (tertiary as WeakHashMap<Activity, WindowLayoutInfo?>).put(activity, null)
        } finally {
            (secondary as ReentrantLock).unlock()
        }
    }

    /**
     * Returns early when the new layout equals the stored one, so listeners see only changes; the
     * first update after addActivity compares against null and always notifies. Listeners run
     * after the lock is released, so no lock is held during callback code.
     */
    fun updateActivityState(activity: Activity, newValue: WindowLayoutInfo) {
        (secondary as ReentrantLock).lock()

        try {
            val current = (tertiary as WeakHashMap<Activity, WindowLayoutInfo?>)[activity]
            if (newValue == current) {
                return
            }

            (tertiary as WeakHashMap<Activity, WindowLayoutInfo?>).put(activity, newValue)
        } finally {
            (secondary as ReentrantLock).unlock()
        }

        // The copy-on-write list lets iteration continue while listeners are added or removed;
        // each matching entry records lastValue before its callback runs.
        for (entry in ((primary as MultiRoleHolder).target as ThemeDialogListener).listeners as CopyOnWriteArrayList<ListenerEntry>) {
            if (entry.activity != activity) {
                continue
            }

            entry.lastValue = newValue
            entry.callback.accept(newValue)
        }
    }

    /**
     * System.mapLibraryName adds the platform prefix and suffix (lib and .so on Android), and
     * getDir creates the private lib directory if it is missing.
     */
    fun getNativeLibraryFile(context: Context): File {
        val dir = context.getDir("lib", 0)
        val nativeLibraryName = System.mapLibraryName("pl_droidsonroids_gif")
        return File(dir, nativeLibraryName)
    }

    /**
     * A cached model of the right class is reused. With an OnRequeryFactory (the saved-state
     * factory attaches its handle when it has a lifecycle), onRequery runs on reuse. The store's
     * map and ViewModel.clear are package-private in lifecycle 2.5.1 (the served one), so they are
     * reached through LibAccess.
     */
    fun getOrCreateViewModel(modelClass: kotlin.reflect.KClass<*>, key: String): ViewModel {
        val store = LibAccess.get(ViewModelStore::class.java, "mMap", primary) as HashMap<String, ViewModel>
        var viewModel = store.get(key)
        // A missing key also gives false, since null is an instance of no class, so missing and
        // wrong-class entries both go to creation.
        val isInstance = modelClass.isInstance(viewModel)
        val factory = secondary as ViewModelProvider.Factory
        if (isInstance) {
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel!!)
            }

            return viewModel as ViewModel

        } else {
            // The key is added to a copy, so the stored base extras stay unchanged between calls.
            val extras = MutableCreationExtras(tertiary as CreationExtras)
            extras.set(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY, key)

            // AbstractMethodError means the factory lacks the extras overload. The call then falls
            // back to create(Class). (The KClass overload is newer than lifecycle 2.5.1.)
            viewModel = try {
                factory.create(modelClass.java as Class<ViewModel>, extras)
            } catch (error: AbstractMethodError) {
                factory.create(modelClass.java as Class<ViewModel>)
            }

            // A model replaced under the same key has clear() called on it.
            val previous = store.put(key, viewModel)
            if (previous != null) LibAccess.call(ViewModel::class.java, "clear", previous)
            return viewModel!!
        }
    }

    /**
     * Delivers the event to the registry on the handler's thread, ahead of other queued messages.
     * For example, ON_START followed quickly by ON_RESUME delivers ON_START synchronously inside
     * the second call and then posts ON_RESUME.
     */
    fun postLifecycleUpdate(event: Lifecycle.Event) {
        // Running the previous runnable first keeps events in call order even when its post has
        // not executed yet.
        val updateFromLifecycle = tertiary as Runnable?
        updateFromLifecycle?.run()

        // Runs the event on the registry once, whether from the queue or from the next call.
        val registry = primary as LifecycleRegistry
        tertiary = object : Runnable {
            var done = false
            override fun run() {
                if (!done) {
                    registry.handleLifecycleEvent(event)
                    done = true
                }
            }
        }
        (secondary as Handler).postAtFrontOfQueue((tertiary as Runnable))
    }

    /**
     * Resets the stored status to 0 with an asynchronous apply, dismisses any progress dialog,
     * then hands the registry and activity to the pending callback if one is present.
     */
    fun handleSetError(throwable: Throwable?) {
        val registry = tertiary as PackageRegistry
        (registry.holder as Batch).preferences.edit().putInt("pending_wallpaper_set_status", 0).apply()

        // Walks the cause chain until an OutOfMemoryError is found.
        var cause = throwable
        while (cause != null && cause !is OutOfMemoryError) {
            cause = cause.cause
        }

        val progressDialog = registry.progressDialog as ProgressDialog?
        if (progressDialog != null) {
            progressDialog.dismiss()
            // Clearing the field after dismissing keeps a later call from dismissing the same
            // dialog again.
            registry.progressDialog = null
        }

        val activity = primary as FragmentActivity
        (registry.pendingCallback as Optional<*>).ifPresent(ActionBarConsumer(0, registry, activity))
    }

    /**
     * The request is built from the current id and spec before validation, and it is returned only
     * when the expedited checks pass.
     */
    fun buildWorkRequest(): WallpaperFeedViewHolder {
        val id = primary as UUID
        val stateSource = secondary as WorkSpec
        val request = WallpaperFeedViewHolder(id, stateSource, tertiary as Set<String>)

        val constraints = stateSource.constraints
        // && binds tighter than ||, so the API 24 check guards only content URI triggers; idle,
        // charging and battery-not-low count on every version.
        val hasUnsupportedConstraints = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && constraints.hasContentUriTriggers() ||
            constraints.requiresDeviceIdle() || constraints.requiresCharging() || constraints.requiresBatteryNotLow()
        if (stateSource.expedited) {
            if (hasUnsupportedConstraints) {
                throw java.lang.IllegalArgumentException("Expedited jobs only support network and storage constraints")
            }
            // A positive initial delay on an expedited spec throws even when its constraints are
            // acceptable.
            if (stateSource.initialDelay > 0L) {
                throw java.lang.IllegalArgumentException("Expedited jobs cannot be delayed")
            }
        }

        // work 2.7.1 (the served one) has no trace tag on the spec, so no tag is set here.

        // Each built request gets a fresh id and its own copy of the spec (the copy constructor
        // copies input, output and constraints too).
        val newId = UUID.randomUUID()
        // Without the copy, later changes made to the spec through this object would also change
        // the request already returned.
        primary = newId
        secondary = WorkSpec(secondary as WorkSpec).also { it.id = newId.toString() }

        return request
    }
}
