package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import app.adaptive.AdaptiveIconShape;
import app.palette.IconPackConfig;
import app.wrapper.IconShapeUtils;
import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.decorator.IconDecOption;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.welrovan.os14.launcher.setting.data.SettingData;

import org.json.JSONArray;
import org.json.JSONException;
import prefs.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import v4.ColorScheme;

/** Titles and icons of activities, drawn once and kept by component; the theme package can replace icons. */
public class IconCache {
    /** A cached title and icon of one component. */
    public static class CacheEntry {
        public Bitmap icon;
        public CharSequence title;
        /** Dominant colour of the icon (set by the colour icon editor). */
        public int color;
        /** The icon comes from a monochrome set of the theme. */
        public boolean realMono;
    }

    public final Context mContext;
    private final PackageManager mPackageManager;
    private final HashMap<ComponentName, CacheEntry> mCache = new HashMap<>();
    /** The theme package whose drawables replace app icons (named after the component's class). */
    public String mThemePkgName;
    public boolean mHadChangeTheme;
    /** Icons made for a preview are not kept. */
    private boolean mTempIconCache;
    private Bitmap mDefaultIcon;

    public IconCache(Context context) {
        mContext = context;
        mPackageManager = context.getPackageManager();
        mThemePkgName = SettingData.getThemePackageName(context);
    }

    public Context getContext() {
        return mContext;
    }

    public Drawable getFullResDefaultActivityIcon() {
        return getFullResIcon(android.R.mipmap.sym_def_app_icon, Resources.getSystem());
    }

    public Drawable getFullResIcon(int iconId, Resources resources) {
        Drawable d = null;
        try {
            if (iconId != 0) d = resources.getDrawableForDensity(iconId, mContext.getResources().getDisplayMetrics().densityDpi, null);
        } catch (Resources.NotFoundException ignored) {
        }
        return d != null ? d : iconId == android.R.mipmap.sym_def_app_icon ? null : getFullResDefaultActivityIcon();
    }

    public Drawable getFullResIcon(int iconId, String packageName) {
        try {
            return getFullResIcon(iconId, mPackageManager.getResourcesForApplication(packageName));
        } catch (PackageManager.NameNotFoundException e) {
            return getFullResDefaultActivityIcon();
        }
    }

    public Drawable getFullResIcon(ActivityInfo info) {
        Drawable d = info.loadIcon(mPackageManager);
        return d != null ? d : getFullResDefaultActivityIcon();
    }

    /** Fills an app's title and icon. */
    public synchronized void getTitleAndIcon(AppInfo application, ResolveInfo info) {
        CacheEntry entry = cacheLocked(application.componentName, info);
        application.title = entry.title;
        application.iconBitmap = entry.icon;
    }

    /** Fills a shortcut's title and icon from the activity it starts. */
    public synchronized void getTitleAndIcon(ShortcutInfo shortcut, ComponentName component) {
        CacheEntry entry = cacheLocked(component, resolve(component));
        shortcut.title = entry.title;
        shortcut.mIcon = entry.icon;
    }

    public synchronized Bitmap getIcon(Intent intent, UserHandle user) {
        ComponentName component = intent == null ? null : intent.getComponent();
        if (component == null) return getDefaultIcon();
        return cacheLocked(component, resolve(component)).icon;
    }

    /** The theme's icon for a component, or null when the theme has none. */
    public Bitmap getThemeIconFromIconCache(ComponentName component) {
        Drawable d = getThemeDrawable(component);
        return d == null ? null : Utilities.createIconBitmap(d, mContext);
    }

    /** Replaces the entry's icon with the theme's icon for the component, and keeps the entry. */
    public synchronized void iconHandle(ComponentName component, CacheEntry entry) {
        Bitmap themed = getThemeIconFromIconCache(component);
        if (themed != null) entry.icon = themed;
        if (!mTempIconCache && component != null) mCache.put(component, entry);
    }

    public synchronized void setThemePackage(String packageName) {
        if (packageName != null && !packageName.equals(mThemePkgName)) {
            mThemePkgName = packageName;
            mCache.clear();
        }
    }

