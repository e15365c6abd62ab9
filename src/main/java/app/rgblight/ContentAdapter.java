/*
 * One RecyclerView adapter serves five kinds of list, chosen by the mode field: RGB light items,
 * live effects, effect sections, wallpaper entries and a sectioned wallpaper feed. Every method
 * casts the untyped fields items, selectedKey and listener according to the mode, so they must
 * hold the matching types before the RecyclerView asks for counts or views. onCreateViewHolder
 * builds a holder for each view type and attaches this adapter as the click listener.
 * onBindViewHolder fills the row and writes its position into a view tag, and onClick reads that
 * tag back to find the item. In the selection lists a click can move the checked key and rebind
 * every row. In the wallpaper modes a click switches on the row's code to open another screen,
 * sometimes after a permission request.
 */
package app.rgblight;

import com.welrovan.os14.launcher.R;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.WallpaperFeedRows;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.midelor.ToolbarActivity;
import com.liveeffectlib.LiveEffectItem;
import com.liveeffectlib.edit.EditActivity;
import com.liveeffectlib.picmotion.PicMotionActivity;
import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.rgbLight.RGBLightItem;
import com.liveeffectlib.rgbLight.RGBLightSettingActivity;
import com.liveeffectlib.video.CustomVideoSelectorActivity;
import com.liveeffectlib.wallpaper.TopLikeRecyclerView;
import com.liveeffectlib.wallpaper.WallpaperItem;

import java.io.File;
import java.util.ArrayList;

import app.bridge.MultiTypeBridge;
import app.iconpicker.IconItemClickListener;
import app.launcher.panel.ItemClickListener;
import app.launcher.task.ConfigInit;
import effects.EffectClickListener;
import effects.EffectDetailViewHolder;
import effects.EffectSectionItem;
import effects.EffectSelectionListener;
import com.welrovan.os14.launcher.util.UIUtil;
import live.wallpaper.ui.WallpaperGroup;
import live.wallpaper.ui.LoadState;
import live.wallpaper.ui.NestedListViewHolder;
import live.wallpaper.ui.PlaceholderViewHolder;
import live.wallpaper.ui.PreviewViewHolder;
import live.wallpaper.ui.TextViewHolder;
import live.wallpaper.ui.WallpaperViewHolder;
import permissions.PermissionCallback;
import util.Helpers;
import tasks.BackgroundTaskRunner;

/**
 * The adapter is itself the View.OnClickListener, so one listener instance serves every row. Each
 * clickable view carries its adapter position as an Integer tag, which onClick uses to find the
 * item.
 */
