package app.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.customization.model.color.ColorOption;
import com.android.wallpaper.util.IconColorOptionBean;
import com.android.wallpaper.util.IconColorOptionBeanLite;
import com.google.gson.Gson;
import com.lib.request.PrefUtils;
import com.welrovan.os14.launcher.IconCache;
import com.welrovan.os14.launcher.Utilities;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.layout.base.LoadCallback;
import options.OptionsLoadedListener;
import v4.ColorScheme;

/**
 * The colour icon packs of the picker: the pack index (color_iconpack.json) and the colour option
 * files of its zip under the res folder, the selected and the applied pack, and applying the
 * chosen options as the colour schemes the launcher's icons are drawn with.
 */
public final class IconPackManager implements app.layout.base.OptionContext {
    private static IconPackManager instance;
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final Context context;
    public final Gson gson = new Gson();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean enabled;
    /** The pack's zip is fetched when the index names one. */
    public boolean zipEnabled = true;
    /** Applied options go to the preview key until the picker's Apply. */
    public boolean preview = true;
    public Object selectedPack;
    public Object appliedPack;

    private IconPackManager(Context context) {
        this.context = context;
        // Package and external-storage app changes reach the callbacks (DispatchReceiver kind 0).
        android.content.IntentFilter packages = new android.content.IntentFilter(android.content.Intent.ACTION_PACKAGE_ADDED);
        packages.addAction(android.content.Intent.ACTION_PACKAGE_CHANGED);
        packages.addAction(android.content.Intent.ACTION_PACKAGE_REMOVED);
        packages.addDataScheme("package");
        compat.ReceiverCompat.registerReceiver(context, new app.receiver.DispatchReceiver(this, 0), packages, 4);
        android.content.IntentFilter external = new android.content.IntentFilter(android.content.Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE);
        external.addAction(android.content.Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE);
        compat.ReceiverCompat.registerReceiver(context, new app.receiver.DispatchReceiver(this, 0), external, 4);
    }

    public static synchronized IconPackManager getInstance(Context context) {
        if (instance == null) instance = new IconPackManager(context.getApplicationContext());
        return instance;
    }

    /** The colour option file that the index entry names, from the unpacked pack; null when it is not there. */
    public IconColorOptionBean loadColorOption(Context context, IconColorOptionBeanLite lite, int version) throws IOException {
        File file = PrefUtils.Companion.getConfigResFile(context, "icon_pack_colors", lite.getId() + ".json");
        if (!file.exists()) return null;
        return gson.fromJson(PrefUtils.Companion.readFileText(file), IconColorOptionBean.class);
    }

    /** Stores the chosen options' colour schemes as the launcher's (or the preview's) colour icon set. */
    public void applyOptions(List<?> options, LoadCallback callback) {
        ArrayList<ColorScheme> schemes = new ArrayList<>();
        for (Object option : options) {
            if (option instanceof ColorOption) schemes.add(((ColorOption) option).toScheme());
        }
        String key = preview ? "theme_customization_overlay_packages_preview" : "theme_customization_overlay_packages";
        if (Utilities.getPrefs(context).edit().putString(key, IconCache.recoveryCustomCfg(schemes)).commit()) {
            appliedPack = selectedPack;
            callback.onSuccess();
        } else {
            callback.onError(null);
        }
    }

    public void notifyFailure(OptionsLoadedListener callback) {
        mainHandler.post(() -> callback.onError(new IOException("icon pack index not loaded")));
    }

    public void onLoadFailed(OptionsLoadedListener callback) {
        notifyFailure(callback);
    }

    public void handleZipFailure(OptionsLoadedListener callback) {
        notifyFailure(callback);
    }

    public void onFallbackFailed(OptionsLoadedListener callback) {
        notifyFailure(callback);
    }

    /** Told of package changes (DispatchReceiver kind 0). */
    public final java.util.ArrayList<Object> callbacks = new java.util.ArrayList<>();

