/*
 * Turns inflated data-binding views into binding objects for twelve layouts. The layout resource
 * id is looked up in layoutIds to get a case number, and the root's tag is checked against the tag
 * that layout expects. mapBindings then gathers the bound views into an array, and a binding is
 * built, marked fully dirty, attached to the root and invalidated. Layout ids not in the table
 * return null, which lets data binding fall back to the mappers that collectDependencies returns.
 */
package com.android.wallpaper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.colorpicker.ColorPickHueView;
import com.android.colorpicker.ColorPickSatView;
import com.solririo.preferencelib.preferences.colorpicker.ColorPickerPanelView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.ads.StringUtils;

import java.util.ArrayList;
import java.util.List;

import bindings.ColorPickerHueBottomBinding;
import bindings.ColorSchemeDialogTestBinding;
import bindings.ColorSchemeDialogTestItemBinding;
import bindings.DownloadProgressDialogBinding;
import bindings.IconBackLayoutItemBinding;
import bindings.IconDecLayoutItemBinding;
import bindings.IconDecLocationBottomLayoutBinding;
import bindings.IconMaskLayoutItemBinding;
import bindings.IconPackEditItemBinding;
import bindings.IconShadowEditBottomLayoutBinding;
import bindings.IconShapeEditItemBinding;
import bindings.IconStrokeEditItemBinding;