    public void setTempIconCache(boolean temp) {
        mTempIconCache = temp;
    }

    public synchronized void clear() {
        mCache.clear();
    }

    /** Forgets the titles and icons of the package's apps (it was updated or removed). */
    public synchronized void remove(String packageName) {
        mCache.keySet().removeIf(cn -> cn.getPackageName().equals(packageName));
    }

    public synchronized void flush() {
        mCache.clear();
        mDefaultIcon = null;
    }

    private ResolveInfo resolve(ComponentName component) {
        return mPackageManager.resolveActivity(new Intent(Intent.ACTION_MAIN).setComponent(component), 0);
    }

    private Bitmap getDefaultIcon() {
        if (mDefaultIcon == null) mDefaultIcon = Utilities.createIconBitmap(getFullResDefaultActivityIcon(), mContext);
        return mDefaultIcon;
    }

    private CacheEntry cacheLocked(ComponentName component, ResolveInfo info) {
        CacheEntry entry = mCache.get(component);
        if (entry != null) return entry;
        entry = new CacheEntry();
        if (info != null) {
            entry.title = info.loadLabel(mPackageManager);
            entry.icon = Utilities.createIconBitmap(getFullResIcon(info.activityInfo), mContext);
        } else {
            entry.title = component.getClassName();
            entry.icon = getDefaultIcon();
        }
        if (entry.title == null) entry.title = component.getClassName();
        iconHandle(component, entry);
        return entry;
    }

    private Drawable getThemeDrawable(ComponentName component) {
        if (component == null || mThemePkgName == null || mThemePkgName.equals(mContext.getPackageName())) return null;
        try {
            Resources res = mPackageManager.getResourcesForApplication(mThemePkgName);
            String name = component.getClassName().toLowerCase().replace('.', '_');
            int id = res.getIdentifier(name, "drawable", mThemePkgName);
            return id == 0 ? null : res.getDrawable(id, null);
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
            return null;
        }
    }

    /** The colour schemes the colour icon set is drawn with (stored as theme_customization_overlay_packages). */
    public ArrayList<ColorScheme> colorSchemes = new ArrayList<>();
    /** The wallpaper colours the schemes were last read with. */
    public WallpaperColorWrap wallpaperColors;

    /** The stored text of colour schemes. */
    public static String recoveryCustomCfg(List<ColorScheme> schemes) {
        return new Gson().toJson(schemes);
    }

    public ColorScheme getColorScheme() {
        return colorSchemes.isEmpty() ? null : colorSchemes.get(0);
    }

    /** Reads the stored colour schemes again. */
    public synchronized void updateColorAdapter() {
        updateColorAdapter(Utilities.getPrefs(mContext).getString("theme_customization_overlay_packages", "[]"), WallpaperColorWrap.cachedHomeColors, null);
    }

    /**
     * Takes the colour schemes of a stored text (a JSON array; anything else gives none), then the
     * extra ones, and drops the icons drawn with the old schemes.
     */
    public synchronized void updateColorAdapter(String cfg, WallpaperColorWrap colors, List<ColorScheme> extra) {
        ArrayList<ColorScheme> schemes = new ArrayList<>();
        Gson gson = new Gson();
        try {
            JsonElement root = JsonParser.parseString(cfg == null ? "[]" : cfg);
            if (root.isJsonArray()) {
                for (JsonElement e : root.getAsJsonArray()) {
                    ColorScheme scheme = gson.fromJson(e, ColorScheme.class);
                    infos(gson, scheme.primaryColors);
                    infos(gson, scheme.secondaryColors);
                    schemes.add(scheme);
                }
            }
        } catch (RuntimeException ignored) {
        }
        if (extra != null) schemes.addAll(extra);
        colorSchemes = schemes;
        wallpaperColors = colors;
        mCache.clear();
    }

