/*
 * Resolves the toolbox activity through the package manager to prove it is declared, then opens
 * it. It lays out the phone-manager list and taps its first tool. The tap must finish the activity
 * with RESULT_OK and return the tool's uri string as the toolbox_uri extra.
 */
package com.welrovan.toolboxlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.toolboxlib.ToolboxActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolboxTest {
    @Test
    public void tappingAToolHandsItsUriBack() {
        // the manifest entry (the launcher opens it from its toolbox folder, ToolboxFolderTest)
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ToolboxActivity.class);
        assertEquals(ToolboxActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0).activityInfo.name);
        ToolboxActivity toolbox = Robolectric.buildActivity(ToolboxActivity.class, open).setup().get();
        RecyclerView phone = toolbox.binding.phoneManagerRecycler;
        // A RecyclerView creates no holders until it is measured and laid out, so exact specs of
        // 1080 by 1000 come before asking for position 0.
        phone.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        phone.layout(0, 0, 1080, 1000);
        // The phone-manager group is expected to hold three tools.
        assertEquals(3, phone.getAdapter().getItemCount());
        View eye = phone.findViewHolderForAdapterPosition(0).itemView;
        eye.performClick();
        assertTrue(toolbox.isFinishing());
        // Both the result code and the result intent are read from the shadow after the finish.
        assertEquals(Activity.RESULT_OK, shadowOf(toolbox).getResultCode());
        assertEquals("eye_protection", shadowOf(toolbox).getResultIntent().getStringExtra("toolbox_uri"));
    }
}
