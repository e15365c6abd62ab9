package com.welrovan.theme.store.config;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the theme catalogue JSON ({"themes":[...]}) and caches it in a file; the tab pages read
 * the cached text. A new catalogue is announced with the store's refresh broadcast.
 */
public class ThemeConfigService {
    public static final String CONFIG_URL =
            "https://resources.example/apk_logo/server_resource_update/theme/theme_config.json";
    public static final OkHttpClient client = new OkHttpClient();
    static File configFile;

    /** The catalogue hosts stay in the code; the system property "store.server" points them elsewhere (a test server). */
    public static String url(String url) {
        String server = System.getProperty("store.server");
        return server == null ? url : url.replaceFirst("^https?://", server + "/");
    }

    public static void loadConfig(Context context) {
        configFile = new File(context.getFilesDir(), "theme_config.json");
        if (!configFile.exists()) {
            refresh(context);
        }
    }

    public static void refresh(Context context) {
        configFile = new File(context.getFilesDir(), "theme_config.json");
        fetch(context, CONFIG_URL, configFile, "com.welrovan.themeaction_uninstalled_theme");
    }

    /** The cached catalogue text, or null before the first download. */
    public static String loadThemeConfig() throws IOException {
        return configFile == null || !configFile.exists() ? null
                : new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8);
    }

    /** Downloads url into file (through a .tmp file, so a failed download keeps the old one), then broadcasts action. */
    static void fetch(Context context, String url, File file, String action) {
        Context app = context.getApplicationContext();
        client.newCall(new Request.Builder().url(url(url)).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    if (!r.isSuccessful()) return;
                    File tmp = new File(file.getPath() + ".tmp");
                    try (InputStream in = r.body().byteStream(); FileOutputStream out = new FileOutputStream(tmp)) {
                        in.transferTo(out);
                    }
                    if (tmp.renameTo(file)) {
                        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()));
                    }
                }
            }
        });
    }
}
