/*
 * Validates the selected trim range when its view is clicked in mode 0 and, if the range passes,
 * starts frame extraction of that range in the background. Any other mode just runs the activity's
 * back action. The output size is either the video's own size or that size cropped to the screen's
 * aspect ratio. The frame rate is read from the media metadata. These values, along with the
 * source, the output path, the time range and a progress callback, are set on a FrameExtractor,
 * which is then submitted to its executor.
 */
package videoclip.listeners

import android.content.Context
import android.graphics.Point
import android.media.MediaMetadataRetriever
import android.view.View
import android.view.WindowManager
import app.bridge.MultiTypeBridge
import com.videoclip.VideoClipActivity
import state.ActivityStateChecker
import java.util.Objects
import java.util.concurrent.Executors
import app.launcher.ui.DispatchRunnable
import media.FrameExtractor
import app.theme.util.LiveEffectHelper
import app.worker.ProgressCallback
import worker.ThumbnailSize

class ActivityClickListener(private val activity: VideoClipActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val start = activity.startTime
                val end = activity.endTime
                val duration = activity.mediaDuration
                // Times are in milliseconds: the range must lie inside a known duration and be 3
                // to 30 seconds long. For example, start 1000 with end 5000 passes, while end 3500
                // (2.5 s) or end 32000 (31 s) falls to the message branch.
                if (duration > 0 && end <= duration && start >= 0 && end <= 30000 + start && end >= start + 3000) {
                    // The progress mask and view are shown before the work is queued, so they are
                    // visible while the extraction runs.
                    activity.getBinding().progressMask.visibility = View.VISIBLE
                    activity.getBinding().progressView.visibility = View.VISIBLE

                    val progressCallback = ProgressCallback()
                    var x: Int
                    var y: Int

                    if (activity.fitScreen) {
                        // Crop the output size to the screen's aspect ratio, keeping even dimensions
                        val wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        val display = wm.defaultDisplay
                        val outSize = Point()
                        display.getRealSize(outSize)
                        val uri = activity.getVideoPath()
                        @Suppress("DEPRECATION")
                        val videoSize = LiveEffectHelper.getVideoSize(activity, activity.videoUri, uri)
                        val screenWidth = outSize.x
                        val screenHeight = outSize.y
                        val screenRatio = screenWidth.toFloat() / screenHeight
                        x = videoSize.x
                        val videoWidth = x.toFloat()
                        y = videoSize.y
                        val videoHeight = y.toFloat()
                        val videoRatio = videoWidth / videoHeight
                        // Only the dimension that is too large for the screen ratio is cut. A
                        // 1920x1080 video on a 1080x2400 screen has ratio 1.78 against 0.45, so
                        // the width becomes 0.45*1080 = 486 and the height stays 1080.
                        if (screenRatio > videoRatio) {
                            y = (videoWidth / screenRatio).toInt()
                        } else if (screenRatio < videoRatio) {
                            x = (screenRatio * videoHeight).toInt()
                        }
                        if (x % 2 != 0) x--
                        if (y % 2 != 0) y--
                    } else {
                        val uri = activity.getVideoPath()
                        @Suppress("DEPRECATION")
                        val videoSize = LiveEffectHelper.getVideoSize(activity, activity.videoUri, uri)
                        x = videoSize.x
                        y = videoSize.y
                    }

                    val src = activity.getVideoPath()
                    var fps = 0
                    val mediaUri = activity.videoUri
                    val retriever = MediaMetadataRetriever()
                    try {
                        // A content URI takes precedence over the path as the metadata source.
                        if (mediaUri != null) {
                            retriever.setDataSource(activity, mediaUri)
                        } else {
                            retriever.setDataSource(src)
                        }
                        // Frame rate from the duration and the frame count
                        val dur = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
                        val count = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT)!!.toLong()
                        // The frame interval uses whole-millisecond Long division: 10000 ms over
                        // 300 frames gives 33 ms, and 1000/33 gives 30 fps.
                        fps = (1000f / (dur / count)).toInt()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        try {
                            retriever.release()
                        } catch (ignored: Exception) {
                        }
                    }

                    activity.getVideoPath()
                    activity.getOutputPath()
                    // The rate is clamped to 24..60, so a failed read (fps 0) ends up at 24.
                    fps = Math.min(60, Math.max(fps, 24))
                    val extractor = FrameExtractor(activity.getVideoPath(), activity.getOutputPath())
                    extractor.frameRate = fps
                    extractor.contentResolver = activity.contentResolver
                    extractor.context = activity
                    extractor.sourceUri = activity.videoUri
                    extractor.progressCallback = progressCallback
                    Objects.toString(progressCallback)
                    extractor.outputMode = 2
                    extractor.outputSize = ThumbnailSize(x, y)
                    extractor.startMs = activity.startTime
                    extractor.endMs = activity.endTime
                    extractor.listener = MultiTypeBridge(activity, 14)
                    // The executor is created lazily as a single thread. execute only queues the
                    // task, so onClick returns at once.
                    if (extractor.executor == null) {
                        extractor.executor = Executors.newSingleThreadExecutor()
                    }
                    extractor.executor.execute(DispatchRunnable(extractor, 5))
                } else {
                    val msg = activity.getString(2131953806)
                    ActivityStateChecker.showMessage(activity, msg)
                }
            }
            else -> {
                activity.onBackPressed()
            }
        }
    }
}
