package repository;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import app.launcher.task.ConfigInit;
import app.launcher.ui.WallpaperEntry;

import model.WallpaperItem2;

/**
 * The wallpaper catalogue cached by WpaperConfigService ({"wallpapers":[{name, id, category_id,
 * category_name, latest, like, thumb, url, tags}]}), its parsed entries and the favourite marks.
 */
public class WallpaperRepository {
    public static File configFile;
    public static String wallpaperPath;
    public static String basePath;
    public static final ArrayList<WallpaperItem2> wallpapers = new ArrayList<>();

    /** Reloads wallpapers from the cached catalogue. */
    public static void init() {
        wallpapers.clear();
        String json = getWallpaperJson();
        if (json != null && json.length() > 0) {
            wallpapers.addAll(parseWallpapers(json));
        }
    }

    /** The cached catalogue text, or null before the first download. */
    public static String getWallpaperJson() {
        try {
            return configFile == null || !configFile.exists() ? null
                    : new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** Entries of the catalogue; a malformed one ends the list there. */
    public static ArrayList<WallpaperItem2> parseWallpapers(String json) {
        ArrayList<WallpaperItem2> list = new ArrayList<>();
        try {
            JSONArray array = new JSONObject(json).getJSONArray("wallpapers");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                WallpaperItem2 item = new WallpaperItem2();
                item.name = o.getString("name");
                item.id = o.optInt("id");
                item.categoryId = o.optInt("category_id");
                item.categoryName = o.optString("category_name");
                item.isLatest = o.optInt("latest") == 1;
                item.likeCount = o.optInt("like");
                item.isPrime = o.optInt("prime_tag") == 1;
                item.thumbUrl = o.optString("thumb");
                item.url = o.optString("url");
                item.filePath = wallpaperPath == null ? null : new File(wallpaperPath, item.name + ".jpg").getPath();
                addTags(o, item.tags);
                list.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /** The same catalogue as the feed shows it; no catalogue yet gives an empty list. */
    public static ArrayList<WallpaperItem2> parseWallpaperData(String json) {
        return json == null ? new ArrayList<>() : parseWallpapers(json);
    }

    public static boolean isFavorite(Context context, String key) {
        return ConfigInit.isLiked(context, key);
    }

    /** Marks a wallpaper (by its name, as isFavorite reads it) as liked or not, where ConfigInit keeps the likes. */
    public static void setFavorite(Context context, Object key, boolean favorite) {
        ConfigInit.setFavorite(context, String.valueOf(key), favorite);
    }

    public static boolean isDownloaded(String path) {
        return path != null && new File(path).exists();
    }

    /** The saved wallpapers (<name>.jpg), newest first: each preview (thumb/<name>.png, else the image) with its files' path without extension. */
    public static ArrayList<WallpaperEntry> getLocalWallpapers() {
        ArrayList<WallpaperEntry> list = new ArrayList<>();
        File[] images = wallpaperPath == null ? null : new File(wallpaperPath).listFiles((dir, name) -> name.endsWith(".jpg"));
        if (images == null) return list;
        Arrays.sort(images, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File image : images) {
            String name = image.getName().substring(0, image.getName().length() - 4);
            File thumb = new File(new File(wallpaperPath, "thumb"), name + ".png");
            list.add(new WallpaperEntry(thumb.exists() ? thumb.getPath() : image.getPath(), new File(wallpaperPath, name).getPath()));
        }
        return list;
    }

    /** Deletes a file of wallpaperPath (an image or its preview). */
    public static boolean deleteFile(String name) {
        return wallpaperPath != null && new File(wallpaperPath, name).delete();
    }

    /** Adds the wallpaper to the stored favourites (ConfigInit's favourite data, in the catalogue's form). */
    public static void addFavorite(Context context, WallpaperItem2 item) {
        saveFavorites(context, item, true);
    }

    public static void removeFavorite(Context context, WallpaperItem2 item) {
        saveFavorites(context, item, false);
    }

    /** Rewrites the favourites without the wallpaper (matched by name), then with it when add is set. */
    static void saveFavorites(Context context, WallpaperItem2 item, boolean add) {
        try {
            String data = ConfigInit.getFavoriteWallpaper(context);
            JSONArray old = data == null ? new JSONArray() : new JSONObject(data).getJSONArray("wallpapers");
            JSONArray array = new JSONArray();
            for (int i = 0; i < old.length(); i++) {
                if (!item.name.equals(old.getJSONObject(i).optString("name"))) array.put(old.get(i));
            }
            if (add) {
                array.put(new JSONObject().put("name", item.name).put("id", item.id).put("category_id", item.categoryId)
                        .put("category_name", item.categoryName).put("like", item.likeCount).put("thumb", item.thumbUrl)
                        .put("url", item.url));
            }
            ConfigInit.updateFavoriteWallpaper(context, new JSONObject().put("wallpapers", array).toString(), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Drops a saved wallpaper's record: its preview thumb/<name>, whatever folder the name is given with. */
    public static boolean removeRecord(String name) {
        return wallpaperPath != null && new File(new File(wallpaperPath, "thumb"), new File(name).getName()).delete();
    }

    static void addTags(JSONObject o, ArrayList<String> tags) throws JSONException {
        JSONArray array = o.optJSONArray("tags");
        for (int i = 0; array != null && i < array.length(); i++) {
            tags.add(array.getString(i));
        }
    }
}
