/*
 * Job service whose periodic job may bring the Launcher activity forward, plus a static helper
 * that schedules that job. startUploadService cancels a pending job with id 1010, rebuilds it as a
 * persisted two-hour periodic job that needs a network, and hands it to ExecutorHolder. onStartJob
 * does its work synchronously and returns false, so the job counts as finished once it returns.
 */
package com.welrovan.os14.launcher.alive;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.preference.PreferenceManager;

import androidx.fragment.app.n_2;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.util.UIUtil;

import app.executor.ExecutorHolder;

import java.util.Iterator;

public class AliveJobService extends JobService {

    public static final int DEFAULT_VALUE;

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        final AudioManager audioManager = (AudioManager)this.getSystemService(Context.AUDIO_SERVICE);
        final long long1 = defaultSharedPreferences.getLong(Launcher.PREF_LAUNCHER_STOP_TIMES, -1L);
        // The launcher starts only if more than two hours (7,200,000 ms) have passed since the
        // stored stop time, an AudioManager exists and is not playing music, and the app is not in
        // the foreground. A missing pref reads as -1, so an unset value passes the time check.
        if (System.currentTimeMillis() - long1 > 7200000L && audioManager != null && !audioManager.isMusicActive() && !UIUtil.isSelfFrontProcess(this)) {
            final Intent intent = new Intent(this.getApplicationContext(), Launcher.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("extra_jbo_start", true);
            // Any exception from startActivity is swallowed, and the job simply ends.
            try {
                this.startActivity(intent);
            }
            catch (Exception ex) {}
        }
        return false;
    }

    @Override
    public boolean onStopJob(final JobParameters jobParameters) {
        return false;
    }

    public static void startUploadService(final ContextWrapper contextWrapper) {
        final JobScheduler jobScheduler = (JobScheduler)contextWrapper.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler == null) {
            return;
        }
        // Only the first pending job with id 1010 is cancelled before a new one is built under the
        // same id.
        final Iterator<JobInfo> iterator = jobScheduler.getAllPendingJobs().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId() == 1010) {
                jobScheduler.cancel(1010);
                break;
            }
        }
        final JobInfo.Builder builder = new JobInfo.Builder(1010, new ComponentName(contextWrapper, AliveJobService.class));
        // 1 is JobInfo.NETWORK_TYPE_ANY, so the job waits for any network connection.
        builder.setRequiredNetworkType(1);
        builder.setPersisted(true);
        builder.setRequiresCharging(false);
        builder.setPeriodic(7200000L);
        final JobInfo build = builder.build();
        // This method does not schedule the job directly. The built JobInfo and context go to
        // ExecutorHolder inside an n_2 runnable with code 23.
        ExecutorHolder.execute((Runnable)new n_2(jobScheduler, 23, (Object)build, (Object)contextWrapper));
    }

    static {
        DEFAULT_VALUE = 0;
    }

}
