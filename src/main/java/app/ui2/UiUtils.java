/*
 * Static helpers for the UI: API level flags computed once at class load, tinting of bitmaps and
 * drawables, rendering any drawable into a fixed-size thumbnail, and window, status bar and
 * activity start helpers. Thumbnail sizes and the shared paints start unset and are filled by
 * initResources, which renderDrawableToBitmap calls lazily the first time it sees thumbWidth at
 * -1. The one shared Canvas is drawn on only inside synchronized(sCanvas), so concurrent thumbnail
 * renders run one at a time. The window helpers apply their changes to the Window passed in and
 * keep nothing.
 */
package app.ui2;

import com.welrovan.os14.launcher.R;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.view.ViewCompat;


import java.util.Objects;

import java.lang.reflect.Method;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import slice.SliceBuilderUtils;

public abstract class UiUtils {
    /**
     * Each flag compares Build.VERSION.SDK_INT once when the class loads, so callers branch on a
     * constant instead of reading the version again.
     */
    public static final boolean atLeast34 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    /** Paint.setLetterSpacing is there (API 21). */
    public static final boolean supportsLetterSpacing = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    public static final boolean atLeast33 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    public static final boolean atLeast31 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    public static final boolean atLeast30 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    public static final boolean atLeast29 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    public static final boolean atLeast28 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    public static final boolean atLeast27 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    public static final boolean atLeast26 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    /** Activity and view transitions exist from Android 5.0 (API 21). */
    public static final boolean supportsTransitions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    public static final boolean atLeast23 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    public static final boolean atLeast22 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;

    /**
     * Constant true, so any branch that tests one of these always takes its true side.
     */
    public static final boolean flagTrueK = true;
    public static final boolean flagTrueL = true;
    public static final boolean flagTrueM = true;
    public static final boolean flagTrueN = true;
    public static boolean blurPending = false;
    /** Blur runs keep the cached blur (or the default image) instead of blurring the wallpaper. */
    public static boolean useCache;
    public static boolean tintPending = false;

    /**
     * -1 marks sizes that are not loaded yet; initResources sets all four to the same icon
     * thumbnail dimension, so once loaded the thumbnail and the bitmap around it are the same
     * square.
     */
    public static int thumbWidth = -1;
    public static int thumbHeight = -1;
    public static int bitmapWidth = -1;
    public static int bitmapHeight = -1;

    /**
     * These paints keep default settings until initResources configures them.
     */
    public static final Paint shadowPaint = new Paint();
    public static final Paint accentPaint = new Paint();
    public static final Paint warningPaint = new Paint();
    public static final Paint grayscalePaint = new Paint();
    public static final Rect sBounds = new Rect();
    /**
     * Shared by every renderDrawableToBitmap call, which swaps its bitmap per call, so it must be
     * used only while holding its own monitor.
     */
    public static final Canvas sCanvas = new Canvas();

