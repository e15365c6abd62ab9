/*
 * Gathers static helpers used across the launcher: SDK-level and build-variant flags fixed at
 * class load, dp-to-pixel and system-bar sizes, screen, activity and default-home checks,
 * wallpaper queries, and icon bitmap creation. The icon helpers share sIconTextureWidth and
 * sIconTextureHeight, which initIconSize fills lazily from the platform app icon dimension the
 * first time any of them gets a Context; later calls reuse those values. The coordinate helper
 * walks up the view tree to map a point into an ancestor's space.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;

/** Launcher-wide helpers: SDK levels, the build variant, sizes, icon bitmaps. */
public final class Utilities {
    /**
     * Each flag is computed once when the class loads, comparing the running SDK level with a
     * fixed API level, so callers branch on it without repeating Build checks.
     */
    public static final boolean ATLEAST_JB_MR2 = Build.VERSION.SDK_INT >= 18;
    public static final boolean ATLEAST_KITKAT = Build.VERSION.SDK_INT >= 19;
    public static final boolean ATLEAST_LOLLIPOP = Build.VERSION.SDK_INT >= 21;
    public static final boolean ATLEAST_MARSHMALLOW = Build.VERSION.SDK_INT >= 23;
    public static final boolean ATLEAST_OREO = Build.VERSION.SDK_INT >= 26;
    public static final boolean ATLEAST_OREO_1 = Build.VERSION.SDK_INT >= 27;
    public static final boolean ATLEAST_Q = Build.VERSION.SDK_INT >= 29;
    public static final boolean ATLEAST_R = Build.VERSION.SDK_INT >= 30;
    public static final boolean ATLEAST_S = Build.VERSION.SDK_INT >= 31;
    public static final boolean ATLEAST_T = Build.VERSION.SDK_INT >= 33;
    public static final boolean ATLEAST_U = Build.VERSION.SDK_INT >= 34;

    /** The application id of this build; the IS_*_LAUNCHER flags name the variant it is. */
    private static final String APP_ID = "com.welrovan.os14.launcher";
    /**
     * Each variant flag compares APP_ID with one package name, so with the APP_ID above only
     * IS_OS14_LAUNCHER is true; the last four flags are fixed false.
     */
    public static final boolean IS_OS14_LAUNCHER = APP_ID.equals("com.welrovan.os14.launcher");
    public static final boolean IS_S20_LAUNCHER = APP_ID.equals("com.one.s20.launcher");
    public static final boolean IS_S10_LAUNCHER = APP_ID.equals("com.model.s10.launcher");
    public static final boolean IS_X_LAUNCHER = APP_ID.equals("com.model.x.launcher");
    public static final boolean IS_CREATIVE_LAUNCHER = APP_ID.equals("com.model.creative.launcher");
    public static final boolean IS_IOS_LAUNCHER = false;
    public static final boolean IS_IOS_REAL_LAUNCHER = false;
    public static final boolean IS_XDROID_LAUNCHER = false;
    public static final boolean IS_LOVER_LAUNCHER = false;

    /** Size of the launcher's icon bitmaps, set from the resources on first use. */
    public static int sIconTextureWidth;
    /**
     * Both start at 0 and initIconSize gives them the same value, so icon bitmaps are square.
     */
    public static int sIconTextureHeight;

    private Utilities() {
    }

