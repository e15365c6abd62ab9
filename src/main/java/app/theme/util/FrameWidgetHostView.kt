/*
 * Shows a photo wall widget by hosting a FrameEditState that fills the host view. Its photo path
 * and frame name live in the "widget_box_pref" preferences under keys built from widgetId; init
 * reads them once, and while attached the view listens for changes to those two keys. The listener
 * is registered only in onAttachedToWindow and removed on detach, so updates arrive only while the
 * widget is in a window.
 */
package app.theme.util

import android.content.Context
import android.content.SharedPreferences
import android.view.ViewGroup
import android.widget.FrameLayout
import app.util2.openFrameEditor
import com.welrovan.os14.launcher.ItemInfo
import com.welrovan.os14.launcher.LauncherKKWidgetHostView
import com.welrovan.os14.launcher.setting.data.SettingData
import frame.edit.FrameEditState

class FrameWidgetHostView(context: Context, widgetId: Int) :
    LauncherKKWidgetHostView(context, null), SharedPreferences.OnSharedPreferenceChangeListener {
    var widgetId: Int
    val sp: SharedPreferences
    val view: FrameEditState
    var frameName = ""

    init {
        this.widgetId = widgetId
        sp = context.getSharedPreferences("widget_box_pref", Context.MODE_PRIVATE)
        view = FrameEditState(context)
        SettingData.getWeatherWidgetColor(context)
        try {
            val path =
                sp.getString("frame_widget_${widgetId}_photo_path", "")
            frameName =
                sp.getString("frame_widget_${widgetId}_frame_name", "new_theme_frame_20_1")!!
            view.setPhotoPath(path)
            addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            // A tap opens the frame editor on this widget's frame.
            view.setOnClickListener { openFrameEditor(context, this.widgetId, frameName, frameType) }
            setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun detachAllViewsFromParent() {
        super.detachAllViewsFromParent()
        // runCatching keeps a failing unregister from throwing out of the detach.
        runCatching {
            sp.unregisterOnSharedPreferenceChangeListener(this)
        }
    }

    override fun getTitle(): String = "Photo Wall"

    /** The editor's kind of frames for this widget's size: Frame17 (4x2 frames) for a wall wider than tall, else Frame12 (2x2). */
    val frameType: String
        get() = if ((tag as? ItemInfo)?.let { it.spanX > it.spanY } == true) "Frame17" else "Frame12"

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        runCatching {
            sp.registerOnSharedPreferenceChangeListener(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        runCatching {
            sp.unregisterOnSharedPreferenceChangeListener(this)
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (key == "frame_widget_${widgetId}_photo_path") {
            val path = sp.getString(key, "")
            // An empty or missing path is ignored, so the current photo stays.
            if (path != null && path.length != 0) {
                view.setPhotoPath(path)
            }
        } else if (key == "frame_widget_${widgetId}_frame_name") {
            // The click listener reads frameName at tap time, so a new name takes effect without
            // rebuilding the view.
            frameName = sp.getString(key, "")!!
        }
    }
}
