package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.text.TextUtils;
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
        if (studioPack != null && entry.icon != null) {
            entry.icon = Utilities.createIconBitmap(mContext, studioPack.renderIcon(mContext,
                    new android.graphics.drawable.BitmapDrawable(mContext.getResources(), entry.icon), component, studioConfig, java.util.Collections.emptyList()));
        }
        entry.icon = styleIcon(entry.icon, component);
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
        updateColorAdapter(chosen(Utilities.getPrefs(mContext).getString("theme_customization_overlay_packages", null),
                mContext.getSharedPreferences(SHEET_PREFS, 0).getString("theme_customization_overlay_packages", "[]")), WallpaperColorWrap.cachedHomeColors, null);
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
                    // the picker's "Default" colour (no colours, no tones) leaves the icons their own colours
                    if (hasColour(scheme)) schemes.add(scheme);
                }
            }
        } catch (RuntimeException ignored) {
        }
        if (extra != null) schemes.addAll(extra);
        colorSchemes = schemes;
        wallpaperColors = colors;
        mCache.clear();
    }

    private static boolean hasColour(ColorScheme scheme) {
        return scheme.primaryColors != null && !scheme.primaryColors.isEmpty() || scheme.secondaryColors != null && !scheme.secondaryColors.isEmpty()
                || scheme.accentTones != null && scheme.accentTones.length > 0;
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
            if (scheme.accentTones != null) for (int c : scheme.accentTones) accent.add(c);
            if (scheme.neutralTones != null) for (int c : scheme.neutralTones) neutral.add(c);
        }
        return new app.core.Pair2<>(accent, neutral);
    }
    /** The decorations, stroke and shapes drawn on this cache's icons (the colour icon editor's choice). */
    public IconPackConfig iconPackConfig = new IconPackConfig();

    /**
     * A cache drawing its icons from theme package themePkg. The wallpaper adapter's (the colour icon
     * set) draws with the stored colour schemes, or without any with one from the wallpaper's main colour.
     */
    public IconCache(Context context, String themePkg) {
        this(context);
        mThemePkgName = themePkg;
        if ("com.welrovan.os14.launcher.wallpaper_adapter".equals(themePkg)) {
            updateColorAdapter();
            WallpaperColorWrap wallpaper = WallpaperColorWrap.cachedHomeColors;
            int seed = wallpaper != null && !wallpaper.mainColors.isEmpty() ? wallpaper.mainColors.get(0).toArgb() : 0xFF1A73E8;
            if (colorSchemes.isEmpty()) colorSchemes.add(new ColorScheme(seed, false, v4.ColorStyle.TONAL_SPOT));
        }
    }

    public IconPackConfig getIconPackConfig() {
        return iconPackConfig;
    }

    public void clearIconStroke() {
        iconPackConfig.setStroke(null);
    }

    /**
     * Reads the stored icon look again: the picker's shape, decorations, stroke, icon back and mask
     * (icon_shape_name, icon_decorator_name, icon_stroke_name, icon_back_name, icon_mask_name) and, for
     * what the picker has not set, the colour icon sheet's (theme_icon_shape, theme_icon_decorator,
     * theme_icon_stroke; the sheet keeps the last two in the launcher's own preferences file).
     */
    public synchronized void updateIconConfig() {
        updateIconConfig("");
    }

    /** The same look from the keys named with suffix (the picker's picks: "_preview"), each unset one the applied key's. */
    public synchronized void updateIconConfig(String suffix) {
        IconPackConfig config = new IconPackConfig();
        android.content.SharedPreferences prefs = Utilities.getPrefs(mContext), sheet = mContext.getSharedPreferences(SHEET_PREFS, 0);
        ArrayList<AdaptiveIconShape> shapes = new ArrayList<>();
        String shapeCfg = chosen(picked(prefs, "icon_shape_name", suffix),
                PreferenceHelper.getInstance(mContext).getString(PreferenceHelper.getPrefName(mContext), "theme_icon_shape", null));
        if (shapeCfg != null) {
            for (String name : shapeCfg.split(";")) if (!name.isEmpty()) shapes.add(IconShapeUtils.INSTANCE.getIconShapeByName(name));
        }
        config.setIconShapes(shapes);
        for (Object option : app.iconpicker.IconOptionsParser.parseIconDecOptions(chosen(picked(prefs, "icon_decorator_name", suffix), sheet.getString("theme_icon_decorator", "[]")))) {
            config.getDecorations().add((IconDecOption) option);
        }
        for (Object option : app.iconpicker.IconOptionsParser.parseIconBackOptions(String.valueOf(chosen(picked(prefs, "icon_back_name", suffix), "[]")))) {
            config.getIconBacks().add((com.android.customization.model.iconback.IconBackOption) option);
        }
        String mask = prefs.getString("icon_mask_name", null);
        config.setMask(mask == null ? null : app.picker.IconOptionParser.parseMask(mContext, mask));
        config.setStroke(app.picker.IconOptionParser.parseStroke(chosen(picked(prefs, "icon_stroke_name", suffix), sheet.getString("theme_icon_stroke", null))));
        iconPackConfig = config;
        // the pack the icons are drawn with: the studio config or built-in pack named by theme_icon_pack
        studioConfig = null;
        studioPack = null;
        String pack = String.valueOf(chosen(picked(prefs, "theme_icon_pack", suffix), ""));
        String packConfig = packConfig(mContext, pack);
        try {
            if (packConfig != null) studioConfig = new Gson().fromJson(packConfig, com.galnerel.edit.studio.bean.IconConfig.class);
        } catch (RuntimeException ignored) {
        }
        if (studioConfig != null) {
            studioPack = new app.iconpack.IconPackState(mContext);
            studioPack.setIconPack(studioConfig.getIconPack() == null ? "" : studioConfig.getIconPack());
            studioPack.bind(mContext);
            fillSubConfigs(studioPack, pack);
        }
    }

    /**
     * The icons edited on their own in the icon studio: each config of the pack's sub_configs.json (a list of
     * config lists, each config titled by its app's label) goes into pack's per-icon map under that app's component.
     */
    private void fillSubConfigs(app.iconpack.IconPackState pack, String name) {
        HashMap<String, com.galnerel.edit.studio.bean.IconConfig> byTitle = new HashMap<>();
        try {
            java.io.File file = new java.io.File(measurement.SplineCurve.configPath(mContext, name), "sub_configs.json");
            List<ArrayList<com.galnerel.edit.studio.bean.IconConfig>> lists = new Gson().fromJson(
                    new String(java.nio.file.Files.readAllBytes(file.toPath())), new iconpack.ConfigListType().getType());
            for (List<com.galnerel.edit.studio.bean.IconConfig> list : lists) {
                for (com.galnerel.edit.studio.bean.IconConfig config : list) byTitle.put(config.getTitle(), config);
            }
        } catch (java.io.IOException | RuntimeException e) {
            return;
        }
        Intent launchable = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo app : mPackageManager.queryIntentActivities(launchable, 0)) {
            com.galnerel.edit.studio.bean.IconConfig own = byTitle.get(String.valueOf(app.loadLabel(mPackageManager)));
            if (own != null) pack.getSubConfigMap().put(new ComponentName(app.activityInfo.packageName, app.activityInfo.name).toString(), own);
        }
    }

    /**
     * The configs.json of the icon pack called name: the one the icon studio saved under that name, else a
     * built-in pack's (the picker's "Cube 3d" and the like) from the assets folder of its name; null when neither is.
     */
    public static String packConfig(Context context, String name) {
        java.io.File saved = new java.io.File(measurement.SplineCurve.configPath(context, name), "configs.json");
        try {
            if (saved.isFile()) return new String(java.nio.file.Files.readAllBytes(saved.toPath()));
            if (name == null || name.isEmpty()) return null;
            try (java.io.InputStream in = context.getAssets().open(name + "/configs.json")) {
                return new String(in.readAllBytes());
            }
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** The icon studio's saved config the icons are drawn with, and its pack; null while none is applied. */
    private com.galnerel.edit.studio.bean.IconConfig studioConfig;
    private app.iconpack.IconPackState studioPack;

    /** The launcher's own preferences file, where the colour icon sheet keeps its colours, stroke and decorations. */
    private static final String SHEET_PREFS = "com.welrovan.os14.launcher.prefs";

    /** The picker's value under key + suffix, or under key while that one is unset. */
    private static String picked(android.content.SharedPreferences prefs, String key, String suffix) {
        return chosen(prefs.getString(key + suffix, null), prefs.getString(key, null));
    }

    /** The picker's stored value, or the sheet's while the picker has none. */
    private static String chosen(String picker, String sheet) {
        return picker == null || picker.isEmpty() || picker.equals("[]") ? sheet : picker;
    }

    /**
     * icon as the chosen look draws it, or icon itself while nothing is chosen: the icon back below; the
     * icon clipped to the chosen shape, over the colour scheme's background and in its foreground colour
     * when a colour is chosen, then cut to the mask; the shape's outline stroked; the decorations on top.
     * Each app (by component) keeps one of the chosen schemes and one of its foreground colours.
     */
    public Bitmap styleIcon(Bitmap icon, ComponentName component) {
        IconPackConfig config = iconPackConfig;
        AdaptiveIconShape shape = null;
        for (AdaptiveIconShape s : config.getShapes()) if (s != null && s != AdaptiveIconShape.NONE && shape == null) shape = s;
        // seeded by the component's name (String.hashCode is fixed), so the app draws the same from load to load
        java.util.Random pick = new java.util.Random(component == null ? 0 : component.flattenToString().hashCode());
        ColorScheme scheme = colorSchemes.isEmpty() ? null : colorSchemes.get(pick.nextInt(colorSchemes.size()));
        int tint = pick.nextInt(Integer.MAX_VALUE);
        com.android.customization.model.stroke.IconStrokeOption stroke = config.getStroke() instanceof com.android.customization.model.stroke.IconStrokeOption
                ? (com.android.customization.model.stroke.IconStrokeOption) config.getStroke() : null;
        boolean stroked = stroke != null && stroke.strokeShape;
        com.android.customization.model.iconback.IconBackOption back = config.getIconBacks().isEmpty() ? null : config.getIconBacks().get(0);
        if (icon == null || shape == null && scheme == null && config.getMask() == null && back == null && config.getDecorations().isEmpty() && !stroked) return icon;
        int size = icon.getWidth();
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        if (back != null) drawMark(canvas, back.iconMarkBean, back.index, back.scale, back.offsetX, back.offsetY);
        Path path = null;
        if (shape != null || scheme != null || stroked) {
            path = new Path((shape != null ? shape : AdaptiveIconShape.SQUIRCLE).getPath());
            Matrix toSize = new Matrix();
            toSize.setScale(size / 100f, size / 100f);
            path.transform(toSize);
        }
        Bitmap layer = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas layerCanvas = new Canvas(layer);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        if (path != null) layerCanvas.clipPath(path);
        float scale = back != null ? valueOr(back.maskScale, 1f) : 1f;
        if (scheme != null) {
            paint.setColor(pickedColor(scheme.secondaryColors, tint, scheme.accentTones, 3));
            layerCanvas.drawPath(path, paint);
            paint.setColorFilter(new PorterDuffColorFilter(pickedColor(scheme.primaryColors, tint, scheme.accentTones, 10), PorterDuff.Mode.SRC_IN));
            scale *= 0.6f;
        }
        drawScaled(layerCanvas, icon, scale, 0, 0, paint);
        if (config.getMask() != null) {
            Drawable mask = mContext.getResources().getDrawable(config.getMask().drawableId, null);
            int inset = Math.round(size * (1 - valueOr(config.getMask().scale, 1f)) / 2);
            int dx = offset(config.getMask().offsetX, size), dy = offset(config.getMask().offsetY, size);
            mask.setBounds(inset + dx, inset + dy, size - inset + dx, size - inset + dy);
            Bitmap maskBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            mask.draw(new Canvas(maskBitmap));
            Paint cut = new Paint();
            cut.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            new Canvas(layer).drawBitmap(maskBitmap, 0, 0, cut);
        }
        canvas.drawBitmap(layer, 0, 0, null);
        if (stroked) {
            Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
            line.setStyle(Paint.Style.STROKE);
            line.setStrokeWidth(Math.max(1f, size / 24f * IconShapeUtils.INSTANCE.getIconStrokeWidth(mContext)));
            line.setColor(stroke.strokeColor != -1 ? stroke.strokeColor : LauncherUtils.findDominantColorByHue(icon));
            canvas.drawPath(path, line);
        }
        for (IconDecOption decoration : config.getDecorations()) {
            drawMark(canvas, decoration.iconMarkBean, decoration.index, decoration.decScale, decoration.offsetX, decoration.offsetY);
        }
        return out;
    }

    /** Draws picture index (the first for -1) of an icon back's or decoration's mark, at scale and offset on canvas. */
    private void drawMark(Canvas canvas, com.android.customization.model.decorator.IconMarkBean mark, int index, float scale, float offsetX, float offsetY) {
        if (mark == null || mark.data == null || mark.data.length == 0) return;
        String name = mark.data[Math.max(0, Math.min(index, mark.data.length - 1))];
        java.io.File file = TextUtils.isEmpty(mark.previewUrl) ? new java.io.File(name)
                : com.lib.request.Request.Companion.previewFile(mContext, name, mark.previewUrl);
        Bitmap picture = android.graphics.BitmapFactory.decodeFile(file.getPath());
        int size = canvas.getWidth();
        if (picture != null) drawScaled(canvas, picture, valueOr(scale, 1f), offset(offsetX, size), offset(offsetY, size), new Paint(Paint.FILTER_BITMAP_FLAG));
    }

    /** Draws picture over the whole canvas, shrunk or grown about its centre by scale and moved by dx, dy. */
    private static void drawScaled(Canvas canvas, Bitmap picture, float scale, int dx, int dy, Paint paint) {
        int size = canvas.getWidth(), inset = Math.round(size * (1 - scale) / 2);
        canvas.drawBitmap(picture, null, new android.graphics.Rect(inset + dx, inset + dy, size - inset + dx, size - inset + dy), paint);
    }

    /** A stored offset (-1 to 1, the adjustment slider's range) in pixels of an icon of size. */
    private static int offset(float value, int size) {
        return Math.round(valueOr(value, 0f) * size / 5f);
    }

    /** value, or fallback when it was not stored (NaN). */
    private static float valueOr(float value, float fallback) {
        return Float.isNaN(value) ? fallback : value;
    }

    /**
     * The colour of entry tint (counted round) of a scheme's colour entries; for a scheme made from a seed colour
     * (no entries), its accent tone shade (3 light, 10 dark); black or white when it has neither.
     */
    private static int pickedColor(ArrayList colors, int tint, int[] tones, int shade) {
        if (colors != null && !colors.isEmpty()) {
            ColorCustomOption.ColorCustomInfo info = (ColorCustomOption.ColorCustomInfo) colors.get(tint % colors.size());
            if (info.colors != null && info.colors.length > 0) return info.colors[0];
        }
        if (tones != null && tones.length > shade) return tones[shade];
        return shade < 6 ? Color.WHITE : Color.BLACK;
    }

    /** Forgets every cached title and icon of cache, so that they are read again from the packages. */
    public static void refreshIconCache(Context context, IconCache cache) {
        cache.flush();
    }

    // ---- theme icon back ----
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
