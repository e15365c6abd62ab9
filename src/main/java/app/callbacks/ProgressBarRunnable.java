package app.callbacks;

import androidx.core.widget.ContentLoadingProgressBar;
import android.view.View;

/**
 * Type 0 reposts a type-2 run, type 1 hides the bar at once, and any other value takes the default
 * branch.
 */
public final class ProgressBarRunnable implements Runnable {
    public final int type;
    public final ContentLoadingProgressBar bar;

    public ProgressBarRunnable(ContentLoadingProgressBar contentLoadingProgressBar, int i) {
        this.type = i;
        this.bar = contentLoadingProgressBar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ContentLoadingProgressBar contentLoadingProgressBar = this.bar;
                contentLoadingProgressBar.post(new ProgressBarRunnable(contentLoadingProgressBar, 2));
                return;
            case 1:
                ContentLoadingProgressBar hiddenBar = this.bar;
                // hide() cancels a pending delayed show; the view is then hidden at once.
                hiddenBar.hide();
                hiddenBar.setVisibility(View.GONE);
                return;
            default:
                // show() clears the start time and a pending hide, then posts the delayed show once.
                this.bar.show();
                return;
        }
    }
}
