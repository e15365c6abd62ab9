/*
 * Robolectric tests that inflate layouts and check that the binding classes point at the same view
 * objects a lookup finds. The two clock bindings are constructed directly from inflated views: one
 * from a single root, the other from an array of top-level views. The module bindings come from
 * DataBindingUtil.inflate. assertSame demands identity, so a binding holding a copy or a different
 * view with the same id would fail.
 */
package com.welrovan.os14.launcher.databinding;

import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.welrovan.os14.launcher.R;

import app.databinding.SettingItemBinding;
import binding.ToolboxActivityLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The project's binding classes find their views in their inflated layouts. */
@RunWith(RobolectricTestRunner.class)
public class BindingRuntimeTest {
    /**
     * The inflater comes from the application context, with no activity theme.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void clockBindingFindsItsViewsById() {
        // Inflated with no parent, so root is the layout's top-level view.
        View root = inflater.inflate(R.layout.clock_widget_ios_4x2, null);
        ClockWidgetIos4x2BindingImpl binding = new ClockWidgetIos4x2BindingImpl(root);
        // The ids are given as numbers, so they must equal the generated resource values for these
        // views.
        assertSame(root.findViewById(2131362240), binding.clockDial1);
        assertSame(root.findViewById(2131362260), binding.clockSecond4);
    }

    @Test
    public void clockBindingFindsItsMergedRoots() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // With attach set to true, the layout's top-level views are added to parent, and the first
        // four are taken as the binding's roots.
        inflater.inflate(R.layout.clock_widget_ios, parent, true);
        View[] roots = {parent.getChildAt(0), parent.getChildAt(1), parent.getChildAt(2), parent.getChildAt(3)};
        // This binding is given an array of roots instead of one view, and the two checks expect
        // the first and fourth entries.
        ClockWidgetIosBindingImpl binding = new ClockWidgetIosBindingImpl(roots);
        assertSame(roots[0], binding.clockDial);
        assertSame(roots[3], binding.clockSecond);
    }

    @Test
    public void moduleBindingsFindTheirViewsThroughDataBindingUtil() {
        // DataBindingUtil picks the binding generated for the layout; the assignment's type throws
        // ClassCastException if the layout maps to another binding.
        SettingItemBinding item = DataBindingUtil.inflate(inflater, R.layout.lib_applist_item_layout, null, false);
        assertSame(item.getRoot().findViewById(2131362918), item.icon);
        assertSame(item.getRoot().findViewById(2131361960), item.title);
        ToolboxActivityLayoutBinding box = DataBindingUtil.inflate(inflater, R.layout.toolbox_lib_activity_layout, null, false);
        // Unlike the checks above, this lookup uses the R field, not a raw number.
        assertSame(box.getRoot().findViewById(R.id.app_manager_recycler), box.appManagerRecycler);
    }
}
