/*
 * Hosts the customization picker. onCreate gets a connectivity monitor shared through
 * AppDependencies, records whether the network is up, sets an edge-to-edge window and, on first
 * creation, updates launch statistics and adds a ThemePickerFragment. onStart adds this activity's
 * listener to the monitor, registering the connectivity receiver if none is registered. onStop
 * removes the listener and unregisters the receiver when no listeners remain. A back press first
 * pops the fragment back stack, then sends the task to the background. Any returned activity
 * result closes the picker and, once device setup is complete, launches the home screen.
 */
package com.android.wallpaper.picker;

import callbacks.ActivityCallback;
import app.picker.customization.BottomBarFragment;
import app.picker.customization.PickerActivityHolder;
import app.picker.customization.PickerHost;
import app.picker.customization.ThemePickerFragment;
import app.receiver.DispatchReceiver;
import app.launcher.task.ConfigInit;
import app.ui2.UiUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.m_2;

import com.android.wallpaper.R;
import com.android.wallpaper.widget.BottomActionBar;

import compat.ReceiverCompat;

import pickerbar.PickerBarHost;


import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import dependencies.AppDependencies;

public class CustomizationPickerActivity extends AppCompatActivity implements PickerHost, PickerBarHost, ActivityCallback {


    public static final int NO_REQUEST = 0;
    /**
     * Shared monitor from AppDependencies. In this class its a field holds the application
     * context, b the ConnectivityManager, c the registered receiver or null, and d the listener
     * list.
     */
    public m_2 connectivityMonitor;
    public BottomActionBar actionBar;
    /**
     * Set to 1 when the active network was connected at creation, else 0.
     */
    public int networkState;
    /**
     * Non-null exactly between onStart and onStop, and it keeps onStart from adding a second
     * listener.
     */
    public PickerActivityHolder connectivityListener;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Font scale (and from Android 12 the bold-text weight) is pinned before the base context is
        // attached, so the picker ignores the system font size.
        Configuration configuration = newBase.getResources().getConfiguration();
        if (configuration != null) {
            if (UiUtils.atLeast31) {
                configuration.fontWeightAdjustment = 0;
            }
            configuration.fontScale = 1.0f;
        }

