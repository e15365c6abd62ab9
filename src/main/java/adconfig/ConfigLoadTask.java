package adconfig;

import android.content.Context;
import android.text.TextUtils;

import ads.AdCacheUtil;
import ads.AdManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads the ad config cached in da_cache/da_mix.json into AdGate.configJson (no ad-config server is
 * known, so a refresh reads the cache again). Kind 1 (AdManager.initAds) also marks the config loaded.
 */
public final class ConfigLoadTask implements Runnable {
    public final Context context;
    public final int kind;

    public ConfigLoadTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        File file = new File(AdCacheUtil.getCacheDir(context), "da_mix.json");
        String json = null;
        try {
            if (file.exists()) json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (Exception ignored) {
        }
        synchronized (AdGate.lock) {
            if (!TextUtils.isEmpty(json)) AdGate.configJson = json;
        }
        if (kind == 1) {
            AdManager.configLoaded = true;
        }
    }
}
