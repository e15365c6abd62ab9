package quavetro;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.Calendar;

import app.quavetro.QuaveTroOverlay;
import com.welrovan.os14.launcher.util.UIUtil;
import weather.WeatherParser;

/**
 * The eye-protection colour layer on devices other than MIUI 8 below API 25: a full-screen,
 * untouchable overlay window tinted by the saved colour level and dimmed by the saved amount.
 */
public final class LegacyQuaveTroOverlay {
    public static LegacyQuaveTroOverlay instance;
    public final Context context;
    public FrameLayout overlayView;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public boolean showing;
    /** Set before scheduleApply when the timed schedule decides whether the layer shows. */
    public boolean scheduled;

    private LegacyQuaveTroOverlay(Context context) {
        this.context = context;
    }

    /** Keeps only the application context. */
    public static LegacyQuaveTroOverlay getInstance(Context context) {
        if (instance == null) instance = new LegacyQuaveTroOverlay(context.getApplicationContext());
        return instance;
    }

    public static int brightnessToColor(int level) {
        return QuaveTroOverlay.brightnessToColor(level);
    }

    public void createOverlayView() {
        overlayView = new FrameLayout(context);
        overlayView.setBackgroundColor(brightnessToColor((int) (PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_eye_protection_color", 64) / 2.55)));
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_DIM_BEHIND, PixelFormat.TRANSLUCENT);
        layoutParams.dimAmount = PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_eye_protection_brightness", 0.0f);
    }

    public void showOverlay() {
        if (showing) return;
        if (overlayView == null || windowManager == null || layoutParams == null) createOverlayView();
        try {
            windowManager.addView(overlayView, layoutParams);
            showing = true;
        } catch (RuntimeException e) {
            // Without the draw-over-apps permission the layer cannot be shown.
            e.printStackTrace();
        }
    }

    public void hideOverlay() {
        if (!showing) return;
        try {
            windowManager.removeView(overlayView);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        showing = false;
    }

    /** Minutes past midnight of an "H:mm" time. */
    private static int minutes(String time) {
        String[] t = time.split(":");
        return Integer.valueOf(t[0]) * 60 + Integer.valueOf(t[1]);
    }

    private static int minutesNow() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
    }

    /** Whether now lies in the timed schedule's start-end window, which may run past midnight. */
    public static boolean insideWindow(Context context) {
        int n = minutesNow(), start = minutes(WeatherParser.getStartTime(context)), end = minutes(WeatherParser.getEndTime(context));
        return start < end ? n >= start && n < end : start != end && (n >= start || n < end);
    }

    /** The day of the month on which the window that now lies in began: the day before, past its midnight. */
    public static int windowDay(Context context) {
        Calendar day = Calendar.getInstance();
        if (minutesNow() < minutes(WeatherParser.getStartTime(context))) day.add(Calendar.DAY_OF_MONTH, -1);
        return day.get(Calendar.DAY_OF_MONTH);
    }

    /** With the layer switched on, shows it, or, under a timed schedule, shows it only inside the start-end window. */
    public void scheduleApply() {
        if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_eye_protection", false)) return;
        if (scheduled && WeatherParser.isTimingEnabled(context) && !insideWindow(context)) {
            hideOverlay();
            return;
        }
        showOverlay();
    }

    /**
     * The timed schedule, asked at each return to the launcher as night mode's (DisplayPreActivity.applyRegularSchedule):
     * inside its window the layer is switched on, unless it was switched off by hand in this window (the day tag
     * pref_eye_protection_mode_regular_tag holds the day the window began); then the layer follows the window.
     */
    public static void applyRegularSchedule(Context context) {
        if (!WeatherParser.isTimingEnabled(context)) return;
        if (insideWindow(context) && PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_eye_protection_mode_regular_tag", 0) != windowDay(context)) {
            WeatherParser.setQuaveTroEnabled(context, true);
        }
        if ("Xiaomi".equals(Build.BRAND) && UIUtil.getMiuiVersion() == 8 && Build.VERSION.SDK_INT < 25) { // the layer QuaveTroActivity uses there
            QuaveTroOverlay.getInstance(context).applySchedule();
            return;
        }
        LegacyQuaveTroOverlay overlay = getInstance(context);
        overlay.scheduled = true;
        overlay.scheduleApply();
    }
}