public final class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    // 0: RGB lights, 1: live effects, 2: effect sections, 3: wallpaper entries, otherwise: wallpaper feed.
    // The meaning of items, selectedKey and listener depends on this mode.
    public final int mode;

    /**
     * Mode 0, 1, 2: items is the item list, selectedKey the checked key string. Mode 3: items is a
     * LoadState, selectedKey the Activity. Other modes: items is the Activity, selectedKey a WallpaperFeedRows
     * whose d field holds the WallpaperGroup list.
     */
    public Object items;
    /**
     * In modes 0 to 2 onClick updates this field itself, so it tracks the current choice.
     * onBindViewHolder compares each row's key to it with TextUtils.equals, which treats two nulls
     * as equal, so a null key here checks any row whose key is also null.
     */
    public Object selectedKey;
    /**
     * Mode 0 expects a MultiTypeBridge, mode 1 an EffectClickListener, mode 2 an
     * EffectSelectionListener, modes 3 and up a RequestListener. Only modes 0 to 2 check it for
     * null.
     */
    public Object listener;

    /**
     * Sets only the mode. items, selectedKey and listener stay null until the caller assigns them,
     * and getItemCount calls size() on the container, so the container must be assigned before the
     * adapter is attached.
     */
    public ContentAdapter(int i) {
        this.mode = i;
    }

    /**
     * Builds the live effect list (mode 1). previousPage is the key checked at first. The listener
     * stays null, so clicks only move the check mark until an EffectClickListener is assigned.
     */
    public ContentAdapter(ToolbarActivity micActivity, ArrayList<LiveEffectItem> arrayList, String previousPage) {
        this.mode = 1;
        this.items = arrayList;
        this.selectedKey = previousPage;
    }

    /**
     * Builds the effect section list (mode 2), with str as the checked key. onClick moves the
     * selection only when an EffectSelectionListener approves it, so until one is assigned no
     * click changes the check mark.
     */
    public ContentAdapter(String str, ArrayList<EffectSectionItem> arrayList) {
        this.mode = 2;
        this.items = arrayList;
        this.selectedKey = str;
    }

    /**
     * Modes 0 to 2 use one view type. Mode 3 uses the entry's position field and the feed mode
     * uses the row group's position field too. onCreateViewHolder and onClick branch on these same codes: 1, 2,
     * 4, 8 for mode 3, and powers of two from 1 to 128 for the feed.
     */
    public int getItemViewType(int i) {
        switch (this.mode) {
            case 3:
                return ((LoadState) this.items).wallpapers.get(i).position;
            case 4:
                // d holds the feed rows as an ArrayList of WallpaperGroup. Only mode 4 is matched
                // here; any other mode above 3 takes the default branch.
                return ((ArrayList<WallpaperGroup>) ((WallpaperFeedRows) this.selectedKey).d).get(i).position;
            default:
                return super.getItemViewType(i);
        }
    }

    /**
     * Each count comes from the same container that bind and click read for that mode, so the
     * positions the RecyclerView hands out index straight into it.
     */
    public int getItemCount() {
        switch (this.mode) {
            case 0:
                return ((ArrayList<RGBLightItem>) this.items).size();
            case 1:
                return ((ArrayList<LiveEffectItem>) this.items).size();
            case 2:
                return ((ArrayList<EffectSectionItem>) this.items).size();
            case 3:
                return ((LoadState) this.items).wallpapers.size();
            default:
                return ((ArrayList<WallpaperGroup>) ((WallpaperFeedRows) this.selectedKey).d).size();
        }
    }

    /**
     * Every branch first recovers the row index from the view's tag, which onBindViewHolder sets,
     * and indexes the mode's container with it. In modes 0 to 2 a view without the expected id is
     * ignored. In modes 3 and up a view whose tag is not an Integer is ignored.
     */
    public void onClick(View view) {
        int intValue;
        switch (this.mode) {
            case 0:
                if (view.getId() == R.id.root) {
                    int intValue2 = ((Integer) view.getTag()).intValue();
                    RGBLightItem itemData = ((ArrayList<RGBLightItem>) this.items).get(intValue2);
                    // The adapter's own checked key changes before the notify, so the rebind moves
                    // the check mark. Unlike mode 1, this happens even when the row that is
                    // already checked is clicked again.
                    this.selectedKey = itemData.key;
                    notifyDataSetChanged();
                    MultiTypeBridge clickListener = (MultiTypeBridge) this.listener;
                    if (clickListener != null) {
                        // pxValue of the bridge is cast to the RGBLightSettingActivity that owns
                        // this list. Its items list is indexed with the same position, so the
                        // activity's list and the adapter's list must be in the same order.
                        RGBLightSettingActivity settingActivity = (RGBLightSettingActivity) clickListener.pxValue;
                        RGBLightItem itemData2 = settingActivity.items.get(intValue2);
                        // Copies the chosen item into the activity's editing state: colorIndex
                        // takes the border type, level takes the border width and duration takes
                        // the cycle time. refreshViews runs after all of them are set.
                        settingActivity.selectedKey = itemData2.key;
                        settingActivity.colors = itemData2.colors;
                        settingActivity.colorIndex = itemData2.borderType;
                        settingActivity.level = itemData2.borderWidth;
                        settingActivity.duration = itemData2.cycleTime;
                        settingActivity.refreshViews();
                        settingActivity.rgbLightView.getRGBLight().setColors(settingActivity.colors);
                        // Maps the cycle time to the bar's 0 to 100 range by integer division. A
                        // duration of 0 gives 0. A duration of 3000 gives 100 - 30 = 70, 2550
                        // gives 100 - 25 = 75 and 9000 gives 10. Anything above 9000, such as
                        // 12000, gives a fixed 50.
                        settingActivity.periodBar.setProgress(settingActivity.duration != 0 ? settingActivity.duration <= 9000 ? 100 - settingActivity.duration / 100 : 50 : 0);
                        settingActivity.levelBar.setProgress(settingActivity.level);
                        // setShape receives the border width, which is the value just put in
                        // level, together with the border type held in colorIndex.
                        settingActivity.rgbLightView.getRGBLight().setShape(itemData2.borderWidth, settingActivity.colorIndex);
                        ColorListAdapter localMockAdapter = settingActivity.colorAdapter;
                        // The color list's highlight follows colorIndex, which here is the item's
                        // border type, and the list is redrawn so the highlight moves.
                        localMockAdapter.selectedIndex = settingActivity.colorIndex;
                        localMockAdapter.notifyDataSetChanged();
                    }
                    return;
                } else {
                    return;
                }
            case 1:
                if (view.getId() == R.id.container) {
                    int intValue3 = ((Integer) view.getTag()).intValue();
                    LiveEffectItem itemData3 = ((ArrayList<LiveEffectItem>) this.items).get(intValue3);
                    // Clicking the row that is already checked does nothing: there is no rebind
                    // and no listener call.
                    if (!TextUtils.equals(itemData3.getKey(), (String) this.selectedKey)) {
                        this.selectedKey = itemData3.getKey();
                        notifyDataSetChanged();
                        EffectClickListener clickListener2 = (EffectClickListener) this.listener;
                        if (clickListener2 != null) {
                            // The listener receives the clicked item after the adapter has already
                            // moved its own check mark.
                            clickListener2.onEffectClick(itemData3);
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 2:
                if (view.getId() == R.id.container) {
                    String str = ((EffectSectionItem) ((ArrayList<EffectSectionItem>) this.items).get(((Integer) view.getTag()).intValue())).key;
                    EffectSelectionListener itemSelectionChecker = (EffectSelectionListener) this.listener;
                    // The listener decides. The check mark moves only when onEffectSelected
                    // returns true, and with no listener nothing changes.
                    if (itemSelectionChecker != null && itemSelectionChecker.onEffectSelected(str)) {
                        this.selectedKey = str;
                        notifyDataSetChanged();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 3:
                Object tag = view.getTag();
                if (tag instanceof Integer) {
                    intValue = ((Integer) tag).intValue();
                    Activity ctx = (Activity) this.selectedKey;
                    LoadState state = (LoadState) this.items;
                    // rowCode is the entry's position field, the same code getItemViewType
                    // returned, so it matches the kind of holder that onCreateViewHolder built for
                    // this row.
                    int rowCode = state.wallpapers.get(intValue).position;
                    if (rowCode != 1) {
                        if (rowCode != 2) {
                            if (rowCode != 4) {
                                if (rowCode == 8) {
                                    final boolean[] started = new boolean[1];
                                    // requestIfNeeded gets a PermissionCallback built from a
                                    // one-element flag array, the activity and code 0.
                                    // PicMotionActivity starts here only when the call returns
                                    // false; when it returns true, this method does nothing more.
                                    if (!BackgroundTaskRunner.requestIfNeeded(ctx, new PermissionCallback(started, ctx, 0))) {
                                        ctx.startActivity(new Intent(ctx, PicMotionActivity.class));
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            // In this mode code 4 opens the video selector. The feed uses code 16
                            // for the same action.
                            CustomVideoSelectorActivity.start(ctx);
                            return;
                        }
                        // Code 2 rows open the preview for the entry's item with true as the last
                        // argument. The feed passes false for the same action.
                        PreviewActivity.start(ctx, state.wallpapers.get(intValue).item, true);
                        return;
                    }
                    final boolean[] started = new boolean[1];
                    // Code 1 follows the same pattern as code 8 but passes code 2 to the callback
                    // and starts EditActivity when requestIfNeeded returns false.
                    if (!BackgroundTaskRunner.requestIfNeeded(ctx, new PermissionCallback(started, ctx, 2))) {
                        ctx.startActivity(new Intent(ctx, EditActivity.class));
                        return;
                    }
                    return;
                }
                return;
            default:
                Object tag2 = view.getTag();
                if (!(tag2 instanceof Integer)) {
                    return;
                }
                int intValue4 = ((Integer) tag2).intValue();
                WallpaperFeedRows mh = (WallpaperFeedRows) this.selectedKey;
                // The feed codes differ from mode 3. 1 opens the editor, 2 the preview, 16 the
                // video selector, 32 PicMotionActivity and 64 another app. Codes 4 (nested list),
                // 8 (title) and 128 reach the final return without any action.
                int rowCode = ((ArrayList<WallpaperGroup>) mh.d).get(intValue4).position;
                Activity activity = (Activity) this.items;
                if (rowCode == 1) {
                    final boolean[] started = new boolean[1];
                    if (!BackgroundTaskRunner.requestIfNeeded(activity, new PermissionCallback(started, activity, 2))) {
                        activity.startActivity(new Intent(activity, EditActivity.class));
                        return;
                    }
                } else if (rowCode != 2) {
                    if (rowCode != 16) {
                        if (rowCode != 32) {
                            if (rowCode != 64) {
                                return;
                            }
                            // Launches the app with this fixed package name when the package
                            // manager returns a launch intent for it. If there is no intent, or
                            // startActivity throws, the exception is dropped and control falls
                            // through to UIUtil.gotoGooglePlay with the same package name.
                            PackageManager packageManager = activity.getPackageManager();
                            Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage("photowall.live.wallpaper");
                            if (launchIntentForPackage != null) {
                                try {
                                    activity.startActivity(launchIntentForPackage);
                                    return;
                                } catch (Exception unused) {
                                }
                            }
                            UIUtil.gotoGooglePlay(activity, "photowall.live.wallpaper");
                            return;
                        }
                        final boolean[] started = new boolean[1];
                        if (!BackgroundTaskRunner.requestIfNeeded(activity, new PermissionCallback(started, activity, 0))) {
                            activity.startActivity(new Intent(activity, PicMotionActivity.class));
                            return;
                        }
                        return;
                    }
                    CustomVideoSelectorActivity.start(activity);
                } else {
                    WallpaperItem itemData4 = ((ArrayList<WallpaperGroup>) mh.d).get(intValue4).item;
                    int itemType = itemData4.type;
                    // Only item types 0 to 5 and 7 open the preview. Any other type, such as 6 or
                    // a value above 7, shows a long toast instead.
                    if (itemType == 0 || itemType == 1 || itemType == 4 || itemType == 2 || itemType == 3 || itemType == 5 || itemType == 7) {
                        PreviewActivity.start(activity, itemData4, false);
                    } else {
                        Toast.makeText(activity, "Please download the latest version", Toast.LENGTH_LONG).show();
                    }
                }
                return;
        }
    }

    /**
     * Each mode casts the holder to the kind that onCreateViewHolder made for that mode and view
     * type. Rows are tagged with their position here and not at creation, because a holder is
     * recycled across positions and its tag must follow the row it currently shows.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolderMicpage, int i) {
        int likeCount;
        switch (this.mode) {
            case 0:
                ItemViewHolder viewHolderRgbLight = (ItemViewHolder) viewHolderMicpage;
                // The int is autoboxed to an Integer, which onClick casts back to find the item.
                viewHolderRgbLight.container.setTag(i);
                viewHolderRgbLight.iconView.setImageResource(((ArrayList<RGBLightItem>) this.items).get(i).iconRes);
                viewHolderRgbLight.nameView.setText(((ArrayList<RGBLightItem>) this.items).get(i).nameRes);
                String key = (String) this.selectedKey;
                if (TextUtils.equals(key, ((ArrayList<RGBLightItem>) this.items).get(i).key)) {
                    // The check mark shows only on the row whose key equals selectedKey.
                    viewHolderRgbLight.checkView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    viewHolderRgbLight.checkView.setVisibility(View.GONE);
                    return;
                }
            case 1:
                ItemViewHolder viewHolderLiveEffect = (ItemViewHolder) viewHolderMicpage;
                viewHolderLiveEffect.iconView.setImageResource(((ArrayList<LiveEffectItem>) this.items).get(i).iconRes);
                viewHolderLiveEffect.nameView.setText(((ArrayList<LiveEffectItem>) this.items).get(i).nameRes);
                // Every bind sets the check view to either VISIBLE or GONE, so a recycled row
                // never keeps a stale check mark.
                String key1 = (String) this.selectedKey;
                if (TextUtils.equals(key1, ((ArrayList<LiveEffectItem>) this.items).get(i).getKey())) {
                    viewHolderLiveEffect.checkView.setVisibility(View.VISIBLE);
                } else {
                    viewHolderLiveEffect.checkView.setVisibility(View.GONE);
                }
                viewHolderLiveEffect.container.setTag(Integer.valueOf(i));
                return;
            case 2:
                EffectDetailViewHolder viewHolderEffectSection = (EffectDetailViewHolder) viewHolderMicpage;
                EffectSectionItem itemData = ((ArrayList<EffectSectionItem>) this.items).get(i);
                viewHolderEffectSection.iconView.setImageResource(itemData.iconRes);
                viewHolderEffectSection.nameView.setText(itemData.title);
                String key2 = (String) this.selectedKey;
                if (TextUtils.equals(key2, itemData.key)) {
                    viewHolderEffectSection.checkView.setVisibility(View.VISIBLE);
                } else {
                    viewHolderEffectSection.checkView.setVisibility(View.GONE);
                }
                // The subtitle shows editedText only for sections marked edited. Otherwise it is
                // set to GONE, so a recycled row drops the text it showed before.
                if (itemData.edited) {
                    viewHolderEffectSection.subtitleView.setVisibility(View.VISIBLE);
                    viewHolderEffectSection.subtitleView.setText(itemData.editedText);
                } else {
                    viewHolderEffectSection.subtitleView.setVisibility(View.GONE);
                }
                viewHolderEffectSection.container.setTag(i);
                return;
            case 3:
                // Modes 3 and up set the click listener on the whole item view at every bind.
                // Modes 0 to 2 attach it to the container once, at creation.
                viewHolderMicpage.itemView.setTag(i);
                viewHolderMicpage.itemView.setOnClickListener(this);
                // Only preview rows (code 2) load an image. Placeholder rows need nothing beyond
                // the tag and the listener.
                if (viewHolderMicpage instanceof PreviewViewHolder) {
                    RequestListener imageLoader = (RequestListener) this.listener;
                    Activity context = (Activity) this.selectedKey;
                    PreviewViewHolder viewHolderWallpaper = (PreviewViewHolder) viewHolderMicpage;
                    WallpaperItem itemWallpaper = ((LoadState) this.items).wallpapers.get(i).item;
                    File file = new File(itemWallpaper.localPath);
                    // A local file that exists takes precedence over the thumbnail URL. For the
                    // file, Glide skips both the memory cache and the disk cache, so each bind
                    // decodes the file again instead of reusing a cached bitmap. The URL load
                    // keeps Glide's default caching.
                    if (file.exists()) {
                        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).asBitmap().centerCrop()).load(file).transition(GenericTransitionOptions.withNoTransition()).skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.NONE)).listener(imageLoader).into(viewHolderWallpaper.previewImage);
                    } else {
                        String str = itemWallpaper.thumbnailUrl;
                        // With no local file and an empty thumbnail URL, no load is started for
                        // this row and the previous image is cleared.
                        if (!TextUtils.isEmpty(str)) {
                            ((RequestBuilder) Glide.with(context).asBitmap().centerCrop()).load(str).transition(GenericTransitionOptions.withNoTransition()).listener(imageLoader).into(viewHolderWallpaper.previewImage);
                        } else {
                            Glide.with(context).clear(viewHolderWallpaper.previewImage);
                        }
                    }
                    View view2 = viewHolderWallpaper.rootView;
                    if (view2 != null) {
                        // INVISIBLE keeps the badge's space in the layout. The
                        // badge shows unless hideBadges is set and the item is not marked
                        // alwaysShowBadge.
                        view2.setVisibility((!BackgroundTaskRunner.hideBadges || itemWallpaper.alwaysShowBadge) ? View.VISIBLE : View.INVISIBLE);
                    }
                    // isNew is checked first, so an item that is both new and hot shows the new
                    // mark. When neither flag is set the mark is GONE, so a recycled view drops
                    // it.
                    if (itemWallpaper.isNew) {
                        viewHolderWallpaper.thumbnailImage.setVisibility(View.VISIBLE);
                        viewHolderWallpaper.thumbnailImage.setImageResource(R.drawable.ic_new);
                        return;
                    } else if (itemWallpaper.isHot) {
                        viewHolderWallpaper.thumbnailImage.setVisibility(View.VISIBLE);
                        viewHolderWallpaper.thumbnailImage.setImageResource(R.drawable.ic_hot);
                        return;
                    } else {
                        viewHolderWallpaper.thumbnailImage.setVisibility(View.GONE);
                        return;
                    }
                } else {
                    return;
                }
            default:
                viewHolderMicpage.itemView.setTag(i);
                viewHolderMicpage.itemView.setOnClickListener(this);
                // Codes 2, 64 and 128 all produce a WallpaperViewHolder, so getItemViewType is
                // read again to tell them apart.
                if (viewHolderMicpage instanceof WallpaperViewHolder) {
                    int itemViewType = getItemViewType(i);
                    RequestListener imageLoader2 = (RequestListener) this.listener;
                    Activity ctx = (Activity) this.items;
                    // Codes 128 and 64 are fixed entries that show a bundled drawable instead of a
                    // downloaded thumbnail.
                    if (itemViewType == 128) {
                        WallpaperViewHolder viewHolderSpecialWallpaper = (WallpaperViewHolder) viewHolderMicpage;
                        ((RequestBuilder) Glide.with(ctx).asBitmap().centerCrop()).load(R.drawable.ic_live_wallpaper).transition(GenericTransitionOptions.withNoTransition()).listener(imageLoader2).into(viewHolderSpecialWallpaper.iconView);
                        View mView = viewHolderSpecialWallpaper.checkBadge;
                        if (mView != null) {
                            mView.setVisibility(View.INVISIBLE);
                        }
                        // These fixed entries have no like overlay, so it is hidden. Their badge
                        // is set to INVISIBLE rather than GONE, so it keeps its space.
                        viewHolderSpecialWallpaper.overlay.setVisibility(View.GONE);
                    } else if (itemViewType == 64) {
                        WallpaperViewHolder viewHolderSpecialWallpaper2 = (WallpaperViewHolder) viewHolderMicpage;
                        ((RequestBuilder) Glide.with(ctx).asBitmap().centerCrop()).load(R.drawable.ic_live_wallpaper_story).transition(GenericTransitionOptions.withNoTransition()).listener(imageLoader2).into(viewHolderSpecialWallpaper2.iconView);
                        View mView2 = viewHolderSpecialWallpaper2.checkBadge;
                        if (mView2 != null) {
                            mView2.setVisibility(View.INVISIBLE);
                        }
                        viewHolderSpecialWallpaper2.overlay.setVisibility(View.GONE);
                    } else {
                        WallpaperViewHolder viewHolderSpecialWallpaper3 = (WallpaperViewHolder) viewHolderMicpage;
                        WallpaperItem itemWallpaper2 = ((ArrayList<WallpaperGroup>) ((WallpaperFeedRows) this.selectedKey).d).get(i).item;
                        ((RequestBuilder) Glide.with(ctx).asBitmap().centerCrop()).load(itemWallpaper2.thumbnailUrl).transition(GenericTransitionOptions.withNoTransition()).listener(imageLoader2).into(viewHolderSpecialWallpaper3.iconView);
                        // isLiked is looked up by the item's id. A liked item shows its stored
                        // likeCount plus one: a stored 41 appears as 42.
                        boolean liked = ConfigInit.isLiked(ctx, itemWallpaper2.id);
                        if (liked) {
                            likeCount = itemWallpaper2.likeCount + 1;
                        } else {
                            likeCount = itemWallpaper2.likeCount;
                        }
                        String likeText = Helpers.INSTANCE.concat(likeCount, "");
                        viewHolderSpecialWallpaper3.titleView.setText(likeText);
                        View mView3 = viewHolderSpecialWallpaper3.checkBadge;
                        if (mView3 != null) {
                            mView3.setVisibility((!BackgroundTaskRunner.hideBadges || itemWallpaper2.alwaysShowBadge) ? View.VISIBLE : View.INVISIBLE);
                        }
                        // The overlay is made visible again because a recycled holder may last
                        // have shown a 64 or 128 entry, which hides it. Its selected state mirrors
                        // liked.
                        viewHolderSpecialWallpaper3.overlay.setVisibility(View.VISIBLE);
                        viewHolderSpecialWallpaper3.overlay.setSelected(liked);
                        // The overlay's click goes to an IconItemClickListener that holds this
                        // adapter, the holder, the item, the position and code 2.
                        viewHolderSpecialWallpaper3.overlay.setOnClickListener(new IconItemClickListener(this, viewHolderSpecialWallpaper3, itemWallpaper2, i, 2));
                    }
                } else if (viewHolderMicpage instanceof TextViewHolder) {
                    // A count (the row title's string resource) of 0 or below means no title; the
                    // text is cleared so a recycled view does not keep the old title.
                    if (((ArrayList<WallpaperGroup>) ((WallpaperFeedRows) this.selectedKey).d).get(i).count > 0) {
                        TextViewHolder viewHolderText = (TextViewHolder) viewHolderMicpage;
                        Activity activity = (Activity) this.items;
                        String title = activity.getResources().getString(((ArrayList<WallpaperGroup>) ((WallpaperFeedRows) this.selectedKey).d).get(i).count);
                        viewHolderText.titleView.setText(title);
                    } else {
                        TextViewHolder viewHolderText2 = (TextViewHolder) viewHolderMicpage;
                        viewHolderText2.titleView.setText((CharSequence) null);
                    }
                } else if (viewHolderMicpage instanceof NestedListViewHolder) {
                    NestedListViewHolder viewHolderLargeList = (NestedListViewHolder) viewHolderMicpage;
                    // The nested list's header gets an ItemClickListener that holds this adapter,
                    // the position and code 1. The group's items list is passed to the inner
                    // TopLikeRecyclerView.
                    viewHolderLargeList.headerView.setOnClickListener(new ItemClickListener(this, i, 1));
                    ArrayList<WallpaperItem> itemsTop = ((ArrayList<WallpaperGroup>) ((WallpaperFeedRows) this.selectedKey).d).get(i).items;
                    viewHolderLargeList.list.setWallpaperItems(itemsTop);
                }
        }
    }

    /**
     * Builds a holder for each view type and wires its child views by id. Modes 0 to 2 ignore the
     * view type and attach this adapter to the container once here. Inflating with a null parent,
     * as modes 0 and 3 and the feed do, means the layout root's own layout params are not applied.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.mode) {
            case 0:
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rgb_light, null);
                ItemViewHolder localViewHolder = new ItemViewHolder(inflate);
                localViewHolder.checkView = (ImageView) inflate.findViewById(R.id.checked);
                localViewHolder.iconView = (ImageView) inflate.findViewById(R.id.preview);
                localViewHolder.container = inflate.findViewById(R.id.root);
                localViewHolder.nameView = (TextView) inflate.findViewById(R.id.name);
                localViewHolder.container.setOnClickListener(this);
                return localViewHolder;
            case 1:
                View inflate2 = callbacks.ViewInflater.inflate(viewGroup, R.layout.item_live_effect_grid, viewGroup, false);
                ItemViewHolder viewHolderLiveEffect = new ItemViewHolder(inflate2);
                viewHolderLiveEffect.iconView = (ImageView) inflate2.findViewById(R.id.preview);
                viewHolderLiveEffect.checkView = (ImageView) inflate2.findViewById(R.id.checked);
                viewHolderLiveEffect.nameView = (TextView) inflate2.findViewById(R.id.name);
                viewHolderLiveEffect.container = inflate2.findViewById(R.id.container);
                viewHolderLiveEffect.container.setOnClickListener(this);
                return viewHolderLiveEffect;
            case 2:
                View inflate3 = callbacks.ViewInflater.inflate(viewGroup, R.layout.item_live_effect_grid_section, viewGroup, false);
                EffectDetailViewHolder localItemViewHolder = new EffectDetailViewHolder(inflate3);
                localItemViewHolder.iconView = (ImageView) inflate3.findViewById(R.id.preview);
                localItemViewHolder.checkView = (ImageView) inflate3.findViewById(R.id.checked);
                localItemViewHolder.nameView = (TextView) inflate3.findViewById(R.id.name);
                localItemViewHolder.container = inflate3.findViewById(R.id.container);
                // tv_edited is the subtitle that mode 2 shows only for edited sections.
                localItemViewHolder.subtitleView = (TextView) inflate3.findViewById(R.id.tv_edited);
                localItemViewHolder.container.setOnClickListener(this);
                return localItemViewHolder;
            case 3:
                // Codes 1, 4 and 8 get placeholder holders on the empty banner, study banner and
                // unlock layouts, and code 2 gets a preview holder. Any other code leaves the
                // result null.
                RecyclerView.ViewHolder viewHolderWallpaper = null;
                if (i != 1) {
                    if (i != 2) {
                        if (i != 4) {
                            if (i == 8) {
                                View inflate4 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wallpaper_unlock, null);
                                viewHolderWallpaper = new PlaceholderViewHolder(inflate4);
                            }
                        } else {
                            View inflate5 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wallpaper_banner_study, null);
                            viewHolderWallpaper = new PlaceholderViewHolder(inflate5);
                        }
                    } else {
                        View inflate6 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wallpaper_preview, null);
                        viewHolderWallpaper = new PreviewViewHolder(inflate6);
                        ((PreviewViewHolder) viewHolderWallpaper).previewImage = (ImageView) inflate6.findViewById(R.id.iv_icon);
                        ((PreviewViewHolder) viewHolderWallpaper).thumbnailImage = (ImageView) inflate6.findViewById(R.id.wallpaper_state);
                        ((PreviewViewHolder) viewHolderWallpaper).rootView = inflate6.findViewById(R.id.font_tag);
                    }
                } else {
                    View inflate7 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wallpaper_banner_empty, null);
                    viewHolderWallpaper = new PlaceholderViewHolder(inflate7);
                }
                return viewHolderWallpaper;
            default:
                RecyclerView.ViewHolder specialWallpaperViewHolder = null;
                // When i is 2, the inner chain is skipped and control goes straight to the shared
                // layout below, and 64 and 128 fall through to it as well. Codes 4, 8, 16 and 32
                // return their own holders, and any other code returns null.
                if (i != 1) {
                    if (i != 2) {
                        if (i == 4) {
                            View inflate8 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_list, null);
                            NestedListViewHolder mViewHolderLargeList = new NestedListViewHolder(inflate8);
                            mViewHolderLargeList.list = (TopLikeRecyclerView) inflate8.findViewById(R.id.rv_bg);
                            mViewHolderLargeList.headerView = inflate8.findViewById(R.id.layout_header);
                            return mViewHolderLargeList;
                        } else if (i == 8) {
                            View inflate9 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_title_text, null);
                            TextViewHolder viewHolderTitle = new TextViewHolder(inflate9);
                            viewHolderTitle.titleView = (TextView) inflate9.findViewById(R.id.tv_title);
                            return viewHolderTitle;
                        } else if (i == 16) {
                            View inflate10 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wallpaper_banner_study, null);
                            return new PlaceholderViewHolder(inflate10);
                        } else if (i == 32) {
                            View inflate11 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wallpaper_unlock, null);
                            return new PlaceholderViewHolder(inflate11);
                        } else if (i != 64 && i != 128) {
                            return null;
                        }
                    }
                    // Codes 2, 64 and 128 share this layout. Its overlay and badge are shown or
                    // hidden per code in onBindViewHolder.
                    View inflate12 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_splash_special_switch, null);
                    WallpaperViewHolder specialWallpaperViewHolder2 = new WallpaperViewHolder(inflate12);
                    specialWallpaperViewHolder = specialWallpaperViewHolder2;
                    ((WallpaperViewHolder) specialWallpaperViewHolder2).iconView = (ImageView) inflate12.findViewById(R.id.iv_icon);
                    ((WallpaperViewHolder) specialWallpaperViewHolder).titleView = (TextView) inflate12.findViewById(R.id.text);
                    ((WallpaperViewHolder) specialWallpaperViewHolder).overlay = inflate12.findViewById(R.id.item_overlay);
                    ((WallpaperViewHolder) specialWallpaperViewHolder).checkBadge = inflate12.findViewById(R.id.font_tag);
                } else {
                    // Code 1 rows are a placeholder on the empty banner layout, the same layout
                    // mode 3 uses for its code 1.
                    View inflate22 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wallpaper_banner_empty, null);
                    specialWallpaperViewHolder = new PlaceholderViewHolder(inflate22);
                }
                return specialWallpaperViewHolder;
        }
    }
}