    /**
     * applyDimension multiplies dp by the display density, then the result is rounded to the
     * nearest pixel: 10dp at density 1.5 gives 15px.
     */
    public static int pxFromDp(float dp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    private static void initIconSize(Context context) {
        // The <= 0 guard makes the size be read once; if the dimension resolved to 0, every call
        // would read it again.
        if (sIconTextureWidth <= 0) {
            sIconTextureWidth = sIconTextureHeight = context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        }
    }

    /** The icon size in pixels; type 1 is the sidebar, 2 the drawer (both use the launcher icon size). */
    public static int getIconSize(Context context, int type) {
        // The type argument is not read, so every type gets the same width.
        initIconSize(context);
        return sIconTextureWidth;
    }

    /** Draws the drawable into a new icon-sized bitmap. */
    public static Bitmap createIconBitmap(Drawable icon, Context context) {
        initIconSize(context);
        // The size comes from the shared static fields, which is why initIconSize runs first; at
        // size 0 createBitmap would throw.
        int w = sIconTextureWidth, h = sIconTextureHeight;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawable's bounds are saved and restored after drawing, so its own bounds are left
        // as they were.
        android.graphics.Rect old = new android.graphics.Rect(icon.getBounds());
        icon.setBounds(0, 0, w, h);
        icon.draw(canvas);
        icon.setBounds(old);
        // Detaches the bitmap from the canvas once drawing is done.
        canvas.setBitmap(null);
        return bitmap;
    }

    /** The bitmap, scaled to the icon size when it has another size. */
    public static Bitmap createIconBitmap(Context context, Bitmap icon) {
        initIconSize(context);
        // A bitmap already at the icon size is returned as the same object, not a copy; any other
        // size is redrawn into a new icon-sized bitmap, stretched if its aspect differs.
        if (icon.getWidth() == sIconTextureWidth && icon.getHeight() == sIconTextureHeight) return icon;
        return createIconBitmap(new BitmapDrawable(context.getResources(), icon), context);
    }

    private static int systemDimen(Resources res, String name) {
        // getIdentifier returns 0 when the framework has no dimension of that name, so the helper
        // then returns 0 instead of throwing.
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHezight(Context context) {
        return systemDimen(context.getResources(), "status_bar_height");
    }

    public static int getNavBarHeight(Resources res) {
        return systemDimen(res, "navigation_bar_height");
    }

    /** A screen taller than 1.97 times its width (an 18:9 or longer display). */
    public static boolean isAllScreenDevice(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Using the long and short sides makes portrait and landscape give the same ratio.
        float longSide = Math.max(dm.widthPixels, dm.heightPixels), shortSide = Math.min(dm.widthPixels, dm.heightPixels);
        // 1080x2160 gives 2.0 and passes; 1080x1920 gives about 1.78 and fails. The shortSide
        // check avoids dividing by zero.
        return shortSide > 0 && longSide / shortSide >= 1.97f;
    }

    /** An activity that is neither finishing nor destroyed. */
    public static boolean isUsable(Object owner) {
        if (owner instanceof Activity) {
            Activity a = (Activity) owner;
            return !a.isFinishing() && !a.isDestroyed();
        }
        // Owners that are not activities count as usable whenever non-null, so null gives false.
        return owner != null;
    }

    public static boolean isDefaultLauncher(Context context) {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = context.getPackageManager().resolveActivity(home, 0);
        // True only when the activity resolved for the HOME intent belongs to this package.
        return info != null && info.activityInfo != null && context.getPackageName().equals(info.activityInfo.packageName);
    }

    /** Some live wallpaper is set. */
    public static boolean isLiveWallpaper(Context context) {
        // getWallpaperInfo returns null for a static image wallpaper, so any non-null info means a
        // live wallpaper.
        return WallpaperManager.getInstance(context).getWallpaperInfo() != null;
    }

    /** This app's own live wallpaper is the one set. */
    public static boolean isLiveWallpaperRunning(Context context) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        // Only the package name is compared, so any live wallpaper service of this app counts.
        return info != null && context.getPackageName().equals(info.getPackageName());
    }

    public static Uri getUriFromFilePath(Context context, String path) {
        // The context is not used; the result is a file URI built from the path.
        return Uri.fromFile(new File(path));
    }

    public static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Opens the system battery usage screen. */
    public static void startBatterySys(Context context) {
        try {
            // NEW_TASK lets a non-activity context start the screen; if no activity handles the
            // intent, the exception is logged and otherwise ignored.
            context.startActivity(new Intent(Intent.ACTION_POWER_USAGE_SUMMARY).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static MaterialAlertDialogBuilder generateMDBuilder(Context context) {
        return new MaterialAlertDialogBuilder(context);
    }

    /**
     * Maps coord from descendant's coordinates to root's (descendant must lie inside root) and
     * returns the total scale on the way.
     */
    public static float getDescendantCoordRelativeToParent(View descendant, View root, int[] coord, boolean includeRootScroll) {
        // The point is kept in floats so the matrix mappings are only rounded at the end.
        float[] pt = {coord[0], coord[1]};
        float scale = 1f;
        View v = descendant;
        // The walk stops at root or when a parent is not a View, so a descendant outside root is
        // mapped up to its topmost view.
        while (v != root && v != null) {
            // The descendant's own scroll is skipped unless includeRootScroll is set; every
            // ancestor's scroll is always subtracted.
            if (v != descendant || includeRootScroll) {
                pt[0] -= v.getScrollX();
                pt[1] -= v.getScrollY();
            }
            // getMatrix applies the view's translation, rotation and scale about its pivot, before
            // the offset into the parent is added.
            v.getMatrix().mapPoints(pt);
            pt[0] += v.getLeft();
            pt[1] += v.getTop();
            // Only scaleX is multiplied in: a child at 0.5 inside a parent at 0.8 returns 0.4.
            scale *= v.getScaleX();
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        // The mapped point is written back into coord, rounded to the nearest pixel.
        coord[0] = Math.round(pt[0]);
        coord[1] = Math.round(pt[1]);
        return scale;
    }
}
