/*
 * Represents a picker entry for an image saved earlier, tied to a file on disk and to its row id
 * in saved_wallpaper_images. A click loads the file into the crop view. A delete removes the row
 * and both stored files through the picker's database helper. A save runs a crop task on the file
 * using the activity's wallpaper callback.
 */
package wallpaper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.android.wallpaperpicker.WallpaperPickerActivity;

import theme.ThemePaths;

import i5.UriStreamProvider;

import j5.CropRequest;
import j5.WallpaperTileInfo;

import java.io.File;

import app.wallpaper.FileWallpaperSource;

/**
 * 列表项目的实现，表示是已经保存了的壁纸图片
 */
public final class SavedWallpaperItem extends WallpaperTileInfo {

    public final File file;
    /**
     * The id column of this item's row in saved_wallpaper_images; onDelete looks up the files and
     * deletes the row by it.
     */
    public final int index;

    public SavedWallpaperItem(int index, File file, BitmapDrawable drawable) {
        super(drawable);
        this.file = file;
        this.index = index;
    }

    @Override
    public final void onClick(WallpaperPickerActivity activity) {
        // Disables the set button before the file is handed to the crop view.
        activity.setWallpaperButtonEnabled(false);
        FileWallpaperSource wallpaper = new FileWallpaperSource(activity, Uri.fromFile(this.file));
        // 记录壁纸路径
        wallpaper.filePath = this.file.getAbsolutePath();
        activity.setCropViewTileSource(wallpaper, false, true, null, new androidx.media.h_2(wallpaper, 17, activity, false));
    }

    @Override
    public void onDelete(WallpaperPickerActivity activity) {
        // helper.payload must be the DatabaseHelper for the wallpaper table, and helper.extra the
        // picker activity whose files directory holds the images.
        app.core2.MultiRoleHolder helper = activity.savedImages;
        SQLiteDatabase db = ((DatabaseHelper) helper.payload).getWritableDatabase();
        // 删除保存的缩略图和图片文件
        Cursor cursor = db.query("saved_wallpaper_images",
                new String[]{"image_thumbnail", "image"}, "id = ?",
                new String[]{Integer.toString(this.index)}, null, null, null, null);

        // Columns come back in the order requested, so index 0 is the thumbnail name and 1 the
        // image name, both resolved under the files directory. If no row matches, no files are
        // touched and the delete that follows removes nothing.
        if (cursor.moveToFirst()) {
            new File(((WallpaperPickerActivity) helper.extra).getFilesDir(),
                    cursor.getString(0)).delete();
            new File(((WallpaperPickerActivity) helper.extra).getFilesDir(),
                    cursor.getString(1)).delete();
        }
        cursor.close();
        db.delete("saved_wallpaper_images", "id = ?",
                new String[]{Integer.toString(this.index)});
    }

    @Override
    public final void onSave(WallpaperPickerActivity activity) {
        Uri uri = Uri.fromFile(this.file);
        UriStreamProvider source = new UriStreamProvider(activity, uri);
        ThemePaths.runCropTask(activity, new CropRequest(source, activity), activity.wallpaperCallback);
    }
}
