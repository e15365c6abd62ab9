/*
 * Robolectric test of the wallpaper favourites list and saved-wallpaper records in
 * WallpaperRepository and ConfigInit; it adds, re-adds and removes favourites, reads back the
 * stored list, checks the last broadcast, then deletes a saved wallpaper and checks that its
 * thumbnail goes with it.
 */
package wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.launcher.task.ConfigInit;
import model.WallpaperItem2;
import repository.WallpaperRepository;

@RunWith(RobolectricTestRunner.class)
public class WallpaperFavoritesTest {
    /** A wallpaper is kept once among the favourites, removed by name, and each change is broadcast; a deleted saved wallpaper loses its record. */
    @Test
    public void favouritesAndRecords() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WallpaperItem2 a = item("sea"), b = item("hill");
        WallpaperRepository.addFavorite(app, a);
        WallpaperRepository.addFavorite(app, b);
        WallpaperRepository.addFavorite(app, a);
        // Adding sea, hill, then sea again must yield one sea entry, listed after hill.
        assertEquals("[hill, sea]", names(ConfigInit.getFavoriteWallpaper(app)));
        WallpaperRepository.removeFavorite(app, b);
        String data = ConfigInit.getFavoriteWallpaper(app);
        assertEquals("[sea]", names(data));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The last broadcast comes from removeFavorite, so its extra must equal the list read
        // after removal.
        Intent last = sent.get(sent.size() - 1);
        assertEquals("action_favorite_data_change", last.getAction());
        assertEquals(data, last.getStringExtra("extra_wallpaper_data"));

        // Points the repository at the app files directory, so the saved path filesDir/sea.png
        // maps to the thumbnail filesDir/thumb/sea.png.
        WallpaperRepository.wallpaperPath = app.getFilesDir().getPath();
        File thumb = new File(app.getFilesDir(), "thumb/sea.png");
        // createNewFile throws if the thumb directory is missing.
        thumb.getParentFile().mkdirs();
        thumb.createNewFile();
        WallpaperRepository.removeRecord(new File(app.getFilesDir(), "sea").getPath() + ".png");
        assertFalse(thumb.exists());
    }

    private static WallpaperItem2 item(String name) {
        WallpaperItem2 item = new WallpaperItem2();
        item.name = name;
        item.url = "https://wallpapers.example/" + name + ".jpg";
        return item;
    }

    private static String names(String json) {
        StringBuilder sb = new StringBuilder();
        // Puts a comma only before the second and later names, so one item gives "[sea]".
        for (WallpaperItem2 w : WallpaperRepository.parseWallpapers(json)) sb.append(sb.length() > 0 ? ", " : "").append(w.name);
        return "[" + sb + "]";
    }
}
