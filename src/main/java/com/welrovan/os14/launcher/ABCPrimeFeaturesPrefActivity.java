/*
 * Shows the premium-features preference screen: a preference list chosen by launcher model, a
 * header carousel of feature images and a footer purchase button. onCreate wires each feature row
 * to a click listener, registers a receiver for a purchase-failure broadcast, creates the object
 * held in mBillingManager and lays the window out full screen. Purchase results arrive in
 * onPurchasesUpdated and are written to ActivityStateChecker flags. The static helpers show and
 * dismiss a loading dialog, which back press closes before leaving. onDestroy ends the billing
 * connection and unregisters the receiver.
 */
package com.welrovan.os14.launcher;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.quavetro.QuaveTroOverlay;
import com.android.billingclient.api.Purchase;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.theme.store.RippleView;
import compat.ReceiverCompat;
import display.CutoutCompat;
import billing.BillingListener;
import state.ActivityStateChecker;

import java.util.ArrayList;

public class ABCPrimeFeaturesPrefActivity extends PreferenceActivity implements BillingListener {
    private RippleView rippleView;
    private TextView prime_features_button;
    /**
     * Null whenever no loading dialog is tracked. The back handler and dismissLoadingDialog clear
     * it after dismissing.
     */
    private androidx.appcompat.app.AlertDialog loadingDialog;

    private BroadcastReceiver mBroadcastReceiver;

    /**
     * Constructed with this activity as both context and listener, so purchase results come back
     * through onPurchasesUpdated. Its connection is ended in onDestroy.
     */
    public QuaveTroOverlay mBillingManager;

    View footView;
    View headView;
    RecyclerView headerRv;
    ABCPrimeFeaturesPrefActivity$ViewPagerAdapter adapter;

    /**
     * Array order is the carousel page order. Its length sets the adapter's item count and the
     * last index that gets the extra right edge in PrimeFeaturesPageDecoration.
     */
    private final int[] primeIcons = {R.drawable.ic_screen, R.drawable.ic_prime_l_lock2, R.drawable.ic_prime_l_app, R.drawable.ic_prime_l_setting};


    public static final int DEFAULT_MODE = 0;
    /**
     * Written by ABCPrimeFeaturesPrefActivity$5 in mode 0.
     */
    Dialog mDialog;

