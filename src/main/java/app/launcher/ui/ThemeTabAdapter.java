/*
 * Adapter for the user's theme tab, built on ThemeAdapter and reading its items from
 * MineThemeTabView.themes. Each bind first runs the base binding, then sets the check icon's click
 * listener. When a theme has no cached path, it also picks a bundled preview image from the
 * theme's package name. Four numbered wallpaper-adapter packages map to numbered colour previews;
 * every other name goes through a chain of exact-name and suffix checks that ends in a default
 * preview.
 */
package app.launcher.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import model.ThemeItem;
import app.theme.util.LiveEffectHelper;
import com.welrovan.theme.store.MineThemeTabView;

import java.util.ArrayList;

public final class ThemeTabAdapter extends ThemeAdapter {
    public final MineThemeTabView tabView;

    public ThemeTabAdapter(MineThemeTabView tabView, Context context, ArrayList list) {
        super(context, list);
        this.tabView = tabView;
    }

    @Override
    public final void bindItem(ThemeViewHolder3 holder, int position) {
        Bitmap bitmap;
        super.bindItem(holder, position);
        MineThemeTabView mineThemeTabView = this.tabView;
        // Items are read from the tab view's list by position, so that list must hold at least
        // getItemCount entries.
        ThemeItem themeItem = (ThemeItem) mineThemeTabView.themes.get(position);
        // The listener receives the position and code 0 along with this adapter.
        holder.checkIcon.setOnClickListener(new ItemActionClickListener(position, 0, this));
        // Themes with a cached path skip the bundled preview lookup here.
        if (TextUtils.isEmpty(themeItem.cachedPath)) {
            String packageName = themeItem.packageName;
            // Throws NullPointerException for a null package name before the string switch runs.
            packageName.getClass();
            // 65535 marks no match and leads to the default branch, which yields no bitmap.
            char previewIndex = 65535;
            Bitmap bitmap2 = null;
            switch (packageName) {
                case "com.welrovan.os14.launcher.wallpaper_adapter1":
                    previewIndex = 0;
                    break;
                case "com.welrovan.os14.launcher.wallpaper_adapter2":
                    previewIndex = 1;
                    break;
                case "com.welrovan.os14.launcher.wallpaper_adapter3":
                    previewIndex = 2;
                    break;
                case "com.welrovan.os14.launcher.wallpaper_adapter4":
                    previewIndex = 3;
                    break;
            }
            // Each numbered case looks up theme_preview_color_1 to _4 by name in the app's own
            // package.
            switch (previewIndex) {
                case 0:
                    // getIdentifier returns 0 when no drawable of that name exists, so a missing
                    // colour preview leaves the bitmap null and falls through to the name chain
                    // below.
                    int identifier = mineThemeTabView.context.getResources().getIdentifier("theme_preview_color_1", "drawable", mineThemeTabView.context.getPackageName());
                    if (identifier > 0) {
                        bitmap = BitmapFactory.decodeResource(mineThemeTabView.context.getResources(), identifier);
                        break;
                    }
                    bitmap = null;
                    break;
                case 1:
                    int identifier2 = mineThemeTabView.context.getResources().getIdentifier("theme_preview_color_2", "drawable", mineThemeTabView.context.getPackageName());
                    if (identifier2 > 0) {
                        bitmap = BitmapFactory.decodeResource(mineThemeTabView.context.getResources(), identifier2);
                        break;
                    }
                    bitmap = null;
                    break;
                case 2:
                    int identifier3 = mineThemeTabView.context.getResources().getIdentifier("theme_preview_color_3", "drawable", mineThemeTabView.context.getPackageName());
                    if (identifier3 > 0) {
                        bitmap = BitmapFactory.decodeResource(mineThemeTabView.context.getResources(), identifier3);
                        break;
                    }
                    bitmap = null;
                    break;
                case 3:
                    int identifier4 = mineThemeTabView.context.getResources().getIdentifier("theme_preview_color_4", "drawable", mineThemeTabView.context.getPackageName());
                    if (identifier4 > 0) {
                        bitmap = BitmapFactory.decodeResource(mineThemeTabView.context.getResources(), identifier4);
                        break;
                    }
                    bitmap = null;
                    break;
                default:
                    bitmap = null;
                    break;
            }
            // The fallback chain runs only when the numbered preview is missing or the package is
            // not one of the four.
            if (bitmap != null) {
                bitmap2 = bitmap;
            } else {
                Resources resources = mineThemeTabView.context.getResources();
                // Checks run in order and the first match wins: exact native names first, then
                // suffixes such as .s8, .unity or .wallpaper_adapter, then exact theme names,
                // several of which share one thumbnail, and otherwise the default preview. The
                // numbered adapter packages end in a digit, so they never match the
                // .wallpaper_adapter suffix; for example, a package ending in .unity gets
                // theme_preview_s8_unity.
                int previewResId = packageName.equals("com.oro.launcher.Native") ? resources.getIdentifier("theme_preview_native", "drawable", mineThemeTabView.context.getPackageName()) : packageName.equals("native") ? resources.getIdentifier("theme_preview_native", "drawable", mineThemeTabView.context.getPackageName()) : packageName.endsWith(".androidL") ? resources.getIdentifier("theme_preview_android_n", "drawable", mineThemeTabView.context.getPackageName()) : packageName.endsWith(".colortheme") ? resources.getIdentifier("theme_preview_color", "drawable", mineThemeTabView.context.getPackageName()) : packageName.endsWith(".s8") ? resources.getIdentifier("theme_preview_s8", "drawable", mineThemeTabView.context.getPackageName()) : packageName.endsWith(".unity") ? resources.getIdentifier("theme_preview_s8_unity", "drawable", mineThemeTabView.context.getPackageName()) : packageName.endsWith(".cube_3d") ? resources.getIdentifier("theme_preview_android_cube_3d", "drawable", mineThemeTabView.context.getPackageName()) : packageName.endsWith(".wallpaper_adapter") ? resources.getIdentifier("theme_preview_color", "drawable", mineThemeTabView.context.getPackageName()) : packageName.endsWith(".ios") ? resources.getIdentifier("theme_preview_ios", "drawable", mineThemeTabView.context.getPackageName()) : "com.welrovan.theme.Nature love".equals(packageName) ? resources.getIdentifier("wallpaper_internal_thumbnail_2_360", "drawable", mineThemeTabView.context.getPackageName()) : "com.welrovan.theme.Neon love".equals(packageName) ? resources.getIdentifier("wallpaper_internal_thumbnail_3_360", "drawable", mineThemeTabView.context.getPackageName()) : "com.welrovan.theme.Pink love".equals(packageName) ? resources.getIdentifier("wallpaper_internal_thumbnail_4_360", "drawable", mineThemeTabView.context.getPackageName()) : "com.welrovan.theme.Purple jigsaw".equals(packageName) ? resources.getIdentifier("wallpaper_internal_thumbnail_5_360", "drawable", mineThemeTabView.context.getPackageName()) : "com.welrovan.theme.Black & purple gradient".equals(packageName) ? resources.getIdentifier("wallpaper_internal_thumbnail_2_360", "drawable", mineThemeTabView.context.getPackageName()) : "com.welrovan.theme.Black & color".equals(packageName) ? resources.getIdentifier("wallpaper_internal_thumbnail_3_360", "drawable", mineThemeTabView.context.getPackageName()) : "com.welrovan.theme.Black & white".equals(packageName) ? resources.getIdentifier("wallpaper_internal_thumbnail_4_360", "drawable", mineThemeTabView.context.getPackageName()) : "com.welrovan.theme.Neon Dark".equals(packageName) ? resources.getIdentifier("wallpaper_internal_thumbnail_6_360", "drawable", mineThemeTabView.context.getPackageName()) : ThemePreviewAdapter.getDefaultPreviewResId(mineThemeTabView.context);
                if (previewResId > 0) {
                    // Passes 360 and 640 as the target size; the decode is skipped when no
                    // resource id was found.
                    bitmap2 = LiveEffectHelper.decodeSampledBitmap(resources, previewResId, 360, 640);
                }
            }
            // A null result leaves the icon unchanged; otherwise the preview is stretched to fill
            // the icon.
            if (bitmap2 != null) {
                ImageView actionIcon = holder.checkIcon;
                actionIcon.setScaleType(ImageView.ScaleType.FIT_XY);
                actionIcon.setImageBitmap(bitmap2);
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Counts the tab view's theme list, not the list given to the constructor.
        return this.tabView.themes.size();
    }
}
