package androidx.fragment.app;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;

/**
 * The app's merged runnable (filed under this package by the shrinker): mode picks the job, the three objects
 * are what that job works on. Mode 23: schedule the JobInfo (second) on the JobScheduler (first).
 * The other modes come in with the parts that post them.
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
            case 23:
                ((JobScheduler) first).schedule((JobInfo) second);
                return;
            default:
                throw new UnsupportedOperationException("n_2 mode " + mode);
        }
    }
}
