/*
 * Turns the desktop lock on with a stored pattern, then drives a long press, the lock dialog, the
 * pattern screen and its result back into the launcher. UIUtil.sDesktopUnlockTime is static and is
 * reset before and after the test, so the desktop starts and ends locked for other tests.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.welrovan.os14.launcher.locker.UnlockPatternActivity;
import com.welrovan.os14.launcher.util.UIUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A locked desktop refuses a long press; its dialog's Unlock asks for the pattern, and the right one opens the desktop. */
@RunWith(RobolectricTestRunner.class)
public class DesktopLockTest {
    @Test
    public void theRightPatternUnlocksTheDesktopForEditing() {
        UIUtil.sDesktopUnlockTime = 0;
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_desktop_lock_desktop", true).putString("pref_common_change_unlock_pattern", "123").commit();
        Launcher launcher = EditTrayTest.start("Alpha");
        View alpha = EditTrayTest.tagged(launcher.getWorkspace(), "Alpha").get(0);
        alpha.performLongClick();
        // While locked, the long press shows no quick-action menu and opens the lock dialog
        // instead.
        assertNull(launcher.getWorkspace().mQuickAction);
        Dialog lock = ShadowDialog.getLatestDialog();
        assertTrue(launcher.isAlreadyOpenLockDialog);
        // button1 is the dialog's positive button, here Unlock.
        lock.findViewById(android.R.id.button1).performClick();
        EditTrayTest.idle();

        ShadowActivity.IntentForResult asked = shadowOf(launcher).getNextStartedActivityForResult();
        UnlockPatternActivity pattern = Robolectric.buildActivity(UnlockPatternActivity.class, asked.intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) pattern.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup dots = (ViewGroup) root.getChildAt(1);
        // The pattern screen's second child holds the dots; tapping the first three and then its
        // third child submits the pattern.
        for (int i = 0; i < 3; i++) dots.getChildAt(i).performClick();
        root.getChildAt(2).performClick();
        // Hands the pattern screen's result code to the launcher as the answer to its request.
        shadowOf(launcher).receiveResult(asked.intent, shadowOf(pattern).getResultCode(), null);

        alpha.performLongClick();
        assertTrue(launcher.getWorkspace().mQuickAction.isShowing());
    }

    @org.junit.After
    public void lockAgain() {
        UIUtil.sDesktopUnlockTime = 0;
    }
}
