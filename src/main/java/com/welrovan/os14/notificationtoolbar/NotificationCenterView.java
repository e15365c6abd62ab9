package com.welrovan.os14.notificationtoolbar;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.service.notification.StatusBarNotification;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;

import java.util.ArrayList;

import launcher.blur.BlurManager;

/**
 * The notification center: a panel pulled down from the top of the screen over the wallpaper, listing the
 * notifications of the listener service. It is dragged open by the overlay strip and dragged up to close.
 */
public class NotificationCenterView extends RelativeLayout {
    /** 0 closed, 1 being dragged, 2 open. */
    public static int state;
    /** How the rows are laid out (0: the list of the notification center). */
    public static int panelMode;
    public final WindowManager windowManager;
    public final ArrayList<StatusBarNotification> notifications = new ArrayList<>();
    /** Older notifications, one group a package (app.callbacks2.NotificationGroup). */
    public final ArrayList groups = new ArrayList<>();
    public final RecyclerView itemContainer;
    public final View footerView;
    public RecyclerView.Adapter adapter;
    public Drawable wallpaperDrawable;
    private float downY;

    public NotificationCenterView(Context context) {
        this(context, null);
    }

    public NotificationCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        blurManager = BlurManager.getInstance(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        itemContainer = new RecyclerView(context);
        itemContainer.setLayoutManager(new LinearLayoutManager(context));
        addView(itemContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        footerView = new View(context);
        LayoutParams footer = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footer.addRule(ALIGN_PARENT_BOTTOM);
        addView(footerView, footer);
    }

    /** 0 when the notification is shown in the center; 1 for ongoing ones, 2 for group summaries (their children show). */
    public static int filterNotification(Context context, StatusBarNotification sbn) {
        if (!sbn.isClearable()) return 1;
        if ((sbn.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) != 0) return 2;
        return 0;
    }

    /** Takes the listener's active notifications that pass the filter. */
    public void reloadNotifications() {
        notifications.clear();
        ShowBadgeListenerService service = ShowBadgeListenerService.myService;
        StatusBarNotification[] active = null;
        try {
            if (service != null) active = service.getActiveNotifications();
        } catch (SecurityException ignored) {
        }
        if (active != null) for (StatusBarNotification sbn : active) if (filterNotification(getContext(), sbn) == 0) notifications.add(sbn);
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /** Slides the panel fully down (open) or up out of sight (closed). */
    public void showPanel(boolean open) {
        animate().cancel();
        if (open) {
            setVisibility(VISIBLE);
            reloadNotifications();
            state = 2;
            animate().translationY(0).setDuration(250).withEndAction(null).start();
        } else {
            state = 0;
            animate().translationY(-getHeight()).setDuration(250).withEndAction(() -> setVisibility(INVISIBLE)).start();
        }
    }

    /** Dragging the open panel up moves it with the finger; let go above a quarter of its height, it closes. */
    public void handleTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                state = 1;
                setTranslationY(Math.min(0f, event.getRawY() - downY));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                showPanel(getTranslationY() > -getHeight() / 4f);
                break;
        }
    }

    /** The blur source of the notification rows' BlurViews. */
    public BlurManager blurManager;
}
