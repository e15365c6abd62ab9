package com.welrovan.os14.notificationtoolbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The toast that tells what a memory clean freed: icon, title and summary. Message 2 (sent 1500 ms after it
 * was shown) fades it out; message 3 (after the fade, once its views are hidden) takes it off the screen.
 */
public class CleanToastView extends FrameLayout {
    public final ImageView iconView;
    public final TextView titleView, summaryView;
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 2) {
            animate().alpha(0f).setDuration(300).withEndAction(this::hideViews).start();
        } else if (msg.what == 3) {
            setVisibility(GONE);
        }
        return true;
    });

    public CleanToastView(Context context) {
        this(context, null);
    }

    public CleanToastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        column.addView(iconView = new ImageView(context));
        column.addView(titleView = new TextView(context));
        column.addView(summaryView = new TextView(context));
        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private void hideViews() {
        iconView.setVisibility(INVISIBLE);
        summaryView.setVisibility(INVISIBLE);
        titleView.setVisibility(INVISIBLE);
        handler.sendEmptyMessage(3);
    }
}
