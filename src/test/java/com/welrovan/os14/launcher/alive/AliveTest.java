/*
 * Robolectric tests of two paths that bring the launcher back. The first finds the app's
 * BOOT_COMPLETED receiver through the package manager, builds it by reflection and calls onReceive
 * directly. It checks that nothing starts while no other home activity exists, and that the
 * launcher starts once one does. The second starts the launcher, waits for it to schedule job
 * 1010, and then runs AliveJobService.onStartJob. The process is reported as cached and the stored
 * launcher stop time is varied.
 */
package com.welrovan.os14.launcher.alive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Process;
import android.preference.PreferenceManager;

import com.welrovan.os14.launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class AliveTest {
    @Test
    public void bootStartsTheLauncherOnlyWhenAnotherAppIsTheHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // Index 0 is taken as the app's own boot receiver; the test depends on it being listed
        // first.
        ResolveInfo entry = app.getPackageManager().queryBroadcastReceivers(boot, 0).get(0);
        // newInstance needs a no-argument constructor; its checked exceptions are why the method
        // throws Exception.
        BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(entry.activityInfo.name).newInstance();
        ShadowApplication shadow = shadowOf(app);

        receiver.onReceive(app, boot);
        // With no other home activity registered, the receiver starts nothing.
        assertNull(shadow.getNextStartedActivity());

        // A second activity answering MAIN with CATEGORY_HOME, with filter priority 100, is
        // registered for the second broadcast.
        ComponentName other = new ComponentName("com.example.home", "com.example.home.Home");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(other);
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setPriority(100);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(other, home);
        receiver.onReceive(app, boot);
        Intent started = shadow.getNextStartedActivity();
        assertEquals(Launcher.class.getName(), started.getComponent().getClassName());
        // getIntExtra defaults to 0 here, so a missing extra fails the check just like a wrong
        // value.
        assertEquals(1, started.getIntExtra("extra_boot", 0));
    }

    @Test
    public void keepAliveJobRunsEveryTwoHoursAndBringsBackALauncherStoppedLonger() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        JobScheduler scheduler = (JobScheduler) launcher.getSystemService("jobscheduler");
        JobInfo job = null;
        // The job is polled at most 100 times, 10 ms apart, so about one second. If it never
        // appears, job stays null and the next assert throws NullPointerException.
        for (int i = 0; i < 100 && job == null; i++) {
            Thread.sleep(10); // scheduled on the shared executor
            job = scheduler.getPendingJob(1010);
        }
        // 7200000 ms is 2 × 60 × 60 × 1000, two hours.
        assertEquals(7200000L, job.getIntervalMillis());
        assertTrue(job.isPersisted());

        AliveJobService service = Robolectric.setupService(AliveJobService.class);
        // the launcher is in the background
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                service.getPackageName(), Process.myPid(), null);
        // This process, reported as cached and as the only process running, makes the launcher
        // look like it is in the background.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) service.getSystemService("activity")).setProcesses(java.util.List.of(process));
        ShadowApplication shadow = shadowOf(RuntimeEnvironment.getApplication());
        // Earlier starts, such as the launcher's own setup, are cleared so the next read sees only
        // what the job starts.
        shadow.clearNextStartedActivities();
        long now = System.currentTimeMillis();
        // A stop time one hour ago (3600000 ms) must not start the launcher.
        PreferenceManager.getDefaultSharedPreferences(service).edit().putLong(Launcher.PREF_LAUNCHER_STOP_TIMES, now - 3600000L).commit();
        // onStartJob is called with null parameters, so this path must not read them.
        service.onStartJob(null);
        assertNull(shadow.getNextStartedActivity());
        // Three hours ago is far enough back for the job to start the launcher.
        PreferenceManager.getDefaultSharedPreferences(service).edit().putLong(Launcher.PREF_LAUNCHER_STOP_TIMES, now - 3 * 3600000L).commit();
        service.onStartJob(null);
        Intent started = shadow.getNextStartedActivity();
        assertEquals(Launcher.class.getName(), started.getComponent().getClassName());
        // The started intent carries extra_jbo_start as true; getBooleanExtra's false default
        // makes a missing extra fail.
        assertTrue(started.getBooleanExtra("extra_jbo_start", false));
    }
}
