/*
 * Lets the user crop an image into a frame twice the screen width wide and one screen height tall.
 * The image comes either from a content Uri or from a wallpaper item's URL. onCreate first settles
 * the shared screen size in BackgroundTaskRunner, falling back to the window's display metrics. It
 * then decodes the Uri into the bitmap field, downsampling when BackgroundTaskRunner.memorySize is
 * below 1000000, and fixes the CropImageView's aspect ratio. The radio buttons are preselected
 * from the bitmap's shape, and the listeners built in the field initializers, each given this
 * activity, are attached to the radio group, the action button and the scale-up image; onDestroy
 * recycles the bitmap.
 */
package com.welrovan.theme.store;

import app.ui.ActionClickListener;

import android.app.WallpaperManager;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.b_2;

import app.launcher.ui.OptionCheckedListener;
import app.launcher.ui.WallpaperCropTarget;

import com.welrovan.cropper.CropImageView;
import com.midelor.ToolbarActivity;
import com.umeng.analytics.MobclickAgent;

import tasks.BackgroundTaskRunner;

import model.WallpaperItem2;

public class WallpaperCropperActivity extends ToolbarActivity {
    public WallpaperManager wallpaperManager;
    public RadioGroup radioGroup;
    public CropImageView cropImageView;

    public Uri imageUri;
    public WallpaperItem2 wallpaperData;
    public Bitmap bitmap = null;
    public boolean onlyCrop;
    public RadioButton portraitRadio;
    public RadioButton landscapeRadio;

