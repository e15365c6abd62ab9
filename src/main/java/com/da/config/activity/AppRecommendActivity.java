/*
 * Displays a promotion described by an AdInfo that arrives in the launching intent, and finishes
 * at once if none arrived. onCreate picks one of two layouts by screen aspect ratio, then binds
 * the title, description, icon and media views. The icon comes from a cached logo file when one
 * exists, otherwise from the info's icon URL. The media comes from a cached file chosen by its
 * extension; when there is none, a background task is started instead. The show is logged and
 * recorded before onCreate returns.
 */
package com.da.config.activity;

import app.ui.ActionClickListener;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.b_2;
import androidx.media.h_2;

import com.da.config.view.MediaView;

import app.launcher.task.SharedHolder;

import app.ads.StringUtils;

import tasks.BackgroundTaskRunner;

import theme.ThemePaths;

import adconfig.AdInfo;

import java.io.File;
import java.util.ArrayList;

import app.ui2.CacheFiles;
import app.ui2.UiUtils;

import com.bumptech.glide.Glide;
import com.welrovan.os14.launcher.EdgeToEdgeCompat;
import com.welrovan.os14.launcher.LauncherUtils;

public class AppRecommendActivity extends AppCompatActivity {
  public AdInfo adInfo;
  public ImageView iconView;
  public MediaView mediaView;
  public TextView ctaView;
  public TextView titleView;
  public TextView descView;
  public static final int DEFAULT = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // the value is not used
    int defaultValue = EdgeToEdgeCompat.DefaultLightScrim;
    LauncherUtils.enableEdgeToEdge(getWindow(), EdgeToEdgeCompat.SystemBarStyle.auto(0, 0), EdgeToEdgeCompat.SystemBarStyle.auto(defaultValue, EdgeToEdgeCompat.DefaultDarkScrim));
    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
    // Width over height above 0.5 picks the first layout. For example, 1080x1920 gives 0.5625 and
    // uses it, while 1080x2400 gives 0.45 and uses the other. The 1.0f factor forces float
    // division.
    if(displayMetrics.widthPixels * 1.0f / displayMetrics.heightPixels > 0.5f) {
      setContentView(2131558503);
    }else {
      setContentView(2131558502);
    }
    UiUtils.setOnApplyInsetsEnabled(getWindow().getDecorView(), true);
    mediaView = (MediaView) findViewById(2131363215);
    titleView = (TextView) findViewById(2131363733);
    descView = (TextView) findViewById(2131363732);
    ctaView = (TextView) findViewById(2131362797);
    iconView = (ImageView) findViewById(2131363730);
    ((ImageView) findViewById(2131363729)).setOnClickListener(new b_2(this, 9));
    adInfo = (AdInfo) getIntent().getSerializableExtra("extra_data");
    // Without an AdInfo there is nothing to show, so the activity finishes and returns before any
    // of its fields are read.
    if(adInfo == null) {
      finish();
      return;
    }
    titleView.setText(adInfo.title);
    descView.setText(adInfo.description);
    String pkgname = adInfo.packageName;
    // the value is not used
    ArrayList cacheList = ads.AdCacheUtil.cache;
    String cacheRoot = CacheFiles.getCachePath(this);
    File file;
    // A null or empty cache root leaves file null, which skips the cached logo and falls through
    // to the URL.
    if (!TextUtils.isEmpty(cacheRoot)) {
      // <cacheRoot>/zmob_cache/<package>/logo.png
      StringBuilder builder = StringUtils.builderOf(cacheRoot);
      String separator = File.separator;
      StringUtils.appendAll(builder, separator, "zmob_cache", separator, pkgname);
      String logoPath = StringUtils.build(builder, separator, "logo.png");
      file = new File(logoPath);
    } else {
      file = null;
    }
    // The cached logo takes precedence over the URL. If neither is usable, because there is no
    // such file and the URL is empty, the icon view keeps whatever the layout gave it.
    if (file != null && file.exists() && file.getPath().endsWith(".png")) {
      Glide.with(this).load(file).into(iconView);
    }else if (!TextUtils.isEmpty(adInfo.iconUrl)) {
      Glide.with(this).load(adInfo.iconUrl).into(iconView);
    }
    ThemePaths.logEvent(this, "ad_ourapp_show_p", adInfo.packageName);
    ctaView.setOnClickListener(new ActionClickListener(this, 8));
    // Media files are looked up by the same package name as the logo.
    File mediaCache = ads.AdCacheUtil.getMediaFile(this, adInfo.packageName);
    if (mediaCache != null && mediaCache.exists()) {
      String name = mediaCache.getName();
      // The extension picks the renderer: a PNG is shown as a still image, a GIF goes through a
      // web view, and any other name is treated as video.
      if (name.endsWith(".png")) {
        mediaView.setImageView(mediaCache);
      } else if (name.endsWith(".gif")) {
        mediaView.setWebView(mediaCache);
      } else {
        mediaView.setVideoView(mediaCache);
      }
    } else {
      Context apply = getApplicationContext();
      // There is no cached media, so work is handed to BackgroundTaskRunner, with the application
      // context passed alongside the activity.
      BackgroundTaskRunner.execute(new h_2(13, this, apply), new SharedHolder(this, apply, false));
    }
    // This runs on every path that reaches the end of onCreate, including when the media was
    // deferred to the background task.
    adconfig.AdGate.recordShow(this);
  }
}
