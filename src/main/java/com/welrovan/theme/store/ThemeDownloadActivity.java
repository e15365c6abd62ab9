/*
 * Shows the detail screen for a downloadable theme: its name, like count, a horizontally paged
 * list of previews and a download button. onCreate reads the ThemeItem from the intent, sets the
 * window edge to edge, reconciles the stored like count, builds the preview pager and may offer a
 * reward ad in a hint dialog. startDownload checks the network and zip URL and, while the button
 * is in state 0, runs ThemeDownloadTask2 with this activity as its listener. onDestroy clears
 * queued handler messages, unregisters the connectivity receiver and releases ConfigInit.
 */
package com.welrovan.theme.store;

import app.ui.ActionClickListener;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.h0_2;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import androidx.core.view.WindowInsetsCompat;

import storeui.DownloadClickListener;
import app.launcher.ui.ThemeDownloadPreDrawListener;
import app.launcher.ui.WallpaperCropTarget;
import app.launcher.ui.ThemeDownloadTask2;
import app.launcher.ui.HintDialog;
import storeui.AdsApplication;
import storeui.SettingsAdListener;

import app.store.theme.ThemePreviewAdapter;

import java.util.ArrayList;

import model.ThemeItem;

import util.DisplayUtil;
import repository.WallpaperRepository;

import ads.AdBean;
import ads.AdManager;

import app.theme.util.LiveEffectHelper;
import app.launcher.task.ConfigInit;
import tasks.BackgroundTaskRunner;
import app.ui2.UiUtils;
import com.welrovan.theme.ThemeUtils;

