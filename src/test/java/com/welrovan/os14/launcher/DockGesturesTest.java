/*
 * Covers dock icon gestures and the dock search bar. The dock's default phone preference puts a
 * phone app in the dock. choose opens that icon's gesture dialog, clicks a spinner to start
 * AppChooserActivity, picks a labelled row and returns the chooser's result to the launcher. The
 * dialog's positive button saves the choice, after which Hotseat.getAnbleAndIsAction runs the
 * action saved for the icon's id.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welrovan.os14.launcher.gesture.AppChooserActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A dock icon: its menu sits over it; its swipe-up gesture, set to an app in the chooser, opens that app. */
@RunWith(RobolectricTestRunner.class)
public class DockGesturesTest {
    @Test
    public void swipeUpChosenInTheDockGestureDialogOpensTheApp() {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("pref_notification_dock_default_phone_com", "com.example.phone;com.example.phone.Main").commit();
        Launcher launcher = EditTrayTest.start("Phone", "Alpha");
        View phone = launcher.getHotseatLayout().getShortcutsAndWidgets().getChildAt(0);
        Rect icon = new Rect(), dock = new Rect();
        launcher.getDragLayer().getDescendantCoordRectRelativeToSelf(phone, icon);
        launcher.getDragLayer().getDescendantCoordRectRelativeToSelf(launcher.getHotseat(), dock);
        // The icon's centre, in drag-layer coordinates, must fall inside the dock; the failure
        // message prints both rects.
        assertTrue(icon + " in " + dock, dock.contains(icon.centerX(), icon.centerY()));

        Dialog dialog = choose(launcher, phone, R.id.dock_swipe_up_spinner, "Alpha");
        assertEquals("Alpha", ((TextView) dialog.findViewById(R.id.dock_swipe_up_spinner)).getText().toString());
        dialog.findViewById(android.R.id.button1).performClick();
        EditTrayTest.idle();
        // The saved dock gesture data must name Alpha's package.
        assertTrue(SettingData.getDockAppUpAndDown(launcher).contains("::3::6::com.example.alpha;"));

        while (shadowOf(launcher).getNextStartedActivity() != null) ;
        // The loop above drains started activities so that the one read next comes from the
        // gesture. This call runs the action saved for the phone icon's id.
        Hotseat.getAnbleAndIsAction(3, null, launcher, ((ItemInfo) phone.getTag()).id);
        assertEquals("com.example.alpha", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
    }

    /** The dock icon's gesture dialog: its spinner opens the chooser, whose choice (labelled) comes back into the dialog. */
    private static Dialog choose(Launcher launcher, View icon, int spinner, String label) {
        // Opens the icon's menu through EditTrayTest.menu and takes the dialog it shows.
        EditTrayTest.menu(launcher, icon, 107);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(spinner).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(launcher).getNextStartedActivityForResult();
        AppChooserActivity chooser = Robolectric.buildActivity(AppChooserActivity.class, asked.intent).setup().get();
        ListView list = chooser.getListView();
        // Clicks every list row whose text equals label.
        for (int i = 0; i < list.getCount(); i++) if (label.equals(String.valueOf(list.getItemAtPosition(i)))) list.performItemClick(null, i, i);
        // Feeds the chooser's result code and intent back to the launcher as the answer to its
        // request.
        shadowOf(launcher).receiveResult(asked.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        return dialog;
    }

    /** A swipe down on a dock icon set to "Edit home screen" in the chooser puts the desktop in edit mode. */
    @Test
    public void swipeDownChosenAsEditHomeScreenOpensTheEditMode() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_notification_dock_default_phone_com", "com.example.phone;com.example.phone.Main").commit();
        Launcher launcher = EditTrayTest.start("Phone");
        View phone = launcher.getHotseatLayout().getShortcutsAndWidgets().getChildAt(0);
        // Picks the Edit home screen entry for the swipe-down spinner instead of an app.
        Dialog dialog = choose(launcher, phone, R.id.dock_swipe_down_spinner, "Edit home screen");
        assertEquals("Edit home screen", ((TextView) dialog.findViewById(R.id.dock_swipe_down_spinner)).getText().toString());
        dialog.findViewById(android.R.id.button1).performClick();
        EditTrayTest.idle();
        Hotseat.getAnbleAndIsAction(4, null, launcher, ((ItemInfo) phone.getTag()).id);
        assertTrue(launcher.getWorkspace().isInOverviewMode());
    }

    @Test
    public void longPressOnTheDockSearchBarAsksForUsageAccess() {
        // Turns on the dock search bar before the launcher starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("pref_show_search_bar", true).commit();
        Launcher launcher = EditTrayTest.start("Alpha");
        while (shadowOf(launcher).getNextStartedActivity() != null) ;
        // The loop above drains start-up activities. The long press then shows a dialog, whose
        // positive button is clicked next.
        launcher.findViewById(R.id.search_button_container).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        EditTrayTest.idle();
        assertEquals(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
    }
}
