package com.welrovan.theme.store;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.util.UIUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;

import app.launcher.ui.WallpaperSetTask2;
import model.WallpaperItem2;
import repository.WallpaperRepository;

/**
 * Previews one wallpaper (a store item from "wallpaper_data", or an image given as the intent's data) and sets it on
 * the home screen, the lock screen or both (WallpaperSetTask2). A prime wallpaper ("isPrimeWallpaper", a prime item, or
 * the saved file of one) is set only for a prime user or after a rewarded ad.
 */
public class WallpaperSetActivity extends AppCompatActivity {
    /** The request state of the last wallpaper download (0 none). */
    public static int requestState;

    public final DisplayMetrics displayMetrics = new DisplayMetrics();
    public Handler handler;
    public Uri wallpaperUri;
    public WallpaperItem2 wallpaperItem;
    public ImageView previewImage;
    public View loadingView;
    public View bottomButton;
    public boolean isPrimeWallpaper;
    public boolean rewarded;
    public boolean wallpaperApplied;

    public static void launch(Activity activity, Serializable bean) {
        activity.startActivityForResult(new Intent(activity, WallpaperSetActivity.class).putExtra("wallpaper_data", bean), 1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_set_activity);
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        previewImage = findViewById(R.id.preview_image);
        loadingView = findViewById(R.id.loading_view);
        bottomButton = findViewById(R.id.wallpaper_set_button);
        wallpaperUri = getIntent().getData();
        wallpaperItem = (WallpaperItem2) getIntent().getSerializableExtra("wallpaper_data");
        isPrimeWallpaper = getIntent().getBooleanExtra("isPrimeWallpaper", false) || wallpaperItem != null && wallpaperItem.isPrime;
        // A store wallpaper opened as its saved file (Mine's saved wallpapers) is as locked as its catalogue entry.
        for (WallpaperItem2 item : WallpaperRepository.parseWallpaperData(WallpaperRepository.getWallpaperJson())) {
            isPrimeWallpaper |= item.isPrime && wallpaperUri != null && new File(String.valueOf(wallpaperUri.getPath())).getPath().equals(item.filePath);
        }
        handler = new Handler(Looper.getMainLooper(), msg -> {
            findViewById(R.id.id_7f0a0b22).setVisibility(View.GONE);
            wallpaperApplied = msg.what == 1002;
            if (wallpaperApplied) setResult(RESULT_OK);
            Toast.makeText(this, wallpaperApplied ? R.string.theme_set_complete : R.string.theme_cropper_None, Toast.LENGTH_SHORT).show();
            return true;
        });
        Object source = wallpaperUri != null ? wallpaperUri : wallpaperItem != null ? wallpaperItem.url : null;
        Glide.with(this).load(source).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                loadingView.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                loadingView.setVisibility(View.GONE);
                bottomButton.setEnabled(true);
                return false;
            }
        }).into(previewImage);
        bottomButton.setOnClickListener(v -> applyWallpaper());
    }

    /** Asks where to set the wallpaper: the first choice is the home screen (1), the second the lock screen (2), the third both (3). */
    public void applyWallpaper() {
        if (isPrimeWallpaper && !rewarded && !UIUtil.isPrimeUser(this)) {
            Toast.makeText(this, R.string.prime_wallpaper_locked, Toast.LENGTH_SHORT).show();
            return;
        }
        new AlertDialog.Builder(this).setTitle(R.string.set_wallpaper).setItems(R.array.wallpaper_set_targets, (dialog, which) ->
                new WallpaperSetTask2(this, this, which == 0 ? 1 : which == 1 ? 2 : 3).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)).show();
    }

    /** Remembers the user image last set as wallpaper. */
    public static void saveAppliedUri(Context context, Uri uri) {
        context.getSharedPreferences("wallpaper_applied", 0).edit().putString("uri", uri.toString()).apply();
    }

    /** Keeps a set or downloaded store wallpaper as <key>.jpg in the wallpaper folder, where the store shows it as downloaded. */
    public static void saveAppliedBitmap(String key, Bitmap bitmap) {
        if (WallpaperRepository.wallpaperPath == null || key == null) return;
        File dir = new File(WallpaperRepository.wallpaperPath);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, key + ".jpg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
