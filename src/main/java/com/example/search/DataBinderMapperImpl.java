/*
 * Turns layout resource ids into data-binding objects for five layouts. layoutIds maps each
 * resource id to a small local constant. getDataBinder switches on that constant, checks that the
 * root view's tag names the expected layout, gathers the tagged views with mapBindings and builds
 * the matching binding class. It then marks every binding dirty and refreshes it. An id missing
 * from the table gives null. collectDependencies lists the mappers of the libraries this module
 * depends on.
 */
package com.example.search;

import com.welrovan.os14.launcher.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.example.search.view.ObservableNestedScrollView;

import app.ads.StringUtils;

import java.util.ArrayList;
import java.util.List;

import databinding.CardManagerBindingImpl;
import databinding.HotWordBindingImpl;
import databinding.RecentAppsBindingImpl;
import databinding.SearchBindingImpl;
import databinding.TopSitesBindingImpl;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CARDMANAGER = 1;

  private static final int LAYOUT_HOTWORD = 2;

  private static final int LAYOUT_RECENTAPPS = 3;

  private static final int LAYOUT_SEARCH = 4;

  private static final int LAYOUT_TOPSITES = 5;

  /**
   * SparseIntArray.get returns 0 for absent keys, so the local constants start at 1 and 0 can mean
   * "not one of these layouts".
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(R.layout.card_manager, LAYOUT_CARDMANAGER);
    layoutIds.put(R.layout.hot_word, LAYOUT_HOTWORD);
    layoutIds.put(R.layout.recent_apps, LAYOUT_RECENTAPPS);
    layoutIds.put(R.layout.search, LAYOUT_SEARCH);
    layoutIds.put(R.layout.top_sites, LAYOUT_TOPSITES);
  }

  @Override
  public final List collectDependencies() {
    // The list is sized for exactly the three dependency mappers added below.
    List result = new ArrayList(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.midelor.util.DataBinderMapperImpl());
    result.add(new com.yanzhenjie.recyclerview.swipe.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(int layoutId, View view) {
    // An unknown layoutId yields 0 here, which skips the switch and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        // The tag is required because it is the only thing that confirms the view was inflated
        // from the expected layout.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CARDMANAGER: {
          // Only this exact tag string is accepted; any other value throws
          // IllegalArgumentException carrying the received tag.
          if ("layout/card_manager_0".equals(tag)) {
            // mapBindings walks the view tree into an array of 3 slots, and the indexes read below
            // must stay inside that count.
            Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, CardManagerBindingImpl.sViewsWithIds);
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            Toolbar toolbar = (Toolbar) bindings[1];
            CardManagerBindingImpl binding = new CardManagerBindingImpl(null, view, recyclerView, toolbar);
            // -1L sets every bit of the dirty mask, so the first refresh runs all bindings rather
            // than none.
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for card_manager is invalid. Received: "));
        }
        case  LAYOUT_HOTWORD: {
          if ("layout/hot_word_0".equals(tag)) {
            // Five slots here: index 0 is the root LinearLayout, and the other indexes feed the
            // constructor's view arguments in their declared order.
            Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, HotWordBindingImpl.sViewsWithIds);
            RecyclerView recyclerView = (RecyclerView) bindings[4];
            LinearLayout layout = (LinearLayout) bindings[0];
            ImageView imageView = (ImageView) bindings[3];
            ImageButton imageButton = (ImageButton) bindings[2];
            FrameLayout frameLayout = (FrameLayout) bindings[1];
            HotWordBindingImpl binding = new HotWordBindingImpl(null, view, recyclerView, layout, imageView, imageButton, frameLayout);
            binding.mDirtyFlags = -1L;
            // The layout's tag is replaced with a fixed literal only after mapBindings has read
            // the tags.
            binding.layout.setTag("\u70ed\u8bcd");
            // The binding is stored on the root under a keyed tag, which leaves the view's plain
            // tag free.
            view.setTag(2131362450, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for hot_word is invalid. Received: "));
        }
        case  LAYOUT_RECENTAPPS: {
          if ("layout/recent_apps_0".equals(tag)) {
            // Four slots: two RecyclerViews at indexes 2 and 3 are passed in that order, after the
            // image view and the layout.
            Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, RecentAppsBindingImpl.sViewsWithIds);
            AppCompatImageView imageView = (AppCompatImageView) bindings[1];
            LinearLayout layout = (LinearLayout) bindings[0];
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            RecyclerView secondRecyclerView = (RecyclerView) bindings[3];
            RecentAppsBindingImpl binding = new RecentAppsBindingImpl(null, view, imageView, layout, recyclerView, secondRecyclerView);
            binding.mDirtyFlags = -1L;
            binding.layout.setTag("\u6700\u8fd1\u5e94\u7528");
            view.setTag(2131362450, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for recent_apps is invalid. Received: "));
        }
        case  LAYOUT_SEARCH: {
          if ("layout/search_0".equals(tag)) {
            // Fourteen slots are mapped; the constructor receives the views at indexes 9, 0, 1, 2
            // and 3, in that order.
            Object[] bindings = ViewDataBinding.mapBindings(view, 14, null, SearchBindingImpl.sViewsWithIds);
            LinearLayout linearLayout = (LinearLayout) bindings[5];
            View boundView9 = (View) bindings[9];
            ObservableNestedScrollView scrollView = (ObservableNestedScrollView) bindings[4];
            FrameLayout frameLayout = (FrameLayout) bindings[0];
            RelativeLayout relativeLayout = (RelativeLayout) bindings[1];
            FrameLayout innerFrameLayout = (FrameLayout) bindings[13];
            View boundView2 = (View) bindings[2];
            LinearLayout innerLinearLayout = (LinearLayout) bindings[6];
            View boundView3 = (View) bindings[3];
            EditText editText = (EditText) bindings[8];
            ImageView imageView11 = (ImageView) bindings[11];
            ImageView imageView10 = (ImageView) bindings[10];
            ImageView imageView12 = (ImageView) bindings[12];
            ImageView imageView7 = (ImageView) bindings[7];
            SearchBindingImpl binding = new SearchBindingImpl(null, view, boundView9, frameLayout, relativeLayout, boundView2, boundView3);
            binding.mDirtyFlags = -1L;
            // Both container tags are cleared so the layout-name tags do not remain on those
            // views.
            binding.frameLayout.setTag(null);
            binding.relativeLayout.setTag(null);
            view.setTag(2131362450, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for search is invalid. Received: "));
        }
        case  LAYOUT_TOPSITES: {
          if ("layout/top_sites_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, TopSitesBindingImpl.sViewsWithIds);
            LinearLayout layout = (LinearLayout) bindings[0];
            RecyclerView recyclerView = (RecyclerView) bindings[1];
            // Unlike the other constructors, this one takes the root view first and the null
            // argument last.
            TopSitesBindingImpl binding = new TopSitesBindingImpl(view, layout, recyclerView, null);
            binding.mDirtyFlags = -1L;
            binding.layout.setTag("\u70ed\u95e8\u7ad9\u70b9");
            view.setTag(2131362450, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for top_sites is invalid. Received: "));
        }
      }
    }
    // Reached only for ids missing from layoutIds, because each matched case either returns or
    // throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(int layoutId, View[] views) {
    // An empty array gives null before the table is consulted.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked: a missing tag throws, and every other path returns
      // null.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
