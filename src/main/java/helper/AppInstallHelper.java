package helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import java.io.Closeable;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.cache.BlurEffect;

public final class AppInstallHelper {
    /** The whole file as UTF-8 text; null when it can't be read. */
    public static String readFile(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** The theme overlay of the app's material alert dialogs. */
    public static int getDialogTheme(Context context) {
        return com.google.android.material.R.style.ThemeOverlay_MaterialComponents_MaterialAlertDialog;
    }

    public static void logEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    /** Shows a blurred, shrunk copy of the bitmap as the view's background. */
    public static void setBlurBackground(Bitmap bitmap, View target) {
        if (bitmap == null || target == null) return;
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 8), Math.max(1, bitmap.getHeight() / 8), true);
        target.setBackground(new BitmapDrawable(target.getResources(), new BlurEffect(target.getContext(), 1).applyBlur(small, 8)));
    }

    /** The images whose file is still there; GIFs only with withGif (the picker crops still images). */
    public static java.util.ArrayList<com.gallery.imageselector.entry.Image> filterImages(Context context,
            java.util.ArrayList<com.gallery.imageselector.entry.Image> images, boolean withGif) {
        java.util.ArrayList<com.gallery.imageselector.entry.Image> out = new java.util.ArrayList<>();
        for (com.gallery.imageselector.entry.Image image : images) {
            if (image.path != null && new File(image.path).exists() && (withGif || !image.path.toLowerCase().endsWith(".gif"))) {
                out.add(image);
            }
        }
        return out;
    }

    public static void execSql(app.db.DatabaseConnection db, String sql) {
        db.execSQL(sql);
    }

    /** The colour picker sheet (hue and saturation bars) over activity; a picked colour goes to listener. */
    public static void showColorPickerHubSheet(androidx.appcompat.app.AppCompatActivity activity,
            com.android.customization.model.color.ColorSelectionListener listener) {
        com.android.customization.model.color.ColorPickerPanel panel =
                new com.android.customization.model.color.ColorPickerPanel(com.welrovan.os14.launcher.R.layout.color_picker_hue_bottom_layout);
        panel.colorListener = listener;
        panel.show(activity.getSupportFragmentManager(), "ColorPickerBottomSheetFragment");
    }
}
