/*
 * Shows a guide screen that pairs a web page with two actions: opening the premium screen and
 * watching rewarded ads. The watch count lives both in the field and in default shared preferences
 * under "prime_reward_watch_count". onCreate loads the count before the first checkVipState call.
 * Each reward increments the count, saves it and refreshes the label through checkVipState. After
 * a page load with no error reported, a PrimeGuideShowRunnable is posted one second later on the
 * root view.
 */
package com.welrovan.os14.launcher.guide;

import com.welrovan.os14.launcher.R;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.launcher.task.ConfigInit;

import com.welrovan.os14.launcher.PrimeActivityShow;
import com.welrovan.os14.launcher.databinding.PrimeGuideActivityBinding;
import com.welrovan.os14.launcher.util.UIUtil;

import ads.AdCallback;
import ads.AdManager;

import app.ui2.UiUtils;

import state.ActivityStateChecker;

import java.util.Calendar;

import androidx.databinding.DataBindingUtil;

import helper.AppInstallHelper;

/**
 * Activity that wires two buttons and a WebView in onCreate; every view access goes through the
 * data binding created there.
 */
@Deprecated
public class PrimeGuideActivity extends AppCompatActivity {
    /**
     * Settings of the bound WebView, fetched and configured once in onCreate.
     */
    private WebSettings webSettings;
    /**
     * Null until DataBindingUtil.setContentView runs in onCreate, so nothing may read it before
     * then.
     */
    private PrimeGuideActivityBinding binding;

    /**
     * Package-level accessor for the binding; it returns null if called before onCreate has
     * inflated the layout.
     */
    static PrimeGuideActivityBinding getBinding(PrimeGuideActivity activity) {
        return activity.binding;
    }

    /**
     * Assigned 0 in the static initializer below, so it is a constant 0.
     */
    public static final int defaultValue;
    /**
     * In-memory copy of the stored reward count, loaded from preferences in onCreate and
     * incremented by each reward callback.
     */
    int watchVideoCount = 0;

    static {
        defaultValue = 0;
    }

