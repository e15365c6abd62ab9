/*
 * Turns an inflated layout's root view into the typed data binding object for one of 25 layouts.
 * The static block maps each layout resource id to a local number from 1 to 25. getDataBinder
 * looks that number up and checks the root's tag against one exact "layout/<name>_0" string. It
 * then gathers the child views with ViewDataBinding.mapBindings, passes them to a binding
 * constructor, marks all flags dirty and calls invalidateAll. Ids missing from the table return
 * null, leaving those layouts to other mappers such as the ones collectDependencies lists; a known
 * id with a null or wrong tag throws instead.
 */
package com.welrovan.theme;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welrovan.theme.store.SlideButton;
import com.welrovan.theme.store.ThemeTab;
import com.welrovan.theme.store.TransformSetImageView;
import com.welrovan.theme.store.progress.ColorLoadingTextView;
import com.welrovan.theme.store.progress.MyProgressBar;
import com.welrovan.theme.store.util.FlowLayout;
import com.welrovan.theme.store.view.CustomRecyclerView;
import com.welrovan.theme.store.view.DetailTitleBar;
import com.welrovan.theme.store.view.MaskView;
import com.welrovan.theme.store.view.ThemeAppBarLayout;
import com.liveeffectlib.views.BackEditText;
import com.liveeffectlib.views.DownloadProgressButton;

import app.ads.StringUtils;

import app.databinding2.ImageOverlayBinding;
import app.databinding2.RadioButtonBinding;
import app.databinding2.ThemeDetailBinding;
import app.databinding2.ListPageBinding;
import app.databinding2.DownloadBinding;
import app.databinding2.TabPagerBinding;
import app.databinding2.GenericBinding;
import app.databinding2.ThemeTabFragmentBindingImpl;
import app.databinding2.ContentPageBindingImpl;
import app.databinding2.FilterOptionsBindingImpl;
import app.databinding2.ThemeStoreDetailBindingImpl;
import app.databinding2.RecyclerPanelBindingImpl;
import app.databinding2.AvatarCardBindingImpl;
import app.databinding2.ThemeEditorBinding;
import app.databinding2.TitleBinding;
import app.databinding2.PreviewImageBinding;
import app.databinding2.SettingsBinding;
import app.databinding2.ProgressRowBinding;
import app.databinding2.HomeBinding;
import app.databinding2.SwitchSettingsBinding;
import app.databinding2.RecyclerBinding;
import app.databinding2.ListContainerBindingImpl;
import app.databinding2.ItemCardBindingImpl;
import app.databinding2.LoadingListBindingImpl;
import app.databinding2.DownloadButtonBindingImpl;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

