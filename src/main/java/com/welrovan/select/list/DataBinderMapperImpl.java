/*
 * Maps a layout resource id and its inflated root view to a generated data binding for the app
 * list item layout, and lists two further mappers that are consulted for their own layouts.
 * getDataBinder looks the id up in layoutIdMap, checks the root view's tag, splits the view tree
 * into its bound views and returns a binding marked fully dirty, ready for its first pass.
 */
package com.welrovan.select.list;

import app.databinding.SettingItemBindingImpl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.StringUtils;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LIBAPPLISTITEMLAYOUT = 1;

  /**
   * Maps layout resource ids to the slot numbers used by the switch in getDataBinder;
   * SparseIntArray.get returns 0 for an unknown id, which the callers treat as not handled.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(com.welrovan.select.R.layout.lib_applist_item_layout, LAYOUT_LIBAPPLISTITEMLAYOUT);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.midelor.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(int localizedLayoutId, View view) {
    int localizedLayoutIdSlot = layoutIdMap.get(localizedLayoutId);
    if (localizedLayoutIdSlot > 0) {
      final Object tag = view.getTag();
      // The tag names the layout variant, so an untagged root cannot be matched and is rejected
      // before the switch.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutIdSlot) {
        case  LAYOUT_LIBAPPLISTITEMLAYOUT: {
          if ("layout/lib_applist_item_layout_0".equals(tag)) {
            // mapBindings fills five slots using SettingItemBindingImpl.viewIdValues: slot 0 is
            // the root RelativeLayout and slots 1 to 4 are the views cast below.
            Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, SettingItemBindingImpl.viewIdValues);
            TextView secondaryText = (TextView) bindings[4];
            TextView titleText = (TextView) bindings[3];
            ImageView iconView = (ImageView) bindings[1];
            CheckBox checkBox = (CheckBox) bindings[2];
            SettingItemBindingImpl binding = new SettingItemBindingImpl(null, view, titleText, iconView, checkBox);
            // -1L sets every dirty bit; the root's tag is then cleared and replaced through
            // setRootTag before invalidateAll schedules the first rebind.
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.withPrefix(tag, "The tag for lib_applist_item_layout is invalid. Received: "));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(int localizedLayoutId, View[] views) {
    // Returns null for an empty array or an unknown id; for the item layout it only requires a tag
    // on the first view and still returns null.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutIdSlot = layoutIdMap.get(localizedLayoutId);
    if (localizedLayoutIdSlot > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
