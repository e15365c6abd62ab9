package wallpaper;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.IOException;

/**
 * Hears the picker's solid-colour choice ("action_update_color_wallpaper", sent by
 * ColorPreferenceListener with the colour under "action_update_color_wallpaper_intent_key") and
 * sets a screen-sized picture of that colour as the wallpaper.
 */
public final class ColorWallpaperReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(intent.getIntExtra("action_update_color_wallpaper_intent_key", Color.WHITE));
        try {
            WallpaperManager.getInstance(context).setBitmap(bitmap);
        } catch (IOException e) {
            Log.w("ColorWallpaperReceiver", "cannot set the colour wallpaper", e);
        }
    }
}
