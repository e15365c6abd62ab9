/*
 * Creates and upgrades a SQLite schema chosen by a single mode value: saved wallpaper images for
 * 0, user fonts for 1, and an app-name-to-number table for any other value. The one-argument
 * constructor opens font.db at version 1 in font mode, while the other takes the name, factory,
 * version and mode from the caller. Android calls onCreate the first time the database is opened
 * and onUpgrade when the requested version is higher than the stored one.
 */
package wallpaper;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welrovan.os14.launcher.data.UserFonts;

/**
 * 基于 SQLite 的存储管理，按 mode 存储壁纸图片、用户字体或应用名称的信息
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

    public static final int MODE_WALLPAPER = 0;
    /**
     * Set once at construction. onCreate and onUpgrade both switch on it, so one helper manages
     * exactly one kind of table.
     */
    public final int mode;

    public DatabaseHelper(Context context) {
        super(context, "font.db", null, 1);
        mode = 1;
    }

    /**
     * @param context 上下文环境
     * @param name    数据库名称
     * @param factory 游标工厂
     * @param version 数据库版本
     * @param mode    用途：0 为壁纸图片，1 为字体，其他为应用名称
     */
    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int mode) {
        super(context, name, factory, version);
        this.mode = mode;
    }

    private void migrate(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * 数据库创建，按 mode 建表
     *
     * @param db 数据库
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        switch (mode) {
            case 0:
                db.execSQL("CREATE TABLE IF NOT EXISTS saved_wallpaper_images (id INTEGER NOT NULL, "
                        + "image_thumbnail TEXT NOT NULL, image TEXT NOT NULL, PRIMARY KEY (id ASC) "
                        + ");");
                break;
            case 1:
                // If creating the font table throws an SQLException, the exception is caught and
                // the database is left without that table.
                try {
                    UserFonts.GetInstance();
                    db.execSQL("CREATE TABLE IF NOT EXISTS UserFontsTable(_id INTEGER PRIMARY KEY,pkgName VARCHAR,appName NVARCHAR,FontName VARCHAR,path VARCHAR)");
                } catch (SQLException ignored) {
                }
                break;
            default:
                db.execSQL("create table if not exists transform_appname_to_num (id integer "
                        + "not null primary key autoincrement, appname text not null, "
                        + "packagename integer not null, appnamenum long not null,"
                        + "appnamepinyin text not null);");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (mode) {
            case 0:
                // On any version change, the wallpaper table is emptied instead of migrated.
                if (oldVersion != newVersion) {
                    db.execSQL("DELETE FROM saved_wallpaper_images");
                }
                break;
            case 1:
                // Font mode runs onCreate again. CREATE TABLE IF NOT EXISTS leaves an existing
                // table and its rows untouched.
                onCreate(db);
                break;
            // Upgrades in app-name mode change nothing.
            default:
                break;
        }
    }

    /** The version the wallpaper picker opens saved_wallpaper_images.db at. */
    public static final int VERSION = 1;
}
