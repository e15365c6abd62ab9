package app.clockwidget;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.widget.clock.ClockView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * ClockView's two update tasks. Mode 0 applies the clock style (the view's own theme key, else
 * the one chosen in ClockSettingActivity): the hand images of that style's preview layout, and a date
 * colour that reads on its face.
 * Mode 1 turns the hands to the current time and writes the date.
 */
public final class ClockUpdateTask implements Runnable {
    /** Theme keys and their layouts, in ClockSettingActivity's order. */
    static final String[] KEYS = {"13", "14", "15", "16", "first", "second", "third", "fourth", "fifth", "6", "7", "8", "9", "10", "11", "12"};
    static final int[] LAYOUTS = {R.layout.small_clock_widget_13, R.layout.small_clock_widget_14, R.layout.small_clock_widget_15,
            R.layout.small_clock_widget_16, R.layout.small_clock_widget_first, R.layout.small_clock_widget_second,
            R.layout.small_clock_widget_third, R.layout.small_clock_widget_fourth, R.layout.small_clock_widget_fifth,
            R.layout.small_clock_widget_sixth, R.layout.small_clock_widget_seventh, R.layout.small_clock_widget_eighth,
            R.layout.small_clock_widget_ninth, R.layout.small_clock_widget_10, R.layout.small_clock_widget_11,
            R.layout.small_clock_widget_12};
    /** Keys of the styles with a dark face: their date is written in white, the others' in black. */
    static final java.util.List<String> DARK_FACE_KEYS = java.util.Arrays.asList("14", "15", "second", "third", "fifth", "7", "8", "10", "12");

    private final ClockView view;
    private final int mode;

    public ClockUpdateTask(ClockView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    /** The style layout of a theme key, or 0 for an unknown key. */
    public static int layoutOf(String themeKey) {
        for (int i = 0; i < KEYS.length; i++) {
            if (TextUtils.equals(themeKey, "kk_clock_theme_key_default_" + KEYS[i])) {
                return LAYOUTS[i];
            }
        }
        return 0;
    }

    @Override
    public void run() {
        if (mode == 0) {
            String key = TextUtils.isEmpty(view.themeKey) ? SettingData.getWidgetClockThemeKey(view.getContext()) : view.themeKey;
            int layout = layoutOf(key);
            if (layout == 0) {
                return;
            }
            View style = LayoutInflater.from(view.getContext()).inflate(layout, new FrameLayout(view.getContext()), false);
            copy(style, R.id.widget_big_clock_hour, view.hourImage);
            copy(style, R.id.widget_big_clock_min, view.minuteImage);
            copy(style, R.id.widget_big_clock_second, view.secondImage);
            copy(style, R.id.widget_big_clock_shadow, view.shadowImage);
            copy(style, R.id.widget_big_clock_overlay, view.overlayImage);
            if (view.dateView instanceof TextView) {
                ((TextView) view.dateView).setTextColor(DARK_FACE_KEYS.contains(key.substring(key.lastIndexOf('_') + 1)) ? Color.WHITE : Color.BLACK);
            }
            return;
        }
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR);
        int minute = now.get(Calendar.MINUTE);
        int second = now.get(Calendar.SECOND);
        view.hourImage.setRotation(hour * 30 + minute / 2f + second / 120f);
        view.minuteImage.setRotation(minute * 6 + second / 10f);
        view.secondImage.setRotation(second * 6);
        if (view.dateView instanceof TextView) {
            ((TextView) view.dateView).setText(new SimpleDateFormat("EEE d", Locale.getDefault()).format(now.getTime()));
        }
    }

    private static void copy(View style, int id, ImageView target) {
        View from = style.findViewById(id);
        if (target != null && from instanceof ImageView) {
            Drawable d = ((ImageView) from).getDrawable();
            target.setImageDrawable(d);
        }
    }
}
