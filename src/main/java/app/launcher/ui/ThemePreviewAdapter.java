/*
 * Binds theme store grid cells, each showing a ThemeItem's name, a preview image, a status marker
 * and an optional tag icon. getView tries preview sources in a fixed order: a drawable found in
 * the theme package or this app, a preview file already on disk, a remote image loaded with Glide,
 * the installed package's launcher icon on a colored circle, and finally a placeholder. Decoded
 * previews are kept per package name in bitmapCache, which loadThemePreview and loadPreview share,
 * while fallbackIconCache and colorCache keep the icon fallback stable across rebinds. release
 * drops the context and items, after which the adapter reports no rows.
 */
package app.launcher.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.welrovan.os14.launcher.R;
import com.welrovan.theme.store.ThemeTabActivity;

import theme.ThemePaths;
import app.theme.util.LiveEffectHelper;
import model.ThemeItem;
import app.drawable.PlaceholderDrawable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Theme Preview Adapter
 */
public final class ThemePreviewAdapter extends BaseAdapter {

    /**
     * Drawable names tried in this order by getDefaultPreviewResId when the package declares no
     * preview name of its own.
     */
    public static final String[] PREVIEW_NAMES = new String[]{
            "theme_preview1",
            "theme_preview",
            "preview1",
            "themepreview"
    };

    public final PackageManager packageManager;

    /**
     * Background colors for the icon fallback, picked by position modulo 3 and then fixed per
     * package in colorCache.
     */
    public final Integer[] PLACEHOLDER_COLORS =
            new Integer[]{-9122305, -1379187, -80821, -1399809};

    public ArrayList<ThemeItem> items;

    public Context context;

    /**
     * Package name to a one-element Bitmap array; a null slot means no successful decode yet, so
     * the next call tries again.
     */
    public final HashMap bitmapCache;

    /**
     * Package name to the icon bitmap last shown in the icon fallback.
     */
    public final HashMap fallbackIconCache;

    /**
     * Package name to the circle color first assigned to it.
     */
    public final HashMap colorCache;

    public LayoutInflater inflater;

