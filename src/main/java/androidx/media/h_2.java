package androidx.media;

import android.graphics.drawable.Drawable;

import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom;

import launcher.blur.BlurDrawable;

/**
 * The app's merged delayed runnable (filed under this package by the shrinker); kind picks its role. Kind 24:
 * the sidebar (b), once its widgets are laid out, tints its header for the blur background's dark mode again.
 * Kind 17: after a saved wallpaper is shown in the crop view; 21: after the recent apps widget loaded.
 * Kind 13 (background): the house ad's media (b: AppRecommendActivity, c: app context) is fetched into the ad cache,
 * where the activity's SharedHolder callback then shows it.
 */
public final class h_2 implements Runnable {
    public final int kind;
    public final Object b;
    public final Object c;
    public final boolean d;

    public h_2(int kind, Object b, Object c) {
        this(b, kind, c, false);
    }

    public h_2(Object b, int kind, Object c, boolean d) {
        this.kind = kind;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void run() {
        switch (kind) {
            case 24: {
                SidebarLayoutCustom sidebar = (SidebarLayoutCustom) b;
                Drawable background = sidebar.blurLayout.getBackground();
                if (background instanceof BlurDrawable) sidebar.onDarkModeChanged(((BlurDrawable) background).darkMode);
                return;
            }
            case 21:
                ((app.launcher.panel.RecentWidget) c).showItems();
                return;
            case 17:
                // b: the saved wallpaper's source, c: the picker; once loaded (status 2) it can be set.
                if (((app.source.ArrayPool) b).status == 2) ((com.android.wallpaperpicker.WallpaperPickerActivity) c).setWallpaperButtonEnabled(true);
                return;
            case 13: {
                String url = ((com.da.config.activity.AppRecommendActivity) b).adInfo.fileUrl;
                java.io.File file = ads.AdCacheUtil.getCacheFile((android.content.Context) c, url);
                if (android.text.TextUtils.isEmpty(url) || file.exists()) return;
                file.getParentFile().mkdirs();
                try (java.io.InputStream in = new java.net.URL(url).openStream()) {
                    java.nio.file.Files.copy(in, file.toPath());
                } catch (Exception e) {
                    file.delete();
                }
                return;
            }
            default:
                throw new UnsupportedOperationException("h_2 kind " + kind);
        }
    }
}
