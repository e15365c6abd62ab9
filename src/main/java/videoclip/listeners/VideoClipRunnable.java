/*
 * Writes an export fraction onto the clip screen's progress bar. It touches views, so it has to
 * run on the UI thread.
 */
package videoclip.listeners;

import android.widget.ProgressBar;

import com.videoclip.VideoClipActivity;

/** Shows the export progress (0..1) on the clip screen's progress view. */
public final class VideoClipRunnable implements Runnable {
    public final VideoClipActivity activity;
    public final double percent;

    public VideoClipRunnable(VideoClipActivity activity, double percent) {
        this.activity = activity;
        this.percent = percent;
    }

    @Override
    public void run() {
        ProgressBar bar = (ProgressBar) activity.getBinding().progressView;
        bar.setIndeterminate(false);
        // The fraction is scaled to the bar's max and truncated: 0.456 with max 100 gives 45.
        bar.setProgress((int) (percent * bar.getMax()));
    }
}
