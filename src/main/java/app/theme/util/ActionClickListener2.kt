/*
 * Turns taps into actions for several widgets and screens: the action code given at construction
 * picks a branch, and target is cast to the one type that branch expects, so a code paired with
 * the wrong target throws ClassCastException on the first tap. Codes 0 and 2 launch a widget's
 * stored intent, 1 and 6 open the weather screen, 3 saves a masked, framed photo, 4 opens the
 * photo picker, 5, 7 and 8 close screens (7 and 8 with a result), and any other code toggles the
 * icon shape switch.
 */
package app.theme.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.clockwidget.ClockIos4x4Widget
import com.solririo.iconshape.activity.IconShapeSettingActivity
import com.welrovan.os14.launcher.R
import com.welrovan.os14.widget.SamsungWeatherClockView
import com.welrovan.os14.widget.rahmen.CropPhotoActivity
import com.welrovan.select.activities.ChoseAppsActivity
import com.welrovan.select.activities.SelectAppsActivity
import com.weather.widget.WidgetWeatherActivity
import com.dalnorio.lib.framewidget.FrameEditActivity
import frame.edit.FrameEditState
import widget.rahmen.RahmenWidgetView
import homewidget.GoogleSearchWidgetView
import com.welrovan.os14.launcher.setting.pref.BaseSettingActivity as BaseSetting
import java.io.OutputStream
import java.util.Date