/**
 * As a DataBinderMapper subclass, data binding calls both getDataBinder overloads and
 * collectDependencies; no state is kept beyond the static table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the binding cases handled in getDataBinder.
    public static final SparseIntArray layoutIds;

    static {
        // Capacity 12 fits the twelve entries below. Keys are layout resource ids, and values are
        // the case numbers 1 to 12 used by getDataBinder's switch.
        SparseIntArray sparseIntArray = new SparseIntArray(12);
        layoutIds = sparseIntArray;
        sparseIntArray.put(2131558596, 1);
        layoutIds.put(2131558598, 2);
        layoutIds.put(2131558599, 3);
        layoutIds.put(2131558650, 4);
        layoutIds.put(2131558769, 5);
        layoutIds.put(2131558772, 6);
        layoutIds.put(2131558773, 7);
        layoutIds.put(2131558775, 8);
        layoutIds.put(2131558777, 9);
        layoutIds.put(2131558782, 10);
        layoutIds.put(2131558785, 11);
        layoutIds.put(2131558789, 12);
    }

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.solririo.iconshape.DataBinderMapperImpl());
        arrayList.add(new com.galnerel.edit.studio.DataBinderMapperImpl());
        arrayList.add(new com.midelor.util.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(int layoutId, View view) {
        // SparseIntArray.get returns 0 for an absent key, and every stored value is at least 1, so
        // 0 means the layout is not handled here. For example, an id missing from the table gives
        // 0 and the method returns null.
        int layoutIndex = layoutIds.get(layoutId);
        if (layoutIndex <= 0) {
            return null;
        }
        // The root of each data-binding layout carries a string tag of the form layout/<name>_0. A
        // null tag on a mapped layout is treated as an error, not as a miss.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (layoutIndex) {
            case 1:
                // A different tag means the view was not inflated from the layout that layoutId
                // names. The exception message is built from the received tag and a fixed text.
                if (!"layout/color_picker_hue_bottom_layout_0".equals(tag)) {
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for color_picker_hue_bottom_layout is invalid. Received: "));
                }
                // mapBindings walks the view tree and fills an array of the given size from the
                // views' binding tags and viewsWithIds. Slot 0 is the root, here a LinearLayout.
                Object[] objMapBindings = ViewDataBinding.mapBindings(view, 3, null, ColorPickerHueBottomBinding.viewsWithIds);
                // Each cast checks the view's class at that slot and throws ClassCastException if
                // the layout holds a different class there.
                ColorPickSatView colorPickSatView = (ColorPickSatView) objMapBindings[2];
                ColorPickHueView colorPickHueView = (ColorPickHueView) objMapBindings[1];
                ColorPickerHueBottomBinding colorPickerHueBottomBinding = new ColorPickerHueBottomBinding(0, view, null);
                // Setting every dirty bit makes all expressions count as changed on the first
                // binding pass.
                colorPickerHueBottomBinding.mDirtyFlags = -1L;
                ((LinearLayout) objMapBindings[0]).setTag(null);
                // The root's string tag was cleared just above so that it is not matched again.
                // setRootTag stores this binding on the root under R.id.dataBinding, so later
                // lookups find it instead of building another.
                colorPickerHueBottomBinding.setRootTag(view);
                // Schedules the rebind that pushes the current values into the views.
                colorPickerHueBottomBinding.invalidateAll();
                return colorPickerHueBottomBinding;
            case 2:
                if (!"layout/color_scheme_dialog_test_layout_0".equals(tag)) {
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for color_scheme_dialog_test_layout is invalid. Received: "));
                }
                // Seven slots with a ConstraintLayout root: ImageViews at 1 and 2, a RadioGroup at
                // 3, RadioButtons at 4 and 5, and a RecyclerView at 6.
                Object[] objMapBindings2 = ViewDataBinding.mapBindings(view, 7, null, ColorSchemeDialogTestBinding.viewsWithIds);
                RadioButton radioButton = (RadioButton) objMapBindings2[5];
                RadioButton radioButton2 = (RadioButton) objMapBindings2[4];
                RecyclerView recyclerView = (RecyclerView) objMapBindings2[6];
                RadioGroup radioGroup = (RadioGroup) objMapBindings2[3];
                ImageView imageView = (ImageView) objMapBindings2[1];
                ImageView imageView2 = (ImageView) objMapBindings2[2];
                ColorSchemeDialogTestBinding colorSchemeDialogTestBinding = new ColorSchemeDialogTestBinding(0, view, null);
                colorSchemeDialogTestBinding.mDirtyFlags = -1L;
                ((ConstraintLayout) objMapBindings2[0]).setTag(null);
                colorSchemeDialogTestBinding.setRootTag(view);
                colorSchemeDialogTestBinding.invalidateAll();
                return colorSchemeDialogTestBinding;
            case 3:
                if (!"layout/color_scheme_dialog_test_layout_item_0".equals(tag)) {
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for color_scheme_dialog_test_layout_item is invalid. Received: "));
                }
                // Three slots with a RelativeLayout root: a TextView at 1 and a RecyclerView at 2.
                Object[] objMapBindings3 = ViewDataBinding.mapBindings(view, 3, null, ColorSchemeDialogTestItemBinding.viewsWithIds);
                RecyclerView recyclerView2 = (RecyclerView) objMapBindings3[2];
                TextView textView = (TextView) objMapBindings3[1];
                ColorSchemeDialogTestItemBinding colorSchemeDialogTestItemBinding = new ColorSchemeDialogTestItemBinding(0, view, null);
                colorSchemeDialogTestItemBinding.mDirtyFlags = -1L;
                ((RelativeLayout) objMapBindings3[0]).setTag(null);
                colorSchemeDialogTestItemBinding.setRootTag(view);
                colorSchemeDialogTestItemBinding.invalidateAll();
                return colorSchemeDialogTestItemBinding;
            case 4:
                if (!"layout/dialog_download_progress_0".equals(tag)) {
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for dialog_download_progress is invalid. Received: "));
                }
                // Nine slots with a ConstraintLayout root. Slot numbers follow the binding tags in
                // the layout, so a layout edit that renumbers them changes which view each cast
                // sees.
                Object[] objMapBindings4 = ViewDataBinding.mapBindings(view, 9, null, DownloadProgressDialogBinding.viewsWithIds);
                MaterialButton materialButton = (MaterialButton) objMapBindings4[8];
                MaterialButton materialButton2 = (MaterialButton) objMapBindings4[7];
                LinearLayout linearLayout = (LinearLayout) objMapBindings4[6];
                LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) objMapBindings4[4];
                TextView textView2 = (TextView) objMapBindings4[2];
                TextView textView3 = (TextView) objMapBindings4[3];
                TextView textView4 = (TextView) objMapBindings4[5];
                TextView textView5 = (TextView) objMapBindings4[1];
                DownloadProgressDialogBinding downloadProgressDialogBinding = new DownloadProgressDialogBinding(0, view, null);
                downloadProgressDialogBinding.mDirtyFlags = -1L;
                ((ConstraintLayout) objMapBindings4[0]).setTag(null);
                downloadProgressDialogBinding.setRootTag(view);
                downloadProgressDialogBinding.invalidateAll();
                return downloadProgressDialogBinding;
            case 5:
                if (!"layout/icon_back_layout_item_0".equals(tag)) {
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for icon_back_layout_item is invalid. Received: "));
                }
                // Sixteen slots under a LinearLayout root. The binding constructor receives the
                // three ConstraintLayouts at 1, 6 and 11, in that order.
                Object[] objMapBindings5 = ViewDataBinding.mapBindings(view, 16, null, IconBackLayoutItemBinding.viewsWithIds);
                ImageView imageView3 = (ImageView) objMapBindings5[2];
                ImageView imageView4 = (ImageView) objMapBindings5[3];
                ImageView imageView5 = (ImageView) objMapBindings5[4];
                ImageView imageView6 = (ImageView) objMapBindings5[5];
                ImageView imageView7 = (ImageView) objMapBindings5[7];
                ImageView imageView8 = (ImageView) objMapBindings5[8];
                ImageView imageView9 = (ImageView) objMapBindings5[9];
                ImageView imageView10 = (ImageView) objMapBindings5[10];
                ImageView imageView11 = (ImageView) objMapBindings5[12];
                ImageView imageView12 = (ImageView) objMapBindings5[13];
                ImageView imageView13 = (ImageView) objMapBindings5[14];
                ImageView imageView14 = (ImageView) objMapBindings5[15];
                ConstraintLayout constraintLayout = (ConstraintLayout) objMapBindings5[1];
                ConstraintLayout constraintLayout2 = (ConstraintLayout) objMapBindings5[6];
                ConstraintLayout constraintLayout3 = (ConstraintLayout) objMapBindings5[11];
                IconBackLayoutItemBinding iconBackLayoutItemBinding = new IconBackLayoutItemBinding(null, view, constraintLayout, constraintLayout2, constraintLayout3);
                iconBackLayoutItemBinding.mDirtyFlags = -1L;
                ((LinearLayout) objMapBindings5[0]).setTag(null);
                iconBackLayoutItemBinding.setRootTag(view);
                iconBackLayoutItemBinding.invalidateAll();
                return iconBackLayoutItemBinding;
            case 6:
                if (!"layout/icon_dec_layout_item_0".equals(tag)) {
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for icon_dec_layout_item is invalid. Received: "));
                }
                // Eleven slots under a LinearLayout root. The ConstraintLayouts at 1 and 6 go to
                // the binding constructor, with ImageViews at 2–5 and 7–10.
                Object[] objMapBindings6 = ViewDataBinding.mapBindings(view, 11, null, IconDecLayoutItemBinding.viewsWithIds);
                ImageView imageView15 = (ImageView) objMapBindings6[2];
                ImageView imageView16 = (ImageView) objMapBindings6[3];
                ImageView imageView17 = (ImageView) objMapBindings6[4];
                ImageView imageView18 = (ImageView) objMapBindings6[5];
                ImageView imageView19 = (ImageView) objMapBindings6[7];
                ImageView imageView20 = (ImageView) objMapBindings6[8];
                ImageView imageView21 = (ImageView) objMapBindings6[9];
                ImageView imageView22 = (ImageView) objMapBindings6[10];
                ConstraintLayout constraintLayout4 = (ConstraintLayout) objMapBindings6[1];
                ConstraintLayout constraintLayout5 = (ConstraintLayout) objMapBindings6[6];
                IconDecLayoutItemBinding iconDecLayoutItemBinding = new IconDecLayoutItemBinding(null, view, constraintLayout4, constraintLayout5);
                iconDecLayoutItemBinding.mDirtyFlags = -1L;
                ((LinearLayout) objMapBindings6[0]).setTag(null);
                iconDecLayoutItemBinding.setRootTag(view);
                iconDecLayoutItemBinding.invalidateAll();
                return iconDecLayoutItemBinding;
            case 7:
                if (!"layout/icon_dec_location_bottom_layout_0".equals(tag)) {
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for icon_dec_location_bottom_layout is invalid. Received: "));
                }
                // Nine slots under a LinearLayout root: three AppCompatSeekBars at 2, 5 and 8 and
                // six TextViews. They are passed in slot order 4, 5, 3, 2, 1, 7, 8, 6, which must
                // line up with the constructor's parameters.
                Object[] objMapBindings7 = ViewDataBinding.mapBindings(view, 9, null, IconDecLocationBottomLayoutBinding.viewsWithIds);
                TextView textView6 = (TextView) objMapBindings7[4];
                AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) objMapBindings7[5];
                TextView textView7 = (TextView) objMapBindings7[3];
                AppCompatSeekBar appCompatSeekBar2 = (AppCompatSeekBar) objMapBindings7[2];
                TextView textView8 = (TextView) objMapBindings7[1];
                TextView textView9 = (TextView) objMapBindings7[7];
                AppCompatSeekBar appCompatSeekBar3 = (AppCompatSeekBar) objMapBindings7[8];
                TextView textView10 = (TextView) objMapBindings7[6];
                IconDecLocationBottomLayoutBinding iconDecLocationBottomLayoutBinding = new IconDecLocationBottomLayoutBinding(null, view, textView6, appCompatSeekBar, textView7, appCompatSeekBar2, textView8, textView9, appCompatSeekBar3, textView10);
                iconDecLocationBottomLayoutBinding.mDirtyFlags = -1L;
                ((LinearLayout) objMapBindings7[0]).setTag(null);
                iconDecLocationBottomLayoutBinding.setRootTag(view);
                iconDecLocationBottomLayoutBinding.invalidateAll();
                return iconDecLocationBottomLayoutBinding;
            case 8:
                if (!"layout/icon_mask_layout_item_0".equals(tag)) {
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for icon_mask_layout_item is invalid. Received: "));
                }
                // This layout has a single bound view, so mapBindings gets one slot and no
                // viewsWithIds. Slot 0 is the root itself, an ImageView, which the binding
                // receives directly.
                IconMaskLayoutItemBinding iconMaskLayoutItemBinding = new IconMaskLayoutItemBinding(null, view, (ImageView) ViewDataBinding.mapBindings(view, 1, null, null)[0]);
                iconMaskLayoutItemBinding.mDirtyFlags = -1L;
                // The root is the imageView field, so its tag is cleared through that field. The
                // binding is then stored under R.id.dataBinding directly, the same tag setRootTag
                // sets.
                iconMaskLayoutItemBinding.imageView.setTag(null);
                view.setTag(R.id.dataBinding, iconMaskLayoutItemBinding);
                iconMaskLayoutItemBinding.invalidateAll();
                return iconMaskLayoutItemBinding;
            case 9:
                if (!"layout/icon_pack_edit_item_0".equals(tag)) {
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for icon_pack_edit_item is invalid. Received: "));
                }
                // Three slots with a ConstraintLayout root: the ImageView at 1 and the TextView at
                // 2, both handed to the binding.
                Object[] objMapBindings8 = ViewDataBinding.mapBindings(view, 3, null, IconPackEditItemBinding.viewsWithIds);
                ImageView imageView23 = (ImageView) objMapBindings8[1];
                TextView textView11 = (TextView) objMapBindings8[2];
                IconPackEditItemBinding iconPackEditItemBinding = new IconPackEditItemBinding(null, view, imageView23, textView11);
                iconPackEditItemBinding.mDirtyFlags = -1L;
                ((ConstraintLayout) objMapBindings8[0]).setTag(null);
                iconPackEditItemBinding.setRootTag(view);
                iconPackEditItemBinding.invalidateAll();
                return iconPackEditItemBinding;
            case 10:
                if (!"layout/icon_shadow_edit_bottom_layout_0".equals(tag)) {
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for icon_shadow_edit_bottom_layout is invalid. Received: "));
                }
                // Twenty-three slots, the most of any layout here. LinearLayouts sit at 0, 1, 3,
                // 7, 11, 15 and 19, AppCompatSeekBars at 6, 10, 14, 18 and 22, and a
                // ColorPickerPanelView at 2.
                Object[] objMapBindings9 = ViewDataBinding.mapBindings(view, 23, null, IconShadowEditBottomLayoutBinding.viewsWithIds);
                LinearLayout linearLayout2 = (LinearLayout) objMapBindings9[15];
                AppCompatSeekBar appCompatSeekBar4 = (AppCompatSeekBar) objMapBindings9[18];
                TextView textView12 = (TextView) objMapBindings9[17];
                TextView textView13 = (TextView) objMapBindings9[16];
                LinearLayout linearLayout3 = (LinearLayout) objMapBindings9[1];
                LinearLayout linearLayout4 = (LinearLayout) objMapBindings9[7];
                AppCompatSeekBar appCompatSeekBar5 = (AppCompatSeekBar) objMapBindings9[10];
                TextView textView14 = (TextView) objMapBindings9[9];
                TextView textView15 = (TextView) objMapBindings9[8];
                LinearLayout linearLayout5 = (LinearLayout) objMapBindings9[19];
                AppCompatSeekBar appCompatSeekBar6 = (AppCompatSeekBar) objMapBindings9[22];
                TextView textView16 = (TextView) objMapBindings9[21];
                TextView textView17 = (TextView) objMapBindings9[20];
                LinearLayout linearLayout6 = (LinearLayout) objMapBindings9[3];
                TextView textView18 = (TextView) objMapBindings9[5];
                TextView textView19 = (TextView) objMapBindings9[4];
                ColorPickerPanelView colorPickerPanelView = (ColorPickerPanelView) objMapBindings9[2];
                AppCompatSeekBar appCompatSeekBar7 = (AppCompatSeekBar) objMapBindings9[6];
                LinearLayout linearLayout7 = (LinearLayout) objMapBindings9[11];
                AppCompatSeekBar appCompatSeekBar8 = (AppCompatSeekBar) objMapBindings9[14];
                TextView textView20 = (TextView) objMapBindings9[13];
                TextView textView21 = (TextView) objMapBindings9[12];
                IconShadowEditBottomLayoutBinding iconShadowEditBottomLayoutBinding = new IconShadowEditBottomLayoutBinding(0, view, null);
                iconShadowEditBottomLayoutBinding.mDirtyFlags = -1L;
                ((LinearLayout) objMapBindings9[0]).setTag(null);
                iconShadowEditBottomLayoutBinding.setRootTag(view);
                iconShadowEditBottomLayoutBinding.invalidateAll();
                return iconShadowEditBottomLayoutBinding;
            case 11:
                if (!"layout/icon_shape_edit_item_0".equals(tag)) {
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for icon_shape_edit_item is invalid. Received: "));
                }
                // Same single-slot shape as case 8: the root is an AppCompatCheckBox, which the
                // binding keeps in its checkBox field.
                IconShapeEditItemBinding iconShapeEditItemBinding = new IconShapeEditItemBinding(null, view, (AppCompatCheckBox) ViewDataBinding.mapBindings(view, 1, null, null)[0]);
                iconShapeEditItemBinding.mDirtyFlags = -1L;
                // The tag is cleared through the field because the field is the root; the binding
                // is then attached under R.id.dataBinding.
                iconShapeEditItemBinding.checkBox.setTag(null);
                view.setTag(R.id.dataBinding, iconShapeEditItemBinding);
                iconShapeEditItemBinding.invalidateAll();
                return iconShapeEditItemBinding;
            case 12:
                if (!"layout/icon_stroke_edit_item_0".equals(tag)) {
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for icon_stroke_edit_item is invalid. Received: "));
                }
                // Four slots with a RelativeLayout root: ImageViews at 2 and 1, passed in that
                // order, and a TextView at 3.
                Object[] objMapBindings10 = ViewDataBinding.mapBindings(view, 4, null, IconStrokeEditItemBinding.viewsWithIds);
                ImageView imageView24 = (ImageView) objMapBindings10[2];
                ImageView imageView25 = (ImageView) objMapBindings10[1];
                TextView textView22 = (TextView) objMapBindings10[3];
                IconStrokeEditItemBinding iconStrokeEditItemBinding = new IconStrokeEditItemBinding(null, view, imageView24, imageView25, textView22);
                iconStrokeEditItemBinding.mDirtyFlags = -1L;
                ((RelativeLayout) objMapBindings10[0]).setTag(null);
                iconStrokeEditItemBinding.setRootTag(view);
                iconStrokeEditItemBinding.invalidateAll();
                return iconStrokeEditItemBinding;
            // No stored value reaches this branch, since the table holds only 1 to 12; control
            // falls through to return null.
            default:
                break;
        }
        return null;
    }

    /**
     * Entry for layouts with several root views. It never builds a binding: it returns null when
     * the array is empty, the layout id is not in the table, or the first view already has a tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(int layoutId, View[] views) {
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only when views is non-empty, the layout id is mapped and views[0] has no tag;
        // this is the same failure the single-view overload reports for a missing tag.
        throw new RuntimeException("view must have a tag");
    }
}
