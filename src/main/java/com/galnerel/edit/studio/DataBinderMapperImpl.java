/*
 * Maps layout resource ids to generated data-binding classes so the data binding runtime can wrap
 * an inflated view in the right binding object. A static table turns each R.layout id into a small
 * local constant. getDataBinder switches on that constant, checks the root view's tag against the
 * layout's expected tag, gathers the child views with ViewDataBinding.mapBindings and passes them,
 * cast by array index, to the binding's constructor. Each new binding is marked fully dirty,
 * attached to its root and invalidated. Layout ids not in the table yield null, and
 * collectDependencies supplies the mappers of other packages for those layouts.
 */
package com.galnerel.edit.studio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.galnerel.edit.studio.views.SeekbarContainerView;

import app.ads.StringUtils;

import java.util.ArrayList;
import java.util.List;

import app.binding.ImageBinding;
import app.binding.MainScreenBinding;
import app.binding.SeekbarSwitchBinding;
import app.binding.IconTextBinding;
import app.binding.ButtonSeekbarBinding;
import app.binding.SeekbarListBinding;
import app.binding.SwitchSeekbarBinding;
import app.binding.RadioGroupBinding;
import app.binding.MainSettingsBinding;
import app.binding.SeekbarPairBinding;
import app.binding.ColorPickerBinding;
import app.binding.ImageQuadBinding;
import app.binding.SeekbarListBindingImpl;
import app.binding.SeekbarSwitchBindingImpl;
import app.binding.LabelSwitchSeekbarBindingImpl;
import app.binding.ButtonLayoutListBindingImpl;
import app.binding.ExtendedOptionsBindingImpl;
import app.binding.RecyclerBindingImpl;
import app.binding.IconLabelBindingImpl;
import app.binding.RecyclerViewBindingImpl;
import app.binding.ListBindingImpl;
import app.binding.ListContentBindingImpl;