    /**
     * Returns a copy scaled so its height equals the display height, with the same factor applied
     * to the width; null in gives null out. Example: a 2000x4000 bitmap on a 2000-pixel-tall
     * display gives scale 2.0 and a 1000x2000 result. Both sizes are truncated by the int casts,
     * and filtering is off.
     */
    public final Bitmap scaleBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Scale so that the bitmap height matches the screen height
        float scale = srcHeight * 1.0F / dm.heightPixels;
        int dstWidth = (int) (srcWidth / scale);
        int dstHeight = (int) (srcHeight / scale);
        bitmap = Bitmap.createScaledBitmap(bitmap, dstWidth, dstHeight, false);
        return bitmap;
    }

    /**
     * Attached to radioGroup near the end of onCreate, so it only sees changes made after the
     * initial preselection.
     */
    public final OptionCheckedListener checkChangeListener = new OptionCheckedListener(this, 0);

    public final b_2 buttonClickListener = new b_2(this, 18);

    public final ActionClickListener viewClickListener = new ActionClickListener(this, 16);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_cropper);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        BackgroundTaskRunner.initScreenSize(this);
        // If the shared size is still unknown, it is read from the default display. Each dimension
        // is only overwritten with a positive value, so a zero stays zero and is caught by the
        // second check further down.
        if (BackgroundTaskRunner.screenWidth == 0 || BackgroundTaskRunner.screenHeight == 0) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            WindowManager wm = getWindowManager();
            if (wm != null) {
                Display display = wm.getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                if (outMetrics.widthPixels > 0) {
                    BackgroundTaskRunner.screenWidth = outMetrics.widthPixels;
                }
                if (outMetrics.heightPixels > 0) {
                    BackgroundTaskRunner.screenHeight = outMetrics.heightPixels;
                }
            }
        }
        wallpaperManager = WallpaperManager.getInstance(this);
        cropImageView = findViewById(R.id.cropImageView);
        ImageView button = findViewById(R.id.scale_up);
        imageUri = getIntent().getData();
        // The wallpaper_data extra is a serialized WallpaperItem2 whose url is loaded with Glide
        // at the end of onCreate; only_crop only changes the action button's label.
        wallpaperData = (WallpaperItem2) getIntent().getSerializableExtra("wallpaper_data");
        onlyCrop = getIntent().getBooleanExtra("only_crop", false);
        if (imageUri != null) {
            try (ParcelFileDescriptor pfd = getContentResolver().openFileDescriptor(imageUri, "r")) {

                BitmapFactory.Options options = new BitmapFactory.Options();
                // On low memory, a first pass decodes bounds only and picks inSampleSize from
                // integer ratios to the screen size. Example: 4000x3000 on a 1080x1920 screen
                // gives ratios 3 and 1, so size 3, which the decoder rounds down to a power of
                // two. An image less than twice the screen in both directions keeps size 1.
                // Otherwise the image is decoded at full size.
                if (BackgroundTaskRunner.memorySize < 1000000) {
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor(), null, options);
                    int width = options.outWidth;
                    int height = options.outHeight;
                    int size = 1;
                    if (width > BackgroundTaskRunner.screenWidth || height > BackgroundTaskRunner.screenHeight) {
                        // Calculate ratios of height and width to requested height and width
                        final int widthRatio = width / BackgroundTaskRunner.screenWidth;
                        final int heightRatio = height / BackgroundTaskRunner.screenHeight;

                        // Choose the largest ratio as inSampleSize value, so the decoded
                        // image is not larger than the screen.
                        size = Math.max(widthRatio, heightRatio);
                    }
                    options.inSampleSize = size;
                    options.inJustDecodeBounds = false;
                }
                bitmap = BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor(), null, options);
                cropImageView.setImageBitmap(bitmap);
            } catch (Throwable ignore) {
                ignore.printStackTrace();
                finish();
            }
            if (null == bitmap) {
                Toast.makeText(getApplicationContext(), R.string.wallpaper_cropper_error, Toast.LENGTH_SHORT).show();
            }
        }
        cropImageView.setFixedAspectRatio(true);
        // After the fallback, a zero dimension means no crop ratio can be formed, so the values
        // are reported through MobclickAgent and the activity finishes; execution still continues
        // through the rest of onCreate.
        if (BackgroundTaskRunner.screenWidth == 0 || BackgroundTaskRunner.screenHeight == 0) {
            MobclickAgent.reportError(this, "WallpaperCropper_width_height == 0 " + BackgroundTaskRunner.screenWidth + " " + BackgroundTaskRunner.screenHeight);
            finish();
            Toast.makeText(getApplicationContext(), R.string.wallpaper_cropper_error, Toast.LENGTH_SHORT).show();
        }
        // Example: a 1080x1920 screen gives a 2160:1920 frame. The ratio is written both to the
        // view's fields and to its overlay view.
        int aspectX = BackgroundTaskRunner.screenWidth * 2;
        int aspectY = BackgroundTaskRunner.screenHeight;
        cropImageView.aspectRatioX = aspectX;
        cropImageView.cropOverlayView.setAspectRatioX(aspectX);
        cropImageView.aspectRatioY = aspectY;
        cropImageView.cropOverlayView.setAspectRatioY(aspectY);
        cropImageView.setGuidelines(0);
        radioGroup = findViewById(R.id.radioGroup);
        portraitRadio = findViewById(R.id.choose_option1);
        landscapeRadio = findViewById(R.id.choose_option2);

        if (bitmap != null){
            // A width/height ratio below 0.667 checks portraitRadio, and anything wider checks
            // landscapeRadio; e.g. 1080x1920 gives 0.5625, so portraitRadio is checked. When
            // decoding failed, neither is checked.
            if ((float)bitmap.getWidth() / bitmap.getHeight() <  0.667F) {
                portraitRadio.setChecked(true);
            } else {
                landscapeRadio.setChecked(true);
            }
        }
        radioGroup.setOnCheckedChangeListener(checkChangeListener);
        Button action = findViewById(R.id.set_button);
        if (onlyCrop) {
            action.setText(R.string.only_crop);
        }
        action.setOnClickListener(buttonClickListener);

        button.setOnClickListener(viewClickListener);
        // For an online item, Glide fetches the URL into a WallpaperCropTarget bound to this
        // activity, independent of the Uri path above.
        if (wallpaperData != null) {
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this).load(wallpaperData.url)).into(new WallpaperCropTarget(this, 1));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Recycling frees the pixel memory at once. Clearing the field afterwards stops a recycled
        // bitmap from being reached through it.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        System.gc();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button acts as back, and the event is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public final void setTitleIconColor(int color) {
        // The requested color is ignored; title icons are always white.
        super.setTitleIconColor(Color.WHITE);
    }

    @Override
    public final void setupWindowInsets(View view, boolean enable) {
        // Insets go to the title bar container when the layout has one, and to the given view
        // otherwise.
        View titleContain = findViewById(R.id.titlebar_contain);
        super.setupWindowInsets(titleContain != null ? titleContain : view, enable);
    }
}