    public java.util.List<Object> getCallbacks() {
        return callbacks;
    }

    // the cached pack index for a list callback (MultiTaskRunnable kind 12)
    /** The pack index last fetched (color_iconpack.json); "" when none is cached. */
    public String loadDefaultData() {
        return PrefUtils.Companion.readCachedResource(context, "color_iconpack.json");
    }

    /** Hands the index's tabs to the callback on the main thread. */
    public void deliverData(String json, app.layout.base.ListCallback callback) {
        com.android.wallpaper.util.IconAdapterBeanV2 bean = gson.fromJson(json, com.android.wallpaper.util.IconAdapterBeanV2.class);
        mainHandler.post(() -> callback.onItemsLoaded(bean.getTags()));
    }

    // a pack's colour options as Gson reads them (folder.DeferredTask kind 3), and the index-only fallback
    /** Gson skips the constructor: gives a colour option read from a pack file the defaults it sets, and the pack its file names. */
    public static void prepareOption(IconColorOptionBean bean, com.android.customization.model.color.ColorCustomOption option) {
        if (option.packages == null) option.packages = new java.util.HashMap<>();
        if (option.tag == null) option.tag = option.title;
        String url = bean.getIconpack_url();
        // file name of the URL without its extension, as the theme's icon pack is saved
        if (option.iconpack_name == null && url != null && !url.isEmpty()) option.iconpack_name = url.substring(url.lastIndexOf('/') + 1).split("\\.")[0];
    }

    /** A colour entry read without a type is a plain colour. */
    public static void prepareColors(ArrayList<com.android.customization.model.color.ColorCustomOption.ColorCustomInfo> colors) {
        if (colors == null) return;
        for (com.android.customization.model.color.ColorCustomOption.ColorCustomInfo info : colors) {
            if (info.type == null) info.type = "color_normal";
        }
    }

    /**
     * The pack index without a zip to fetch: its tiles are built the way an extracted pack's are
     * (folder.DeferredTask kind 3) on the executor.
     */
    public void handleJsonFallback(String json, OptionsLoadedListener callback) {
        Object bean = gson.fromJson(json, com.android.wallpaper.util.IconAdapterBeanV2.class);
        executor.execute(new folder.DeferredTask(this, bean, context, callback, 3));
    }

    // the pack's zip named by the index (IconPackJsonCallback, IconPackZipCallback)
    /**
     * Fetches the zip that the index names into res/icon_pack_colors: the downloader unpacks an
     * archive served as zip itself and leaves icon_pack_colors.zip beside it, which the callback
     * deletes before extractZip finishes the unpacking and the pack's tiles are built.
     */
    public static void downloadIconPack(IconPackManager manager, Context context, String json, app.wrapper.MultiTypeWrapper callback) {
        com.android.wallpaper.util.IconAdapterBeanV2 bean = manager.gson.fromJson(json, com.android.wallpaper.util.IconAdapterBeanV2.class);
        File dir = PrefUtils.Companion.getResFile(context, "icon_pack_colors");
        dir.getParentFile().mkdirs();
        IconPackRequest request = new IconPackRequest(manager, context, bean, callback);
        com.lib.request.Request.Companion.downloadRes(context, bean.getZipUrl(), dir,
                new IconPackZipCallback(manager, new File(dir.getPath() + ".zip"), context, bean.getVersion(), request));
    }

    /** An archive served as plain bytes lands as the file icon_pack_colors: unpacks it into that folder. */
    public static void extractZip(IconPackManager manager, Context context, int packId) throws IOException {
        File dir = PrefUtils.Companion.getResFile(context, "icon_pack_colors");
        if (dir.isFile()) {
            File zip = new File(dir.getPath() + ".zip");
            if (!dir.renameTo(zip)) throw new IOException("icon pack " + packId + " not saved");
            PrefUtils.Companion.unzipFile(zip);
            zip.delete();
        }
        if (!dir.isDirectory()) throw new IOException("icon pack " + packId + " not unpacked");
    }
}
