/*
 * Tab view showing locally stored wallpapers in a grid. initViews registers packageReceiver for
 * "action_theme_install_update", starts a thread running a DispatchRunnable bound to this view,
 * and takes the repository's local wallpaper list. It then attaches a LocalWallpaperAdapter plus
 * click and long-click listeners to the grid. Picker results with request code 1 are forwarded to
 * WallpaperSetActivity, addResolvedPackages merges resolved activities into localItems by package
 * name, and release unregisters the receiver.
 */
package com.welrovan.theme.store;

import app.workers.DispatchRunnable;

import app.receiver.DispatchReceiver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridView;



import app.ads.StringUtils;

import compat.ReceiverCompat;

import views.LocalWallpaperAdapter;
import views.LocalWallpaperClickListener;
import app.launcher.ui.WallpaperLongClickListener;

import java.util.ArrayList;
import java.util.List;

import model.ThemeItem;

import repository.WallpaperRepository;

public class WallpaperLocalView extends TabView {
    // items of the resolved packages
    public ArrayList localItems;



    public static final int none;

    static {
        none = 0;
    }

    public ArrayList wallpapers;

    public GridView gridView;

    public ColorDrawable placeholderDrawable;


    public LocalWallpaperAdapter adapter;


    /**
     * Set to null once unregistered in release, so a second release call skips unregistering.
     */
    public DispatchReceiver packageReceiver = new DispatchReceiver(this, 8);

    public final LocalWallpaperClickListener itemClickListener = new LocalWallpaperClickListener(this);

    public final WallpaperLongClickListener itemLongClickListener = new WallpaperLongClickListener(this);

    public final Activity activity;

    public WallpaperLocalView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.activity = (Activity) context;
        LayoutInflater.from(activity).inflate(R.layout.fragment_local, this, true);
    }

    public WallpaperLocalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.activity = (Activity) context;
        LayoutInflater.from(activity).inflate(R.layout.fragment_local, this, true);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK is handled. The chosen image's Uri is passed on as
        // the Intent data, again with request code 1.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            if (data.getData() != null) {
                Intent intent = new Intent(activity, WallpaperSetActivity.class);
                intent.setData(data.getData());
                activity.startActivityForResult(intent, 1);

            } else if (data.getData() == null && data.getClipData() != null) {
                // Without getData, the Uri is taken from the first item of the ClipData.
                Uri uri = data.getClipData().getItemAt(0).getUri();
                Intent intent = new Intent(activity, WallpaperSetActivity.class);
                intent.setData(uri);
                activity.startActivityForResult(intent, 1);
            }
        }
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        IntentFilter intentFilter = new IntentFilter("action_theme_install_update");
        ReceiverCompat.registerReceiver(activity, packageReceiver, intentFilter, 4);

        // Load in background
        final Thread thread = new Thread(new DispatchRunnable(this, 29));
        // The thread runs alongside the rest of initViews; the grid is set up without waiting for
        // it.
        thread.start();
        this.wallpapers = WallpaperRepository.getLocalWallpapers();

        placeholderDrawable = new ColorDrawable(Color.parseColor("#55666666"));

        gridView = findViewById(R.id.gridview);
        adapter = new LocalWallpaperAdapter(this);

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(itemClickListener);
        gridView.setOnItemLongClickListener(itemLongClickListener);
    }

    @Override
    public final void release() {
        if (packageReceiver != null) {
            activity.unregisterReceiver(packageReceiver);
            packageReceiver = null;
        }
    }

    /**
     * For each ResolveInfo, localItems is scanned for an entry with the same package name. An
     * existing entry is left unchanged, so repeated packages in data add only one item. A new
     * ThemeItem takes the activity label as its name and a cache path in basePath's Cache/ folder,
     * e.g. label Ocean gives basePath + "Cache/Ocean.jpg". Each lookup is a linear scan, so cost
     * grows with both list sizes.
     */
    public final void addResolvedPackages(PackageManager mgr, List data) {
        for (int n = 0; n < data.size(); n++) {
            ResolveInfo info = (ResolveInfo) data.get(n);
            // find package already added
            String packageName = info.activityInfo.packageName;
            ThemeItem wallpaper = null;

            for (Object item : localItems) {
                if (TextUtils.equals(((ThemeItem) item).packageName, packageName)) {
                    wallpaper = (ThemeItem) item;
                    break;
                }
            }
            if (wallpaper == null) {
                wallpaper = new ThemeItem();
                wallpaper.name = info.activityInfo.loadLabel(mgr).toString();
                wallpaper.packageName = info.activityInfo.packageName;
                wallpaper.cachedPath = StringUtils.build(new StringBuilder().append(WallpaperRepository.basePath).append("Cache/"),
                        wallpaper.name, ".jpg");
                localItems.add(wallpaper);
            }
        }
    }



}
