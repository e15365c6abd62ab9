package androidx.media;

import com.welrovan.os14.notificationtoolbar.NotificationCenterView;

import java.util.List;

import app.callbacks2.BackgroundTaskThread;

/**
 * Posted to the notification center (kind 1, from androidx.activity.d_2 kind 10): shows the loaded
 * recent notifications and the groups of older ones of the loader's view.
 */
public final class l_2 implements Runnable {
    public final Object target;
    public final int kind;
    public final List list;
    public final List groups;

    public l_2(Object target, int kind, List list, List groups) {
        this.target = target;
        this.kind = kind;
        this.list = list;
        this.groups = groups;
    }

    @Override
    public void run() {
        NotificationCenterView view = (NotificationCenterView) ((BackgroundTaskThread) target).target;
        view.notifications.clear();
        view.notifications.addAll(list);
        view.groups.clear();
        view.groups.addAll(groups);
        if (view.adapter != null) view.adapter.notifyDataSetChanged();
    }
}