        // Changes the resources in place before super.attachBaseContext, so the activity is built
        // on the pinned configuration.
        newBase.getResources().updateConfiguration(configuration, newBase.getResources().getDisplayMetrics());
        super.attachBaseContext(newBase);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Defaults to 1, so a missing setting counts as setup finished.
        int userSetupFinished = Settings.Secure.getInt(getContentResolver(), "user_setup_complete", 1);
        final String action = "android.intent.action.MAIN";
        // Both branches play the same close animation and finish. Only the completed-setup branch
        // reports RESULT_OK and starts HOME with NEW_TASK and CLEAR_TASK, which replaces the
        // existing task.
        if (userSetupFinished == 0) {

            overridePendingTransition(R.anim.activity_close_enter, R.anim.slide_down_exit);
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else {
            overridePendingTransition(R.anim.activity_close_enter, R.anim.slide_down_exit);
            setResult(Activity.RESULT_OK);
            finish();
            final Intent intent = new Intent(action);
            intent.addCategory("android.intent.category.HOME");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public final void onBackPressed() {

        Fragment supportFragment = getSupportFragmentManager().findFragmentById(R.id.main_content);

        // A BottomBarFragment in the main container is notified before any pop, even when nothing
        // is popped afterward.
        if (supportFragment instanceof BottomBarFragment) {
            ((BottomBarFragment) supportFragment).onBottomBarReady();
        }
        // popBackStackImmediate returns false when the back stack is empty, which lets control
        // fall through.
        if (getSupportFragmentManager().popBackStackImmediate()) {
            return;
        }

        // With nothing to pop, the task moves to the background instead of finishing.
        // moveTaskToBack(false) succeeds only for the task's root activity; otherwise the default
        // back handling runs.
        if (!moveTaskToBack(false)) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        AppDependencies appDependencies = ConfigInit.getAppDependencies();
        m_2 connectivityMonitor;
        // The connectivity monitor is shared and created on first use.
        synchronized (appDependencies) {
            // The check and creation sit inside the lock, so two activities can't each create a
            // monitor. The monitor keeps only the application context, not this activity.
            if ((m_2) appDependencies.networkMonitor == null) {

                Context context = getApplicationContext();

                m_2 connectivityMonitor2 = new m_2(0);
                Context applicationContext = context.getApplicationContext();


                connectivityMonitor2.a = applicationContext;

                connectivityMonitor2.b = (ConnectivityManager) applicationContext.getSystemService("connectivity");
                // The listener list starts empty; onStart adds to it.
                connectivityMonitor2.d = new ArrayList();
                appDependencies.networkMonitor = connectivityMonitor2;
            }
            connectivityMonitor = (m_2) appDependencies.networkMonitor;
        }

        this.connectivityMonitor = connectivityMonitor;
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) connectivityMonitor.b).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null with no network, which counts as 0.
        this.networkState = activeNetworkInfo != null && activeNetworkInfo.isConnected() ? 1 : 0;
        com.welrovan.os14.launcher.LauncherUtils.enableEdgeToEdge(getWindow(), com.welrovan.os14.launcher.EdgeToEdgeCompat.SystemBarStyle.auto(0, 0), com.welrovan.os14.launcher.EdgeToEdgeCompat.SystemBarStyle.auto(com.welrovan.os14.launcher.EdgeToEdgeCompat.DefaultLightScrim, com.welrovan.os14.launcher.EdgeToEdgeCompat.DefaultDarkScrim));
        super.onCreate(bundle);
        setContentView(R.layout.activity_picker_container);
        this.actionBar = (BottomActionBar) findViewById(R.id.action_bar);
        UiUtils.enableImmersive(getWindow());
        UiUtils.setShortEdgesMode(getWindow());
        // A fragment already in the container means the activity was recreated, so launch
        // statistics and fragment creation are skipped.
        if (getSupportFragmentManager().findFragmentById(R.id.main_content) == null) {
            SharedPreferences sharedPreferences = appDependencies.getPreferenceStore(this).sharedPreferences;
            int i = 0;
            // Zero means the date was never recorded. The UTC date is formatted as yyyyMMdd with
            // Locale.US so it has ASCII digits that parseInt accepts, and is stored once as an
            // eight-digit int.
            if (sharedPreferences.getInt("first_launch_date_since_setup", 0) == 0) {
                DateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
                TimeZone timeZone = TimeZone.getTimeZone("UTC");
                Calendar instance = Calendar.getInstance(timeZone);
                i = Integer.parseInt(simpleDateFormat.format(instance.getTime()));
                sharedPreferences.edit().putInt("first_launch_date_since_setup", i).apply();
            }
            int launchCount = sharedPreferences.getInt("app_launch_count", 0);
            // The counter stops at Integer.MAX_VALUE instead of overflowing to a negative number.
            if (launchCount < Integer.MAX_VALUE) {
                sharedPreferences.edit().putInt("app_launch_count", launchCount + 1).apply();
            }

            ThemePickerFragment themePickerFragment = new ThemePickerFragment();
            FragmentManager fragmentTransactionsMethod = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentTransactionsMethod.beginTransaction();
            fragmentTransaction.add(R.id.main_content, themePickerFragment);
            // commitNow adds the fragment synchronously, so findFragmentById finds it as soon as
            // onCreate returns.
            fragmentTransaction.commitNow();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Repeated onStart calls without an onStop in between add nothing.
        if (this.connectivityListener == null) {
            PickerActivityHolder connectivityListener = new PickerActivityHolder(this);
            this.connectivityListener = connectivityListener;
            m_2 connectivityMonitor = this.connectivityMonitor;
            DispatchReceiver connectivityReceiver = (DispatchReceiver) connectivityMonitor.c;
            ArrayList callbacks = (ArrayList) connectivityMonitor.d;
            // With no receiver yet, one is created and registered for CONNECTIVITY_CHANGE. If
            // another activity registered it already, only the listener joins the shared list.
            if (connectivityReceiver == null) {

                connectivityMonitor.c = new DispatchReceiver(connectivityMonitor, 1);
                IntentFilter filter = new IntentFilter();

                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // The contains check stops the same listener from being added twice.
                if (!callbacks.contains(connectivityListener)) {

                    callbacks.add(connectivityListener);
                }

                DispatchReceiver receiver = (DispatchReceiver) connectivityMonitor.c;
                Context context = (Context) connectivityMonitor.a;

                ReceiverCompat.registerReceiver(context, receiver, filter, 4);

            } else if (!callbacks.contains(connectivityListener)) {
                callbacks.add(connectivityListener);
            }
        }
    }

    @Override
    public final void onStop() {
        PickerActivityHolder connectivityListener = this.connectivityListener;
        if (connectivityListener != null) {
            m_2 connectivityMonitor = this.connectivityMonitor;
            ArrayList callbacks = (ArrayList) connectivityMonitor.d;

            // The listener is removed before the emptiness check, so the check sees only other
            // activities' listeners.
            callbacks.remove(connectivityListener);
            if (callbacks.isEmpty()) {
                DispatchReceiver receiver = (DispatchReceiver) connectivityMonitor.c;

                // The receiver is unregistered and cleared only when no listeners remain, so the
                // next onStart registers a fresh one.
                if (receiver != null) {
                    ((Context) connectivityMonitor.a).unregisterReceiver(receiver);

                    connectivityMonitor.c = null;
                }
            }
            // Clearing the field lets the next onStart attach a new listener.
            this.connectivityListener = null;
        }
        super.onStop();
    }
}