public class ThemeDownloadActivity extends AppCompatActivity implements View.OnClickListener,
        DownloadClickListener {
    public static final int INITIAL_FLAG = 0;

    /**
     * Its queued messages are dropped when onCreate finds no network and again in onDestroy.
     */
    public final Handler handler = new Handler();
    public LinearLayout backButton;
    public TextView titleView;
    public TextView nameView;
    public TextView countView;
    public ImageView iconView;

    /**
     * Like count shown in countView, stored per theme name and reconciled against the server count
     * in onCreate.
     */
    public int installedCount;
    /**
     * Whether the user has liked this theme; picks the like icon and is copied to
     * themeData.isLiked.
     */
    public boolean applied;
    public ThemeItem themeData;
    public DownLoadButton downloadButton;
    public LinearLayout likeContainer;
    public boolean pendingDownload = false;
    public LinearLayout bottomContainer;

    /**
     * Created at the end of onCreate; onDestroy unregisters it and ignores any exception that
     * throws.
     */
    public h0_2 connectivityReceiver;

    /**
     * Shows the no-network message when offline or when zipUrl is null or empty; otherwise starts
     * a download only in button state 0, and other states do nothing here.
     */
    public final void startDownload() {
        boolean valid = DisplayUtil.isNetworkAvailable(getApplicationContext());
        if (!valid || TextUtils.isEmpty(this.themeData.zipUrl)) {
            BackgroundTaskRunner.makeText(this, 2131952846, Toast.LENGTH_SHORT).show();
        } else {
            int state = this.downloadButton.getState();
            if (state == 0) {
                ThemeDownloadTask2 task = new ThemeDownloadTask2(this,
                        this.themeData.zipUrl, this.themeData.rootPath, this);
                // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of
                // queuing behind them on the serial default.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back container's id is handled here.
        if (view.getId() == 2131362705) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        WallpaperRepository.init();
        // Edge to edge: the content draws behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        UiUtils.enableImmersive(getWindow());
        UiUtils.setShortEdgesMode(getWindow());
        super.onCreate(savedInstanceState);
        setContentView(2131559192);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        BackgroundTaskRunner.initScreenSize(this);
        // Without a network the screen is still built; only pending handler work is dropped and a
        // message shown.
        if (!DisplayUtil.isNetworkAvailable(getApplicationContext())) {
            this.handler.removeCallbacksAndMessages(null);
            BackgroundTaskRunner.makeText(this,
                    2131952846,
                    0).show();
        }
        LinearLayout rootView = this.findViewById(2131364601);
        ImageView backButton = this.findViewById(2131364602);
        this.titleView = this.findViewById(2131364603);
        LinearLayout previewContainer = this.findViewById(2131364364);
        this.nameView = this.findViewById(2131364359);
        this.iconView = this.findViewById(2131362915);
        this.countView = this.findViewById(2131364357);
        this.downloadButton = this.findViewById(2131364351);
        this.backButton = this.findViewById(2131362705);
        this.likeContainer = this.findViewById(2131364355);
        this.bottomContainer = this.findViewById(2131363786);
        Intent intent = this.getIntent();
        this.themeData = (ThemeItem) intent.getSerializableExtra("theme_data");
        // The header title is cleared; the theme name goes only to nameView.
        this.titleView.setText("");
        this.nameView.setText(this.themeData.name);
        this.downloadButton.setZipSize(this.themeData.zipSize);

        this.installedCount = ThemeUtils.getLikeCount(this, this.themeData.likeCount, this.themeData.name);
        this.applied = ThemeUtils.isLiked(this, this.themeData.name);

        // The stored count may exceed the server count by one at most; otherwise both the shown
        // and saved counts reset. With a server count of 50, a stored 51 is kept and a stored 49
        // becomes 50.
        int diffWithTotal = installedCount - themeData.likeCount;
        if (diffWithTotal > 1 || diffWithTotal < 0) {
            installedCount = themeData.likeCount;
            ThemeUtils.setLikeCount(this, installedCount, themeData.name);
        }
        this.countView.setText("" + this.installedCount);

        this.themeData.isLiked = applied;
        if (applied) {
            iconView.setImageResource(R.drawable.ic_like2);
        } else {
            iconView.setImageResource(R.drawable.ic_like);
        }
        likeContainer.setOnClickListener(new ActionClickListener(this, 14));
        ArrayList previewUrls;
        // Tall previews are preferred. The first entry is dropped only when at least two exist, so
        // [a, b, c] becomes [b, c] while [a] keeps its single image.
        if (LiveEffectHelper.isNotEmpty(themeData.previewsTall)) {
            previewUrls = new ArrayList(themeData.previewsTall);
        } else {
            previewUrls = new ArrayList(themeData.previews);
        }
        if (previewUrls.size() >= 2) {
            previewUrls.remove(0);
        }
        RecyclerView previewList = this.findViewById(2131364591);
        // Orientation 0 is horizontal; with PagerSnapHelper each fling settles on one preview
        // page.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 0, false);
        previewList.setLayoutManager(layoutManager);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(previewList);
        ThemePreviewAdapter adapter = new ThemePreviewAdapter(this, this.themeData);
        // The pre-draw listener is registered only when UiUtils reports transition support, and
        // before the adapter is set.
        if (UiUtils.supportsTransitions) {
            previewList.getViewTreeObserver().addOnPreDrawListener(
                    new ThemeDownloadPreDrawListener(this, previewList, adapter));
        }
        // A 100 by 100 px copy of the first remaining preview is loaded into WallpaperCropTarget;
        // an empty list or empty URL skips it.
        if (LiveEffectHelper.isNotEmpty(previewUrls)) {
            String previewUrl = (String) previewUrls.get(0);
            if (!TextUtils.isEmpty(previewUrl)) {
                RequestBuilder request = (RequestBuilder) Glide
                        .with(this)
                        .load(previewUrl)
                        .override(100, 100);
                request.into(new WallpaperCropTarget(this, 0));
            }
        }
        previewList.setAdapter(adapter);
        this.backButton.setOnClickListener(this);
        this.downloadButton.setOnDownLoadButtonClickListener(this);

        // The hint dialog appears only if ads are not removed, the theme has showAd set, the
        // application is an AdsApplication and AdManager returns a reward interstitial.
        boolean isSupported = !SimpleStoreActivity.isAdRemoved(this.getApplicationContext());
        if (isSupported &&
                themeData.showAd) {
            Application application = this.getApplication();
            if ((application instanceof AdsApplication)) {
                AdBean adBean = AdManager.getInstance(this)
                        .getRewardInterstitialAd(this, true);
                if (adBean != null) {
                    HintDialog dialog = new HintDialog(this);
                    dialog.clickListener = new SettingsAdListener(this, application, adBean,
                            dialog, 0);
                    dialog.show();
                }
            }
        }
        // Only insetsTarget takes the bottom system bar inset as bottom padding, keeping its other
        // paddings; bottomContainer has its inset handling turned off through UiUtils.
        View insetsTarget = this.findViewById(2131362103);
        UiUtils.setOnApplyInsetsEnabled(this.bottomContainer, false);
        // The bottom bar keeps clear of the navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(insetsTarget, (v, insets) -> {
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(),
                    insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom);
            return insets;
        });

        "launcher.d3d.launcher".equals(getPackageName());

        connectivityReceiver = new h0_2(this, 5);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages((Object) null);
        }
        try {
            this.unregisterReceiver(connectivityReceiver);
        } catch (Exception e) {
        }
        // ConfigInit is released last, after the handler and receiver are cleaned up.
        ConfigInit.release(this);
    }

    // ---- reward unlock (app.ui.ActionClickListener kind 12) ----
    /** A prime theme was unlocked here (a reward ad watched), so its download may start. */
    public boolean unlocked;
}
