package quavetro;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.Calendar;

import app.quavetro.QuaveTroOverlay;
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

    /** With the layer switched on, shows it, or, under a timed schedule, shows it only inside the start-end window. */
    public void scheduleApply() {
        if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_eye_protection", false)) return;
        if (scheduled && WeatherParser.isTimingEnabled(context)) {
            String[] s = WeatherParser.getStartTime(context).split(":"), e = WeatherParser.getEndTime(context).split(":");
            Calendar now = Calendar.getInstance();
            int n = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
            int start = Integer.valueOf(s[0]) * 60 + Integer.valueOf(s[1]), end = Integer.valueOf(e[0]) * 60 + Integer.valueOf(e[1]);
            boolean inside = start < end ? n >= start && n < end : start != end && (n >= start || n < end);
            if (!inside) {
                hideOverlay();
                return;
            }
        }
        showOverlay();
    }
}
