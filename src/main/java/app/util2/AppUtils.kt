/*
 * Groups unrelated top-level helpers, which Java callers reach through the AppUtils class set by
 * the JvmName annotation. They cover reading the OAID identifier through OaidManager, argument
 * checks that throw, heap and system memory reporting through PerformanceReporter, parsing an HTTP
 * or ICY status line into an OkHttp StatusLine, creating a Glide configuration class by
 * reflection, and launching the frame widget editor. Apart from the checkNotNull overloads and
 * loadGlideModule's use of throwModuleInstantiationError, the functions do not depend on each
 * other.
 */
@file:JvmName("AppUtils")

package app.util2

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ads.StringUtils
import app.imageloader.GlideConfigurer
import app.perf2.PerformanceReporter
import com.welrovan.os14.launcher.LauncherApplication
import com.dalnorio.lib.framewidget.FrameEditActivity
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.net.ProtocolException
import okhttp3.Protocol
import okhttp3.internal.http.StatusLine

/**
 * Returns null when OaidManager reports no support or the id is not known yet. getInstance runs
 * first so that OaidManager has its context before isSupported and the other fields are read. The
 * content observer is registered at most once, guarded by OaidManager.observer, so repeated calls
 * don't add more registrations. The id is read again after queryId in case that call filled it in.
 */
fun getOaid(context: Context): String? {
    OaidManager.getInstance(context)
    var oaid: String? = null
    if (OaidManager.isSupported) {
        oaid = OaidManager.oaid
        if (oaid == null) {
            OaidManager.queryId(0)
            // Watch the identifier provider so the OAID is picked up once it is available.
            if (OaidManager.observer == null) {
                val appContext = OaidManager.context
                val observer = OaidObserver(null)
                observer.manager = OaidManager.instance
                observer.type = 0
                OaidManager.observer = observer
                appContext.contentResolver.registerContentObserver(
                    Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"),
                    true,
                    OaidManager.observer,
                )
            }
            oaid = OaidManager.oaid
        }
    }
    return oaid
}

/**
 * The message comes first and the condition second; a false condition throws with that message.
 */
fun checkArgument(message: String?, condition: Boolean) {
    if (!condition) {
        throw IllegalArgumentException(message)
    }
}

fun checkNotNull(value: Any?) {
    checkNotNull(value, "Argument must not be null")
}

fun checkNotNull(value: Any?, message: String) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

fun logHeapLimit(logger: PerformanceReporter): Float {
    // Converts bytes to megabytes, e.g. a 268435456 byte limit is reported as 256.0 MB.
    val mb = 1024 * 1024
    val maxHeap = Runtime.getRuntime().maxMemory().toFloat() / mb
    logger.report("APPROXIMATE HEAP LIMIT: $maxHeap MB")
    return maxHeap
}

fun getMemoryInfo(
    applicationContext: LauncherApplication,
    logger: PerformanceReporter,
): ActivityManager.MemoryInfo {
    val activityManager = applicationContext.getSystemService(
        Context.ACTIVITY_SERVICE
    ) as? ActivityManager

    // A missing ActivityManager is logged rather than thrown, and the MemoryInfo is then returned
    // unfilled, with its default field values.
    val safeActivityManager = activityManager ?: run {
        PerformanceReporter.logError(
            Throwable("ACTIVITY MANAGER IS NULL"),
        )
        null
    }

    val memoryInfo = ActivityManager.MemoryInfo()
    safeActivityManager?.getMemoryInfo(memoryInfo)

    return memoryInfo
}

/**
 * Accepts HTTP/1.0, HTTP/1.1 and ICY lines. For HTTP/1.1 200 OK, the digit at index 7 selects
 * HTTP_1_1, the code is read from indices 9 to 11 as 200, and the message is OK; ICY 200 OK takes
 * its code from index 4 and maps to HTTP_1_0. Any other shape throws ProtocolException.
 */
@Throws(IOException::class)
fun parseStatusLine(statusLine: String): StatusLine {
    var codeStart: Int
    val protocol: Protocol

    if (statusLine.startsWith("HTTP/1.")) {
        if (statusLine.length < 9 || statusLine[8] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }

        protocol = when (statusLine[7] - '0') {
            0 -> Protocol.HTTP_1_0
            1 -> Protocol.HTTP_1_1
            else -> throw ProtocolException("Unexpected status line: $statusLine")
        }
        codeStart = 9
    } else if (statusLine.startsWith("ICY ")) {
        protocol = Protocol.HTTP_1_0
        codeStart = 4
    } else {
        throw ProtocolException("Unexpected status line: $statusLine")
    }

    if (statusLine.length < codeStart + 3) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }

    val code: Int
    try {
        code = statusLine.substring(codeStart, codeStart + 3).toInt()
    } catch (e: NumberFormatException) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }

    // After the code the line must either end, leaving an empty message, or continue with a space,
    // so 200OK is rejected.
    val message = if (statusLine.length > codeStart + 3) {
        if (statusLine[codeStart + 3] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        statusLine.substring(codeStart + 4)
    } else {
        ""
    }

    return StatusLine(protocol, code, message)
}

/**
 * The class needs a no-argument constructor reachable through getDeclaredConstructor. An unknown
 * class name becomes IllegalArgumentException, any reflection failure while creating the instance
 * becomes RuntimeException, and an instance of another type is rejected.
 */
fun loadGlideModule(className: String): GlideConfigurer {
    val clazz: Class<*> = try {
        Class.forName(className)
    } catch (e: ClassNotFoundException) {
        throw IllegalArgumentException("Unable to find GlideModule implementation", e)
    }

    val module: Any?
    try {
        module = clazz.getDeclaredConstructor().newInstance()
    } catch (e: InstantiationException) {
        throwModuleInstantiationError(clazz, e)
    } catch (e: IllegalAccessException) {
        throwModuleInstantiationError(clazz, e)
    } catch (e: NoSuchMethodException) {
        throwModuleInstantiationError(clazz, e)
    } catch (e: InvocationTargetException) {
        throwModuleInstantiationError(clazz, e)
    }

    if (module !is GlideConfigurer) {
        throw RuntimeException(StringUtils.withPrefix(module, "Expected instanceof GlideModule, but found: "))
    }

    return module
}

/**
 * The Nothing return type tells the compiler that each catch branch ends there, so module counts
 * as assigned after the try.
 */
fun throwModuleInstantiationError(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
    throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
}

/**
 * Unlike startFeedback, this adds no FLAG_ACTIVITY_NEW_TASK, so the context is expected to be an
 * Activity and the editor opens in the caller's task.
 */
fun openFrameEditor(context: Context, widgetId: Int, frameName: String, widgetType: String) {
    val intent = Intent(context, FrameEditActivity::class.java).apply {
        putExtra("widget_id", widgetId)
        putExtra("frame_name", frameName)
        putExtra("widget_type", widgetType)
    }
    context.startActivity(intent)
}
