package com.android.wallpaperpicker;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.android.billingclient.api.z_2;
import com.welrovan.os14.launcher.R;

import java.io.IOException;
import java.io.InputStream;

import i5.UriStreamProvider;
import wallpaper.CropLoadTask;
import wallpaper.WallpaperState;

/**
 * Shows the picked image (intent data) and crops and sets it as wallpaper. The set button's
 * click listener is wallpaper.ActionClickListener kind 0 (hides the button, then
 * cropImageAndSetWallpaper).
 */
public class WallpaperCropActivity extends Activity implements z_2 {
    public View cropButton;
    public View progressView;
    public ImageView cropView;
    public Uri imageUri;
    public boolean finishWhenDone;
    /** The load that the progress view waits for (DispatchTask kind 17 shows it while this is still current). */
    public WallpaperState currentLoadRequest;
    /** Keeps each cropped picture among the saved wallpapers (the picker sets it; MultiCallbackHandler.saveWallpaper). */
    public app.launcher.ui.MultiCallbackHandler onBitmapCropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /** Builds the screen; the picker builds its own. */
    protected void init() {
        imageUri = getIntent().getData();
        if (imageUri == null) {
            finish();
            return;
        }
        setContentView(R.layout.wallpaper_crop_activity);
        cropView = findViewById(R.id.cropView);
        cropButton = findViewById(R.id.set_wallpaper_button);
        progressView = findViewById(R.id.wallpaper_loading_spinner);
        try (InputStream in = new UriStreamProvider(this, imageUri).open()) {
            cropView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            finish();
        }
    }

    /** The wallpaper size: the size the wallpaper manager asks for, else the screen's. */
    public Point getWallpaperSize() {
        WallpaperManager wm = WallpaperManager.getInstance(this);
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(size);
        if (wm.getDesiredMinimumWidth() > 0 && wm.getDesiredMinimumHeight() > 0) {
            size.set(wm.getDesiredMinimumWidth(), wm.getDesiredMinimumHeight());
        }
        return size;
    }

    /** Crops the centre of uri to the wallpaper size and sets it; onCropped, if given, hears the end. */
    public void cropImageAndSetWallpaper(Uri uri, z_2 onCropped, boolean finishActivityWhenDone) {
        finishWhenDone = finishActivityWhenDone;
        UriStreamProvider source = new UriStreamProvider(this, uri);
        Point size = getWallpaperSize();
        CropLoadTask task = new CropLoadTask(this, source, this, null, size.x, size.y, source.getRotation(),
                onCropped != null ? onCropped : this);
        task.onBitmapCropped = onBitmapCropped;
        task.execute();
    }

    @Override
    public void onEndCrop(boolean succeeded) {
        progressView.setVisibility(View.GONE);
        if (succeeded) setResult(RESULT_OK);
        if (finishWhenDone) finish();
    }
}