    /**
     * Prime users get the watch button hidden, its "got" counterpart shown and a fixed label.
     * Everyone else gets a formatted string with watchVideoCount as its argument, so that field
     * must be loaded before the first call.
     */
    private void checkVipState() {
        if (ActivityStateChecker.isPrimeUser(this)) {
            binding.primeGuideContainer.watchButton.setVisibility(View.GONE);
            binding.primeGuideContainer.watchButtonGot.setVisibility(View.VISIBLE);
            binding.primeGuideContainer.watchVideoCount.setText(2131953318);
        } else {
            binding.primeGuideContainer.watchVideoCount.setText(getResources().getString(2131953317, watchVideoCount));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        UiUtils.enableImmersive(getWindow());
        binding = (PrimeGuideActivityBinding) DataBindingUtil.setContentView(this, R.layout.prime_guide_activity);
        // Opens PrimeActivityShow; any exception from startActivity is printed and swallowed, so
        // the click event below is still logged.
        binding.primeGuideContainer.getVip.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Context context = PrimeGuideActivity.this;
                Intent intent = new Intent(PrimeGuideActivity.this, PrimeActivityShow.class);
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppInstallHelper.logEvent(context, "202302_userguide_click_get_click");
            }
        });
        // JavaScript is enabled here and again through webSettings below; both calls set the same
        // WebView.
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.setScrollBarStyle(0);
        // Prime users only get a toast and no ad is requested. Otherwise a false return from
        // showRewardAd means no ad was shown, and a different toast appears. The click event is
        // logged in every branch.
        binding.primeGuideContainer.watchButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                if (ActivityStateChecker.isPrimeUser(PrimeGuideActivity.this)) {
                    Toast.makeText(PrimeGuideActivity.this, (int) 2131953319, 0).show();
                } else if (!AdManager.getInstance(PrimeGuideActivity.this).showRewardAd(PrimeGuideActivity.this, new AdCallback() {
                    public final void onAdReward() {
                        PrimeGuideActivity primeGuideActivity = PrimeGuideActivity.this;
                        PrimeGuideActivity primeGuideActivity2 = PrimeGuideActivity.this;
                        // Saves the incremented value synchronously with commit. Example: a stored
                        // 1 becomes 2 in both the field and preferences before the threshold check
                        // runs.
                        int i2 = primeGuideActivity2.watchVideoCount;
                        primeGuideActivity2.watchVideoCount = i2 + 1;
                        PreferenceManager.getDefaultSharedPreferences(primeGuideActivity).edit().putInt("prime_reward_watch_count", i2 + 1).commit();
                        // Runs before the threshold block, so the label shows the new count even
                        // when that count is about to be reset in preferences.
                        checkVipState();
                        // after two rewarded videos, remember today's day of year and reset the counter
                        if (PrimeGuideActivity.this.watchVideoCount >= 2) {
                            PrimeGuideActivity primeGuideActivity3 = PrimeGuideActivity.this;
                            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(primeGuideActivity3);
                            Calendar instance = Calendar.getInstance();
                            defaultSharedPreferences.edit().putInt("is_reward_video_prime_user", instance.get(6)).putInt("prime_reward_watch_count", 0).commit();
                        }
                    }
                })) {
                    Toast.makeText(PrimeGuideActivity.this, (int) 2131953316, 0).show();
                }
                AppInstallHelper.logEvent(PrimeGuideActivity.this, "202302_userguide_click_watch_click");
            }
        });
        // Defaults to 0 when nothing has been stored; it must run before checkVipState so the
        // label uses the stored count.
        watchVideoCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("prime_reward_watch_count", 0);
        checkVipState();
        webSettings = binding.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setMixedContentMode(0);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.supportMultipleWindows();
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        binding.webview.setVerticalScrollBarEnabled(false);
        binding.webview.setHorizontalScrollBarEnabled(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        // While offline the WebView serves cached pages even when they are stale, and only goes to
        // the network when no cache exists.
        if (ConfigInit.isNetworkAvailable()) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        binding.webview.setWebViewClient(new WebViewClient() {
            // Set by onReceivedError and cleared at the end of each onPageFinished, so every load
            // starts out clean.
            private boolean isError = false;

            // The show runnable is posted only when no error arrived during this load, and it
            // waits 1000 ms on the root view's handler.
            public void onPageFinished(WebView webView, String str) {
                super.onPageFinished(webView, str);
                if (!isError) {
                    binding.getRoot().postDelayed(new PrimeGuideShowRunnable(PrimeGuideActivity.this), 1000);
                }
                isError = false;
            }

            // Uses the older integer-code callback. A 404 code or a description containing "ERR"
            // replaces the body with a failure message, and both checks can run for one error.
            // Setting the flag stops onPageFinished from posting the runnable.
            public void onReceivedError(WebView webView, int i, String str, String str2) {
                super.onReceivedError(webView, i, str, str2);
                if (i == 404) {
                    webView.loadUrl("javascript:document.body.innerHTML=\"connection fails！\"");
                }
                if (str.contains("ERR")) {
                    webView.loadUrl("javascript:document.body.innerHTML=\"connection fails！\"");
                }
                isError = true;
            }
        });
        // Each override only calls super, so the default chrome behaviour is kept.
        binding.webview.setWebChromeClient(new WebChromeClient() {
            public void onReceivedTitle(WebView webView, String str) {
                super.onReceivedTitle(webView, str);
            }

            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }

            public void onReceivedIcon(WebView webView, Bitmap bitmap) {
                super.onReceivedIcon(webView, bitmap);
            }
        });
        // The popup event is logged only when showPremiumDialog reports that it showed the dialog.
        if (UIUtil.showPremiumDialog(this, (ViewGroup) getWindow().getDecorView())) {
            AppInstallHelper.logEvent(this, "202302_userguide_click_ad_popup");
        }
        // Loading starts last, after both clients are set, so their callbacks see this first load.
        binding.webview.loadUrl("https://launcher.example/intro/xos/");
    }
}
