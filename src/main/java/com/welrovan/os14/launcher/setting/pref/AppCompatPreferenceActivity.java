/*
 * Lets a framework PreferenceActivity use an AppCompatDelegate by forwarding its lifecycle,
 * content, title and menu calls to one lazily created delegate. onCreate installs the delegate's
 * view factory before the base onCreate, sets light status and navigation bar flags, and turns on
 * edge-to-edge drawing. setContentView with a layout id swaps in a shared toolbar shell, and the
 * shell's toolbar becomes the support action bar, whose up button finishes the activity.
 */
package com.welrovan.os14.launcher.setting.pref;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.welrovan.os14.launcher.EdgeToEdgeCompat;
import com.welrovan.os14.launcher.LauncherUtils;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.util.UIUtil;

/**
 * A {@link PreferenceActivity} with {@link ActionBar} support through an AppCompat delegate.
 */
public abstract class AppCompatPreferenceActivity extends PreferenceActivity {

    public static final int DEFAULT_MODE = 0;
    /**
     * Created on first use by getDelegate and kept for the activity's life; every forwarder goes
     * through getDelegate instead of reading this field directly.
     */
    private AppCompatDelegate mDelegate;

    /**
     * Both are set by setContentView with a layout id from the shell layout; they stay null until
     * then, or if the shell lacks the view.
     */
    public View toolbarContainer;
    public Toolbar mToolbar;

    /**
     * Opaque black in ARGB; it is public and non-final, so subclasses can change it.
     */
    public int toolbarTextColor = 0xff000000;

    @Override
    public final void addContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().addContentView(view, params);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // Built lazily from the action bar's context and cached on the delegate.
        return getDelegate().getMenuInflater();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view factory has to be installed before super.onCreate inflates anything, so that
        // AppCompat can substitute its own widgets.
        getDelegate().installViewFactory();
        getDelegate().onCreate(savedInstanceState);
        // The flags go on the decor view before the base onCreate. The edge-to-edge call that
        // follows gives the status bar transparent colours and the navigation bar a scrim, passing
        // a light and a dark colour for each.
        View decorView = getWindow().getDecorView();
        SysBarSetter sysBarSetter = new SysBarSetter();
        sysBarSetter.lightStatusBar();
        sysBarSetter.lightNavigationBar();
        decorView.setSystemUiVisibility(sysBarSetter.build());
        super.onCreate(savedInstanceState);
        LauncherUtils.enableEdgeToEdge(
                getWindow(),
                EdgeToEdgeCompat.SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
                EdgeToEdgeCompat.SystemBarStyle.auto(EdgeToEdgeCompat.DefaultLightScrim, EdgeToEdgeCompat.DefaultDarkScrim)
        );
        // Extra window flags are added only when getMiuiVersion is positive; the Lollipop check
        // matters because FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS only exists from API 21.
        if (UIUtil.getMiuiVersion() > 0 && Utilities.ATLEAST_LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate().onPostCreate(savedInstanceState);
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // The delegate turns the action bar's show/hide animation on here and off in onStop.
        getDelegate().onPostResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    public final void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Keeps the support action bar's title in step with the activity title.
        getDelegate().setTitle(title);
    }

    @Override
    public final void setContentView(int layoutResID) {
        // Always inflates the shared toolbar layout; the requested layout is not used
        getDelegate().setContentView(R.layout.settings_toolbar_shell);

        // Both lookups search the shell just inflated. If the toolbar id is missing, no support
        // action bar is installed and the up button wiring below is skipped.
        mToolbar = findViewById(R.id.toolbar_standard);
        toolbarContainer = findViewById(R.id.toolbar_container);

        if (mToolbar != null) {
            getDelegate().setSupportActionBar(mToolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeButtonEnabled(true);
            }
            // The up button finishes this activity; it does not navigate to any parent screen.
            mToolbar.setNavigationOnClickListener(v -> finish());
        }
    }

    @Override
    public void setContentView(View view) {
        // Unlike the layout-id overload, this puts the view straight into the delegate with no
        // toolbar shell, so mToolbar and toolbarContainer are left as they were; it is also not
        // final.
        getDelegate().setContentView(view);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().setContentView(view, params);
    }

    public final ActionBar getSupportActionBar() {
        return getDelegate().getSupportActionBar();
    }

    @Override
    public final void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    /**
     * Lazy creation lets calls such as getMenuInflater or addContentView reach a delegate even
     * before onCreate has run.
     */
    private AppCompatDelegate getDelegate() {
        if (mDelegate == null) {
            mDelegate = AppCompatDelegate.create(this, null);
        }
        return mDelegate;
    }

}