    static {
        Pattern.compile("^[\\s|\\p{javaSpaceChar}]*(.*)[\\s|\\p{javaSpaceChar}]*$");
        Canvas canvas = sCanvas;
        // Flag 2 is Paint.FILTER_BITMAP_FLAG and is set on every draw so scaled bitmaps are
        // filtered; flag 4 is Paint.DITHER_FLAG and is cleared.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(4, 2));
        new Matrix();
        new Matrix();
        new Rect();
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size in which every visible pixel takes colour i
     * while keeping its own alpha (SRC_ATOP), so a half-transparent edge pixel stays
     * half-transparent; the source is not changed, and null gives null.
     */
    public static Bitmap tintBitmap(Bitmap src, int i) {
        if (src == null) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Copying the density keeps the result at the same displayed size as the source once it is
        // wrapped in a drawable.
        canvas.setDensity(src.getDensity());
        Paint paint = new Paint(1);
        paint.setColorFilter(new PorterDuffColorFilter(i, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(src, 0.0f, 0.0f, paint);
        return out;
    }

    public static boolean hasOverlayPermission(AppCompatActivity activity) {
        // Before API 23 the overlay permission is granted at install time, so the runtime check is
        // made only from API 23.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity);
    }

    /**
     * Fits the drawable into a thumbWidth × thumbHeight box with its aspect ratio kept and draws
     * it centred on a bitmapWidth × bitmapHeight bitmap. With a 96 px thumbnail and a 200×100
     * drawable, the aspect is 2, the drawn size becomes 96×48 and it sits at (0, 24).
     */
    public static Bitmap renderDrawableToBitmap(Drawable drawable, Context context) {
        Bitmap bitmap = null;
            Canvas canvas;
        synchronized (sCanvas) {
            int originalWidth;
            int originalHeight;
            int newWidth;
            int newHeight;
            if (thumbWidth == -1) {
                initResources(context);
            }
            newWidth = thumbWidth;
            newHeight = thumbHeight;
            if (drawable instanceof PaintDrawable) {
                PaintDrawable paintDrawable = (PaintDrawable) drawable;
                // A PaintDrawable is given the full thumbnail as its intrinsic size, so it fills
                // the whole box.
                paintDrawable.setIntrinsicWidth(newWidth);
                paintDrawable.setIntrinsicHeight(newHeight);
            } else if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                Bitmap bitmap2 = bitmapDrawable.getBitmap();
                // Density 0 is Bitmap.DENSITY_NONE; giving such a bitmap the display density makes
                // its intrinsic size follow the screen before the fit below.
                if (bitmap2 != null && bitmap2.getDensity() == 0) {
                    bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
                }
            }
            originalWidth = drawable.getIntrinsicWidth();
            originalHeight = drawable.getIntrinsicHeight();
            // A drawable reporting no intrinsic size (zero or negative), or a square one, is drawn
            // at the full thumbnail size; otherwise only the shorter side is reduced.
            if (originalWidth > 0 && originalHeight > 0) {
                float aspect = (float) originalWidth / originalHeight;
                if (originalWidth > originalHeight) {
                    newHeight = (int) (newWidth / aspect);
                } else if (originalHeight > originalWidth) {
                    newWidth = (int) (newHeight * aspect);
                }
            }
            int bitmapWidth_var = bitmapWidth;
            int bitmapHeight_bk = bitmapHeight;
            try {
                // If allocation throws an Error such as OutOfMemoryError, it is swallowed and
                // bitmap stays null, which is what the method then returns.
                bitmap = Bitmap.createBitmap(bitmapWidth_var, bitmapHeight_bk, Bitmap.Config.ARGB_8888);
            } catch (Error e) {
                // Ignore
            }
            canvas = sCanvas;
            canvas.setBitmap(bitmap);

            // Centring offsets: (96 − 96) / 2 = 0 across and (96 − 48) / 2 = 24 down in the
            // example above.
            int originalBoundsLeft = (bitmapWidth_var - newWidth) / 2;
            int originalBoundsTop = (bitmapHeight_bk - newHeight) / 2;
            try {
                // The drawable's own bounds are saved in sBounds and put back after drawing, so
                // the caller's drawable keeps the bounds it had; sBounds is also shared, which is
                // another reason this must stay inside the lock.
                Rect prevBounds = sBounds;
                prevBounds.set(drawable.getBounds());
                drawable.setBounds(originalBoundsLeft, originalBoundsTop, originalBoundsLeft + newWidth, originalBoundsTop + newHeight);
                canvas.save();

                // A scale of 1 makes the canvas.scale call a no-op; save and restore still leave
                // the shared canvas matrix unchanged for the next call.
                float scale = 1.0f;

                canvas.scale(scale, scale, bitmapWidth_var / 2, bitmapHeight_bk / 2);
                drawable.draw(canvas);
                canvas.restore();
                drawable.setBounds(prevBounds);
                // Detaches the bitmap so the shared canvas no longer holds or draws into the
                // returned bitmap.
                canvas.setBitmap(null);
            } catch (Exception e) {
                // Ignore
            }
        }
        return bitmap;
    }

    /**
     * Bitmap-based drawables get a tinted replacement, and any other drawable is tinted after
     * mutate(); null gives null. The first two paths leave the original drawable unchanged.
     */
    public static Drawable tintDrawable(Context context, Drawable drawable, int i) {
        Objects.toString(drawable);
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            Bitmap original = ((BitmapDrawable) drawable).getBitmap();
            // Built from tintBitmap's copy with the original's bounds; if the original has no
            // bitmap, tintBitmap returns null and the new drawable wraps null.
            BitmapDrawable bitmapDrawable = new BitmapDrawable(tintBitmap(original, i));
            bitmapDrawable.toString();
            bitmapDrawable.setBounds(drawable.getBounds());
            return bitmapDrawable;
        } else if (drawable instanceof RoundedBitmapDrawable) {
            RoundedBitmapDrawable shadowBitmapDrawable = (RoundedBitmapDrawable) drawable;
            float cornerRadius = ((RoundedBitmapDrawable) drawable).getCornerRadius();
            boolean antiAlias = shadowBitmapDrawable.getPaint().isAntiAlias();
            Bitmap bitmap = shadowBitmapDrawable.getBitmap();
            // An immutable bitmap is replaced by a mutable copy in the same config; a mutable one
            // is wrapped as is, so the new drawable shares its pixels with the original.
            if (!bitmap.isMutable()) {
                bitmap = bitmap.copy(bitmap.getConfig(), true);
            }
            RoundedBitmapDrawable shadowBitmapDrawable2 = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
            shadowBitmapDrawable2.setCornerRadius(cornerRadius);
            shadowBitmapDrawable2.setGravity(shadowBitmapDrawable.getGravity());
            Paint paint = shadowBitmapDrawable2.getPaint();
            paint.setAntiAlias(antiAlias);
            shadowBitmapDrawable2.invalidateSelf();
            shadowBitmapDrawable2.setBounds(drawable.getBounds());
            // The tint is a SRC_IN colour filter, which recolours every visible pixel; corner
            // radius, gravity and anti-alias are carried over so only the colour changes.
            shadowBitmapDrawable2.setColorFilter(new PorterDuffColorFilter(i, PorterDuff.Mode.SRC_IN));
            return shadowBitmapDrawable2;
        } else {
            // mutate() gives the drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource; the returned object may be the one passed
            // in.
            Drawable mutate = drawable.mutate();
            mutate.setTintList(ColorStateList.valueOf(i));
            mutate.setTintMode(PorterDuff.Mode.SRC_IN);
            mutate.toString();
            return mutate;
        }
    }

    public static int getStatusBarHeight(ContextWrapper wrapper) {
        // Looks up the framework dimension by name at run time; 0 is returned when it does not
        // exist or cannot be read.
        int identifier = wrapper.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier <= 0) {
            return 0;
        } else {
            try {
                return wrapper.getResources().getDimensionPixelSize(identifier);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }

    public static String getPlatformBoard() {
        String platform;
        try {
            // android.os.SystemProperties is not public API, so it is reached by reflection; any
            // failure (class or method missing, access denied, invocation error) yields an empty
            // string.
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method method = systemProperties.getMethod("get", String.class);
            Object retVal = method.invoke(null, "ro.board.platform");
            platform = (String) retVal;
            return platform;
        } catch (Exception e) {
            return "";
        }
    }

    public static void enableImmersive(Window window) {
        try {
            View decorView = window.getDecorView();
            // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, passed as both the value and the
            // mask.
            window.setFlags(1024, 1024);
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // 0x504 combines SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN (0x400),
            // SYSTEM_UI_FLAG_LAYOUT_STABLE (0x100) and SYSTEM_UI_FLAG_FULLSCREEN (0x4); it is
            // OR-ed in, so flags already set stay.
            decorView.setSystemUiVisibility(systemUiVisibility | 0x504);
            if (atLeast28) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // The attributes are changed on the object returned by getAttributes and then
                // passed back through setAttributes, which applies them to the window.
                SliceBuilderUtils.enableCutoutMode(attributes);
                window.setAttributes(attributes);
            }
        } catch (Exception e) {
            // Ignore
        }
    }

    public static void setShortEdgesMode(Window window) {
        // Makes the same change as the API 28 branch of enableImmersive, without the fullscreen
        // flags; below API 28 it does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            SliceBuilderUtils.enableCutoutMode(attributes);
            window.setAttributes(attributes);
        }
    }

