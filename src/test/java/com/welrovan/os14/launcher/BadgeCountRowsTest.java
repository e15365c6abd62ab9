/*
 * Switches on the settings' badge rows the way a user would, ticks Mail in each row's app chooser,
 * and reads the badge count the launcher draws on Mail's desktop icon. The call log and SMS inbox
 * are answered by cursors from rows, which report a count only for the exact selection arguments
 * expected; any other query sees zero. Notifications reach the badges through a
 * ShowBadgeListenerService built and connected by hand. The launcher controller is a field because
 * count reads it, so chooseMail or the test itself must set it first.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Process;
import android.provider.CallLog;
import android.provider.Settings;
import android.provider.Telephony;
import android.service.notification.StatusBarNotification;
import android.view.View;

import com.welrovan.os14.launcher.hide.ABCChoseNotificationAppActivity;
import com.welrovan.os14.launcher.notificationbadge.NotificationBadgeTest;
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;
import com.welrovan.os14.launcher.notificationbadge.UnreadCountBadges;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;

import java.util.Arrays;

/** The settings' badge rows as a user sets them, and the counts they put on the desktop's Mail icon. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BadgeCountRowsTest {
    /**
     * The Robolectric application whose content resolver, permissions and secure settings the
     * tests change.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** What a provider answers: count rows when it is asked with these selection arguments, else none. */
    static BaseCursor rows(int count, String... args) {
        return new BaseCursor() {
            String[] asked;

            @Override
            public void setQuery(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
                asked = selectionArgs;
            }

            @Override
            public int getCount() {
                // For example, rows(3, "0") answers 3 only when the selection arguments are
                // exactly {"0"}. Missing or different arguments give 0.
                return Arrays.equals(asked, args) ? count : 0;
            }

            // close does nothing, so the same cursor can answer every later query.
            @Override
            public void close() {
            }
        };
    }

    private ActivityController<Launcher> home;

    /** Mail's desktop icon, once Mail was ticked in the chooser of the count row and the desktop shows again. */
    private View chooseMail(String row) {
        // Mail is installed before the launcher is built, so loading puts its icon first on the
        // first desktop page.
        FolderTest.install(FolderTest.MAIL);
        home = Robolectric.buildActivity(Launcher.class).setup();
        // Grants the permissions UnreadCountBadges lists for this row before the row is tapped.
        shadowOf(app).grantPermissions(UnreadCountBadges.permissions(row));
        LauncherSetting setting = LauncherSettingsRowsTest.settings(home.get());
        LauncherSettingsRowsTest.tap(setting, row);
        // Tapping the row opens its app chooser; open builds that activity from the intent the
        // settings recorded.
        ABCChoseNotificationAppActivity chooser = LauncherSettingsRowsTest.open(ABCChoseNotificationAppActivity.class, setting);
        int mail = DrawerScreensTest.indexOf(chooser, FolderTest.MAIL);
        // Ticks Mail by its position; Done then saves the choice.
        chooser.mListView.performItemClick(null, mail, mail);
        chooser.mDoneButton.performClick();
        // Pause and resume show the desktop again. The idle runs pending work before the icon is
        // read.
        home.pause().resume();
        FolderTest.idle();
        return ((CellLayout) home.get().getWorkspace().getChildAt(0)).getShortcutsAndWidgets().getChildAt(0);
    }

    private int count(View icon) {
        // First requires a badge to be drawn, as red pixels on the icon. The number then comes
        // from the badge data for the icon's item.
        assertTrue(NotificationBadgeTest.redPixels(icon) > 0);
        return home.get().getBadgeDataProvider().getBadgeInfoForItem((ItemInfo) icon.getTag()).notificationCount;
    }

    @Test
    public void missedCallRowShowsTheMissedCallsOnTheChosenAppUntilItIsSwitchedOff() {
        // The call log answers 2 only for the missed-call type with "1" as second argument.
        shadowOf(app.getContentResolver()).setCursor(CallLog.Calls.CONTENT_URI, rows(2, String.valueOf(CallLog.Calls.MISSED_TYPE), "1"));
        View mail = chooseMail("pref_more_missed_call_count");
        assertEquals(2, count(mail));
        LauncherSettingsRowsTest.tap(LauncherSettingsRowsTest.settings(home.get()), "pref_more_missed_call_count"); // off
        home.pause().resume();
        // Once the row is off, the icon draws no red pixels at all.
        assertEquals(0, NotificationBadgeTest.redPixels(mail));
    }

    @Test
    public void anAppTakenOutOfItsCountRowShowsItsNotificationsAgain() {
        shadowOf(app.getContentResolver()).setCursor(CallLog.Calls.CONTENT_URI, rows(3, String.valueOf(CallLog.Calls.MISSED_TYPE), "1"));
        View mail = chooseMail("pref_more_missed_call_count");
        // The listener is built and connected by hand, then told of two posted Mail notifications
        // that are also in its active list.
        ShowBadgeListenerService service = Robolectric.buildService(ShowBadgeListenerService.class).create().get();
        service.onListenerConnected();
        for (int id = 1; id <= 2; id++) {
            StatusBarNotification showing = mailNotification(id);
            shadowOf(service).addActiveNotification(showing);
            service.onNotificationPosted(showing);
        }
        // With the missed-call row off, the badge goes back to Mail's two notifications instead of
        // the three missed calls.
        LauncherSettingsRowsTest.tap(LauncherSettingsRowsTest.settings(home.get()), "pref_more_missed_call_count"); // off
        home.pause().resume();
        assertEquals(2, count(mail));
        // A second resume must leave the count unchanged.
        home.pause().resume();
        assertEquals(2, count(mail));
        FolderTest.idle();
        service.onListenerDisconnected();
    }

    /** A notification of Mail's, numbered id. */
    private static StatusBarNotification mailNotification(int id) {
        // Each id gives a separate notification, so ids 1 and 2 count as two.
        return new StatusBarNotification("com.example.mail", "com.example.mail", id, null, 0, 0, 0, new Notification(), Process.myUserHandle(), 0L);
    }

    @Test
    public void unreadMessageRowShowsTheUnreadMessagesAndFollowsANewOne() {
        // The SMS inbox answers 3 when asked with the single argument "0".
        shadowOf(app.getContentResolver()).setCursor(Telephony.Sms.Inbox.CONTENT_URI, rows(3, "0"));
        View mail = chooseMail("pref_more_unread_sms_count");
        assertEquals(3, count(mail));
        // A new cursor answering 4 replaces the old one, and notifyChange on the inbox uri alerts
        // observers. After idling the badge shows 4, so the row follows changes.
        shadowOf(app.getContentResolver()).setCursor(Telephony.Sms.Inbox.CONTENT_URI, rows(4, "0"));
        app.getContentResolver().notifyChange(Telephony.Sms.Inbox.CONTENT_URI, null);
        FolderTest.idle();
        assertEquals(4, count(mail));
    }

    @Test
    public void unreadGmailRowShowsTheInboxUnreadOfTheGoogleAccount() {
        // Registers a labels provider under the authority com.google.android.gm for the row to
        // query.
        Robolectric.setupContentProvider(gmail.GmailLabelsProvider.class, "com.google.android.gm");
        // Adds an account of type com.google, so the row has an account whose inbox it can count.
        shadowOf(AccountManager.get(app)).addAccount(new Account("user@example.com", "com.google"));
        assertEquals(4, count(chooseMail("pref_more_unread_gmail_count"))); // the stand-in's inbox label
    }

    @Test
    public void badgesSwitchedOffAndOnAgainShowTheNotificationsStillShowing() {
        FolderTest.install(FolderTest.MAIL);
        home = Robolectric.buildActivity(Launcher.class).setup();
        FolderTest.idle();
        // Takes Mail's icon as the first child of the first desktop page.
        View mail = ((CellLayout) home.get().getWorkspace().getChildAt(0)).getShortcutsAndWidgets().getChildAt(0);
        ShowBadgeListenerService service = Robolectric.buildService(ShowBadgeListenerService.class).create().get();
        service.onListenerConnected();
        StatusBarNotification showing = mailNotification(1);
        shadowOf(service).addActiveNotification(showing);
        service.onNotificationPosted(showing);
        FolderTest.idle();
        assertEquals(1, count(mail));

        LauncherSetting setting = LauncherSettingsRowsTest.settings(home.get());
        LauncherSettingsRowsTest.tap(setting, "pref_notification_badge"); // off
        home.pause().resume();
        assertEquals(0, NotificationBadgeTest.redPixels(mail));
        // Before badges are switched back on, the listener's flattened component is written into
        // the secure setting that lists enabled notification listeners.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, ShowBadgeListenerService.class).flattenToString());
        LauncherSettingsRowsTest.tap(setting, "pref_notification_badge"); // on again
        home.pause().resume();
        FolderTest.idle();
        // After switching on again and resuming, the notification still active gives a count of 1
        // again.
        assertEquals(1, count(mail));
        service.onListenerDisconnected();
    }
}
