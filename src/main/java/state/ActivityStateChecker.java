package state;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welrovan.os14.launcher.util.UIUtil;

import java.util.Calendar;

/**
 * Checks of an activity's state and of the purchase (prime) state, the writes of that state when
 * billing reports a purchase, event logging, and small system and bitmap helpers.
 */
public final class ActivityStateChecker {
    private static final String TAG = "ActivityStateChecker";

    private ActivityStateChecker() {
    }

    private static SharedPreferences prefs(Context c) {
        return PreferenceManager.getDefaultSharedPreferences(c);
    }

    // ---- purchase state

    /** Bought prime, or watched the two reward videos of the prime guide today (a one-day pass). */
    public static boolean isPrimeUser(Context c) {
        return UIUtil.isPrimeUser(c)
                || prefs(c).getInt("is_reward_video_prime_user", -1) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }

    /** Prime-marked entries stay locked until the prime features are unlocked. */
    public static boolean isPrimeLocked(Activity a) {
        return !UIUtil.isFeatureUnlock(a);
    }

    public static void grantPrimeAll(Context c) {
        prefs(c).edit().putBoolean(UIUtil.KEY_PRIME_ALL, true).commit();
    }

    public static void setPrimeAllPurchased(Context c) {
        grantPrimeAll(c);
    }

    public static void grantRemoveAd(Context c) {
        prefs(c).edit().putBoolean(UIUtil.KEY_REMOVE_AD, true).commit();
    }

    public static void grantThemeWallpaper(Context c) {
        prefs(c).edit().putBoolean(UIUtil.KEY_UNLOCK_THEME_WP, true).commit();
    }

    /** Whether the yearly pro subscription is in the current purchase list. */
    public static void setProYearPurchased(Context c, boolean ordered) {
        prefs(c).edit().putBoolean("is_pro_year", ordered).commit();
    }

    public static void updateProYear(Context c, boolean ordered) {
        setProYearPurchased(c, ordered);
    }

    public static void savePrice(Context c, String productId, String price) {
        prefs(c).edit().putString("price_" + productId, price).apply();
    }

    public static String getSavedPrice(Context c, String productId) {
        return prefs(c).getString("price_" + productId, "");
    }

    // ---- activity state: an activity that is finishing or destroyed takes no new screens

    private static boolean gone(Activity a) {
        return a == null || a.isFinishing() || a.isDestroyed();
    }

    public static boolean isActive(Activity a) { return gone(a); }

    public static boolean isAddAppsBlocked(Activity a) { return gone(a); }

    public static boolean isColorPickerBlocked(Activity a) { return gone(a); }

    // ---- events

    public static void logEvent(Context c, String event) { Log.i(TAG, "event " + event); }

    public static void logEvent(String event) { Log.i(TAG, "event " + event); }

    public static void onEvent(Context c, String event) { logEvent(c, event); }

    public static void recordEvent(Context c, String event) { logEvent(c, event); }

    /** Records that a screen with a popup slot was opened; no popup shows here (no ad is served). */
    public static void check(Activity a, String event) { logEvent(a, event); }

    public static void report(String error) { Log.w(TAG, "report " + error); }

    public static void showMessage(Activity a, String msg) {
        Toast.makeText(a, msg, Toast.LENGTH_SHORT).show();
    }

    // ---- system

    /** Screen brightness, 0..255. */
    public static int getScreenBrightness(Context c) {
        return Settings.System.getInt(c.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
    }

    /** Sets the screen brightness to percent (0..100) of the full range; needs the write-settings grant. */
    public static void setBrightness(Context c, int percent) {
        try {
            Settings.System.putInt(c.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, percent * 255 / 100);
        } catch (Exception e) {
            Log.w(TAG, "setBrightness", e);
        }
    }

    /** The stream's volume on a 0..255 scale. */
    public static int getVolume(Context c, int stream) {
        AudioManager am = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
        int max = am == null ? 0 : am.getStreamMaxVolume(stream);
        return max <= 0 ? 0 : am.getStreamVolume(stream) * 255 / max;
    }

    /** The eye-protection (blue light) colour level, 0 to 255, that QuaveTroActivity's colour bar saves. */
    public static int getBlueLight(Context c) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(c).getInt("pref_eye_protection_color", 64);
    }

    // ---- time of day

    private static Calendar at(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return cal;
    }

    public static int hourOf(long time) { return at(time).get(Calendar.HOUR_OF_DAY); }

    public static int minuteOf(long time) { return at(time).get(Calendar.MINUTE); }

    public static int minuteOfDayOf(long time) { return hourOf(time) * 60 + minuteOf(time); }

    // ---- images and lists

    /** The image's rotation in degrees from its EXIF orientation, 0 when unknown. */
    public static int readRotation(String path) {
        try {
            return new ExifInterface(path).getRotationDegrees();
        } catch (Exception e) {
            return 0;
        }
    }

    public static Bitmap scale(Bitmap bitmap, int size) {
        return Bitmap.createScaledBitmap(bitmap, size, size, true);
    }

    /** The bitmap cut to the circle that fits it. */
    public static Bitmap toRound(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }

    /** The adapter position of the first visible item, or -1. */
    public static int findFirstVisiblePosition(RecyclerView rv) {
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (lm instanceof LinearLayoutManager) return ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
        if (lm instanceof StaggeredGridLayoutManager) {
            int[] first = ((StaggeredGridLayoutManager) lm).findFirstVisibleItemPositions(null);
            int min = -1;
            for (int p : first) if (p >= 0 && (min < 0 || p < min)) min = p;
            return min;
        }
        return -1;
    }

    /** Asks Play again for the in-app purchases; the answer goes through QuaveTroOverlay.handlePurchases. */
    public static void refreshPurchases(Activity a, app.quavetro.QuaveTroOverlay billingManager) {
        com.android.billingclient.api.BillingClient client = (com.android.billingclient.api.BillingClient) billingManager.overlayView;
        if (client == null || !client.isReady()) return;
        client.queryPurchasesAsync(com.android.billingclient.api.QueryPurchasesParams.newBuilder()
                        .setProductType(com.android.billingclient.api.BillingClient.ProductType.INAPP).build(),
                (result, purchases) -> app.quavetro.QuaveTroOverlay.handlePurchases(billingManager, result, purchases));
    }
}