/**
 * Extends the data binding library's DataBinderMapper and keeps no instance state, so each lookup
 * depends only on the static layoutIds table and the arguments passed in.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as "not one of these layouts". No constant may be 0 or negative, and
   * each must be distinct for the switch cases to compile.
   */
  private static final int LAYOUT_DETAILTITLEBARLAYOUT = 1;
  private static final int LAYOUT_ICONSHAPEITEM = 2;
  private static final int LAYOUT_LAYOUTWALLPAPERNEWDETAILACTIVITY = 3;
  private static final int LAYOUT_LAYOUTWPDETAILFRAGMENT = 4;
  private static final int LAYOUT_LAYOUTWPPREVIEWITEM = 5;
  private static final int LAYOUT_LIVEWALLPAPERTABACTIVITY = 6;
  private static final int LAYOUT_MINETABACTIVITY = 7;
  private static final int LAYOUT_PLAYWALLPAPERACTIVITY = 8;
  private static final int LAYOUT_SETWALLPAPERACTIVITY = 9;
  private static final int LAYOUT_SIMPLESTORELAYOUT = 10;
  private static final int LAYOUT_THEMEDETAILLAYOUT = 11;
  private static final int LAYOUT_THEMEFEEDVIEW = 12;
  private static final int LAYOUT_THEMELATESTVIEWITEM = 13;
  private static final int LAYOUT_THEMELIBSEARCHLAYOUT = 14;
  private static final int LAYOUT_THEMEMOREITEM = 15;
  private static final int LAYOUT_THEMEPREITEM = 16;
  private static final int LAYOUT_THEMEPREVIEWCONFIGLAYOUT = 17;
  private static final int LAYOUT_THEMEPREVIEWITEM = 18;
  private static final int LAYOUT_THEMEPREVIEWLAYOUT = 19;
  private static final int LAYOUT_THEMETABACTIVITY = 20;
  private static final int LAYOUT_WALLPAPERCATEGORYVIEW = 21;
  private static final int LAYOUT_WALLPAPEREACHCATEGORYACTIVITY = 22;
  private static final int LAYOUT_WALLPAPERFEEDITEMVIEW = 23;
  private static final int LAYOUT_WALLPAPERLATESTVIEWLIST = 24;
  private static final int LAYOUT_WALLPAPERPREVIEWBOTTOMBARLAYOUT = 25;

  // Maps layout resource ids to the local layout numbers used below
  public static final SparseIntArray layoutIds;

  static {
    // The initial capacity of 25 matches the 25 puts below. A new layout needs a constant, a put
    // here and a switch case. With a put but no case, getDataBinder returns null for it; with a
    // case but no put, that case is never reached.
    layoutIds = new SparseIntArray(25);
    // Keys are layout resource ids and values are local numbers. For example,
    // detail_title_bar_layout maps to 1, so looking up its id yields 1 and selects the first
    // switch case.
    layoutIds.put(com.welrovan.theme.R.layout.detail_title_bar_layout, LAYOUT_DETAILTITLEBARLAYOUT);
    layoutIds.put(com.welrovan.theme.R.layout.icon_shape_item, LAYOUT_ICONSHAPEITEM);
    layoutIds.put(com.welrovan.theme.R.layout.layout_wallpaper_new_detail_activity, LAYOUT_LAYOUTWALLPAPERNEWDETAILACTIVITY);
    layoutIds.put(com.welrovan.theme.R.layout.layout_wp_detail_fragment, LAYOUT_LAYOUTWPDETAILFRAGMENT);
    layoutIds.put(com.welrovan.theme.R.layout.layout_wp_preview_item, LAYOUT_LAYOUTWPPREVIEWITEM);
    layoutIds.put(com.welrovan.theme.R.layout.live_wallpaper_tab_activity, LAYOUT_LIVEWALLPAPERTABACTIVITY);
    layoutIds.put(com.welrovan.theme.R.layout.mine_tab_activity, LAYOUT_MINETABACTIVITY);
    layoutIds.put(com.welrovan.theme.R.layout.play_wallpaper_activity, LAYOUT_PLAYWALLPAPERACTIVITY);
    layoutIds.put(com.welrovan.theme.R.layout.set_wallpaper_activity, LAYOUT_SETWALLPAPERACTIVITY);
    layoutIds.put(com.welrovan.theme.R.layout.simple_store_layout, LAYOUT_SIMPLESTORELAYOUT);
    layoutIds.put(com.welrovan.theme.R.layout.theme_detail_layout, LAYOUT_THEMEDETAILLAYOUT);
    layoutIds.put(com.welrovan.theme.R.layout.theme_feed_view, LAYOUT_THEMEFEEDVIEW);
    layoutIds.put(com.welrovan.theme.R.layout.theme_latest_view_item, LAYOUT_THEMELATESTVIEWITEM);
    layoutIds.put(com.welrovan.theme.R.layout.theme_lib_search_layout, LAYOUT_THEMELIBSEARCHLAYOUT);
    layoutIds.put(com.welrovan.theme.R.layout.theme_more_item, LAYOUT_THEMEMOREITEM);
    layoutIds.put(com.welrovan.theme.R.layout.theme_pre_item, LAYOUT_THEMEPREITEM);
    layoutIds.put(com.welrovan.theme.R.layout.theme_preview_config_layout, LAYOUT_THEMEPREVIEWCONFIGLAYOUT);
    layoutIds.put(com.welrovan.theme.R.layout.theme_preview_item, LAYOUT_THEMEPREVIEWITEM);
    layoutIds.put(com.welrovan.theme.R.layout.theme_preview_layout, LAYOUT_THEMEPREVIEWLAYOUT);
    layoutIds.put(com.welrovan.theme.R.layout.theme_tab_activity, LAYOUT_THEMETABACTIVITY);
    layoutIds.put(com.welrovan.theme.R.layout.wallpaper_category_view, LAYOUT_WALLPAPERCATEGORYVIEW);
    layoutIds.put(com.welrovan.theme.R.layout.wallpaper_each_category_activity, LAYOUT_WALLPAPEREACHCATEGORYACTIVITY);
    layoutIds.put(com.welrovan.theme.R.layout.wallpaper_feed_item_view, LAYOUT_WALLPAPERFEEDITEMVIEW);
    layoutIds.put(com.welrovan.theme.R.layout.wallpaper_latest_view_list, LAYOUT_WALLPAPERLATESTVIEWLIST);
    layoutIds.put(com.welrovan.theme.R.layout.wallpaper_preview_bottom_bar_layout, LAYOUT_WALLPAPERPREVIEWBOTTOMBARLAYOUT);
  }

  /**
   * Returns the mappers for layouts this mapper does not know. Each call builds a fresh instance
   * of each one, in the fixed order below.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A capacity of 7 matches the seven adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The first entry is the data binding library's own base adapters mapper; the other six come
    // from other packages of the program.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.android.wallpaper.DataBinderMapperImpl());
    result.add(new com.da.config.DataBinderMapperImpl());
    result.add(new com.solririo.iconshape.DataBinderMapperImpl());
    result.add(new com.galnerel.edit.studio.DataBinderMapperImpl());
    result.add(new com.midelor.util.DataBinderMapperImpl());
    result.add(new com.liveeffectlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout in three steps: resolve the local number, validate
   * the root tag, then run the matching case. Every local number from 1 to 25 has a case, so null
   * comes only from an id that is not in the table.
   */
  @Override
  public final ViewDataBinding getDataBinder(int layoutId, View view) {
    // For an id outside the table, get yields 0. For example, a layout owned by a dependency
    // mapper gives 0 and goes straight to return null without reading the view's tag.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag is rejected here with a RuntimeException, before any per-layout
      // IllegalArgumentException could be reached. Each case then compares this tag with exactly
      // one expected string.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case except layout_wp_preview_item follows the same shape: exact tag match,
      // mapBindings with a slot count, casts by slot index, construction, dirty flags, tag
      // clearing and invalidateAll. The slot indices come from the layout's binding tags, so
      // moving views in the layout without updating these casts gives ClassCastException or the
      // wrong views.
      switch(localizedLayoutId) {
        case  LAYOUT_DETAILTITLEBARLAYOUT: {
          // equals is called on the literal, so a tag that is not a String just fails the match
          // and reaches the throw below.
          if ("layout/detail_title_bar_layout_0".equals(tag)) {
            Object viewsWithIds = ImageOverlayBinding.sViewsWithIds;
            // mapBindings walks the view tree and fills a 3-slot array. Slot 0 holds the root, and
            // the other slots hold views found by binding tag or by the ids in sViewsWithIds. The
            // count must be at least one more than the highest index cast below, which here is 2.
            Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, ImageOverlayBinding.sViewsWithIds);
            ImageView imageView = (ImageView) bindings[1];
            TextView textView = (TextView) bindings[2];
            ImageOverlayBinding binding = new ImageOverlayBinding(null, view, imageView);
            // -1L has all 64 bits set, so every flag the binding tracks counts as dirty when
            // invalidateAll runs next.
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            // setRootTag attaches the binding to the root view through the library. Because the
            // plain layout tag was just cleared, a second getDataBinder call on the same view
            // would hit the null-tag RuntimeException instead of building a second binding.
            binding.setRootTag(view);
            // invalidateAll runs last, after fields, tags and the root attachment are in place.
            binding.invalidateAll();
            return binding;
          }
          // A known layout id paired with a different tag string ends here. StringUtils.concat
          // builds the message from the received tag and a fixed text that names the expected
          // layout.
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for detail_title_bar_layout is invalid. Received: "));
        }
        case  LAYOUT_ICONSHAPEITEM: {
          if ("layout/icon_shape_item_0".equals(tag)) {
            // With no sViewsWithIds and a count of 1, only the root is collected. Slot 0 is cast
            // straight to AppCompatRadioButton, so this layout's root must itself be that button.
            AppCompatRadioButton radioButton = (AppCompatRadioButton) ViewDataBinding.mapBindings(view, 1, null, null)[0];
            RadioButtonBinding binding = new RadioButtonBinding(null, view, radioButton);
            binding.mDirtyFlags = -1L;
            // The root's layout tag is cleared through the radioButton field, because that field
            // holds the root itself.
            binding.radioButton.setTag(null);
            // The binding is stored on the root with view.setTag under the integer key 2131362450,
            // not through setRootTag. The set_wallpaper_activity, simple_store_layout,
            // theme_preview_item, wallpaper_category_view, wallpaper_each_category_activity and
            // wallpaper_preview_bottom_bar_layout cases do the same.
            view.setTag(2131362450, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for icon_shape_item is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTWALLPAPERNEWDETAILACTIVITY: {
          if ("layout/layout_wallpaper_new_detail_activity_0".equals(tag)) {
            Object viewsWithIds = ThemeDetailBinding.sViewsWithIds;
            // There are eleven slots, indices 0 to 10, with a CoordinatorLayout root at slot 0.
            // The constructor takes seven views in its own parameter order (slots 8, 1, 4, 2, 10,
            // 3, 6), so changing the layout or the constructor means rechecking both lists.
            Object[] bindings = ViewDataBinding.mapBindings(view, 11, null, ThemeDetailBinding.sViewsWithIds);
            ThemeAppBarLayout appBarLayout = (ThemeAppBarLayout) bindings[8];
            FrameLayout frameLayout = (FrameLayout) bindings[1];
            ViewPager2 firstPager = (ViewPager2) bindings[4];
            MaskView maskView = (MaskView) bindings[5];
            View firstView = (View) bindings[2];
            View secondView = (View) bindings[10];
            CustomRecyclerView recyclerView = (CustomRecyclerView) bindings[3];
            ColorLoadingTextView loadingTextView = (ColorLoadingTextView) bindings[7];
            DetailTitleBar titleBar = (DetailTitleBar) bindings[9];
            ViewPager2 secondPager = (ViewPager2) bindings[6];
            ThemeDetailBinding binding = new ThemeDetailBinding(null, view,
                appBarLayout, frameLayout, firstPager, firstView, secondView, recyclerView, secondPager);
            binding.mDirtyFlags = -1L;
            // The plain tag is cleared on the binding's frameContainer view here, and on the root
            // just below.
            binding.frameContainer.setTag(null);
            ((CoordinatorLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for layout_wallpaper_new_detail_activity is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTWPDETAILFRAGMENT: {
          if ("layout/layout_wp_detail_fragment_0".equals(tag)) {
            Object viewsWithIds = ListPageBinding.sViewsWithIds;
            // The constructor takes slots 4, 3, 5 and 2 in that order, not in slot order, so check
            // each argument's slot when editing this case.
            Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, ListPageBinding.sViewsWithIds);
            ImageView imageView = (ImageView) bindings[4];
            TextView firstText = (TextView) bindings[3];
            RecyclerView recyclerView = (RecyclerView) bindings[5];
            TextView secondText = (TextView) bindings[2];
            TextView thirdText = (TextView) bindings[1];
            ListPageBinding binding = new ListPageBinding(null, view, imageView, firstText,
                recyclerView, secondText);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for layout_wp_detail_fragment is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTWPPREVIEWITEM: {
          if ("layout/layout_wp_preview_item_0".equals(tag)) {
            Object viewsWithIds = DownloadBinding.sViewsWithIds;
            // This case wraps the single root in a one-element array and hands it to
            // DownloadBinding's View[] constructor. It sets no dirty flags, clears no tag and
            // calls no invalidateAll, and returns whatever that constructor builds.
            View[] views = {view};
            return new DownloadBinding(views);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for layout_wp_preview_item is invalid. Received: "));
        }
        case  LAYOUT_LIVEWALLPAPERTABACTIVITY: {
          if ("layout/live_wallpaper_tab_activity_0".equals(tag)) {
            Object viewsWithIds = TabPagerBinding.sViewsWithIds;
            // There are four slots: a ConstraintLayout root, ThemeTab at 1, ImageView at 2 and
            // ViewPager at 3. They are passed in the order image, tab, pager.
            Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, TabPagerBinding.sViewsWithIds);
            ImageView imageView = (ImageView) bindings[2];
            ThemeTab themeTab = (ThemeTab) bindings[1];
            ViewPager viewPager = (ViewPager) bindings[3];
            TabPagerBinding binding = new TabPagerBinding(null, view, imageView, themeTab,
                viewPager);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for live_wallpaper_tab_activity is invalid. Received: "));
        }
        case  LAYOUT_MINETABACTIVITY: {
          if ("layout/mine_tab_activity_0".equals(tag)) {
            Object viewsWithIds = GenericBinding.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, GenericBinding.sViewsWithIds);
            ThemeTab themeTab = (ThemeTab) bindings[1];
            ViewPager viewPager = (ViewPager) bindings[2];
            // GenericBinding is built from an int argument of 0, the root and null, unlike the
            // other cases, which pass null first and then the root.
            GenericBinding binding = new GenericBinding(0, view, null);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for mine_tab_activity is invalid. Received: "));
        }
        case  LAYOUT_PLAYWALLPAPERACTIVITY: {
          if ("layout/play_wallpaper_activity_0".equals(tag)) {
            Object viewsWithIds = ThemeTabFragmentBindingImpl.sViewsWithIds;
            // There are seven slots under a FrameLayout root. The arguments follow the
            // constructor's order, taking slots 1, 3, 5, 6 and 2.
            Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, ThemeTabFragmentBindingImpl.sViewsWithIds);
            ThemeTab themeTab = (ThemeTab) bindings[1];
            SwitchMaterial switchView = (SwitchMaterial) bindings[3];
            ViewPager viewPager = (ViewPager) bindings[5];
            ImageView firstImage = (ImageView) bindings[6];
            ImageView secondImage = (ImageView) bindings[2];
            ImageView thirdImage = (ImageView) bindings[4];
            ThemeTabFragmentBindingImpl binding = new ThemeTabFragmentBindingImpl(null, view, themeTab,
                switchView, viewPager, firstImage, secondImage);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for play_wallpaper_activity is invalid. Received: "));
        }
        case  LAYOUT_SETWALLPAPERACTIVITY: {
          if ("layout/set_wallpaper_activity_0".equals(tag)) {
            Object viewsWithIds = ContentPageBindingImpl.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(view, 11, null, ContentPageBindingImpl.sViewsWithIds);
            ConstraintLayout constraintLayout = (ConstraintLayout) bindings[2];
            ImageView firstImage = (ImageView) bindings[6];
            ImageView secondImage = (ImageView) bindings[3];
            ImageView thirdImage = (ImageView) bindings[7];
            MyProgressBar progressBar = (MyProgressBar) bindings[9];
            RelativeLayout rootLayout = (RelativeLayout) bindings[0];
            TransformSetImageView transformImage = (TransformSetImageView) bindings[1];
            SlideButton slideButton = (SlideButton) bindings[5];
            Toolbar toolbar = (Toolbar) bindings[10];
            Button button = (Button) bindings[4];
            FrameLayout frameLayout = (FrameLayout) bindings[8];
            // The constructor receives the RelativeLayout from slot 0. contentView is then cast to
            // RelativeLayout for the tag clear, so that field must hold a RelativeLayout or a
            // ClassCastException follows.
            ContentPageBindingImpl binding = new ContentPageBindingImpl(null, view, rootLayout);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) binding.contentView).setTag(null);
            view.setTag(2131362450, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for set_wallpaper_activity is invalid. Received: "));
        }
        case  LAYOUT_SIMPLESTORELAYOUT: {
          if ("layout/simple_store_layout_0".equals(tag)) {
            Object viewsWithIds = FilterOptionsBindingImpl.sViewsWithIds;
            // The four AppCompatRadioButtons sit in slots 3 to 6. They are passed as slots 5 and
            // 6, then the RadioGroup and root, then slots 3 and 4.
            Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, FilterOptionsBindingImpl.sViewsWithIds);
            FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[1];
            AppCompatRadioButton firstButton = (AppCompatRadioButton) bindings[5];
            AppCompatRadioButton secondButton = (AppCompatRadioButton) bindings[6];
            RadioGroup radioGroup = (RadioGroup) bindings[2];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            AppCompatRadioButton thirdButton = (AppCompatRadioButton) bindings[3];
            AppCompatRadioButton fourthButton = (AppCompatRadioButton) bindings[4];
            FilterOptionsBindingImpl binding = new FilterOptionsBindingImpl(null, view, firstButton, secondButton,
                radioGroup, rootLayout, thirdButton, fourthButton);
            binding.mDirtyFlags = -1L;
            // The tag clear goes through the optionsLayout field; the slot-0 ConstraintLayout was
            // passed to the constructor as rootLayout.
            binding.optionsLayout.setTag(null);
            view.setTag(2131362450, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for simple_store_layout is invalid. Received: "));
        }
        case  LAYOUT_THEMEDETAILLAYOUT: {
          if ("layout/theme_detail_layout_0".equals(tag)) {
            Object viewsWithIds = ThemeStoreDetailBindingImpl.sViewsWithIds;
            // There are sixteen slots, 0 to 15. The DownloadProgressButton sits at the highest
            // index, 15, which is why the count is 16.
            Object[] bindings = ViewDataBinding.mapBindings(view, 16, null, ThemeStoreDetailBindingImpl.sViewsWithIds);
            ThemeAppBarLayout appBarLayout = (ThemeAppBarLayout) bindings[10];
            RecyclerView recyclerView = (RecyclerView) bindings[9];
            LinearLayout linearLayout = (LinearLayout) bindings[14];
            MaskView maskView = (MaskView) bindings[13];
            View firstView = (View) bindings[12];
            CustomRecyclerView customRecyclerView = (CustomRecyclerView) bindings[1];
            ImageView imageView = (ImageView) bindings[6];
            TextView firstText = (TextView) bindings[5];
            DownloadProgressButton downloadButton = (DownloadProgressButton) bindings[15];
            View secondView = (View) bindings[7];
            TextView secondText = (TextView) bindings[8];
            ConstraintLayout constraintLayout = (ConstraintLayout) bindings[2];
            TextView thirdText = (TextView) bindings[3];
            TextView fourthText = (TextView) bindings[4];
            DetailTitleBar titleBar = (DetailTitleBar) bindings[11];
            ThemeStoreDetailBindingImpl binding = new ThemeStoreDetailBindingImpl(null, view, appBarLayout, recyclerView,
                firstView, customRecyclerView, imageView, firstText, downloadButton, secondView, constraintLayout,
                thirdText, fourthText);
            binding.mDirtyFlags = -1L;
            ((CoordinatorLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for theme_detail_layout is invalid. Received: "));
        }
        case  LAYOUT_THEMEFEEDVIEW: {
          if ("layout/theme_feed_view_0".equals(tag)) {
            Object viewsWithIds = RecyclerPanelBindingImpl.sViewsWithIds;
            // There are three slots: a FrameLayout root, a plain View at 1 and the RecyclerView at
            // 2, passed in slot order.
            Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, RecyclerPanelBindingImpl.sViewsWithIds);
            View childView = (View) bindings[1];
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            RecyclerPanelBindingImpl binding = new RecyclerPanelBindingImpl(null, view, childView, recyclerView);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for theme_feed_view is invalid. Received: "));
        }
        case  LAYOUT_THEMELATESTVIEWITEM: {
          if ("layout/theme_latest_view_item_0".equals(tag)) {
            Object viewsWithIds = AvatarCardBindingImpl.sViewsWithIds;
            // There are eight slots under a ConstraintLayout root. The ShapeableImageView at slot
            // 1 is the first view argument, followed by slots 2, 5, 6, 7 and 4.
            Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, AvatarCardBindingImpl.sViewsWithIds);
            LinearLayout firstLayout = (LinearLayout) bindings[3];
            ShapeableImageView shapeableImage = (ShapeableImageView) bindings[1];
            ImageView firstImage = (ImageView) bindings[2];
            LinearLayout secondLayout = (LinearLayout) bindings[5];
            ImageView secondImage = (ImageView) bindings[6];
            TextView firstText = (TextView) bindings[7];
            TextView secondText = (TextView) bindings[4];
            AvatarCardBindingImpl binding = new AvatarCardBindingImpl(null, view, shapeableImage, firstImage,
                secondLayout, secondImage, firstText, secondText);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for theme_latest_view_item is invalid. Received: "));
        }
        case  LAYOUT_THEMELIBSEARCHLAYOUT: {
          if ("layout/theme_lib_search_layout_0".equals(tag)) {
            Object viewsWithIds = ThemeEditorBinding.sViewsWithIds;
            // This is the largest mapping here, with 23 slots (0 to 22). Five groups each take
            // three consecutive slots: a LinearLayout, then a title TextView, then a FlowLayout.
            // For example, the first group uses slots 14, 15 and 16, and the fifth uses 8, 9 and
            // 10.
            Object[] bindings = ViewDataBinding.mapBindings(view, 23, null, ThemeEditorBinding.sViewsWithIds);
            ImageView firstImage = (ImageView) bindings[2];
            ImageView secondImage = (ImageView) bindings[5];
            BackEditText editText = (BackEditText) bindings[4];
            LinearLayout firstGroup = (LinearLayout) bindings[14];
            FlowLayout firstFlow = (FlowLayout) bindings[16];
            TextView firstTitle = (TextView) bindings[15];
            LinearLayout secondGroup = (LinearLayout) bindings[17];
            FlowLayout secondFlow = (FlowLayout) bindings[19];
            TextView secondTitle = (TextView) bindings[18];
            LinearLayout thirdGroup = (LinearLayout) bindings[20];
            FlowLayout thirdFlow = (FlowLayout) bindings[22];
            TextView thirdTitle = (TextView) bindings[21];
            LinearLayout fourthGroup = (LinearLayout) bindings[11];
            FlowLayout fourthFlow = (FlowLayout) bindings[13];
            TextView fourthTitle = (TextView) bindings[12];
            LinearLayout fifthGroup = (LinearLayout) bindings[8];
            FlowLayout fifthFlow = (FlowLayout) bindings[10];
            TextView fifthTitle = (TextView) bindings[9];
            RecyclerView recyclerView = (RecyclerView) bindings[6];
            FrameLayout frameLayout = (FrameLayout) bindings[3];
            LinearLayout topLayout = (LinearLayout) bindings[1];
            ScrollView scrollView = (ScrollView) bindings[7];
            // Arguments are matched only by position, and many share a type (ImageView,
            // FlowLayout, TextView). A swapped pair would still compile but bind the wrong views,
            // so the order must track the constructor's parameters exactly.
            ThemeEditorBinding binding = new ThemeEditorBinding(null, view, firstImage, secondImage,
                editText, firstFlow, secondFlow, secondTitle, thirdFlow, thirdTitle, fourthFlow, fourthTitle,
                fifthFlow, fifthTitle, recyclerView, scrollView);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for theme_lib_search_layout is invalid. Received: "));
        }
        case  LAYOUT_THEMEMOREITEM: {
          if ("layout/theme_more_item_0".equals(tag)) {
            Object viewsWithIds = TitleBinding.sViewsWithIds;
            // There are two slots: the RelativeLayout root at 0 and the single TextView at 1.
            Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, TitleBinding.sViewsWithIds);
            TextView textView = (TextView) bindings[1];
            TitleBinding binding = new TitleBinding(null, view, textView);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for theme_more_item is invalid. Received: "));
        }
        case  LAYOUT_THEMEPREITEM: {
          if ("layout/theme_pre_item_0".equals(tag)) {
            Object viewsWithIds = PreviewImageBinding.sViewsWithIds;
            // There are two slots: a CardView root at 0 and the ImageView at 1, which is the one
            // child passed on.
            Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, PreviewImageBinding.sViewsWithIds);
            ImageView imageView = (ImageView) bindings[1];
            PreviewImageBinding binding = new PreviewImageBinding(null, view, imageView);
            binding.mDirtyFlags = -1L;
            ((CardView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for theme_pre_item is invalid. Received: "));
        }
        case  LAYOUT_THEMEPREVIEWCONFIGLAYOUT: {
          if ("layout/theme_preview_config_layout_0".equals(tag)) {
            Object viewsWithIds = SettingsBinding.sViewsWithIds;
            // There are twenty slots. Radio buttons come in two classes, plain RadioButton at
            // slots 11 and 12 and AppCompatRadioButton at 15 to 19, so each cast must follow the
            // class the layout actually declares.
            Object[] bindings = ViewDataBinding.mapBindings(view, 20, null, SettingsBinding.sViewsWithIds);
            RadioButton firstRadio = (RadioButton) bindings[11];
            ImageView firstImage = (ImageView) bindings[3];
            ImageView secondImage = (ImageView) bindings[2];
            ScrollView scrollView = (ScrollView) bindings[5];
            ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
            RadioButton secondRadio = (RadioButton) bindings[12];
            RecyclerView recyclerView = (RecyclerView) bindings[4];
            TextView firstText = (TextView) bindings[9];
            TextView secondText = (TextView) bindings[13];
            ViewPager2 viewPager = (ViewPager2) bindings[6];
            LinearLayout linearLayout = (LinearLayout) bindings[7];
            AppCompatRadioButton firstOption = (AppCompatRadioButton) bindings[15];
            RadioGroup firstGroup = (RadioGroup) bindings[14];
            RadioGroup secondGroup = (RadioGroup) bindings[10];
            AppCompatSeekBar seekBar = (AppCompatSeekBar) bindings[8];
            AppCompatRadioButton secondOption = (AppCompatRadioButton) bindings[18];
            AppCompatRadioButton thirdOption = (AppCompatRadioButton) bindings[19];
            AppCompatRadioButton fourthOption = (AppCompatRadioButton) bindings[17];
            AppCompatRadioButton fifthOption = (AppCompatRadioButton) bindings[16];
            // Eighteen child views are passed positionally after null and the root. Many share a
            // type, so the argument list is where an edit is most likely to go wrong without a
            // compile error.
            SettingsBinding binding = new SettingsBinding(null, view, firstRadio,
                firstImage, secondImage, constraintLayout, secondRadio, recyclerView, firstText, secondText,
                viewPager, linearLayout, firstOption, firstGroup, secondGroup, seekBar, secondOption, thirdOption,
                fourthOption, fifthOption);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for theme_preview_config_layout is invalid. Received: "));
        }
        case  LAYOUT_THEMEPREVIEWITEM: {
          if ("layout/theme_preview_item_0".equals(tag)) {
            Object viewsWithIds = ProgressRowBinding.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, ProgressRowBinding.sViewsWithIds);
            LinearLayout rootLayout = (LinearLayout) bindings[0];
            ImageView imageView = (ImageView) bindings[1];
            TextView textView = (TextView) bindings[2];
            ProgressRowBinding binding = new ProgressRowBinding(null, view, rootLayout, imageView, textView);
            binding.mDirtyFlags = -1L;
            // The root's tag is cleared through the binding's rowLayout field rather than
            // bindings[0], and the binding is stored under the fixed integer key instead of
            // through setRootTag.
            binding.rowLayout.setTag(null);
            view.setTag(2131362450, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for theme_preview_item is invalid. Received: "));
        }
        case  LAYOUT_THEMEPREVIEWLAYOUT: {
          if ("layout/theme_preview_layout_0".equals(tag)) {
            Object viewsWithIds = HomeBinding.sViewsWithIds;
            // There are fifteen slots. Slot 14, the highest index used, is a FrameLayout, and slot
            // 0, the root, is also a FrameLayout.
            Object[] bindings = ViewDataBinding.mapBindings(view, 15, null, HomeBinding.sViewsWithIds);
            TextView firstText = (TextView) bindings[13];
            ImageView firstImage = (ImageView) bindings[4];
            LinearLayout firstLayout = (LinearLayout) bindings[7];
            TextView secondText = (TextView) bindings[12];
            FrameLayout frameLayout = (FrameLayout) bindings[14];
            ConstraintLayout constraintLayout = (ConstraintLayout) bindings[3];
            ImageView secondImage = (ImageView) bindings[5];
            RecyclerView recyclerView = (RecyclerView) bindings[6];
            ImageView thirdImage = (ImageView) bindings[10];
            View childView = (View) bindings[1];
            LinearLayout secondLayout = (LinearLayout) bindings[9];
            TextView thirdText = (TextView) bindings[11];
            TextView fourthText = (TextView) bindings[8];
            ImageView fourthImage = (ImageView) bindings[2];
            HomeBinding binding = new HomeBinding(null, view, firstText, firstImage,
                secondText, frameLayout, constraintLayout, secondImage, recyclerView, thirdImage, childView,
                thirdText, fourthText, fourthImage, firstLayout, secondLayout);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for theme_preview_layout is invalid. Received: "));
        }
        case  LAYOUT_THEMETABACTIVITY: {
          if ("layout/theme_tab_activity_0".equals(tag)) {
            Object viewsWithIds = SwitchSettingsBinding.sViewsWithIds;
            // There are seven slots: the LinearLayout root at 0 and six children at 1 to 6, all of
            // which reach the constructor.
            Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, SwitchSettingsBinding.sViewsWithIds);
            ThemeTab themeTab = (ThemeTab) bindings[1];
            Spinner spinner = (Spinner) bindings[3];
            SwitchMaterial switchView = (SwitchMaterial) bindings[4];
            ImageView firstImage = (ImageView) bindings[5];
            ImageView secondImage = (ImageView) bindings[2];
            ViewPager viewPager = (ViewPager) bindings[6];
            SwitchSettingsBinding binding = new SwitchSettingsBinding(null, view, themeTab, spinner, switchView,
                firstImage, secondImage, viewPager);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for theme_tab_activity is invalid. Received: "));
        }
        case  LAYOUT_WALLPAPERCATEGORYVIEW: {
          if ("layout/wallpaper_category_view_0".equals(tag)) {
            // With no sViewsWithIds and a count of 1, the root is itself the RecyclerView taken
            // from slot 0. Its tag is cleared through the recyclerView field.
            RecyclerView recyclerView = (RecyclerView) ViewDataBinding.mapBindings(view, 1, null, null)[0];
            RecyclerBinding binding = new RecyclerBinding(null, view, recyclerView);
            binding.mDirtyFlags = -1L;
            binding.recyclerView.setTag(null);
            view.setTag(2131362450, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for wallpaper_category_view is invalid. Received: "));
        }
        case  LAYOUT_WALLPAPEREACHCATEGORYACTIVITY: {
          if ("layout/wallpaper_each_category_activity_0".equals(tag)) {
            Object viewsWithIds = ListContainerBindingImpl.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, ListContainerBindingImpl.sViewsWithIds);
            RecyclerView recyclerView = (RecyclerView) bindings[3];
            LinearLayout rootLayout = (LinearLayout) bindings[0];
            Toolbar toolbar = (Toolbar) bindings[2];
            FrameLayout frameLayout = (FrameLayout) bindings[1];
            // This constructor takes the root view first, with no leading null. It then takes the
            // slot-0 LinearLayout, the RecyclerView from slot 3 and a null last argument.
            ListContainerBindingImpl binding = new ListContainerBindingImpl(view,
                rootLayout, recyclerView, null);
            binding.mDirtyFlags = -1L;
            binding.rowLayout.setTag(null);
            view.setTag(2131362450, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for wallpaper_each_category_activity is invalid. Received: "));
        }
        case  LAYOUT_WALLPAPERFEEDITEMVIEW: {
          if ("layout/wallpaper_feed_item_view_0".equals(tag)) {
            Object viewsWithIds = ItemCardBindingImpl.sViewsWithIds;
            // There are six slots under a CardView root. The five children are passed as slots 4,
            // 5, 2, 1 and 3.
            Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, ItemCardBindingImpl.sViewsWithIds);
            ImageView firstImage = (ImageView) bindings[4];
            TextView textView = (TextView) bindings[5];
            ImageView secondImage = (ImageView) bindings[2];
            ImageView thirdImage = (ImageView) bindings[1];
            LinearLayout linearLayout = (LinearLayout) bindings[3];
            ItemCardBindingImpl binding = new ItemCardBindingImpl(null, view, firstImage,
                textView, secondImage, thirdImage, linearLayout);
            binding.mDirtyFlags = -1L;
            ((CardView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for wallpaper_feed_item_view is invalid. Received: "));
        }
        case  LAYOUT_WALLPAPERLATESTVIEWLIST: {
          if ("layout/wallpaper_latest_view_list_0".equals(tag)) {
            Object viewsWithIds = LoadingListBindingImpl.sViewsWithIds;
            // There are three slots: a RelativeLayout root, the ListView at 1 and the ProgressBar
            // at 2. The ProgressBar is passed to the constructor first.
            Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, LoadingListBindingImpl.sViewsWithIds);
            ProgressBar progressBar = (ProgressBar) bindings[2];
            ListView listView = (ListView) bindings[1];
            LoadingListBindingImpl binding = new LoadingListBindingImpl(null, view, progressBar, listView);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for wallpaper_latest_view_list is invalid. Received: "));
        }
        case  LAYOUT_WALLPAPERPREVIEWBOTTOMBARLAYOUT: {
          if ("layout/wallpaper_preview_bottom_bar_layout_0".equals(tag)) {
            Object viewsWithIds = DownloadButtonBindingImpl.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, DownloadButtonBindingImpl.sViewsWithIds);
            LinearLayout rootLayout = (LinearLayout) bindings[0];
            DownloadProgressButton downloadButton = (DownloadProgressButton) bindings[1];
            // The LinearLayout root from slot 0 and the DownloadProgressButton from slot 1 are
            // passed in. The tag clear then goes through the buttonContainer field, and the
            // binding is stored under the fixed integer key.
            DownloadButtonBindingImpl binding = new DownloadButtonBindingImpl(null,
                view, rootLayout, downloadButton);
            binding.mDirtyFlags = -1L;
            binding.buttonContainer.setTag(null);
            view.setTag(2131362450, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for wallpaper_preview_bottom_bar_layout is invalid. Received: "));
        }
      }
    }
    // Reached when layoutIds has no entry for the id (local number 0), without reading the view's
    // tag. The null result means this mapper does not handle that layout.
    return null;
  }

  /**
   * Array form for a binding that spans several root views. Only layout_wp_preview_item, bound by
   * DownloadBinding, has a case, so every other known layout returns null here.
   */
  @Override
  public final ViewDataBinding getDataBinder(int layoutId, View[] views) {
    // An empty array returns null before any lookup, which also keeps views[0] below from throwing
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read and checked; the remaining views go to DownloadBinding
      // as given.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // For example, theme_detail_layout maps to 11 and has no case here, so it leaves the
        // switch and returns null even when its tag is valid.
        case  LAYOUT_LAYOUTWPPREVIEWITEM: {
          if ("layout/layout_wp_preview_item_0".equals(tag)) {
            // The array goes on unchanged. The single-view overload reaches the same constructor
            // by wrapping its one view in a one-element array.
            return new DownloadBinding(views);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for layout_wp_preview_item is invalid. Received: "));
        }
      }
    }
    // Reached for unknown ids and for known layouts that have no multi-root case.
    return null;
  }
}
