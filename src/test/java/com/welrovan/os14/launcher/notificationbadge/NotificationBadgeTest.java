package com.welrovan.os14.launcher.notificationbadge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Process;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.welrovan.os14.launcher.ItemInfo;
import com.welrovan.os14.launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationBadgeTest {
    @Test
    public void notificationsOfAnAppCountOnItsIconBadge() {
        List<ResolveInfo> listeners = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentServices(new Intent(NotificationListenerService.SERVICE_INTERFACE), 0);
        assertEquals(ShowBadgeListenerService.class.getName(), listeners.get(0).serviceInfo.name);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ShowBadgeListenerService service = Robolectric.buildService(ShowBadgeListenerService.class).create().get();
        service.onListenerConnected();
        StatusBarNotification mail = new StatusBarNotification("com.example.mail", "com.example.mail", 1, null, 0, 0, 0,
                new Notification(), Process.myUserHandle(), 0L);
        service.onNotificationPosted(mail);
        service.onNotificationPosted(mail);
        shadowOf(Looper.getMainLooper()).idle();
        ItemInfo icon = new ItemInfo();
        icon.intent = new Intent().setComponent(new ComponentName("com.example.mail", "com.example.mail.Inbox"));
        assertEquals(2, launcher.getBadgeDataProvider().getBadgeInfoForItem(icon).notificationCount);
        service.onNotificationRemoved(mail);
        service.onNotificationRemoved(mail);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(launcher.getBadgeDataProvider().getBadgeInfoForItem(icon));
        service.onListenerDisconnected();
        assertNull(ShowBadgeListenerService.myService);
    }
}
