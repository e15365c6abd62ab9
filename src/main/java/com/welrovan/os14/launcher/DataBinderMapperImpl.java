/*
 * Resolves a layout resource id and an inflated root view into the typed binding object for one of
 * this module's data-bound layouts, and names the mappers of other modules that the binding
 * framework should also ask. A static table, filled once when the class loads, turns each of 53
 * R.layout ids into a small dense index. Both getDataBinder overloads switch on that index rather
 * than on the resource id itself. Each case checks the root view's tag string before building the
 * binding, so a view whose tag names another layout or variant is rejected with an exception.
 * Layout ids missing from the table give null, leaving them to the dependency mappers that
 * collectDependencies returns.
 */
package com.welrovan.os14.launcher;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.databinding.ActivityPrimeSubSectionAllBindingImpl;
import com.welrovan.os14.launcher.databinding.ActivityPrimeSubSectionBindingImpl;
import com.welrovan.os14.launcher.databinding.ActivityPrimeSubSectionRemoveadBindingImpl;
import com.welrovan.os14.launcher.databinding.ActivityPrimeSubSectionUnlockFeatureBindingImpl;
import com.welrovan.os14.launcher.databinding.ActivityPrimeSubSectionUnlockThemeBindingImpl;
import com.welrovan.os14.launcher.databinding.ActivitySettingChooseBindingImpl;
import com.welrovan.os14.launcher.databinding.ClockFreeStyleTextClockLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.ClockThemeListViewBindingImpl;
import com.welrovan.os14.launcher.databinding.ClockWidgetIos4x2BindingImpl;
import com.welrovan.os14.launcher.databinding.ClockWidgetIos4x4BindingImpl;
import com.welrovan.os14.launcher.databinding.ClockWidgetIosBindingImpl;
import com.welrovan.os14.launcher.databinding.ColorIconEditBottomLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.ColorIconEditTabLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.CustomCalendarLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.CustomTextClockLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.CustomWidgetImageViewChildBindingImpl;
import com.welrovan.os14.launcher.databinding.CustomWidgetMarqueeTextViewChildBindingImpl;
import com.welrovan.os14.launcher.databinding.CustomWidgetShapeImageViewChildBindingImpl;
import com.welrovan.os14.launcher.databinding.CustomWidgetTextClockChildBindingImpl;
import com.welrovan.os14.launcher.databinding.CustomWidgetTextViewChildBindingImpl;
import com.welrovan.os14.launcher.databinding.DownloadProgressContentDialogBindingImpl;
import com.welrovan.os14.launcher.databinding.FlipWidgetAddBindingImpl;
import com.welrovan.os14.launcher.databinding.FlipWidgetConfigItemBindingImpl;
import com.welrovan.os14.launcher.databinding.FlipWidgetConfigLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.FlipWidgetItemEditLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.FolderExpandLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.FolderSuperConfigMainLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.FolderSuperConfigSectionBackgroundBindingImpl;
import com.welrovan.os14.launcher.databinding.FolderSuperConfigSectionGridBindingImpl;
import com.welrovan.os14.launcher.databinding.FolderSuperConfigSectionSwipeActionBindingImpl;
import com.welrovan.os14.launcher.databinding.FolderSuperConfigSectionTitleBindingImpl;
import com.welrovan.os14.launcher.databinding.FolderSuperConfigTabLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.FolderSuperConfigViewPagerBindingImpl;
import com.welrovan.os14.launcher.databinding.ItemColorConfigOptionBindingImpl;
import com.welrovan.os14.launcher.databinding.ItemColorOptionBindingImpl;
import com.welrovan.os14.launcher.databinding.ItemDecorationOptionBindingImpl;
import com.welrovan.os14.launcher.databinding.ItemShapeOptionBindingImpl;
import com.welrovan.os14.launcher.databinding.LibClockWidgetLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.PrimeGuideActivityBindingImpl;
import com.welrovan.os14.launcher.databinding.PrimeGuideDialogLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.SearchBarPictureLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.SearchBindingImpl;
import com.welrovan.os14.launcher.databinding.SuperFolderLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.TabColorConfigContentBindingImpl;
import com.welrovan.os14.launcher.databinding.TabColorContentBindingImpl;
import com.welrovan.os14.launcher.databinding.TabDecorationContentBindingImpl;
import com.welrovan.os14.launcher.databinding.TabShapeContentBindingImpl;
import com.welrovan.os14.launcher.databinding.ThemeIconShapeLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.ThemeIconShapeLayoutBindingLandImpl;
import com.welrovan.os14.launcher.databinding.ThemeSelectItemLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.ThemeSelectLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.WallpaperSelectItemLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.WallpaperSelectLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.WidgetThemesItemLayoutBindingImpl;