    public ThemePreviewAdapter(Context context, ArrayList<ThemeItem> items) {
        this.context = context;
        this.packageManager = context.getPackageManager();

        if (ThemeTabActivity.inLauncher) {
            this.context.getResources();
        }

        this.bitmapCache = new HashMap();
        this.fallbackIconCache = new HashMap();
        this.colorCache = new HashMap();
        this.items = items;
        this.inflater = (LayoutInflater)
                this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Looks in the given context's package for a string resource theme_preview1 whose value names
     * a drawable; e.g. a value of preview_a resolves to the drawable preview_a. If that yields 0,
     * the names in PREVIEW_NAMES are tried in order and the first one found wins; 0 is returned
     * when none exist.
     */
    public static int getDefaultPreviewResId(Context context) {
        int previewResId;

        Resources r = context.getResources();
        // First, try to use defined by package
        int resId = r.getIdentifier("theme_preview1", "string", context.getPackageName());
        if (resId > 0) {
            String name = r.getString(resId);
            previewResId = r.getIdentifier(name, "drawable", context.getPackageName());
        } else {
            previewResId = 0;
        }

        if (previewResId == 0) {
            for (int index = 0; index < PREVIEW_NAMES.length; index++) {
                previewResId = r.getIdentifier(PREVIEW_NAMES[index], "drawable", context.getPackageName());
                if (previewResId > 0) {
                    break;
                }
            }
        }
        return previewResId;
    }

    /**
     * Decodes the preview file at previewPath with bounds 360 and 640 and caches it under the
     * package of the item at position. A file that fails to decode is deleted, so fileExists turns
     * false on later binds and the item moves on to the remote or icon fallbacks; any error from
     * the delete is ignored.
     */
    public final Bitmap loadPreview(int position, String previewPath) {
        String packageName = items.get(position).packageName;

        Bitmap[] cache = (Bitmap[]) bitmapCache.get(packageName);
        if (cache == null) {
            cache = new Bitmap[1];
            bitmapCache.put(packageName, cache);
        }
        if (cache[0] == null) {
            cache[0] = LiveEffectHelper.decodeScaledBitmapFile(360, 640, previewPath);
            if (cache[0] == null) {
                try {
                    File file = new File(previewPath);
                    file.delete();
                } catch (Exception e) {
                }
            }
        }
        return cache[0];
    }

    /**
     * Returns null when there is no cached preview and the adapter has been released (items is null).
     * A package that cannot be opened falls back to this app's own context instead of failing.
     */
    public final Bitmap loadThemePreview(String packageName) {
        int resId;
        Bitmap bitmap = null;

        Bitmap[] cache = (Bitmap[]) bitmapCache.get(packageName);
        Context themeContext = context;
        // A miss first builds a context for the theme package so that its resources can be
        // searched; CONTEXT_IGNORE_SECURITY relaxes the checks applied when creating it.
        if (cache == null || cache[0] == null) {
            if (items == null) return null;

            try {
                themeContext = context.createPackageContext(packageName,
                        Context.CONTEXT_IGNORE_SECURITY);
            } catch (PackageManager.NameNotFoundException e) {
                // Theme not found, fall back to the own context
                themeContext = context;
            }

            if (themeContext != null) {
                if (cache == null) cache = new Bitmap[1];
                bitmapCache.put(packageName, cache);
            } else {
                return bitmap;
            }
        }

        if (cache[0] == null) {
            Resources r = themeContext.getResources();
            // Built-in names are checked first and the first match wins: two exact names, then
            // package suffixes such as .ios, then specific theme names mapped to thumbnails. Any
            // other package uses getDefaultPreviewResId on the theme context. The built-in ids are
            // looked up in the theme context's resources under this app's package name.
            resId = packageName.equals("com.oro.launcher.Native")
                    ? r.getIdentifier("theme_preview_native", "drawable", context.getPackageName())
                    : packageName.equals("native")
                    ? r.getIdentifier("theme_preview_native", "drawable", context.getPackageName())
                    : packageName.endsWith(".androidL")
                    ? r.getIdentifier("theme_preview_android_n", "drawable", context.getPackageName())
                    : packageName.endsWith(".colortheme")
                    ? r.getIdentifier("theme_preview_color", "drawable", context.getPackageName())
                    : packageName.endsWith(".s8")
                    ? r.getIdentifier("theme_preview_s8", "drawable", context.getPackageName())
                    : packageName.endsWith(".unity")
                    ? r.getIdentifier("theme_preview_s8_unity", "drawable", context.getPackageName())
                    : packageName.endsWith(".cube_3d")
                    ? r.getIdentifier("theme_preview_android_cube_3d", "drawable", context.getPackageName())
                    : packageName.endsWith(".wallpaper_adapter")
                    ? r.getIdentifier("theme_preview_color", "drawable", context.getPackageName())
                    : packageName.endsWith(".ios")
                    ? r.getIdentifier("theme_preview_ios", "drawable", context.getPackageName())
                    : "com.welrovan.theme.Nature love".equals(packageName) ?
                    r.getIdentifier("wallpaper_internal_thumbnail_2_360", "drawable", context.getPackageName())
                    : "com.welrovan.theme.Neon love".equals(packageName) ?
                    r.getIdentifier("wallpaper_internal_thumbnail_3_360", "drawable", context.getPackageName())
                    : "com.welrovan.theme.Pink love".equals(packageName) ?
                    r.getIdentifier("wallpaper_internal_thumbnail_4_360", "drawable", context.getPackageName())
                    : "com.welrovan.theme.Purple jigsaw".equals(packageName) ?
                    r.getIdentifier("wallpaper_internal_thumbnail_5_360", "drawable", context.getPackageName())
                    : "com.welrovan.theme.Black & purple gradient".equals(packageName) ?
                    r.getIdentifier("wallpaper_internal_thumbnail_2_360", "drawable", context.getPackageName())
                    : "com.welrovan.theme.Black & color".equals(packageName) ?
                    r.getIdentifier("wallpaper_internal_thumbnail_3_360", "drawable", context.getPackageName())
                    : "com.welrovan.theme.Black & white".equals(packageName) ?
                    r.getIdentifier("wallpaper_internal_thumbnail_4_360", "drawable", context.getPackageName())
                    : "com.welrovan.theme.Neon Dark".equals(packageName) ?
                    r.getIdentifier("wallpaper_internal_thumbnail_6_360", "drawable", context.getPackageName())
                    : getDefaultPreviewResId(themeContext);
            // A null result leaves the slot empty, so the next bind decodes again.
            cache[0] = LiveEffectHelper.decodeSampledBitmap(r, resId, 360, 640);
        }
        return cache[0];
    }

    /**
     * Releases every item and empties the list passed to the constructor, which the caller also
     * sees, before dropping it. Afterwards getCount is 0 and loadThemePreview returns only bitmaps
     * already cached.
     */
    public final void release() {
        context = null;
        inflater = null;
        for (ThemeItem item : items) {
            item.release();
        }

        items.clear();
        items = null;
    }

    /**
     * Shows the on-disk preview for the item. When it cannot be decoded, a placeholder is shown
     * and ThemePaths.handleMissingPreview gets the path; on running out of memory it requests a
     * collection and shows a placeholder.
     */
    public final void applyPreview(ImageView v, ThemeItem item, int position) {
        try {
            Bitmap bitmap = loadPreview(position, item.cachedPath);
            if (bitmap == null) {
                PlaceholderDrawable placeholder = new PlaceholderDrawable(this.context);
                v.setImageDrawable(placeholder);
                ThemePaths.handleMissingPreview(item.cachedPath);
            } else {
                BitmapDrawable previewDrawable = new BitmapDrawable(bitmap);
                v.setImageDrawable(previewDrawable);
            }
        } catch (OutOfMemoryError e) {
            System.gc();
            v.setImageDrawable(new PlaceholderDrawable(this.context));
        }
    }

    @Override
    public int getCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.store_grid_item_small, parent, false);
        }
        ThemeItem item = items.get(position);
        TextView titleView = (TextView) contentView.findViewById(R.id.theme_title);
        ImageView previewView = (ImageView) contentView.findViewById(R.id.theme_preview);
        ImageView priorityIcon = (ImageView) contentView.findViewById(R.id.theme_preview_priority);
        Bitmap itemThemePreview = null;

        try {
            // Cancels any Glide load still bound to this recycled view so it cannot overwrite the
            // new item, then resets the background and scale type an earlier item may have set.
            Glide.with(this.context).clear(previewView);
            previewView.setBackgroundDrawable(null);
            previewView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Resource previews are stretched to fill with FIT_XY; the file fallback below keeps
            // CENTER_CROP.
            itemThemePreview = this.loadThemePreview(item.packageName);
            if (itemThemePreview != null) {
                previewView.setScaleType(ImageView.ScaleType.FIT_XY);
                previewView.setImageBitmap(itemThemePreview);
            } else if (ThemePaths.fileExists(item.cachedPath) && !item.useRemotePreview) {
                this.applyPreview(previewView, item, position);
            } else {
                if (item.previewImage != null) {
                    ((RequestBuilder) Glide.with(this.context)
                            .load(item.previewImage)
                            .placeholder(new PlaceholderDrawable(this.context)))
                            .into(previewView);
                } else {
                    // Icon fallback: a cached icon is reused, otherwise the installed package's
                    // icon is read, keeping only the foreground layer of an adaptive icon. A
                    // missing package, or a layer that is not a BitmapDrawable, throws inside the
                    // try and leaves no icon, which leads to the placeholder.
                    Bitmap iconBitmap = (Bitmap) this.fallbackIconCache.get(item.packageName);
                    if (iconBitmap == null) {
                        if (this.packageManager != null) {
                            try {
                                PackageInfo packageInfo = this.packageManager.getPackageInfo(item.packageName, 0);
                                if (packageInfo.applicationInfo != null) {
                                    Drawable d = packageInfo.applicationInfo.loadIcon(this.packageManager);
                                    if (d != null) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && d instanceof AdaptiveIconDrawable) {
                                            AdaptiveIconDrawable adaptiveDrawable = (AdaptiveIconDrawable) d;
                                            Drawable foreground = adaptiveDrawable.getForeground();
                                            iconBitmap = ((BitmapDrawable) foreground).getBitmap();
                                        } else {
                                            iconBitmap = ((BitmapDrawable) d).getBitmap();
                                        }
                                    }
                                }
                            } catch (Exception e1) {
                            }
                        }
                    }
                    if (iconBitmap != null) {
                        Integer color = (Integer) colorCache.get(item.packageName);
                        if (color == null) {
                            // The color is fixed on a package's first bind; e.g. a package first
                            // shown at position 5 gets index 2 and keeps that color at any later
                            // position.
                            color = PLACEHOLDER_COLORS[position % 3];
                            colorCache.put(item.packageName, color);
                        }
                        // The circle drawable is cast to GradientDrawable to tint it, so that
                        // resource must be a shape drawable.
                        previewView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle));
                        ((GradientDrawable) previewView.getBackground()).setColor(color);
                        previewView.setImageBitmap(iconBitmap);
                        previewView.setScaleType(ImageView.ScaleType.CENTER);
                        fallbackIconCache.put(item.packageName, iconBitmap);
                    } else {
                        previewView.setImageDrawable(new PlaceholderDrawable(this.context));
                    }
                }
            }
        } catch (OutOfMemoryError e2) {
            System.gc();
            previewView.setImageDrawable(new PlaceholderDrawable(this.context));
        } catch (Exception e3) {
            previewView.setImageDrawable(new PlaceholderDrawable(this.context));
        }

        // Reached after every caught preview failure as well, so the title, status and tag are
        // still set.
        titleView.setText(item.name);
        View stateView = contentView.findViewById(R.id.stateView);
        View purchasedView = contentView.findViewById(R.id.purchasedView);

        // Status 1 shows stateView, 2 shows purchasedView, and any other value hides both,
        // clearing what a recycled row showed.
        switch (item.status) {
            case 1:
                stateView.setVisibility(View.VISIBLE);
                purchasedView.setVisibility(View.GONE);
                break;
            case 2:
                stateView.setVisibility(View.GONE);
                purchasedView.setVisibility(View.VISIBLE);
                break;
            default:
                stateView.setVisibility(View.GONE);
                purchasedView.setVisibility(View.GONE);
        }

        contentView.setTag(item.packageName);

        if (item.hasTag) {
            priorityIcon.setVisibility(View.VISIBLE);
            priorityIcon.setImageResource(R.drawable.theme_tag_free_mvtheme);
        } else {
            priorityIcon.setVisibility(View.GONE);
        }

        return contentView;
    }
}
