package app.colorpicker;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;

import com.galnerel.edit.studio.MainActivity;
import com.welrovan.os14.launcher.otherappscreateshortcut.AddItemActivity;
import com.welrovan.os14.launcher.setting.fragment.GmailUnreadPreFragment;

/**
 * Permission check and request helpers shared by several screens.
 */
public abstract class PermissionHelper {

    /**
     * Checks the read-external-storage permission.
     *
     * @param context context
     */
    public static int hasStoragePermission(Context context) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, not a boolean.
        return context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
    }

    /**
     * Checks the Gmail content provider permission.
     */
    public static int hasGmailPermission(Activity activity) {
        // Also returns a PackageManager grant constant. This checks a permission defined by
        // another app, not by the platform.
        return activity.checkSelfPermission("com.google.android.gm.permission.READ_CONTENT_PROVIDER");
    }

    /**
     * Checks the read-media-images permission.
     *
     * @param activity the MainActivity
     */
    public static int hasImagePermission(MainActivity activity) {
        return activity.checkSelfPermission("android.permission.READ_MEDIA_IMAGES");
    }

    /**
     * Requests the given permissions with request code 100.
     *
     * @param activity the Activity
     * @param permissions permissions array
     */
    public static void requestStoragePermissions(MainActivity activity, String[] permissions) {
        // The result arrives in onRequestPermissionsResult with code 100. The handler must test
        // that same code.
        activity.requestPermissions(permissions, 100);
    }

    /**
     * Requests the given permissions from a Fragment with request code 2001.
     *
     * @param fragment the Fragment
     * @param permissions permissions array
     */
    public static void requestGmailUnreadPermissions(GmailUnreadPreFragment fragment,
                                                     String[] permissions) {
        // Goes through the fragment, so its onRequestPermissionsResult receives code 2001 rather
        // than the activity's handler.
        fragment.requestPermissions(permissions, 2001);
    }

    /**
     * Requests the given permissions with request code 202302.
     *
     * @param activity the Activity
     * @param permissions permissions array
     */
    public static void requestContentPermissions(Activity activity,
                                                 String[] permissions) {
        // The result handler must match 202302. Keep it distinct from 100 and 2001 so results are
        // not confused.
        activity.requestPermissions(permissions, 202302);
    }

    /**
     * Gets the LauncherApps system service.
     *
     * @param activity the AddItemActivity
     */
    public static Object getLauncherApps(AddItemActivity activity) {
        return activity.getSystemService(LauncherApps.class);
    }

    /**
     * Creates an AccountManager chooser intent for specific types.
     *
     * @param types account types
     */
    public static Intent newAccountChooserIntent(String[] types) {
        // No preselected or allowed accounts are given, so the chooser is filtered only by types
        // and shows the fixed description text.
        return AccountManager.newChooseAccountIntent(
                null, null, types,
                "Gmail", null, null, null);
    }

    /**
     * Checks the read-external-storage permission.
     *
     * @param activity the MainActivity
     */
    public static int hasActivityStoragePermission(MainActivity activity) {
        // Same check as hasStoragePermission, taking the activity type used by its callers.
        return activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
    }
}