import app.ads.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract with no instance state, so every instance
 * answers the same way and all lookups read the one static table below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout resource ids and values are the indices 1 to 53 used by the switch
     * statements. SparseIntArray.get returns 0 for a missing key, so 0 is kept to mean "not one of
     * this module's layouts", and no entry uses it.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    static {
        // Sized to 53, exactly the number of put calls below, so the array does not have to grow
        // while the table is filled. Adding a layout takes a put here with the next index, 54, and
        // a matching case in getDataBinder.
        SparseIntArray sparseIntArray = new SparseIntArray(53);
        // The field is assigned before the entries go in, but nothing can read it until the whole
        // static block has finished as part of class initialization, so readers always see the
        // full table.
        INTERNAL_LAYOUT_ID_LOOKUP = sparseIntArray;
        // Indices follow the alphabetical order of the layout names, one per layout. They only
        // have to be unique, positive and equal to the case labels, which keeps the large,
        // non-contiguous resource ids out of the switch.
        sparseIntArray.put(R.layout.activity_prime_sub_section, 1);
        sparseIntArray.put(R.layout.activity_prime_sub_section_all, 2);
        sparseIntArray.put(R.layout.activity_prime_sub_section_removead, 3);
        sparseIntArray.put(R.layout.activity_prime_sub_section_unlock_feature, 4);
        sparseIntArray.put(R.layout.activity_prime_sub_section_unlock_theme, 5);
        sparseIntArray.put(R.layout.activity_setting_choose, 6);
        sparseIntArray.put(R.layout.clock_free_style_text_clock_layout, 7);
        sparseIntArray.put(R.layout.clock_theme_list_view, 8);
        // Index 9 is the only layout whose binding constructor takes a View array, and it is the
        // only index the View[] overload of getDataBinder handles.
        sparseIntArray.put(R.layout.clock_widget_ios, 9);
        sparseIntArray.put(R.layout.clock_widget_ios_4x2, 10);
        sparseIntArray.put(R.layout.clock_widget_ios_4x4, 11);
        sparseIntArray.put(R.layout.color_icon_edit_bottom_layout, 12);
        sparseIntArray.put(R.layout.color_icon_edit_tab_layout, 13);
        sparseIntArray.put(R.layout.custom_calendar_layout, 14);
        sparseIntArray.put(R.layout.custom_text_clock_layout, 15);
        sparseIntArray.put(R.layout.custom_widget_image_view_child, 16);
        sparseIntArray.put(R.layout.custom_widget_marquee_text_view_child, 17);
        sparseIntArray.put(R.layout.custom_widget_shape_image_view_child, 18);
        sparseIntArray.put(R.layout.custom_widget_text_clock_child, 19);
        sparseIntArray.put(R.layout.custom_widget_text_view_child, 20);
        sparseIntArray.put(R.layout.download_progress_content_dialog, 21);
        sparseIntArray.put(R.layout.flip_widget_add, 22);
        sparseIntArray.put(R.layout.flip_widget_config_item, 23);
        sparseIntArray.put(R.layout.flip_widget_config_layout, 24);
        sparseIntArray.put(R.layout.flip_widget_item_edit_layout, 25);
        sparseIntArray.put(R.layout.folder_expand_layout, 26);
        sparseIntArray.put(R.layout.folder_super_config_main_layout, 27);
        sparseIntArray.put(R.layout.folder_super_config_section_background, 28);
        sparseIntArray.put(R.layout.folder_super_config_section_grid, 29);
        sparseIntArray.put(R.layout.folder_super_config_section_swipe_action, 30);
        sparseIntArray.put(R.layout.folder_super_config_section_title, 31);
        sparseIntArray.put(R.layout.folder_super_config_tab_layout, 32);
        sparseIntArray.put(R.layout.folder_super_config_view_pager, 33);
        sparseIntArray.put(R.layout.item_color_config_option, 34);
        sparseIntArray.put(R.layout.item_color_option, 35);
        sparseIntArray.put(R.layout.item_decoration_option, 36);
        sparseIntArray.put(R.layout.item_shape_option, 37);
        sparseIntArray.put(R.layout.lib_clock_widget_layout, 38);
        sparseIntArray.put(R.layout.prime_guide_activity, 39);
        sparseIntArray.put(R.layout.prime_guide_dialog_layout, 40);
        // Example: a lookup with R.layout.search returns 41, and case 41 in getDataBinder then
        // expects the tag "layout/search_0".
        sparseIntArray.put(R.layout.search, 41);
        sparseIntArray.put(R.layout.search_bar_picture_layout, 42);
        sparseIntArray.put(R.layout.super_folder_layout, 43);
        sparseIntArray.put(R.layout.tab_color_config_content, 44);
        sparseIntArray.put(R.layout.tab_color_content, 45);
        sparseIntArray.put(R.layout.tab_decoration_content, 46);
        sparseIntArray.put(R.layout.tab_shape_content, 47);
        // This single index covers two binding classes, chosen later by tag, because both the
        // default layout folder and the layout-land folder provide theme_icon_shape_layout.
        sparseIntArray.put(R.layout.theme_icon_shape_layout, 48);
        sparseIntArray.put(R.layout.theme_select_item_layout, 49);
        sparseIntArray.put(R.layout.theme_select_layout, 50);
        sparseIntArray.put(R.layout.wallpaper_select_item_layout, 51);
        sparseIntArray.put(R.layout.wallpaper_select_layout, 52);
        // Last entry, matching the last case in getDataBinder. SparseIntArray keeps its keys
        // sorted, so each later get is a binary search over these 53 keys.
        sparseIntArray.put(R.layout.widget_themes_item_layout, 53);
    }

    /**
     * Lists the mappers of the other modules whose layouts may be bound in this app. The framework
     * asks them as well as this class, so a layout id that returns null here can still be
     * resolved.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 15 matches the fifteen mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(15);

        // Mapper from the androidx data binding base adapters library. Each remaining entry is
        // another module's mapper, with its own package.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());

        // Each entry is written with its full package name because all of these classes share the
        // simple name DataBinderMapperImpl with this class, so importing them would clash.
        result.add(new com.android.wallpaper.DataBinderMapperImpl());

        result.add(new com.da.config.DataBinderMapperImpl());

        result.add(new com.example.search.DataBinderMapperImpl());

        result.add(new com.solririo.iconshape.DataBinderMapperImpl());

        result.add(new com.welrovan.editlib.DataBinderMapperImpl());

        result.add(new com.welrovan.select.list.DataBinderMapperImpl());

        result.add(new com.welrovan.theme.DataBinderMapperImpl());

        result.add(new com.welrovan.toolboxlib.DataBinderMapperImpl());

        result.add(new com.midelor.freestyle.DataBinderMapperImpl());

        result.add(new com.midelor.util.DataBinderMapperImpl());

        result.add(new com.midelor.wallpaperwall.DataBinderMapperImpl());

        result.add(new com.liveeffectlib.DataBinderMapperImpl());

        result.add(new com.dalnorio.lib.framewidget.DataBinderMapperImpl());

        result.add(new com.yanzhenjie.recyclerview.swipe.DataBinderMapperImpl());
        // A new list is built on every call, so a caller that keeps or changes it does not affect
        // later calls.
        return result;
    }

    /**
     * Builds the binding for a single root view. layoutId picks the case, and the view's tag must
     * name that same layout or an exception is thrown. A layoutId this module does not own gives
     * null.
     */
    @Override
    public final ViewDataBinding getDataBinder(int layoutId, View view) {
        // A missing key comes back as 0, so a layout id from another module goes straight to the
        // null return at the end without the view being touched.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the id is known to belong here, so views from other
            // modules' layouts do not need a tag for this method to return null.
            Object tag = view.getTag();
            // A tag is required for this module's layouts because the tag, not the id, tells which
            // layout file and variant the view came from. A view without one cannot be matched, so
            // the call fails at once.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case follows one pattern: compare the tag with "layout/<name>_0", build that
            // layout's binding from the view on a match, and throw otherwise. Example:
            // R.layout.flip_widget_add maps to 22. A tag of "layout/flip_widget_add_0" gives a
            // FlipWidgetAddBindingImpl, and any other tag throws IllegalArgumentException.
            switch (localizedLayoutId) {
                case 1:
                    // The string constant is the receiver of equals, so a tag that is not a String
                    // just fails the comparison and reaches the throw instead of causing a
                    // ClassCastException.
                    if ("layout/activity_prime_sub_section_0".equals(tag)) {
                        return new ActivityPrimeSubSectionBindingImpl(view);
                    }
                    // The message is built from the received tag and the fixed text through
                    // StringUtils.concat, so the wrong tag value appears in the report. Every case
                    // uses the same form.
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_prime_sub_section is invalid. Received: "));
                case 2:
                    if ("layout/activity_prime_sub_section_all_0".equals(tag)) {
                        return new ActivityPrimeSubSectionAllBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_prime_sub_section_all is invalid. Received: "));
                case 3:
                    if ("layout/activity_prime_sub_section_removead_0".equals(tag)) {
                        return new ActivityPrimeSubSectionRemoveadBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_prime_sub_section_removead is invalid. Received: "));
                case 4:
                    if ("layout/activity_prime_sub_section_unlock_feature_0".equals(tag)) {
                        return new ActivityPrimeSubSectionUnlockFeatureBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_prime_sub_section_unlock_feature is invalid. Received: "));
                case 5:
                    if ("layout/activity_prime_sub_section_unlock_theme_0".equals(tag)) {
                        return new ActivityPrimeSubSectionUnlockThemeBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_prime_sub_section_unlock_theme is invalid. Received: "));
                case 6:
                    if ("layout/activity_setting_choose_0".equals(tag)) {
                        return new ActivitySettingChooseBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_setting_choose is invalid. Received: "));
                case 7:
                    if ("layout/clock_free_style_text_clock_layout_0".equals(tag)) {
                        return new ClockFreeStyleTextClockLayoutBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for clock_free_style_text_clock_layout is invalid. Received: "));
                case 8:
                    if ("layout/clock_theme_list_view_0".equals(tag)) {
                        return new ClockThemeListViewBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for clock_theme_list_view is invalid. Received: "));
                case 9:
                    if ("layout/clock_widget_ios_0".equals(tag)) {
                        // Unlike every other case, this binding's constructor takes a View array,
                        // so the single view is wrapped in a one-element array. The View[]
                        // overload below passes its whole array to the same constructor.
                        return new ClockWidgetIosBindingImpl(new View[]{view});
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for clock_widget_ios is invalid. Received: "));
                // The 4x2 and 4x4 clock widgets have their own indices and binding classes apart
                // from clock_widget_ios, and their constructors take a single view rather than an
                // array.
                case 10:
                    if ("layout/clock_widget_ios_4x2_0".equals(tag)) {
                        return new ClockWidgetIos4x2BindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for clock_widget_ios_4x2 is invalid. Received: "));
                case 11:
                    if ("layout/clock_widget_ios_4x4_0".equals(tag)) {
                        return new ClockWidgetIos4x4BindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for clock_widget_ios_4x4 is invalid. Received: "));
                case 12:
                    if ("layout/color_icon_edit_bottom_layout_0".equals(tag)) {
                        return new ColorIconEditBottomLayoutBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for color_icon_edit_bottom_layout is invalid. Received: "));
                case 13:
                    if ("layout/color_icon_edit_tab_layout_0".equals(tag)) {
                        return new ColorIconEditTabLayoutBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for color_icon_edit_tab_layout is invalid. Received: "));
                case 14:
                    if ("layout/custom_calendar_layout_0".equals(tag)) {
                        return new CustomCalendarLayoutBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for custom_calendar_layout is invalid. Received: "));
                case 15:
                    if ("layout/custom_text_clock_layout_0".equals(tag)) {
                        return new CustomTextClockLayoutBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for custom_text_clock_layout is invalid. Received: "));
                case 16:
                    if ("layout/custom_widget_image_view_child_0".equals(tag)) {
                        return new CustomWidgetImageViewChildBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for custom_widget_image_view_child is invalid. Received: "));
                case 17:
                    if ("layout/custom_widget_marquee_text_view_child_0".equals(tag)) {
                        return new CustomWidgetMarqueeTextViewChildBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for custom_widget_marquee_text_view_child is invalid. Received: "));
                case 18:
                    if ("layout/custom_widget_shape_image_view_child_0".equals(tag)) {
                        return new CustomWidgetShapeImageViewChildBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for custom_widget_shape_image_view_child is invalid. Received: "));
                case 19:
                    if ("layout/custom_widget_text_clock_child_0".equals(tag)) {
                        return new CustomWidgetTextClockChildBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for custom_widget_text_clock_child is invalid. Received: "));
                case 20:
                    if ("layout/custom_widget_text_view_child_0".equals(tag)) {
                        return new CustomWidgetTextViewChildBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for custom_widget_text_view_child is invalid. Received: "));
                case 21:
                    if ("layout/download_progress_content_dialog_0".equals(tag)) {
                        return new DownloadProgressContentDialogBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for download_progress_content_dialog is invalid. Received: "));
                case 22:
                    if ("layout/flip_widget_add_0".equals(tag)) {
                        return new FlipWidgetAddBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for flip_widget_add is invalid. Received: "));
                case 23:
                    if ("layout/flip_widget_config_item_0".equals(tag)) {
                        return new FlipWidgetConfigItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for flip_widget_config_item is invalid. Received: "));
                case 24:
                    if ("layout/flip_widget_config_layout_0".equals(tag)) {
                        return new FlipWidgetConfigLayoutBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for flip_widget_config_layout is invalid. Received: "));
                case 25:
                    if ("layout/flip_widget_item_edit_layout_0".equals(tag)) {
                        return new FlipWidgetItemEditLayoutBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for flip_widget_item_edit_layout is invalid. Received: "));
                case 26:
                    if ("layout/folder_expand_layout_0".equals(tag)) {
                        return new FolderExpandLayoutBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for folder_expand_layout is invalid. Received: "));
                case 27:
                    if ("layout/folder_super_config_main_layout_0".equals(tag)) {
                        return new FolderSuperConfigMainLayoutBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for folder_super_config_main_layout is invalid. Received: "));
                case 28:
                    if ("layout/folder_super_config_section_background_0".equals(tag)) {
                        return new FolderSuperConfigSectionBackgroundBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for folder_super_config_section_background is invalid. Received: "));
                case 29:
                    if ("layout/folder_super_config_section_grid_0".equals(tag)) {
                        return new FolderSuperConfigSectionGridBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for folder_super_config_section_grid is invalid. Received: "));
                case 30:
                    if ("layout/folder_super_config_section_swipe_action_0".equals(tag)) {
                        return new FolderSuperConfigSectionSwipeActionBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for folder_super_config_section_swipe_action is invalid. Received: "));
                case 31:
                    if ("layout/folder_super_config_section_title_0".equals(tag)) {
                        return new FolderSuperConfigSectionTitleBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for folder_super_config_section_title is invalid. Received: "));
                case 32:
                    if ("layout/folder_super_config_tab_layout_0".equals(tag)) {
                        return new FolderSuperConfigTabLayoutBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for folder_super_config_tab_layout is invalid. Received: "));
                case 33:
                    if ("layout/folder_super_config_view_pager_0".equals(tag)) {
                        return new FolderSuperConfigViewPagerBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for folder_super_config_view_pager is invalid. Received: "));
                case 34:
                    if ("layout/item_color_config_option_0".equals(tag)) {
                        return new ItemColorConfigOptionBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_color_config_option is invalid. Received: "));
                case 35:
                    if ("layout/item_color_option_0".equals(tag)) {
                        return new ItemColorOptionBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_color_option is invalid. Received: "));
                case 36:
                    if ("layout/item_decoration_option_0".equals(tag)) {
                        return new ItemDecorationOptionBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_decoration_option is invalid. Received: "));
                case 37:
                    if ("layout/item_shape_option_0".equals(tag)) {
                        return new ItemShapeOptionBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_shape_option is invalid. Received: "));
                case 38:
                    if ("layout/lib_clock_widget_layout_0".equals(tag)) {
                        return new LibClockWidgetLayoutBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for lib_clock_widget_layout is invalid. Received: "));
                case 39:
                    if ("layout/prime_guide_activity_0".equals(tag)) {
                        return new PrimeGuideActivityBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for prime_guide_activity is invalid. Received: "));
                case 40:
                    if ("layout/prime_guide_dialog_layout_0".equals(tag)) {
                        return new PrimeGuideDialogLayoutBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for prime_guide_dialog_layout is invalid. Received: "));
                case 41:
                    if ("layout/search_0".equals(tag)) {
                        return new SearchBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for search is invalid. Received: "));
                case 42:
                    if ("layout/search_bar_picture_layout_0".equals(tag)) {
                        return new SearchBarPictureLayoutBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for search_bar_picture_layout is invalid. Received: "));
                case 43:
                    if ("layout/super_folder_layout_0".equals(tag)) {
                        return new SuperFolderLayoutBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for super_folder_layout is invalid. Received: "));
                case 44:
                    if ("layout/tab_color_config_content_0".equals(tag)) {
                        return new TabColorConfigContentBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for tab_color_config_content is invalid. Received: "));
                case 45:
                    if ("layout/tab_color_content_0".equals(tag)) {
                        return new TabColorContentBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for tab_color_content is invalid. Received: "));
                case 46:
                    if ("layout/tab_decoration_content_0".equals(tag)) {
                        return new TabDecorationContentBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for tab_decoration_content is invalid. Received: "));
                case 47:
                    if ("layout/tab_shape_content_0".equals(tag)) {
                        return new TabShapeContentBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for tab_shape_content is invalid. Received: "));
                case 48:
                    if ("layout/theme_icon_shape_layout_0".equals(tag)) {
                        return new ThemeIconShapeLayoutBindingImpl(view);
                    }
                    // Checked only after the default-folder tag fails. A view inflated from the
                    // landscape variant carries this tag and gets its own binding class.
                    if ("layout-land/theme_icon_shape_layout_0".equals(tag)) {
                        return new ThemeIconShapeLayoutBindingLandImpl(view);
                    }
                    // Reached only when the tag matches neither variant, so both accepted strings
                    // must stay in step with the layout folders that define this layout.
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for theme_icon_shape_layout is invalid. Received: "));
                case 49:
                    if ("layout/theme_select_item_layout_0".equals(tag)) {
                        return new ThemeSelectItemLayoutBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for theme_select_item_layout is invalid. Received: "));
                case 50:
                    if ("layout/theme_select_layout_0".equals(tag)) {
                        return new ThemeSelectLayoutBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for theme_select_layout is invalid. Received: "));
                case 51:
                    if ("layout/wallpaper_select_item_layout_0".equals(tag)) {
                        return new WallpaperSelectItemLayoutBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for wallpaper_select_item_layout is invalid. Received: "));
                case 52:
                    if ("layout/wallpaper_select_layout_0".equals(tag)) {
                        return new WallpaperSelectLayoutBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for wallpaper_select_layout is invalid. Received: "));
                case 53:
                    if ("layout/widget_themes_item_layout_0".equals(tag)) {
                        // Last index in the table. Every value from 1 to 53 has a case, and each
                        // case either returns a binding or throws, so a positive index never falls
                        // out of the switch.
                        return new WidgetThemesItemLayoutBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for widget_themes_item_layout is invalid. Received: "));
            }
        }
        // Given the cases above, this is reached only when the table lookup gave 0. Null tells the
        // framework that this mapper does not own the layout.
        return null;
    }

    /**
     * Overload for layouts bound from several root views. Only index 9 (clock_widget_ios) is built
     * here. Every other id gives null if its first view passes the tag check.
     */
    @Override
    public final ViewDataBinding getDataBinder(int layoutId, View[] views) {
        // An empty array has no first view to read a tag from, so null is returned before the
        // lookup instead of indexing out of bounds.
        if (views.length == 0) {
            return null;
        }
        // Same table lookup as the single-view overload, with 0 again meaning a layout from
        // another module.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked. The tags of the other views are never read
            // here.
            Object tag = views[0].getTag();
            if (tag == null) {
                // The null-tag check runs for every owned index, so a first view without a tag
                // throws even when the id is not 9 and would otherwise have given null.
                throw new RuntimeException("view must have a tag");
            } else if (localizedLayoutId == 9) {
                // Example: R.layout.clock_widget_ios with views[0] tagged
                // "layout/clock_widget_ios_0" builds a ClockWidgetIosBindingImpl from the whole
                // array. The same id with any other non-null tag throws IllegalArgumentException.
                if ("layout/clock_widget_ios_0".equals(tag)) {
                    return new ClockWidgetIosBindingImpl(views);
                }
                throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for clock_widget_ios is invalid. Received: "));
            }
        }
        // Reached for ids not in the table, and for owned ids other than 9 whose first view has a
        // non-null tag.
        return null;
    }
}
