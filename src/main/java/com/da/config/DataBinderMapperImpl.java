/*
 * Maps incoming ids to data binding classes for two layouts. A static SparseIntArray turns an id
 * into one of two internal codes. The root view's tag is then checked against the tag the layout
 * is expected to carry before the matching binding is built over the given views. Ids missing from
 * the table yield null, and collectDependencies lists two further mappers alongside this one.
 */
package com.da.config;

import android.util.SparseIntArray;
import android.view.View;

import app.ads.StringUtils;

import ui.nativead.MediumTemplateBinding;
import ui.nativead.NativeAdBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;

public class  DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_GNTADNATIVELAYOUT = 1;

  private static final int LAYOUT_GNTMEDIUMTEMPLATEVIEW = 2;

  /**
   * Keys are the ids callers pass as mLayoutId and values are the internal codes 1 and 2. A
   * missing key reads back as 0, which both getDataBinder methods treat as not handled here.
   */
  public static final SparseIntArray layoutIds;

  static {
    layoutIds = new SparseIntArray(2);
    layoutIds.put(2131558752, LAYOUT_GNTADNATIVELAYOUT);
    layoutIds.put(2131558753, LAYOUT_GNTMEDIUMTEMPLATEVIEW);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.midelor.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(int mLayoutId, View view) {
    // SparseIntArray.get returns 0 for unknown ids, so the test below rejects them, which is why
    // the internal codes start at 1.
    int localizedLayoutId = layoutIds.get(mLayoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only check that the view really came from the expected layout, so an
      // untagged root is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_GNTADNATIVELAYOUT: {
          // Only the exact tag string is accepted. For example, a view tagged for the medium
          // template but passed with the native layout's id throws IllegalArgumentException here,
          // with the received tag in the message.
          if("layout/gnt_ad_native_layout_0".equals(tag)) {
            return new NativeAdBinding(new View[]{view});
          }
          throw new IllegalArgumentException(StringUtils.withPrefix(tag,"The tag for gnt_ad_native_layout is invalid. Received: "));
        }
        case  LAYOUT_GNTMEDIUMTEMPLATEVIEW: {
          if("layout/gnt_medium_template_view_0".equals(tag)) {
            return new MediumTemplateBinding(new View[]{view});
          }
          throw new IllegalArgumentException(StringUtils.withPrefix(tag,"The tag for gnt_medium_template_view is invalid. Received: "));
        }
      }
    }
    // Reached only for unmapped ids, because each known case either returns a binding or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(int mLayoutId, View[] views) {
    // An empty array has no root to read a tag from, so null is returned before any lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(mLayoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the whole array is then handed to the binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_GNTADNATIVELAYOUT: {
          if("layout/gnt_ad_native_layout_0".equals(tag)) {
            return new NativeAdBinding(views);
          }
          throw new IllegalArgumentException(StringUtils.withPrefix(tag,"The tag for gnt_ad_native_layout is invalid. Received: "));
        }
        case  LAYOUT_GNTMEDIUMTEMPLATEVIEW: {
          if("layout/gnt_medium_template_view_0".equals(tag)) {
            return new MediumTemplateBinding(views);
          }
          throw new IllegalArgumentException(StringUtils.withPrefix(tag,"The tag for gnt_medium_template_view is invalid. Received: "));
        }
      }
    }
    return null;
  }
}
