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
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.widget.Toolbar;

import app.dialog.ActionClickListener;

import com.welrovan.os14.launcher.EdgeToEdgeCompat;
import com.welrovan.os14.launcher.LauncherUtils;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.util.UIUtil;

import n.i_2;

/**
 * A {@link PreferenceActivity} with {@link ActionBar} support through an AppCompat delegate.
 */
public abstract class AppCompatPreferenceActivity extends PreferenceActivity {

    public static final int DEFAULT_MODE = 0;
    /**
     * Built on first use by getDelegate. Every content, menu and lifecycle call in this class goes
     * through it.
     */
    private AppCompatDelegateImpl mDelegate;

    public View toolbarContainer;
    public Toolbar mToolbar;

    /**
     * ARGB 0xff000000 is fully opaque (alpha ff) black (RGB 00 00 00).
     */
    public int toolbarTextColor = 0xff000000;

    @Override
    public final void addContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().a(view, params);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public final MenuInflater getMenuInflater() {
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) getDelegate();
        // Built lazily from the action bar's context, or the delegate's own when there is no action bar
        if (delegate.p == null) {
            delegate.C();
            ActionBar actionBar = delegate.o;
            delegate.p = new i_2(actionBar != null ? actionBar.e() : delegate.k);
        }
        // Cached on the delegate, so later calls return the same inflater.
        return delegate.p;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().e(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The delegate is set up before super.onCreate. The decor view's system UI flags are also
        // set before it.
        getDelegate().b();
        getDelegate().f();
        View decorView = getWindow().getDecorView();
        SysBarSetter sysBarSetter = new SysBarSetter();
        // Requests light status and navigation bars, which on Android means dark bar icons.
        sysBarSetter.lightStatusBar();
        sysBarSetter.lightNavigationBar();
        decorView.setSystemUiVisibility(sysBarSetter.build());
        super.onCreate(savedInstanceState);
        // Edge-to-edge is applied after super.onCreate. The status bar is transparent either way,
        // and the navigation bar gets the light or dark scrim.
        LauncherUtils.enableEdgeToEdge(
                getWindow(),
                EdgeToEdgeCompat.SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
                EdgeToEdgeCompat.SystemBarStyle.auto(EdgeToEdgeCompat.DefaultLightScrim, EdgeToEdgeCompat.DefaultDarkScrim)
        );
        // These extra window flags apply only when a MIUI version above 0 is reported and the API
        // level is at least Lollipop. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS does not exist below API
        // 21.
        if (UIUtil.getMiuiVersion() > 0 && Utilities.ATLEAST_LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getDelegate().g();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ((AppCompatDelegateImpl) getDelegate()).x();
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) getDelegate();
        // The action bar can be null, so this hook and onStop both check it before toggling it on
        // and off.
        delegate.C();
        ActionBar actionBar = delegate.o;
        if (actionBar != null) {
            actionBar.q(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) getDelegate();
        delegate.C();
        ActionBar actionBar = delegate.o;
        if (actionBar != null) {
            actionBar.q(false);
        }
    }

    @Override
    public final void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        getDelegate().n(title);
    }

    @Override
    public final void setContentView(int layoutResID) {
        // Always inflates the shared toolbar layout; the requested layout is not used
        getDelegate().j(2131558510);

        mToolbar = findViewById(R.id.toolbar_standard);
        toolbarContainer = findViewById(R.id.toolbar_container);

        // The toolbar is optional in the inflated layout. Without it, no support action bar is
        // installed and no navigation click listener is attached.
        if (mToolbar != null) {
            getDelegate().m(mToolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.m(true);
                actionBar.n();
            }
            mToolbar.setNavigationOnClickListener(new ActionClickListener(this, 0));
        }
    }

    @Override
    public void setContentView(View view) {
        getDelegate().k(view);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().l(view, params);
    }

    /**
     * Returns null when no action bar has been set up.
     */
    public final ActionBar getSupportActionBar() {
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) getDelegate();
        delegate.C();
        return delegate.o;
    }

    @Override
    public final void invalidateOptionsMenu() {
        getDelegate().c();
    }

    /**
     * Created once with this activity as both the context and the callback, and reused for the
     * activity's lifetime.
     */
    private AppCompatDelegate getDelegate() {
        if (mDelegate == null) {
            mDelegate = new AppCompatDelegateImpl(this, null, null, this);
        }
        return mDelegate;
    }

}
