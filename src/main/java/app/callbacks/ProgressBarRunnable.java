package app.callbacks;

import androidx.core.widget.ContentLoadingProgressBar;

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
                hiddenBar.b = false;
                hiddenBar.a = -1L;
                // 8 is View.GONE.
                hiddenBar.setVisibility(8);
                return;
            default:
                ContentLoadingProgressBar contentLoadingProgressBar2 = this.bar;
                contentLoadingProgressBar2.a = -1L;
                contentLoadingProgressBar2.d = false;
                // Removes any pending e, then posts f after 500 ms. Because c is checked and then
                // set, f is posted at most once.
                contentLoadingProgressBar2.removeCallbacks(contentLoadingProgressBar2.e);
                contentLoadingProgressBar2.b = false;
                if (!contentLoadingProgressBar2.c) {
                    contentLoadingProgressBar2.postDelayed(contentLoadingProgressBar2.f, 500L);
                    contentLoadingProgressBar2.c = true;
                    return;
                }
                return;
        }
    }
}