    private static void infos(Gson gson, ArrayList list) {
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            list.set(i, gson.fromJson(gson.toJsonTree(list.get(i)), ColorCustomOption.ColorCustomInfo.class));
        }
    }

    /** Settings of the applied theme that widgets read; null while no theme with settings is applied. */
    public com.welrovan.os14.launcher.theme.ThemeUtil themeUtil;
    /** Accent tones (first) and neutral tones (second) of the first colour scheme; empty lists when there is none. */
    public app.core.Pair2<java.util.List<Integer>, java.util.List<Integer>> getWidgetAdapterColors() {
        java.util.List<Integer> accent = new java.util.ArrayList<>(), neutral = new java.util.ArrayList<>();
        v4.ColorScheme scheme = getColorScheme();
        if (scheme != null) {
            for (int c : scheme.accentTones) accent.add(c);
            for (int c : scheme.neutralTones) neutral.add(c);
        }
        return new app.core.Pair2<>(accent, neutral);
    }
    /** The decorations, stroke and shapes drawn on this cache's icons (the colour icon editor's choice). */
    public IconPackConfig iconPackConfig = new IconPackConfig();

    /** A cache drawing its icons from theme package themePkg. */
    public IconCache(Context context, String themePkg) {
        this(context);
        mThemePkgName = themePkg;
    }

    public IconPackConfig getIconPackConfig() {
        return iconPackConfig;
    }

    public void clearIconStroke() {
        iconPackConfig.setStroke(null);
    }

    /** Reads the stored icon shapes and decorations (theme_icon_shape, theme_icon_decorator) again. */
    public synchronized void updateIconConfig() {
        IconPackConfig config = new IconPackConfig();
        ArrayList<AdaptiveIconShape> shapes = new ArrayList<>();
        String shapeCfg = PreferenceHelper.getInstance(mContext).getString(PreferenceHelper.getPrefName(mContext), "theme_icon_shape", null);
        if (shapeCfg != null) {
            for (String name : shapeCfg.split(";")) if (!name.isEmpty()) shapes.add(IconShapeUtils.INSTANCE.getIconShapeByName(name));
        }
        config.setIconShapes(shapes);
        try {
            JSONArray decors = new JSONArray(mContext.getSharedPreferences("com.welrovan.os14.launcher.prefs", 0).getString("theme_icon_decorator", "[]"));
            for (int i = 0; i < decors.length(); i++) {
                IconDecOption option = app.iconpicker.IconOptionsParser.parseIconDecOption(decors.getJSONObject(i));
                if (option != null) config.getDecorations().add(option);
            }
        } catch (JSONException ignored) {
        }
        iconPackConfig = config;
    }

    /** Forgets every cached title and icon of cache, so that they are read again from the packages. */
    public static void refreshIconCache(Context context, IconCache cache) {
        cache.flush();
    }

    // ---- [w13tray] theme icon back ----
    /**
     * icon drawn over below (or, when below is null, the theme's "iconback") and under the theme's "iconupon";
     * icon itself when there is neither. key names the item the icon is for (kept for the theme's own lookups).
     */
    public Drawable attachBelowUponBitmapDrawable(Drawable icon, String key, Bitmap below) {
        Drawable back = below != null ? new android.graphics.drawable.BitmapDrawable(mContext.getResources(), below) : getThemeNamedDrawable("iconback");
        Drawable upon = getThemeNamedDrawable("iconupon");
        if (back == null && upon == null) return icon;
        int size = Math.max(1, icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : mContext.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size));
        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        android.graphics.Canvas c = new android.graphics.Canvas(b);
        for (Drawable d : new Drawable[]{back, icon, upon}) {
            if (d == null) continue;
            d.setBounds(0, 0, size, size);
            d.draw(c);
        }
        return new android.graphics.drawable.BitmapDrawable(mContext.getResources(), b);
    }

    /** The name of the theme's drawable for component, or "" when the theme has none. */
    public String getThemeDrawableName(ComponentName component) {
        return getThemeDrawable(component) == null ? "" : component.getClassName().toLowerCase().replace('.', '_');
    }

    private Drawable getThemeNamedDrawable(String name) {
        if (mThemePkgName == null || mThemePkgName.equals(mContext.getPackageName())) return null;
        try {
            Resources res = mPackageManager.getResourcesForApplication(mThemePkgName);
            int id = res.getIdentifier(name, "drawable", mThemePkgName);
            return id == 0 ? null : res.getDrawable(id, null);
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
            return null;
        }
    }
}
