package androidx.fragment.app;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;

/**
 * The app's merged runnable (filed under this package by the shrinker): mode picks the job, the three objects
 * are what that job works on. Modes 2 and 3: the picker's colour section (below). Mode 23: schedule the JobInfo (second) on the JobScheduler (first).
 */
public final class n_2 implements Runnable {
    private final int mode;
    private final Object first;
    private final Object second;
    private final Object third;

    public n_2(Object first, int mode, Object second, Object third) {
        this.first = first;
        this.mode = mode;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        switch (mode) {
            case 2: // the picker's Apply: the ColorManager (first) stores the chosen colour options (second), telling the callback (third)
                ((com.android.customization.model.color.ColorManager) first).apply((java.util.List) second, (app.layout.base.LoadCallback) third);
                return;
            case 3: { // a colour pick (first the section, second its grid, third the grid picked before): the ColorManager previews the selection, then the grids are redrawn
                com.android.customization.model.color.ColorSectionController section = (com.android.customization.model.color.ColorSectionController) first;
                Runnable redraw = new com.android.customization.model.color.ColorApplyRunnable(1, new androidx.datastore.preferences.protobuf.m0(0, null, null, section, false), second, third, true);
                section.colorToggle.getSetter().setEnabled(false);
                section.colorManager.apply(section.selectedOptions, new app.layout.base.LoadCallback() {
                    public void onSuccess() { section.handler.post(redraw); }
                    public void onError(Throwable throwable) { section.handler.post(redraw); }
                });
                return;
            }
            case 23:
                ((JobScheduler) first).schedule((JobInfo) second);
                return;
            default:
                throw new UnsupportedOperationException("n_2 mode " + mode);
        }
    }
}