/**
 * Holds the static layout table and the construction code for each layout; it declares no instance
 * fields, so any instance behaves the same as another.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local case numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0
     * can mean "not one of this table's layouts" in getDataBinder.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 1;

    private static final int LAYOUT_ITEMICONCONFIG = 2;

    private static final int LAYOUT_LIBCOLOREDITBOTTOMCONTAINER = 3;

    private static final int LAYOUT_LIBCOLORSELECTFRAGMENTLAYOUT = 4;

    private static final int LAYOUT_LIBDECORATIONCONFIGBOTTOMCONTAINER = 5;

    private static final int LAYOUT_LIBDECORATIONDISPLAYITEM = 6;

    private static final int LAYOUT_LIBGLOSSYCONFIGBOTTOMCONTAINER = 7;

    private static final int LAYOUT_LIBHOMEACTIVITYLAYOUT = 8;

    private static final int LAYOUT_LIBICONEDITFRAGMENTCONTAINER = 9;

    private static final int LAYOUT_LIBICONEDITITEMLAYOUT = 10;

    private static final int LAYOUT_LIBICONPREVIEWLAYOUT = 11;

    private static final int LAYOUT_LIBICONPACKSELECTLAYOUT = 12;

    private static final int LAYOUT_LIBIMAGESELECTCONTAINER = 13;

    private static final int LAYOUT_LIBITEMICONPREVIEW = 14;

    private static final int LAYOUT_LIBLOGOBLURBOTTOMCONTAINER = 15;

    private static final int LAYOUT_LIBLOGOEDITBOTTOMCONTAINER = 16;

    private static final int LAYOUT_LIBLONGSHADOWBOTTOMCONTAINER = 17;

    private static final int LAYOUT_LIBSEEKBARCONTAINER = 18;

    private static final int LAYOUT_LIBSHADOWBOTTOMCONTAINER = 19;

    private static final int LAYOUT_LIBSHAPEEDITBOTTOMCONTAINER = 20;

    private static final int LAYOUT_LIBSTROKEBOTTOMCONTAINER = 21;

    /**
     * The highest constant, 22, equals the number of entries put into sLayoutIds. Each constant
     * must stay unique, since a duplicate would send two layouts into one switch case.
     */
    private static final int LAYOUT_LIBTEXTURECONFIGBOTTOMCONTAINER = 22;

    /**
     * Keys are R.layout ids and values are the local constants above. The table is filled once in
     * the static initializer, and its initial capacity of 22 matches the 22 put calls.
     */
    public static final SparseIntArray sLayoutIds = new SparseIntArray(22);

    static {
        // Example: looking up R.layout.activity_main yields 1, which getDataBinder routes to the
        // MainScreenBinding case. A layout added here also needs a constant and a switch case;
        // without the case, the switch matches nothing and getDataBinder falls through to return
        // null.
        sLayoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        sLayoutIds.put(R.layout.item_icon_config, LAYOUT_ITEMICONCONFIG);
        sLayoutIds.put(R.layout.lib_color_edit_bottom_container, LAYOUT_LIBCOLOREDITBOTTOMCONTAINER);
        sLayoutIds.put(R.layout.lib_color_select_fragment_layout, LAYOUT_LIBCOLORSELECTFRAGMENTLAYOUT);
        sLayoutIds.put(R.layout.lib_decoration_config_bottom_container, LAYOUT_LIBDECORATIONCONFIGBOTTOMCONTAINER);
        sLayoutIds.put(R.layout.lib_decoration_display_item, LAYOUT_LIBDECORATIONDISPLAYITEM);
        sLayoutIds.put(R.layout.lib_glossy_config_bottom_container, LAYOUT_LIBGLOSSYCONFIGBOTTOMCONTAINER);
        sLayoutIds.put(R.layout.lib_home_activity_layout, LAYOUT_LIBHOMEACTIVITYLAYOUT);
        sLayoutIds.put(R.layout.lib_icon_edit_fragment_container, LAYOUT_LIBICONEDITFRAGMENTCONTAINER);
        sLayoutIds.put(R.layout.lib_icon_edit_item_layout, LAYOUT_LIBICONEDITITEMLAYOUT);
        sLayoutIds.put(R.layout.lib_icon_preview_layout, LAYOUT_LIBICONPREVIEWLAYOUT);
        sLayoutIds.put(R.layout.lib_iconpack_select_layout, LAYOUT_LIBICONPACKSELECTLAYOUT);
        sLayoutIds.put(R.layout.lib_image_select_container, LAYOUT_LIBIMAGESELECTCONTAINER);
        sLayoutIds.put(R.layout.lib_item_icon_preview, LAYOUT_LIBITEMICONPREVIEW);
        sLayoutIds.put(R.layout.lib_logo_blur_bottom_container, LAYOUT_LIBLOGOBLURBOTTOMCONTAINER);
        sLayoutIds.put(R.layout.lib_logo_edit_bottom_container, LAYOUT_LIBLOGOEDITBOTTOMCONTAINER);
        sLayoutIds.put(R.layout.lib_long_shadow_bottom_container, LAYOUT_LIBLONGSHADOWBOTTOMCONTAINER);
        sLayoutIds.put(R.layout.lib_seekbar_container, LAYOUT_LIBSEEKBARCONTAINER);
        sLayoutIds.put(R.layout.lib_shadow_bottom_container, LAYOUT_LIBSHADOWBOTTOMCONTAINER);
        sLayoutIds.put(R.layout.lib_shape_edit_bottom_container, LAYOUT_LIBSHAPEEDITBOTTOMCONTAINER);
        sLayoutIds.put(R.layout.lib_stroke_bottom_container, LAYOUT_LIBSTROKEBOTTOMCONTAINER);
        sLayoutIds.put(R.layout.lib_texture_config_bottom_container, LAYOUT_LIBTEXTURECONFIGBOTTOMCONTAINER);
    }

    /**
     * Returns a new list on each call, holding the data binding library's base-adapters mapper and
     * the mappers of two other packages. The runtime's merged mapper can consult these for layouts
     * that this class answers with null.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three add calls that follow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.solririo.iconshape.DataBinderMapperImpl());
        result.add(new com.midelor.util.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves the binding for one inflated root view. A null tag throws RuntimeException only
     * when the layout id is in sLayoutIds; an unmapped id returns null without reading the tag.
     * Inside a case the tag must equal the expected string exactly, otherwise
     * IllegalArgumentException is thrown with a message that StringUtils.concat builds from the
     * tag and a fixed text.
     */
    @Override
    public final ViewDataBinding getDataBinder(int layoutId, View view) {
        // An unmapped layout id comes back as 0 here, which fails the > 0 test and leads straight
        // to the final return null.
        int localizedLayoutId = sLayoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is known to be in the table, so views from other
            // packages' layouts pass through with any tag, even null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case runs the same steps in the same order: match the tag, map the child
            // views, construct the binding, set dirtyFlags, adjust the root's tag, link the
            // binding to the root, then call invalidateAll. invalidateAll runs only after the
            // binding is built and linked.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        // mapBindings returns an array of 17 slots, with slot 0 holding the root.
                        // The casts below assume the view type in each slot, so any change to the
                        // layout's views or to viewIdMap must be matched in these indices, or a
                        // cast throws ClassCastException.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 17, null, MainScreenBinding.viewIdMap);
                        Toolbar toolbar = (Toolbar) bindings[1];
                        // The constructor's argument order differs from the slot order; for
                        // example, slot 14 goes first and slot 16 goes fourth. Only preview_card
                        // is found with findViewById on the root instead of through the array, and
                        // it is null if no view with that id lies under the root.
                        MainScreenBinding binding = new MainScreenBinding(null, view, (ImageView) bindings[14], (TextView) bindings[9], (TextView) bindings[7], (ViewPager) bindings[16], (LinearLayout) bindings[2], (ImageView) bindings[11], (TextView) bindings[13], (ConstraintLayout) view.findViewById(R.id.preview_card), (ImageView) bindings[12], (TextView) bindings[4], (LinearLayout) bindings[5], (TextView) bindings[6], (FrameLayout) bindings[10], (TextView) bindings[3], (TextView) bindings[8], (TabLayout) bindings[15]);
                        // -1L sets all 64 bits, so every flag the binding tracks starts dirty and
                        // the first binding pass skips nothing.
                        binding.dirtyFlags = -1L;
                        // clears the root's layout marker tag once mapping is done.
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // binds the root view to this binding (data binding root tag id)
                        view.setTag(2131362450, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    // Reached only when the tag is non-null but differs from the activity_main
                    // tag, for example a view inflated from another layout that is passed with
                    // this layout id.
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_main is invalid. Received: "));
                }
                // Three slots: 0 is the LinearLayout root, 1 the ImageView and 2 the TextView,
                // passed in that order. Unlike activity_main, this case links the binding to its
                // root through setRootTag.
                case  LAYOUT_ITEMICONCONFIG: {
                    if ("layout/item_icon_config_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, IconTextBinding.viewIdMap);
                        IconTextBinding binding = new IconTextBinding(null, view, (ImageView) bindings[1], (TextView) bindings[2]);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_icon_config is invalid. Received: "));
                }
                // Twelve slots. The constructor takes slots 6, 2, 3, 10, 11, 7, 8, 9, 5 and 4 in
                // that order, so the parameter order must be kept in line with these indices.
                case  LAYOUT_LIBCOLOREDITBOTTOMCONTAINER: {
                    if ("layout/lib_color_edit_bottom_container_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 12, null, SeekbarListBinding.viewIdMap);
                        // Each cast throws ClassCastException if the view in that slot has another
                        // type, including slots that are cast into locals before construction.
                        RelativeLayout headerLayout = (RelativeLayout) bindings[1];
                        SeekbarListBinding binding = new SeekbarListBinding(null, view, (SeekbarContainerView) bindings[6], (TextView) bindings[2], (TextView) bindings[3], (SeekbarContainerView) bindings[10], (SeekbarContainerView) bindings[11], (SeekbarContainerView) bindings[7], (SeekbarContainerView) bindings[8], (SeekbarContainerView) bindings[9], (LinearLayout) bindings[5], (AppCompatSpinner) bindings[4]);
                        // After the flags are set, the root's tag is replaced with the string
                        // color_edit_bottom rather than cleared, so code that later reads the
                        // root's tag gets that string instead of null.
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag("color_edit_bottom");
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for lib_color_edit_bottom_container is invalid. Received: "));
                }
                // Six slots. Slots 1, 5 and 2 are passed in that order as the LinearLayout, Button
                // and RadioGroup, and slots 3 and 4 must be RadioButtons for their casts to
                // succeed.
                case  LAYOUT_LIBCOLORSELECTFRAGMENTLAYOUT: {
                    if ("layout/lib_color_select_fragment_layout_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, RadioGroupBinding.viewIdMap);
                        RadioButton firstButton = (RadioButton) bindings[3];
                        RadioButton secondButton = (RadioButton) bindings[4];
                        RadioGroupBinding binding = new RadioGroupBinding(null, view, (LinearLayout) bindings[1], (Button) bindings[5], (RadioGroup) bindings[2]);
                        binding.dirtyFlags = -1L;
                        // Clears the tag on the binding's container field as well as on the root,
                        // so two views lose their tags in this case.
                        binding.container.setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for lib_color_select_fragment_layout is invalid. Received: "));
                }
                // Twenty-two slots under a CoordinatorLayout root. Fourteen of them are passed to
                // MainSettingsBinding in the order 16, 17, 10, 9, 3, 20, 21, 19, 5, 6, 2, 14, 18,
                // 13, and the others must still match the types in their casts.
                case  LAYOUT_LIBDECORATIONCONFIGBOTTOMCONTAINER: {
                    if ("layout/lib_decoration_config_bottom_container_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 22, null, MainSettingsBinding.viewIdMap);
                        LinearLayout checkLayout = (LinearLayout) bindings[8];
                        LinearLayout topLayout = (LinearLayout) bindings[1];
                        SwitchMaterial switchMaterial = (SwitchMaterial) bindings[7];
                        LinearLayout listLayout = (LinearLayout) bindings[15];
                        LinearLayout buttonLayout = (LinearLayout) bindings[11];
                        TextView label = (TextView) bindings[12];
                        LinearLayout switchLayout = (LinearLayout) bindings[4];
                        MainSettingsBinding binding = new MainSettingsBinding(null, view, (SwitchCompat) bindings[16], (SeekbarContainerView) bindings[17], (TextView) bindings[10], (CheckBox) bindings[9], (RecyclerView) bindings[3], (SeekbarContainerView) bindings[20], (SeekbarContainerView) bindings[21], (SeekbarContainerView) bindings[19], (SwitchMaterial) bindings[5], (SwitchMaterial) bindings[6], (SwitchMaterial) bindings[2], (RecyclerView) bindings[14], (SeekbarContainerView) bindings[18], (AppCompatButton) bindings[13]);
                        binding.dirtyFlags = -1L;
                        ((CoordinatorLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for lib_decoration_config_bottom_container is invalid. Received: "));
                }
                // Five slots, each one after the root an ImageView, passed in the order 4, 3, 1,
                // 2.
                case  LAYOUT_LIBDECORATIONDISPLAYITEM: {
                    if ("layout/lib_decoration_display_item_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, ImageQuadBinding.viewIdMap);
                        ImageQuadBinding binding = new ImageQuadBinding(null, view, (ImageView) bindings[4], (ImageView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[2]);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for lib_decoration_display_item is invalid. Received: "));
                }
                // Eight slots go into SeekbarSwitchBindingImpl, which gets two switches and three
                // seekbar containers (slots 5, 3, 7, 2, 6). This is a different class from the
                // SeekbarSwitchBinding in the logo blur case, which gets one switch and four
                // containers.
                case  LAYOUT_LIBGLOSSYCONFIGBOTTOMCONTAINER: {
                    if ("layout/lib_glossy_config_bottom_container_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, SeekbarSwitchBindingImpl.viewIdMap);
                        LinearLayout seekbarLayout = (LinearLayout) bindings[4];
                        LinearLayout switchLayout = (LinearLayout) bindings[1];
                        SeekbarSwitchBindingImpl binding = new SeekbarSwitchBindingImpl(null, view, (SeekbarContainerView) bindings[5], (SwitchMaterial) bindings[3], (SeekbarContainerView) bindings[7], (SwitchMaterial) bindings[2], (SeekbarContainerView) bindings[6]);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for lib_glossy_config_bottom_container is invalid. Received: "));
                }
                // Four slots. The root in slot 0 is passed to the constructor along with the
                // buttons and the list. This case clears the tag of the binding's container field
                // and, like activity_main, links the binding through view.setTag instead of
                // setRootTag.
                case  LAYOUT_LIBHOMEACTIVITYLAYOUT: {
                    if ("layout/lib_home_activity_layout_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, ButtonLayoutListBindingImpl.viewIdMap);
                        ButtonLayoutListBindingImpl binding = new ButtonLayoutListBindingImpl(null, view, (Button) bindings[2], (ConstraintLayout) bindings[0], (Button) bindings[1], (RecyclerView) bindings[3]);
                        binding.dirtyFlags = -1L;
                        binding.container.setTag(null);
                        // binds the root view to this binding (data binding root tag id)
                        view.setTag(2131362450, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for lib_home_activity_layout is invalid. Received: "));
                }
                // Two slots: the ConstraintLayout root and a single RecyclerView passed to the
                // constructor.
                case  LAYOUT_LIBICONEDITFRAGMENTCONTAINER: {
                    if ("layout/lib_icon_edit_fragment_container_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, RecyclerBindingImpl.viewIdMap);
                        RecyclerBindingImpl binding = new RecyclerBindingImpl(null, view, (RecyclerView) bindings[1]);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for lib_icon_edit_fragment_container is invalid. Received: "));
                }
                // Same shape as item_icon_config, with an ImageView in slot 1 and a TextView in
                // slot 2, but the root must be a ConstraintLayout and the binding class is
                // IconLabelBindingImpl.
                case  LAYOUT_LIBICONEDITITEMLAYOUT: {
                    if ("layout/lib_icon_edit_item_layout_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, IconLabelBindingImpl.viewIdMap);
                        IconLabelBindingImpl binding = new IconLabelBindingImpl(null, view, (ImageView) bindings[1], (TextView) bindings[2]);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for lib_icon_edit_item_layout is invalid. Received: "));
                }
                // Three slots. The constructor takes only slot 2, the RecyclerView, while slot 1
                // must be a TextView.
                case  LAYOUT_LIBICONPREVIEWLAYOUT: {
                    if ("layout/lib_icon_preview_layout_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, RecyclerViewBindingImpl.viewIdMap);
                        TextView title = (TextView) bindings[1];
                        RecyclerViewBindingImpl binding = new RecyclerViewBindingImpl(null, view, (RecyclerView) bindings[2]);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for lib_icon_preview_layout is invalid. Received: "));
                }
                // Follows the preview layout case, with a TextView in slot 1 and a RecyclerView in
                // slot 2, but builds a ListBindingImpl.
                case  LAYOUT_LIBICONPACKSELECTLAYOUT: {
                    if ("layout/lib_iconpack_select_layout_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, ListBindingImpl.viewIdMap);
                        TextView title = (TextView) bindings[1];
                        ListBindingImpl binding = new ListBindingImpl(null, view, (RecyclerView) bindings[2]);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for lib_iconpack_select_layout is invalid. Received: "));
                }
                // Here slot 1 must be a LinearLayout rather than the TextView of the two cases
                // above; slot 2 alone reaches ListContentBindingImpl.
                case  LAYOUT_LIBIMAGESELECTCONTAINER: {
                    if ("layout/lib_image_select_container_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, ListContentBindingImpl.viewIdMap);
                        LinearLayout headerLayout = (LinearLayout) bindings[1];
                        ListContentBindingImpl binding = new ListContentBindingImpl(null, view, (RecyclerView) bindings[2]);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for lib_image_select_container is invalid. Received: "));
                }
                // The root is a LinearLayout. Slot 1, the ImageView, is the only view passed to
                // ImageBinding, and slot 2 must be a TextView.
                case  LAYOUT_LIBITEMICONPREVIEW: {
                    if ("layout/lib_item_icon_preview_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, ImageBinding.viewIdMap);
                        TextView label = (TextView) bindings[2];
                        ImageBinding binding = new ImageBinding(null, view, (ImageView) bindings[1]);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for lib_item_icon_preview is invalid. Received: "));
                }
                // Eight slots. The constructor order is 5, 2, 6, 7, 4: one switch from slot 2 and
                // four seekbar containers.
                case  LAYOUT_LIBLOGOBLURBOTTOMCONTAINER: {
                    if ("layout/lib_logo_blur_bottom_container_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, SeekbarSwitchBinding.viewIdMap);
                        RelativeLayout headerLayout = (RelativeLayout) bindings[1];
                        LinearLayout seekbarLayout = (LinearLayout) bindings[3];
                        SeekbarSwitchBinding binding = new SeekbarSwitchBinding(null, view, (SeekbarContainerView) bindings[5], (SwitchMaterial) bindings[2], (SeekbarContainerView) bindings[6], (SeekbarContainerView) bindings[7], (SeekbarContainerView) bindings[4]);
                        // As in the color edit case, the root's tag becomes color_edit_bottom
                        // instead of null before setRootTag runs.
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag("color_edit_bottom");
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for lib_logo_blur_bottom_container is invalid. Received: "));
                }
                // Eleven slots. The constructor takes 5, 3, 2, 7, 8, 6, 10, 9: a Button from slot
                // 3 and a TextView from slot 2 among six seekbar containers.
                case  LAYOUT_LIBLOGOEDITBOTTOMCONTAINER: {
                    if ("layout/lib_logo_edit_bottom_container_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 11, null, ButtonSeekbarBinding.viewIdMap);
                        LinearLayout seekbarLayout = (LinearLayout) bindings[4];
                        LinearLayout headerLayout = (LinearLayout) bindings[1];
                        ButtonSeekbarBinding binding = new ButtonSeekbarBinding(null, view, (SeekbarContainerView) bindings[5], (Button) bindings[3], (TextView) bindings[2], (SeekbarContainerView) bindings[7], (SeekbarContainerView) bindings[8], (SeekbarContainerView) bindings[6], (SeekbarContainerView) bindings[10], (SeekbarContainerView) bindings[9]);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for lib_logo_edit_bottom_container is invalid. Received: "));
                }
                // Seven slots. The constructor takes 5, 2, 6, 4: one switch and three seekbar
                // containers.
                case  LAYOUT_LIBLONGSHADOWBOTTOMCONTAINER: {
                    if ("layout/lib_long_shadow_bottom_container_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, SwitchSeekbarBinding.viewIdMap);
                        RelativeLayout headerLayout = (RelativeLayout) bindings[1];
                        LinearLayout seekbarLayout = (LinearLayout) bindings[3];
                        SwitchSeekbarBinding binding = new SwitchSeekbarBinding(null, view, (SeekbarContainerView) bindings[5], (SwitchMaterial) bindings[2], (SeekbarContainerView) bindings[6], (SeekbarContainerView) bindings[4]);
                        // The root's tag is set to color_edit_bottom here as well, so this layout,
                        // color edit, logo blur, shadow and stroke all leave that string on their
                        // roots.
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag("color_edit_bottom");
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for lib_long_shadow_bottom_container is invalid. Received: "));
                }
                // Six slots passed in the order 5, 1, 4, 2, 3: the seek bar first, then two
                // ImageViews and two TextViews.
                case  LAYOUT_LIBSEEKBARCONTAINER: {
                    if ("layout/lib_seekbar_container_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, SeekbarPairBinding.viewIdMap);
                        SeekbarPairBinding binding = new SeekbarPairBinding(null, view, (AppCompatSeekBar) bindings[5], (ImageView) bindings[1], (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for lib_seekbar_container is invalid. Received: "));
                }
                // Twelve slots. The constructor order is 2, 3, 9, 7, 11, 8, 5, 10, and slots 1, 4
                // and 6 must still match their RelativeLayout, LinearLayout and TextView casts.
                case  LAYOUT_LIBSHADOWBOTTOMCONTAINER: {
                    if ("layout/lib_shadow_bottom_container_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 12, null, ColorPickerBinding.viewIdMap);
                        RelativeLayout headerLayout = (RelativeLayout) bindings[1];
                        LinearLayout seekbarLayout = (LinearLayout) bindings[4];
                        TextView label = (TextView) bindings[6];
                        ColorPickerBinding binding = new ColorPickerBinding(null, view, (TextView) bindings[2], (SwitchMaterial) bindings[3], (SeekbarContainerView) bindings[9], (SwitchMaterial) bindings[7], (SeekbarContainerView) bindings[11], (SeekbarContainerView) bindings[8], (LinearLayout) bindings[5], (SeekbarContainerView) bindings[10]);
                        // The root's tag is set to color_edit_bottom rather than cleared before
                        // the binding is linked.
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag("color_edit_bottom");
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for lib_shadow_bottom_container is invalid. Received: "));
                }
                // Seven slots. The RecyclerView in slot 1 comes last in the constructor, after
                // seekbar containers 3, 5, 6 and 4.
                case  LAYOUT_LIBSHAPEEDITBOTTOMCONTAINER: {
                    if ("layout/lib_shape_edit_bottom_container_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, SeekbarListBindingImpl.viewIdMap);
                        LinearLayout seekbarLayout = (LinearLayout) bindings[2];
                        SeekbarListBindingImpl binding = new SeekbarListBindingImpl(null, view, (SeekbarContainerView) bindings[3], (SeekbarContainerView) bindings[5], (SeekbarContainerView) bindings[6], (SeekbarContainerView) bindings[4], (RecyclerView) bindings[1]);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for lib_shape_edit_bottom_container is invalid. Received: "));
                }
                // Seven slots. The constructor takes 2, 3, 6, 5: a label, a switch and two seekbar
                // containers.
                case  LAYOUT_LIBSTROKEBOTTOMCONTAINER: {
                    if ("layout/lib_stroke_bottom_container_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, LabelSwitchSeekbarBindingImpl.viewIdMap);
                        RelativeLayout headerLayout = (RelativeLayout) bindings[1];
                        LinearLayout seekbarLayout = (LinearLayout) bindings[4];
                        LabelSwitchSeekbarBindingImpl binding = new LabelSwitchSeekbarBindingImpl(null, view, (TextView) bindings[2], (SwitchMaterial) bindings[3], (SeekbarContainerView) bindings[6], (SeekbarContainerView) bindings[5]);
                        // The root's tag becomes color_edit_bottom here too.
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag("color_edit_bottom");
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for lib_stroke_bottom_container is invalid. Received: "));
                }
                // Sixteen slots. The constructor order is 12, 9, 8, 2, 15, 3, 4, 14, 7, 10. Slot
                // 13 must also be a CheckBox, separate from the CheckBox in slot 8.
                case  LAYOUT_LIBTEXTURECONFIGBOTTOMCONTAINER: {
                    if ("layout/lib_texture_config_bottom_container_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 16, null, ExtendedOptionsBindingImpl.viewIdMap);
                        CheckBox checkBox = (CheckBox) bindings[13];
                        LinearLayout checkLayout = (LinearLayout) bindings[11];
                        LinearLayout buttonLayout = (LinearLayout) bindings[5];
                        TextView label = (TextView) bindings[6];
                        LinearLayout switchLayout = (LinearLayout) bindings[1];
                        ExtendedOptionsBindingImpl binding = new ExtendedOptionsBindingImpl(null, view, (SeekbarContainerView) bindings[12], (TextView) bindings[9], (CheckBox) bindings[8], (SwitchMaterial) bindings[2], (SeekbarContainerView) bindings[15], (SwitchMaterial) bindings[3], (SwitchMaterial) bindings[4], (SeekbarContainerView) bindings[14], (AppCompatButton) bindings[7], (RecyclerView) bindings[10]);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for lib_texture_config_bottom_container is invalid. Received: "));
                }
            }
        }
        // Reached when the layout id is absent from sLayoutIds, or when it is mapped but no switch
        // case matches its constant.
        return null;
    }

    /**
     * Overload for a layout inflated into several root views. An empty array returns null at once.
     * Otherwise, for a mapped layout id, a null tag on the first view throws RuntimeException, and
     * every path that does not throw returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(int layoutId, View[] views) {
        // Checked first so that views[0] below is never read from an empty array.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = sLayoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the tags of the other views are not looked at.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
