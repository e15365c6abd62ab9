package com.welrovan.os14.launcher.notificationbadge;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.CallLog;
import android.provider.Telephony;
import android.text.TextUtils;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.notificationbadge.badge.BadgeInfo;
import com.welrovan.os14.launcher.notificationbadge.badge.PackageKey;
import com.welrovan.os14.launcher.setting.data.SettingData;

import java.util.HashSet;

/**
 * The settings' count rows: the missed calls (the call log), the unread messages (the SMS inbox) and the unread Gmail
 * conversations (each Google account's inbox in Gmail's provider) shown on the badges of the apps chosen for each row
 * (ABCChoseNotificationAppActivity keeps them as "pkg;" under the row's key + "_string").
 */
public final class UnreadCountBadges {
    /** The rows' keys: missed calls, unread messages, unread Gmail. */
    public static final String[] ROWS = {"pref_more_missed_call_count", "pref_more_unread_sms_count", "pref_more_unread_gmail_count"};
    /** What each row needs to read its count. */
    private static final String[][] PERMISSIONS = {{Manifest.permission.READ_CALL_LOG}, {Manifest.permission.READ_SMS},
            {"com.google.android.gm.permission.READ_CONTENT_PROVIDER", Manifest.permission.GET_ACCOUNTS}};
    private static final String GMAIL = "content://com.google.android.gm";

    private UnreadCountBadges() {
    }

    /** The permissions that the count of row (a key of ROWS) needs; none for another key. */
    public static String[] permissions(String row) {
        for (int i = 0; i < ROWS.length; i++) if (ROWS[i].equals(row)) return PERMISSIONS[i];
        return new String[0];
    }

    /** The packages whose badges show a row's count. */
    private static final HashSet<PackageKey> sCounted = new HashSet<>();

    /**
     * Puts each row's count, when the row is on, on the badges of its chosen apps' icons; an app that no row on
     * counts any more (its row switched off, or the app taken out of it) goes back to the count of its notifications.
     */
    public static void apply(Launcher launcher) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(launcher);
        HashSet<PackageKey> changed = new HashSet<>(sCounted);
        for (PackageKey key : sCounted) { // back to its notifications' count (none while the badges are switched off)
            BadgeInfo badge = new BadgeInfo();
            if (SettingData.getNotificationBadge(launcher)) badge.setNotificationCount(ShowBadgeListenerService.activeCount(key.mPackageName));
            launcher.getBadgeDataProvider().putBadgeInfo(key, badge);
        }
        sCounted.clear();
        for (int i = 0; i < ROWS.length; i++) {
            String pkgs = prefs.getString(ROWS[i] + "_string", "");
            if (!prefs.getBoolean(ROWS[i], false) || TextUtils.isEmpty(pkgs)) continue;
            int count = count(launcher, i);
            for (String pkg : pkgs.split(";")) {
                BadgeInfo badge = new BadgeInfo();
                badge.setNotificationCount(count);
                PackageKey key = new PackageKey(pkg);
                launcher.getBadgeDataProvider().putBadgeInfo(key, badge);
                changed.add(key);
                sCounted.add(key);
            }
        }
        if (!changed.isEmpty()) launcher.updateIconBadges(changed);
    }

    /** The count of row i; 0 while it may not be read. */
    static int count(Context c, int i) {
        ContentResolver resolver = c.getContentResolver();
        try {
            if (i == 0) return rows(resolver, CallLog.Calls.CONTENT_URI, CallLog.Calls.TYPE + " = ? AND " + CallLog.Calls.NEW + " = ?",
                    String.valueOf(CallLog.Calls.MISSED_TYPE), "1");
            if (i == 1) return rows(resolver, Telephony.Sms.Inbox.CONTENT_URI, Telephony.Sms.READ + " = ?", "0");
            int unread = 0;
            for (Account account : AccountManager.get(c).getAccountsByType("com.google")) {
                try (Cursor labels = resolver.query(Uri.parse(GMAIL + "/" + account.name + "/labels"), null, null, null, null)) {
                    while (labels != null && labels.moveToNext()) {
                        // the inbox label's unread conversations
                        if ("^i".equals(labels.getString(labels.getColumnIndexOrThrow("canonicalName")))) {
                            unread += labels.getInt(labels.getColumnIndexOrThrow("numUnreadConversations"));
                        }
                    }
                }
            }
            return unread;
        } catch (SecurityException e) {
            return 0;
        }
    }

    private static int rows(ContentResolver resolver, Uri uri, String selection, String... args) {
        try (Cursor cursor = resolver.query(uri, null, selection, args, null)) {
            return cursor == null ? 0 : cursor.getCount();
        }
    }

    /** observer hears changes of the call log, the messages and Gmail's provider (a provider not there is left out). */
    public static void watch(Context c, ContentObserver observer) {
        for (Uri uri : new Uri[]{CallLog.Calls.CONTENT_URI, Telephony.Sms.CONTENT_URI, Uri.parse(GMAIL)}) {
            try {
                c.getContentResolver().registerContentObserver(uri, true, observer);
            } catch (SecurityException e) {
                // no such provider on this device
            }
        }
    }
}
