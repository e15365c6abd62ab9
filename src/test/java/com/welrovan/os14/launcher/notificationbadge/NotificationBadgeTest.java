/*
 * Robolectric tests, in native graphics mode so drawing produces real pixels, of notification
 * badges on desktop icons. Notifications are posted directly to ShowBadgeListenerService after
 * onListenerConnected. Then the main looper is idled, and the launcher's badge data and the
 * badge-red pixels of the icon are checked. redPixels renders a view into its own bitmap and
 * counts pixels exactly equal to 0xFFFF3B30. A nonzero count means a badge is drawn and zero means
 * none. Each test ends with onListenerDisconnected.
 */
package com.welrovan.os14.launcher.notificationbadge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class NotificationBadgeTest {
    /** The pixels of the badge red that v draws. */
    public static int redPixels(android.view.View v) {
        // The bitmap matches the view's size; a view with zero width or height makes createBitmap
        // throw IllegalArgumentException.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(v.getWidth(), v.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        // as its parent draws it: moved by its scroll
        canvas.translate(-v.getScrollX(), -v.getScrollY());
        // The canvas was shifted by the scroll first, so content scrolled into view lands inside
        // the bitmap.
        v.draw(canvas);
        int red = 0;
        // Only exact colour matches count, so blended edge pixels are left out; tests compare the
        // count only with 0.
        for (int x = 0; x < bitmap.getWidth(); x++) for (int y = 0; y < bitmap.getHeight(); y++) if (bitmap.getPixel(x, y) == 0xFFFF3B30) red++;
        return red;
    }

    @Test
    public void badgesDrawnGoWhenTheBadgeRowIsUnchecked() {
        // The mail app installed by FolderTest becomes the first icon on page 0.
        com.welrovan.os14.launcher.FolderTest.install(com.welrovan.os14.launcher.FolderTest.MAIL);
        // The controller is kept so the launcher can be paused and resumed after the setting
        // changes.
        org.robolectric.android.controller.ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        shadowOf(com.welrovan.os14.launcher.LauncherModel.sWorkerThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        // The first child of page 0's container is taken as the mail icon.
        android.view.View mailIcon = ((com.welrovan.os14.launcher.CellLayout) home.get().getWorkspace().getChildAt(0)).getShortcutsAndWidgets().getChildAt(0);
        ShowBadgeListenerService service = Robolectric.buildService(ShowBadgeListenerService.class).create().get();
        service.onListenerConnected();
        // A bare notification from com.example.mail with id 1 for this user.
        service.onNotificationPosted(new StatusBarNotification("com.example.mail", "com.example.mail", 1, null, 0, 0, 0,
                new Notification(), Process.myUserHandle(), 0L));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(redPixels(mailIcon) > 0);

        com.welrovan.os14.launcher.LauncherSetting setting = com.welrovan.os14.launcher.LauncherSettingsRowsTest.settings(home.get());
        // The badge row is on by default, so one tap turns it off.
        com.welrovan.os14.launcher.LauncherSettingsRowsTest.tap(setting, "pref_notification_badge"); // on by default
        // Pausing and resuming the launcher makes the off setting apply before the pixels are
        // counted again.
        home.pause().resume();
        assertEquals(0, redPixels(mailIcon));
        service.onListenerDisconnected();
    }

    @Test
    public void notificationsOfAnAppCountOnItsIconBadge() {
        // The badge service must be the first notification listener the app declares.
        List<ResolveInfo> listeners = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentServices(new Intent(NotificationListenerService.SERVICE_INTERFACE), 0);
        assertEquals(ShowBadgeListenerService.class.getName(), listeners.get(0).serviceInfo.name);
        // A Mail launcher activity with a MAIN/LAUNCHER filter, so the loader places its icon on
        // page 0.
        android.content.pm.ActivityInfo ai = new android.content.pm.ActivityInfo();
        ai.packageName = "com.example.mail";
        ai.name = "com.example.mail.Inbox";
        ai.nonLocalizedLabel = "Mail";
        ai.applicationInfo = new android.content.pm.ApplicationInfo();
        ai.applicationInfo.packageName = ai.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(ai);
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(new ComponentName(ai.packageName, ai.name), filter);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        shadowOf(com.welrovan.os14.launcher.LauncherModel.sWorkerThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View mailIcon = ((com.welrovan.os14.launcher.CellLayout) launcher.getWorkspace().getChildAt(0)).getShortcutsAndWidgets().getChildAt(0);
        // Before any post, the icon draws no badge.
        assertEquals(0, redPixels(mailIcon));
        ShowBadgeListenerService service = Robolectric.buildService(ShowBadgeListenerService.class).create().get();
        service.onListenerConnected();
        StatusBarNotification mail = new StatusBarNotification("com.example.mail", "com.example.mail", 1, null, 0, 0, 0,
                new Notification(), Process.myUserHandle(), 0L);
        service.onNotificationPosted(mail);
        // The same notification posted twice counts as 2, as the assert below requires.
        service.onNotificationPosted(mail);
        shadowOf(Looper.getMainLooper()).idle();
        // The lookup key is an ItemInfo with only a component intent, so badge data is matched by
        // that component.
        ItemInfo icon = new ItemInfo();
        icon.intent = new Intent().setComponent(new ComponentName("com.example.mail", "com.example.mail.Inbox"));
        assertEquals(2, launcher.getBadgeDataProvider().getBadgeInfoForItem(icon).notificationCount);
        assertTrue(redPixels(mailIcon) > 0);
        service.onNotificationRemoved(mail);
        // Two removals bring the count to zero, and the entry then disappears: the lookup returns
        // null.
        service.onNotificationRemoved(mail);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(launcher.getBadgeDataProvider().getBadgeInfoForItem(icon));
        assertEquals(0, redPixels(mailIcon));
        service.onListenerDisconnected();
        // Disconnecting clears the service's static myService.
        assertNull(ShowBadgeListenerService.myService);
    }

    /** A call notification (posted and removed by telecom) counts on the contacts icon's badge and goes with it. */
    @Test
    public void aCallNotificationCountsOnTheContactsBadgeUntilRemoved() {
        // A contacts app with this component gets the call badge.
        com.welrovan.os14.launcher.FolderTest.install(new ComponentName("com.android.contacts", "com.android.contacts.Main"));
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        shadowOf(com.welrovan.os14.launcher.LauncherModel.sWorkerThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        ShowBadgeListenerService service = Robolectric.buildService(ShowBadgeListenerService.class).create().get();
        service.onListenerConnected();
        // The notification comes from the telecom package, yet the asserts look it up under the
        // contacts component.
        StatusBarNotification call = new StatusBarNotification("com.android.server.telecom", "com.android.server.telecom", 1, null, 0, 0, 0,
                new Notification(), Process.myUserHandle(), 0L);
        service.onNotificationPosted(call);
        shadowOf(Looper.getMainLooper()).idle();
        ItemInfo contacts = new ItemInfo();
        contacts.intent = new Intent().setComponent(new ComponentName("com.android.contacts", "com.android.contacts.Main"));
        // One posted call counts 1 on the contacts badge.
        assertEquals(1, launcher.getBadgeDataProvider().getBadgeInfoForItem(contacts).notificationCount);
        service.onNotificationRemoved(call);
        shadowOf(Looper.getMainLooper()).idle();
        // After the one removal, no badge data is left for contacts.
        assertNull(launcher.getBadgeDataProvider().getBadgeInfoForItem(contacts));
        service.onListenerDisconnected();
    }
}
