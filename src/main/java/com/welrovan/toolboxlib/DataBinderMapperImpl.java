/*
 * Turns the inflated root view of one of seven known layouts into its generated binding object. A
 * static table maps each layout resource id to a small case number. getDataBinder looks up that
 * number, checks that the root's tag names the expected layout, and gathers the tagged child views
 * with ViewDataBinding.mapBindings. It then builds the binding, marks every field dirty and
 * attaches the binding to the root. An unknown layout id yields null, a wrong or missing tag
 * throws, and collectDependencies supplies two further mappers.
 */
package com.welrovan.toolboxlib;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.welrovan.toolboxlib.views.ToolboxWrapView;

import java.util.ArrayList;
import java.util.List;

import binding.ToolboxItemViewBinding;
import binding.ToolboxActivityLayoutBinding;
import binding.ToolboxThemeItemBinding;
import binding.ToolboxThemeLayoutBinding;
import binding.ToolboxWallpaperItemBinding;
import binding.ToolboxWallpaperLayoutBinding;
import binding.ToolboxWeatherIos14WidgetLayoutBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * These are the case numbers used by the switch in getDataBinder. All are positive because
     * SparseIntArray.get returns 0 for an id that was never put, and 0 is read as "not one of
     * ours".
     */
    private static final int LAYOUT_TOOLBOXACTIVITYLAYOUT = 2;
    private static final int LAYOUT_TOOLBOXITEMVIEW = 1;
    private static final int LAYOUT_TOOLBOXTHEMEITEM = 3;
    private static final int LAYOUT_TOOLBOXTHEMELAYOUT = 4;
    private static final int LAYOUT_TOOLBOXWALLPAPERITEM = 5;
    private static final int LAYOUT_TOOLBOXWALLPAPERLAYOUT = 6;
    private static final int LAYOUT_TOOLBOXWEATHERIOS14WIDGETLAYOUT = 7;

    /**
     * Maps a layout resource id to its case number and is filled once by the static block below.
     * The initial capacity of 7 matches the seven entries. The field is public and mutable, so a
     * put from elsewhere changes which layouts this mapper accepts.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(7);

    static {
        // Each layout gets a distinct case number. Two layouts sharing a number would both be
        // built as the same binding class.
        layoutIds.put(R.layout.toolbox_item_view, LAYOUT_TOOLBOXITEMVIEW);
        layoutIds.put(R.layout.toolbox_lib_activity_layout, LAYOUT_TOOLBOXACTIVITYLAYOUT);
        layoutIds.put(R.layout.toolbox_theme_item, LAYOUT_TOOLBOXTHEMEITEM);
        layoutIds.put(R.layout.toolbox_theme_layout, LAYOUT_TOOLBOXTHEMELAYOUT);
        layoutIds.put(R.layout.toolbox_wallpaper_item, LAYOUT_TOOLBOXWALLPAPERITEM);
        layoutIds.put(R.layout.toolbox_wallpaper_layout, LAYOUT_TOOLBOXWALLPAPERLAYOUT);
        layoutIds.put(R.layout.toolbox_weather_ios14_widget_layout, LAYOUT_TOOLBOXWEATHERIOS14WIDGETLAYOUT);
    }

    /**
     * Returns null for a layout id that is not in the table. For a known id, the root's tag must
     * equal "layout/<layout name>_0" or the method throws. For example, toolbox_theme_item maps to
     * case 3, so its root must carry the tag "layout/toolbox_theme_item_0".
     */
    @Override
    public final ViewDataBinding getDataBinder(int layoutId, View view) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag check happens before the switch. A known layout with an untagged root fails
            // with RuntimeException, not IllegalArgumentException.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case  LAYOUT_TOOLBOXITEMVIEW: {
                    if ("layout/toolbox_item_view_0".equals(tag)) {
                        // mapBindings walks the view tree and fills a 4-slot array with the views
                        // it finds by binding tag or by the ids in sViewsWithIds. The slot indexes
                        // read below must match that numbering, and a view of another type in a
                        // slot fails its cast with ClassCastException.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 4, null,
                                ToolboxItemViewBinding.sViewsWithIds);
                        LinearLayout itemLayout = (LinearLayout) bindings[0];
                        ImageView itemIcon = (ImageView) bindings[2];
                        TextView itemTitle = (TextView) bindings[3];
                        // Slot 1 holds the wrap view even though it is passed last. The
                        // constructor's parameter order, not the slot order, decides which field
                        // receives which view.
                        ToolboxWrapView wrapView = (ToolboxWrapView) bindings[1];
                        ToolboxItemViewBinding binding = new ToolboxItemViewBinding(null, view, itemLayout,
                                itemIcon, itemTitle, wrapView);
                        // -1L sets every bit of the dirty mask, so the first pending rebind treats
                        // every bound expression as changed.
                        binding.mDirtyFlags = -1L;
                        // Clears the binding tag this view carried for mapBindings, leaving the
                        // view's ordinary tag empty.
                        binding.itemLayout.setTag(null);
                        // Stores the binding on the root view under the key 2131362450. The
                        // ConstraintLayout cases below use setRootTag for the same step.
                        view.setTag(2131362450, binding);
                        // Schedules the first rebind after the dirty mask has been fully set.
                        binding.invalidateAll();
                        return binding;
                    }
                    // Reached only when the layout id is known but the tag differs. The received
                    // tag is put in the message.
                    throw new IllegalArgumentException("The tag for toolbox_item_view is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLBOXACTIVITYLAYOUT: {
                    if ("layout/toolbox_lib_activity_layout_0".equals(tag)) {
                        // Five slots: slot 0 is the scroll view root, slot 1 the content layout,
                        // slot 2 the toolbar, and slots 3 and 4 the two lists.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 5, null,
                                ToolboxActivityLayoutBinding.sViewsWithIds);
                        RecyclerView firstList = (RecyclerView) bindings[3];
                        RecyclerView secondList = (RecyclerView) bindings[4];
                        NestedScrollView scrollView = (NestedScrollView) bindings[0];
                        LinearLayout contentLayout = (LinearLayout) bindings[1];
                        MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
                        ToolboxActivityLayoutBinding binding = new ToolboxActivityLayoutBinding(null, view,
                                firstList, secondList, scrollView, contentLayout);
                        binding.mDirtyFlags = -1L;
                        // Both the root scroll view and the content layout carried binding tags,
                        // so both are cleared.
                        binding.scrollView.setTag(null);
                        binding.contentLayout.setTag(null);
                        view.setTag(2131362450, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for toolbox_lib_activity_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLBOXTHEMEITEM: {
                    if ("layout/toolbox_theme_item_0".equals(tag)) {
                        // Slot 0 is the ConstraintLayout root and is touched only to clear its
                        // tag. Slots 1, 2 and 4 feed the constructor as preview, title and
                        // subtitle.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 5, null,
                                ToolboxThemeItemBinding.sViewsWithIds);
                        LinearLayout itemLayout = (LinearLayout) bindings[3];
                        ImageView preview = (ImageView) bindings[1];
                        TextView title = (TextView) bindings[2];
                        TextView subtitle = (TextView) bindings[4];
                        ToolboxThemeItemBinding binding = new ToolboxThemeItemBinding(null, view, preview, title,
                                subtitle);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // setRootTag attaches the binding to the root view, doing the job that
                        // setTag with the fixed key does in the first two cases.
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for toolbox_theme_item is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLBOXTHEMELAYOUT: {
                    if ("layout/toolbox_theme_layout_0".equals(tag)) {
                        // Three slots: slot 0 is the root, slot 1 a title view and slot 2 the list
                        // handed to the binding.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null,
                                ToolboxThemeLayoutBinding.sViewsWithIds);
                        RecyclerView themeList = (RecyclerView) bindings[2];
                        TextView title = (TextView) bindings[1];
                        ToolboxThemeLayoutBinding binding = new ToolboxThemeLayoutBinding(null, view, themeList);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for toolbox_theme_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLBOXWALLPAPERITEM: {
                    if ("layout/toolbox_wallpaper_item_0".equals(tag)) {
                        // Same shape as the theme layout: the root is in slot 0, and the preview
                        // and title in slots 1 and 2 become the constructor arguments.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null,
                                ToolboxWallpaperItemBinding.sViewsWithIds);
                        ImageView preview = (ImageView) bindings[1];
                        TextView title = (TextView) bindings[2];
                        ToolboxWallpaperItemBinding binding = new ToolboxWallpaperItemBinding(null, view, preview,
                                title);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for toolbox_wallpaper_item is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLBOXWALLPAPERLAYOUT: {
                    if ("layout/toolbox_wallpaper_layout_0".equals(tag)) {
                        // Three slots: slot 0 is the root and slot 2 is the list given to the
                        // binding.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null,
                                ToolboxWallpaperLayoutBinding.sViewsWithIds);
                        TextView title = (TextView) bindings[1];
                        RecyclerView wallpaperList = (RecyclerView) bindings[2];
                        ToolboxWallpaperLayoutBinding binding = new ToolboxWallpaperLayoutBinding(null, view,
                                wallpaperList);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for toolbox_wallpaper_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLBOXWEATHERIOS14WIDGETLAYOUT: {
                    if ("layout/toolbox_weather_ios14_widget_layout_0".equals(tag)) {
                        // Thirty-five slots, numbered 0 to 34. The six forecast groups take four
                        // consecutive slots each, starting at 10, 14, 18, 22, 26 and 30. Within a
                        // group, offset 0 is the layout, then label, icon and text. For example,
                        // group 3 starts at 18, so its icon is slot 20 and its text slot 21.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 35, null,
                                ToolboxWeatherIos14WidgetLayoutBinding.sViewsWithIds);
                        LinearLayout forecastLayout1 = (LinearLayout) bindings[10];
                        ImageView forecastIcon1 = (ImageView) bindings[12];
                        TextView forecastText1 = (TextView) bindings[13];
                        TextView forecastLabel1 = (TextView) bindings[11];
                        LinearLayout forecastLayout2 = (LinearLayout) bindings[14];
                        ImageView forecastIcon2 = (ImageView) bindings[16];
                        TextView forecastText2 = (TextView) bindings[17];
                        TextView forecastLabel2 = (TextView) bindings[15];
                        LinearLayout forecastLayout3 = (LinearLayout) bindings[18];
                        ImageView forecastIcon3 = (ImageView) bindings[20];
                        TextView forecastText3 = (TextView) bindings[21];
                        TextView forecastLabel3 = (TextView) bindings[19];
                        LinearLayout forecastLayout4 = (LinearLayout) bindings[22];
                        ImageView forecastIcon4 = (ImageView) bindings[24];
                        TextView forecastText4 = (TextView) bindings[25];
                        TextView forecastLabel4 = (TextView) bindings[23];
                        LinearLayout forecastLayout5 = (LinearLayout) bindings[26];
                        ImageView forecastIcon5 = (ImageView) bindings[28];
                        TextView forecastText5 = (TextView) bindings[29];
                        TextView forecastLabel5 = (TextView) bindings[27];
                        LinearLayout forecastLayout6 = (LinearLayout) bindings[30];
                        ImageView forecastIcon6 = (ImageView) bindings[32];
                        TextView forecastText6 = (TextView) bindings[33];
                        TextView forecastLabel6 = (TextView) bindings[31];
                        TextView detailText = (TextView) bindings[4];
                        TextView summaryText = (TextView) bindings[8];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        ConstraintLayout forecastContainer = (ConstraintLayout) bindings[9];
                        ImageView conditionIcon = (ImageView) bindings[6];
                        LinearLayout conditionLayout = (LinearLayout) bindings[5];
                        TextView headerText = (TextView) bindings[2];
                        LinearLayout headerLayout = (LinearLayout) bindings[1];
                        ImageView headerIcon = (ImageView) bindings[3];
                        TextView conditionText = (TextView) bindings[7];
                        ImageView backgroundImage = (ImageView) bindings[34];
                        // The constructor takes each day's views as icon, text, label, which
                        // differs from their slot order of label, icon, text. Swapping two
                        // arguments would compile but bind the wrong views, because each pair of
                        // neighbours shares a type only within TextViews.
                        ToolboxWeatherIos14WidgetLayoutBinding binding = new ToolboxWeatherIos14WidgetLayoutBinding(
                                null, view, forecastIcon1, forecastText1, forecastLabel1, forecastIcon2,
                                forecastText2, forecastLabel2, forecastIcon3, forecastText3, forecastLabel3,
                                forecastIcon4, forecastText4, forecastLabel4, forecastIcon5, forecastText5,
                                forecastLabel5, forecastIcon6, forecastText6, forecastLabel6, detailText,
                                summaryText, rootLayout, forecastContainer, conditionIcon, conditionLayout,
                                headerText, conditionText, backgroundImage);
                        binding.mDirtyFlags = -1L;
                        // Clears the binding tag on the binding's container view, then stores the
                        // binding under the fixed key as in the first case.
                        binding.container.setTag(null);
                        view.setTag(2131362450, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for toolbox_weather_ios14_widget_layout is invalid. Received: " + tag);
                }
            }
        }
        // null tells the caller that this mapper does not handle layoutId.
        return null;
    }

    /**
     * Multi-root form. An empty array gives null, and a known layout whose first view has no tag
     * throws. Every other input also ends in null, because no case here builds a binding from
     * several roots.
     */
    @Override
    public final ViewDataBinding getDataBinder(int layoutId, View[] views) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }


    /**
     * Builds a new list on each call, holding the base adapters mapper and the com.midelor.util
     * mapper. Data binding consults these for layouts and ids this mapper does not handle.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.midelor.util.DataBinderMapperImpl());
        return result;
    }

}
