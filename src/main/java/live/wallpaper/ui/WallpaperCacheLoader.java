package live.wallpaper.ui;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.liveeffectlib.wallpaper.WallpaperItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import ui.grid.LocalizedItem;

/**
 * Loads the live wallpaper catalogue from its cache file (fetched from CONFIG_URL when missing) (live_wallpaper_config.json in the app's files:
 * {"wallpapers": [WallpaperItem...], "categories": [LocalizedItem...]}) and hands both lists to callback,
 * or tells it the catalogue is empty.
 */
public class WallpaperCacheLoader extends AsyncTask<Void, Void, Void> {
    public final Context context;
    public DataSourceListener callback;
    public final ArrayList<WallpaperItem> items = new ArrayList<>();
    public final ArrayList<LocalizedItem> categories = new ArrayList<>();

    public WallpaperCacheLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Where the catalogue comes from when nothing is cached (the host stays; "store.server" may point it elsewhere). */
    public static final String CONFIG_URL = "https://wallpapers.example/server_resource_update/live_wallpaper/live_wallpaper_config.json";

    public static File cacheFile(Context context) {
        return new File(context.getFilesDir(), "live_wallpaper_config.json");
    }

    /** The cached catalogue's text; throws when there is none. */
    public static String readCacheFile(Context context) throws java.io.IOException {
        return new String(Files.readAllBytes(cacheFile(context).toPath()), StandardCharsets.UTF_8);
    }

    public static void parseWallpapers(JSONObject json, ArrayList items, ArrayList categories) {
        Gson gson = new Gson();
        JSONArray wallpapers = json.optJSONArray("wallpapers");
        if (wallpapers != null) items.addAll(Arrays.asList(gson.fromJson(wallpapers.toString(), WallpaperItem[].class)));
        JSONArray groups = json.optJSONArray("categories");
        if (groups != null) categories.addAll(Arrays.asList(gson.fromJson(groups.toString(), LocalizedItem[].class)));
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            if (!cacheFile(context).exists()) {
                try (okhttp3.Response r = com.welrovan.theme.store.config.ThemeConfigService.client.newCall(new okhttp3.Request.Builder()
                        .url(com.welrovan.theme.store.config.ThemeConfigService.url(CONFIG_URL)).build()).execute()) {
                    if (r.isSuccessful()) Files.write(cacheFile(context).toPath(), r.body().bytes());
                }
            }
            parseWallpapers(new JSONObject(readCacheFile(context)), items, categories);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (callback == null) return;
        if (items.isEmpty()) callback.onEmpty();
        else callback.onItemsLoaded(items, categories);
    }
}
