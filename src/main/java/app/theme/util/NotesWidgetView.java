package app.theme.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

import java.util.ArrayList;

import app.launcher.ui.DispatchRunnable;

/**
 * Photo notes widget: shows one of its images at random with the image's name and month, changing
 * every 10 seconds (DispatchRunnable kind 13).
 */
public class NotesWidgetView extends LauncherKKWidgetHostView {
    public final ArrayList<String> imagePaths = new ArrayList<>();
    public String currentPath;
    public final int imageSize;
    public final ImageView imageView;
    public final TextView titleText, dateText;
    private final DispatchRunnable changer = new DispatchRunnable(this, 13);

    public NotesWidgetView(Context context, int widgetId) {
        super(context, null);
        setAppWidget(widgetId);
        imageSize = context.getResources().getDisplayMetrics().widthPixels / 2;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        content.addView(imageView, new LinearLayout.LayoutParams(-1, 0, 1));
        titleText = DigitalClockWidgetView.text(content, 14);
        dateText = DigitalClockWidgetView.text(content, 12);
        addView(content, new LayoutParams(-1, -1));
    }

    @Override
    public String getTitle() {
        return "Notes";
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(changer);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(changer);
        super.onDetachedFromWindow();
    }
}
