/*
 * Robolectric test that sets a lock pattern in ChooseLockPattern and checks UnlockPatternActivity
 * against it. draw finds views by position, not by id: the content view's first child is the root,
 * its child 1 is the dot pad, its child 2 the OK button, and child 0 of the unlock root is the
 * prompt. The pattern is drawn twice on the choose screen before it finishes with OK. Only then
 * does the unlock screen reject a shorter pattern and accept the chosen one.
 */
package com.welrovan.os14.launcher.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A pattern set (and confirmed) in ChooseLockPattern is the only one UnlockPatternActivity lets through. */
@RunWith(RobolectricTestRunner.class)
public class LockPatternTest {
    /** Touches the dots in order on a pattern screen, then its OK button. */
    public static void draw(Activity a, int... dots) {
        ViewGroup root = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup pad = (ViewGroup) root.getChildAt(1);
        // Dots are numbered from 1, so dot d is pad child d - 1; a dot number past the pad's
        // children throws NullPointerException.
        for (int d : dots) pad.getChildAt(d - 1).performClick();
        // OK is tapped once after all dots.
        root.getChildAt(2).performClick();
    }

    @Test
    public void onlyTheChosenPatternUnlocks() {
        ChooseLockPattern choose = Robolectric.buildActivity(ChooseLockPattern.class).setup().get();
        // The first draw sets 1-2-3-6 and the second confirms it; the screen finishes only after
        // both.
        draw(choose, 1, 2, 3, 6);
        draw(choose, 1, 2, 3, 6);
        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(choose).getResultCode());

        UnlockPatternActivity unlock = Robolectric.buildActivity(UnlockPatternActivity.class).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) unlock.findViewById(android.R.id.content)).getChildAt(0);
        android.text.Layout prompt = ((android.widget.TextView) root.getChildAt(0)).getLayout();
        // A child is centred when left plus right equals the parent's width, within 1 pixel. For
        // example, a pad from 240 to 840 in a 1080-wide root gives 1080.
        assertEquals(root.getWidth(), root.getChildAt(1).getLeft() + root.getChildAt(1).getRight(), 1f); // the dots in the middle
        // The prompt's first text line is checked the same way against the root's width, which
        // centres it in the root only if the TextView spans the root.
        assertEquals(root.getWidth(), prompt.getLineLeft(0) + prompt.getLineRight(0), 1f); // and the prompt
        draw(unlock, 1, 2, 3);
        // A prefix of the chosen pattern, 1-2-3, leaves the unlock screen open.
        assertFalse(unlock.isFinishing());
        draw(unlock, 1, 2, 3, 6);
        assertTrue(unlock.isFinishing());
        // The matching pattern finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(unlock).getResultCode());
    }
}