    public static void initResources(Context context) {
        Resources resources = context.getResources();
        float density = resources.getDisplayMetrics().density;
        // getDimension returns pixels already scaled for the screen, and the cast truncates, so
        // 96.6 px becomes 96.
        int thumbDimension = (int) resources.getDimension(R.dimen.icon_thumbnail_size);
        thumbWidth = thumbDimension;
        thumbHeight = thumbDimension;
        bitmapWidth = thumbDimension;
        bitmapHeight = thumbDimension;
        // The blur radius is 5 dp in pixels, for example 15 px at density 3.
        shadowPaint.setMaskFilter(new BlurMaskFilter(density * 5.0f, BlurMaskFilter.Blur.NORMAL));
        accentPaint.setColor(-15616);
        warningPaint.setColor(-29184);

        // Create a new ColorMatrix object
        ColorMatrix colorMatrix = new ColorMatrix();

        // Set the saturation to 0.2, which is close to a grayscale effect
        colorMatrix.setSaturation(0.2f);

        // Create a new ColorMatrixColorFilter with the ColorMatrix object
        grayscalePaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

        // Set the alpha value to 136
        grayscalePaint.setAlpha(136);
    }

    /**
     * Converts a dp value to pixels.
     */
    public static int dpToPx(float dps, DisplayMetrics dm) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, and the result is rounded: 10 dp at density 2.625
        // gives 26.25, then 26.
        return Math.round(TypedValue.applyDimension(1, dps, dm));
    }

    /**
     * Attaches a handler carrying the given flag to the view.
     */
    public static void setOnApplyInsetsEnabled(View view, boolean insetEnabled) {
        if (view == null) return;
        com.android.billingclient.api.d_2 listener = new com.android.billingclient.api.d_2();
        listener.a = insetEnabled;
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        // When an activity resolves, the intent is pinned to it and started directly. If nothing
        // resolves or the start throws, a chooser with an empty title wrapping the same intent is
        // tried, and false is returned only when that also fails.
        ComponentName component = intent.resolveActivity(context.getPackageManager());
        if (component != null) {
            intent.setComponent(component);
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception ex) {
                // Ignore
            }
        }
        // After a failed first start, the wrapped intent still carries the component set above.
        intent = Intent.createChooser(intent, "");
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception ex) {

        }
        return false;
    }

    public static void setLightStatusBar(Activity activity, boolean dark) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }

        setWindowLightStatusBar(activity.getWindow(), dark);
    }

    /**
     * dark = true clears APPEARANCE_LIGHT_STATUS_BARS so the bar uses light icons, and false sets
     * it for dark icons; below API 23 nothing changes.
     */
    public static void setWindowLightStatusBar(Window window, boolean dark) {
        if (window == null) return;
        window.getDecorView();
        if (atLeast30 && window.getInsetsController() != null) {
            WindowInsetsController windowInsetsController = window.getInsetsController();
            if (windowInsetsController != null) {
                if (dark) {
                    windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            }
        } else if (atLeast23) {
            // The non-dark value additionally carries the light status bar flag (0x2000)
            if (dark) {
                // Both values replace the whole system UI visibility instead of being OR-ed into
                // it, so flags set earlier, such as those from enableImmersive, are dropped.
                window.getDecorView().setSystemUiVisibility(-2147482624);
            } else {
                window.getDecorView().setSystemUiVisibility(-2147474432);
            }
        }
    }
}
