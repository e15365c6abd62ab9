package com.welrovan.os14.launcher.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.shadows.ShadowLooper;

/** The generated bindings find their views in the inflated layouts by id and by tag, and rebind. */
@RunWith(RobolectricTestRunner.class)
public class BindingRuntimeTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void bindsViewsByIdAndRebinds() {
        View root = inflater.inflate(R.layout.clock_widget_ios_4x2, null);
        ClockWidgetIos4x2BindingImpl binding = new ClockWidgetIos4x2BindingImpl(root);
        assertSame(root.findViewById(2131362240), binding.clockDial1);
        assertSame(root.findViewById(2131362260), binding.clockSecond4);
        assertSame(binding, root.getTag(R.id.dataBinding));
        assertTrue(binding.hasPendingBindings());
        ShadowLooper.idleMainLooper();
        assertTrue(binding.hasPendingBindings()); // a detached root waits for its window
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void bindsMergedRootsByTag() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        inflater.inflate(R.layout.clock_widget_ios, parent, true);
        View[] roots = {parent.getChildAt(0), parent.getChildAt(1), parent.getChildAt(2), parent.getChildAt(3)};
        ClockWidgetIosBindingImpl binding = new ClockWidgetIosBindingImpl(roots);
        assertSame(roots[0], binding.clockDial);
        assertSame(roots[3], binding.clockSecond);
        assertSame(binding, roots[2].getTag(R.id.dataBinding));
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void moduleMappersBindThroughDataBindingUtil() {
        // The launcher module's mapper (which names these module mappers) is not in the build yet.
        DataBindingUtil.mapper.addMapper(new com.welrovan.select.list.DataBinderMapperImpl());
        DataBindingUtil.mapper.addMapper(new com.welrovan.toolboxlib.DataBinderMapperImpl());
        SettingItemBinding item = DataBindingUtil.inflate(inflater, R.layout.lib_applist_item_layout, null, false);
        assertSame(item.getRoot().findViewById(2131362918), item.icon);
        assertSame(item.getRoot().findViewById(2131361960), item.title);
        assertSame(item, item.getRoot().getTag(R.id.dataBinding));
        ToolboxActivityLayoutBinding box = DataBindingUtil.inflate(inflater, R.layout.toolbox_lib_activity_layout, null, false);
        assertSame(box.getRoot().findViewById(R.id.app_manager_recycler), box.appManagerRecycler);
    }
}