class ActionClickListener2(private val target: KeyEvent.Callback, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val callback = target as AgendaCalendarWidget
                // A widget without an intent ignores the tap; errors while launching, such as no
                // matching activity, are swallowed.
                if (callback.intent != null) {
                    try {
                        callback.context.startActivity(callback.intent)
                    } catch (ignored: Exception) {
                    }
                }
            }
            1 -> {
                val weatherView = target as SamsungWeatherClockView
                // Here the listener is set before the screen starts, while code 6 sets it after
                // starting.
                WidgetWeatherActivity.setWeatherListener(weatherView)
                WidgetWeatherActivity.start(weatherView.context)
            }
            2 -> {
                val widget = target as ClockIos4x4Widget
                val clockIntent = widget.clockIntent
                if (clockIntent != null) {
                    try {
                        widget.context.startActivity(clockIntent)
                    } catch (e: Exception) {
                    }
                }
            }
            3 -> {
                // Only the iv_ok view saves; any other view carrying this listener goes straight
                // to finish() below without saving.
                val id = view.id
                val activity = target as CropPhotoActivity
                var cropPhoto = ""
                if (id == R.id.iv_ok) { // 确认
                    val maskMap = BitmapFactory.decodeResource(activity.resources, activity.maskRes)
                    val photoMap = activity.surfaceView.getSurfaceViewBitmap()
                    // The mask-sized window is centred in the photo: a 1080x1080 photo and a
                    // 600x600 mask give a crop starting at (240, 240). The mask must fit inside
                    // the photo, or createBitmap throws.
                    val realMaskMap = android.graphics.Bitmap.createBitmap(
                        photoMap,
                        (photoMap.width - maskMap.width) / 2,
                        (photoMap.height - maskMap.height) / 2,
                        maskMap.width,
                        maskMap.height
                    )
                    var peel = realMaskMap

                    val maskWidth = maskMap.width
                    val maskHeight = maskMap.height
                    val maskRect = android.graphics.Rect(0, 0, maskWidth, maskHeight)
                    if (peel != null && !maskMap.isRecycled) {
                        val peelWidth = peel.width
                        val peelHeight = peel.height
                        val cropBitmap =
                            Bitmap.createBitmap(peelWidth, peelHeight, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(cropBitmap)
                        val paint = Paint()
                        val peelRect = android.graphics.Rect(0, 0, peelWidth, peelHeight)
                        val pmWidth = maskMap.width
                        val pmHeight = maskMap.height
                        val tmpCropRect = android.graphics.Rect(0, 0, pmWidth, pmHeight)
                        // The crop is copied onto a transparent ARGB_8888 bitmap of the same size
                        // so the mask can cut into it.
                        canvas.drawBitmap(peel, peelRect, maskRect, paint)
                        val finalPeelBounds = tmpCropRect
                        cropBitmap.setHasAlpha(true)
                        // DST_OUT multiplies each pixel's alpha by one minus the mask's alpha, so
                        // the photo stays only where the mask is transparent and opaque mask areas
                        // become see-through.
                        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OUT))
                        canvas.drawBitmap(maskMap, finalPeelBounds, peelRect, paint)
                        if (!peel.isRecycled) {
                            // The uncut crop is recycled once the masked copy exists.
                            peel.recycle()
                        }
                        peel = cropBitmap
                    }

                    val frameMap = BitmapFactory.decodeResource(activity.resources, activity.frameRes)
                    // The output takes the frame's size; the masked photo is drawn at the top-left
                    // corner and the frame over it, so anything beyond the frame's bounds is cut
                    // off.
                    val frameMap2 = Bitmap.createBitmap(
                        frameMap.width,
                        frameMap.height,
                        Bitmap.Config.ARGB_8888,
                    )
                    var os: OutputStream? = null
                    val canvas = Canvas(frameMap2)
                    canvas.drawBitmap(peel, Matrix(), null)
                    canvas.drawBitmap(frameMap, Matrix(), null)
                    // Naming the file after the current time in milliseconds gives each save a new
                    // name in the app's private files directory.
                    cropPhoto = Date().time.toString() + ".png"
                    try {
                        os = activity.openFileOutput(cropPhoto, Context.MODE_MULTI_PROCESS)
                        frameMap2.compress(Bitmap.CompressFormat.PNG, 100, os)
                        os.flush()
                        os.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        cropPhoto = ""
                    } finally {
                        // Closing again in finally covers an exception thrown before the first
                        // close; errors from this second close are ignored.
                        try {
                            os?.flush()
                            os?.close()
                        } catch (e: Exception) {
                        }
                    }

                    val widgetPhoto = activity.colorGroup
                    val photoPath: ArrayList<String> =
                        widgetPhoto.d as ArrayList<String>
                    // Only the first path is replaced, and its old file is deleted from private
                    // storage first so it is not left behind; an empty list just receives the new
                    // name.
                    if (photoPath.size > 0) {
                        activity.deleteFile(photoPath[0])
                        photoPath[0] = cropPhoto
                    } else {
                        photoPath.add(cropPhoto)
                    }
                    widgetPhoto.d = photoPath
                    // The slot is saved first, then a broadcast sent only to the launcher package
                    // announces the update.
                    activity.store.saveSlot(widgetPhoto)
                    RahmenWidgetView.DEFAULT_MODE
                    val refresh =
                        Intent("com.xmodel.rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT")
                    refresh.setPackage("com.welrovan.os14.launcher")
                    activity.sendBroadcast(refresh)
                    // The bitmaps are recycled only after the PNG has been written and the slot
                    // saved.
                    if (!maskMap.isRecycled) {
                        maskMap.recycle()
                    }
                    if (peel != null && !peel.isRecycled) {
                        peel.recycle()
                    }
                    if (!frameMap.isRecycled) {
                        frameMap.recycle()
                    }
                    if (frameMap2 != null && !frameMap2.isRecycled) {
                        frameMap2.recycle()
                    }
                }
                activity.finish()
            }
            4 -> {
                val fe = target as FrameEditState
                // Entry 0 of frame_item_crop is reset to Uri.EMPTY before the picker opens; the
                // picker is launched only when the host is a FrameEditActivity, whose
                // photoLauncher must be set or the !! throws.
                fe.widgetBean.frame_item_crop.put(0, Uri.EMPTY)
                val cnt = fe.hostContext
                if (cnt is FrameEditActivity) {
                    val launcher: ActivityResultLauncher<PickVisualMediaRequest> = cnt.photoLauncher!!
                    // ImageOnly limits the system photo picker to images.
                    val photoRequest = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    launcher.launch(photoRequest)
                }
            }
            5 -> (target as BaseSetting).finish()
            6 -> {
                val w = target as GoogleSearchWidgetView
                WidgetWeatherActivity.start(GoogleSearchWidgetView.contextOf(w))
                WidgetWeatherActivity.setWeatherListener(w)
            }
            7 -> {// 选择应用: 确认键
                val selectActivity = target as ChoseAppsActivity
                val selectApps = Intent()
                // The result carries the selected apps together with the screen's clickPosition.
                selectApps.putParcelableArrayListExtra(
                    "intent_key_apps", selectActivity.selectedApps
                )
                selectApps.putExtra("extra_click_position", selectActivity.clickPosition)
                selectActivity.setResult(Activity.RESULT_OK, selectApps)
                selectActivity.finish()
            }
            8 -> {// 选择应用: 返回键
                (target as SelectAppsActivity).apply {
                    // Cancelling returns no data to the caller.
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
            else -> (target as IconShapeSettingActivity).shapeSettings.switchView.toggle()
        }
    }
}