    /**
     * When the launcher check passes, PrimeActivityShow opens instead of this screen, and a failed
     * launch is only logged. Otherwise this activity starts directly, and launch errors propagate
     * to the caller.
     */
    public static void startActivity(Context context) {
        if (Utilities.IS_OS14_LAUNCHER || TextUtils.equals("com.welrovan.os14.launcher", "com.welrovan.os.launcher") || TextUtils.equals("com.welrovan.os14.launcher", "com.one.s20.launcher")) {
            Intent intent = new Intent(context, PrimeActivityShow.class);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intent intent = new Intent(context, ABCPrimeFeaturesPrefActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value "launcher_model_ios" loads the iOS-style preference XML. Any other model loads
        // the default one.
        String value = SettingData.getLauncherModel(this);
        switch (value) {
            default:
                addPreferencesFromResource(R.xml.prime_features_pref);
                break;
            case "launcher_model_ios":
                addPreferencesFromResource(R.xml.prime_features_pref_ios);
                break;

        }
        ListView listView = getListView();
        if (listView != null) {
            listView.setFooterDividersEnabled(false);
            // Horizontal padding is removed here and on the parent, so the header carousel and the
            // footer button reach the screen edges.
            listView.setPadding(0, listView.getPaddingTop(), 0, listView.getPaddingBottom());


            footView = View.inflate(this, R.layout.prime_header_global, null);

            headView = View.inflate(this, R.layout.prime_header, null);

            prime_features_button = (TextView) footView.findViewById(R.id.prime_features_button);
            rippleView = (RippleView) footView.findViewById(R.id.buy_ripple);
            listView.addFooterView(footView);
            listView.addHeaderView(headView);
            View viewParent = (View) listView.getParent();
            if (viewParent != null) {
                viewParent.setPadding(0, viewParent.getPaddingTop(), 0, viewParent.getPaddingBottom());
            }
            listView.setDivider(null);
        }
        // Without a dynamic grid the screen closes at once. The early return skips the carousel,
        // the listeners, the receiver and the billing setup.
        if (LauncherAppState.getInstance(this).getDynamicGrid() == null) {
            finish();
            return;
        }

        if (headView != null) {
            headerRv = (RecyclerView) headView.findViewById(R.id.header_rv);
            // The adapter constructor also adds the page spacing decoration to headerRv.
            adapter = new ABCPrimeFeaturesPrefActivity$ViewPagerAdapter(this, headerRv, primeIcons);
            headerRv.setLayoutManager(new LinearLayoutManager(ABCPrimeFeaturesPrefActivity.this, LinearLayoutManager.HORIZONTAL, false));
            headerRv.setAdapter(adapter);
            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
            // With the horizontal LinearLayoutManager, PagerSnapHelper makes every fling settle on
            // a single image page.
            pagerSnapHelper.attachToRecyclerView(headerRv);
            headerRv.addOnScrollListener(new PrimeFeaturesCarouselScrollListener(pagerSnapHelper));
        }

        Preference pref_prime_features_desktop = findPreference("pref_prime_features_desktop");
        if (pref_prime_features_desktop != null) {
            pref_prime_features_desktop.setOnPreferenceClickListener(new PrimeFeaturesSettingsClickListener(this, 0));
        }
        Preference pref_prime_features_lock = findPreference("pref_prime_features_lock");
        if (pref_prime_features_lock != null) {
            // Rows handled by ABCPrimeFeaturesPrefActivity$5 are lock (mode 0, popup dialog),
            // theme (mode 1, store) and dock (mode 2, settings). Each row is wired only if the
            // loaded XML defines its key.
            pref_prime_features_lock.setOnPreferenceClickListener(new ABCPrimeFeaturesPrefActivity$5(this, 0));
        }
        Preference pref_prime_features_drawer = findPreference("pref_prime_features_drawer");
        if (pref_prime_features_drawer != null) {
            pref_prime_features_drawer.setOnPreferenceClickListener(new PrimeFeaturesSettingsClickListener(this, 2));
        }

        Preference pref_prime_features_theme = findPreference("pref_prime_features_theme");
        if (pref_prime_features_theme != null) {
            pref_prime_features_theme.setOnPreferenceClickListener(new ABCPrimeFeaturesPrefActivity$5(this, 1));
        }

        Preference pref_prime_features_gesture = findPreference("pref_prime_features_gesture");
        if (pref_prime_features_gesture != null) {
            pref_prime_features_gesture.setOnPreferenceClickListener(new PrimeFeaturesSettingsClickListener(this, 3));
        }
        Preference pref_prime_features_dock = findPreference("pref_prime_features_dock");
        if (pref_prime_features_dock != null) {
            pref_prime_features_dock.setOnPreferenceClickListener(new ABCPrimeFeaturesPrefActivity$5(this, 2));
        }
        Preference pref_prime_features_folder = findPreference("pref_prime_features_folder");
        if (pref_prime_features_folder != null) {
            pref_prime_features_folder.setOnPreferenceClickListener(new PrimeFeaturesSettingsClickListener(this, 1));
        }
        mBroadcastReceiver = new PrimeActivityShow$4(this, 1);
        try {
            // The action is this class name followed by the suffix, so only broadcasts built the
            // same way match. A registration failure is swallowed.
            ReceiverCompat.registerReceiver(this, mBroadcastReceiver, new IntentFilter(ABCPrimeFeaturesPrefActivity.class.getName() + "com.welrovan.os14.launcher.SEND_PURCHASE_FAIL_INTENT"), 4);
        } catch (Exception ignored) {
        }
        rippleView.setOnRippleCompleteListener(new Workspace$25$8(this, 1));
        prime_features_button.setOnClickListener(new PageIndicator$3(1));

        mBillingManager = new QuaveTroOverlay(this, this);
        try {
            View decorView = getWindow().getDecorView();
            // The three layout flags are cleared and then set again along with FULLSCREEN, so
            // uiOptions is the current visibility plus exactly this flag set.
            int uiOptions = getWindow().getDecorView().getSystemUiVisibility()
                    & ~(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            uiOptions = uiOptions | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;
            if (getWindow().getDecorView().getSystemUiVisibility() == uiOptions) {
                // same flags plus immersive sticky
                decorView.setSystemUiVisibility(5892);
            } else {
                decorView.setSystemUiVisibility(uiOptions);
            }
            // From Android P on, the window may draw into the display cutout, and the header is
            // padded by the status bar height so the carousel starts below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                CutoutCompat.enableCutoutMode(getWindow().getAttributes());
                if (headView != null)
                    headView.setPadding(0, Utilities.getStatusBarHezight(this), 0, 0);
            }

        } catch (Exception ignored) {

        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        boolean show = super.onCreateOptionsMenu(menu);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(0xff42a5f5));
        }
        if (Utilities.ATLEAST_LOLLIPOP) {
            // Falls back to 112 when there is no action bar.
            int actionBarHeight = actionBar == null ? 112 : actionBar.getHeight();
            Window window = getWindow();
            try {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(0xff42a5f5);
                // The navigation bar is given the same blue only when night mode is enabled.
                // Otherwise it keeps its existing color.
                if (SettingData.getNightModeEnable(window.getContext()))
                    window.setNavigationBarColor(0xff42a5f5);
            } catch (Exception | NoSuchMethodError ignored) {
            }
        }
        return show;
    }


    @Override
    public final void onBillingClientSetupFinished() {

    }

    @Override
    public final void onBackPressed() {
        // While a loading dialog is showing, back only closes it and the activity stays open. The
        // next back press leaves normally.
        if (!isFinishing() && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mBillingManager != null) {
            mBillingManager.endConnection();
        }

        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static boolean dismissLoadingDialog(ABCPrimeFeaturesPrefActivity activity) {
        // Returns true only when a showing dialog was actually dismissed. A dialog that is tracked
        // but not showing keeps its reference and gives false.
        if (!activity.isFinishing() && activity.loadingDialog != null) {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
                activity.loadingDialog = null;
                return true;
            }
        }
        return false;
    }

    public static void showLoadingDialog(ABCPrimeFeaturesPrefActivity activity) {
        // A transparent background and zero dim show only the loading layout over the screen.
        // Touching outside does not cancel it, so back or dismissLoadingDialog must close it.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 2132018043);
        builder.setView(R.layout.loading_dialog);
        builder.setBackground(new ColorDrawable(0));
        activity.loadingDialog = builder.show();
        activity.loadingDialog.setCanceledOnTouchOutside(false);
        activity.loadingDialog.getWindow().setDimAmount(0.0f);
    }

    @Override
    public final void onPurchasesUpdated(ArrayList purchases) {
        // Recomputed from the whole list on each call. A null list, or one with no pro-year match,
        // therefore writes false through setProYearPurchased.
        boolean isOrdered = false;
        if (purchases != null) {
            for (int i = 0; i < purchases.size(); i++) {
                Purchase p = (Purchase) purchases.get(i);
                // SKUs are matched by substring. A purchase whose JSON contains both strings only
                // counts as prime-all.
                if (p.getOriginalJson().contains("os14_prime_all")) {
                    // Prime-all is only ever set here and never cleared. A later list without it
                    // leaves the flag as it was.
                    ActivityStateChecker.setPrimeAllPurchased(getApplicationContext());
                } else if (p.getOriginalJson().contains("os_launcher_pro_year")) {
                    isOrdered = true;
                }
            }
        }
        ActivityStateChecker.setProYearPurchased(this, isOrdered);
    }
}
