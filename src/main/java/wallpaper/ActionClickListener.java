/*
 * Handles clicks by switching on kind. Kind 0 crops an image and sets it as the wallpaper, kind 1
 * opens a theme wallpaper's detail screen, kind 2 adds an image to a multi-select list and
 * previews it, and kind 3 moves a sidebar category from the hidden list to the shown list. Every
 * other kind goes to the default branch for parallax wallpaper rows. The two Object fields carry
 * what each branch needs and are cast inside onClick, so the caller must pair kind with matching
 * types: kind 0 takes a WallpaperCropActivity and a Uri, and kind 3 takes a MultiItemAdapter and a
 * SidebarItemHolder.
 */
package wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.wallpaperpicker.WallpaperCropActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;
import com.welrovan.os14.launcher.LauncherApplication;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;
import com.welrovan.os14.widget.ParallaxWallpaperDisplayWidgetView;
import com.welrovan.theme.store.MobclickThemeReceiver;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.parallax.compat.ParallaxWallpaperActivity;

import app.adapter.MultiItemAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.launcher.ui.ThemeImageAdapter;

import java.util.ArrayList;

import model.WallpaperItem2;

import app.theme.util.WallpaperViewHolder;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick. Values 0 to 3 have their own case, and any other value uses
     * the default case; that includes the 4 set by the three-argument adapter constructor.
     */
    public final int kind;
    /**
     * The runtime types of first and second must match what the chosen branch casts them to, or
     * onClick throws ClassCastException.
     */
    public final Object first;
    public final Object second;

    public ActionClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds a kind-4 listener, which reaches the default branch of onClick; only the adapter and
     * the holder are kept.
     */
    public ActionClickListener(MultiItemAdapter adapter, WallpaperViewHolder holder, WallpaperItem wallpaperItem) {
        this.kind = 4;
        this.first = adapter;
        this.second = holder;
    }

    @Override
    public void onClick(View v) {
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0:
                // Kind 0 hides the crop button before the crop starts; CropCancelListener makes it
                // visible again if the crop dialog is cancelled.
                WallpaperCropActivity activity = (WallpaperCropActivity) first;
                View cropButton = activity.cropButton;
                if (cropButton != null) {
                    activity.cropButton.setVisibility(View.GONE);
                }
                Uri imageUri = (Uri) second;
                activity.cropImageAndSetWallpaper(imageUri, null, false);
                break;
            case 1:
                // Kind 1 requires second to be a WallpaperItem2. It is passed to
                // WallpaperSetActivity as wallpaper_data, together with the adapter's
                // selectionMode as isPrimeWallpaper.
                ThemeImageAdapter adapter = (ThemeImageAdapter) first;
                Context applicationContext = adapter.context.getApplicationContext();
                // Without a LauncherApplication or an Activity context, both events are
                // logged and the detail screen opens directly.
                if (!(applicationContext instanceof LauncherApplication) || !(adapter.context instanceof Activity)) {
                    MobclickThemeReceiver.logEvent(adapter.context, "theme_wallpaper_click_detail");
                    MobclickThemeReceiver.logEvent(adapter.context, "theme_store_click_wallpaper_item");
                    Intent wallpaperIntent = new Intent(adapter.context, WallpaperSetActivity.class);
                    wallpaperIntent.putExtra("wallpaper_data", (WallpaperItem2) second);
                    wallpaperIntent.putExtra("isPrimeWallpaper", adapter.selectionMode);
                    // An Activity starts the detail screen for a result with request code 1. Any
                    // other context needs FLAG_ACTIVITY_NEW_TASK, because a non-Activity context
                    // has no task to start the screen into.
                    if (adapter.context instanceof Activity) {
                        ((Activity) adapter.context).startActivityForResult(wallpaperIntent, 1);
                    } else {
                        wallpaperIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        adapter.context.startActivity(wallpaperIntent);
                    }
                    break;
                }
                // Inside the launcher application with an Activity context, showPrimeRateDialog
                // runs first. The events are logged and the detail screen opens only when it
                // returns false, so a dialog that is shown replaces navigation for this click.
                LauncherApplication primeApp = (LauncherApplication) applicationContext;
                Activity hostActivity = (Activity) adapter.context;
                if (!((LauncherApplication) primeApp).showPrimeRateDialog(hostActivity)) {
                    MobclickThemeReceiver.logEvent(adapter.context, "theme_wallpaper_click_detail");
                    MobclickThemeReceiver.logEvent(adapter.context, "theme_store_click_wallpaper_item");
                    Intent wallpaperIntent = new Intent(adapter.context, WallpaperSetActivity.class);
                    wallpaperIntent.putExtra("wallpaper_data", (WallpaperItem2) second);
                    wallpaperIntent.putExtra("isPrimeWallpaper", adapter.selectionMode);
                    ((Activity) adapter.context).startActivityForResult(wallpaperIntent, 1);
                }
                break;
            case 2:
                imageselect.ImageSelectAdapter selectAdapter = (imageselect.ImageSelectAdapter) first;
                // A maxCount of 0 or less means no limit. At the limit a toast is shown and
                // the image is not added; e.g. with a limit of 3 and 3 selected, the fourth click
                // only shows the toast.
                if (selectAdapter.maxCount > 0 && selectAdapter.selectedImages.size() >= selectAdapter.maxCount) {
                    Activity appCompatActivity = selectAdapter.activity;
                    Resources resources = appCompatActivity.getResources();
                    android.widget.Toast.makeText(appCompatActivity, resources.getString(R.string.limit_msg, selectAdapter.maxCount), android.widget.Toast.LENGTH_SHORT).show();
                } else {
                    // Below the limit, the image is appended. If a listener is set, the
                    // ImageSelectorActivity in its pxValue receives the latest image and the new
                    // count, and shows the image in its preview.
                    Image imagePath = (Image) second;
                    selectAdapter.selectedImages.add(imagePath);
                    app.bridge.MultiTypeBridge listener = selectAdapter.listener;
                    if (listener != null) {
                        int size = selectAdapter.selectedImages.size();
                        ImageSelectorActivity imageSelectorActivity = (ImageSelectorActivity) listener.pxValue;
                        imageSelectorActivity.selectedImage = imagePath;
                        imageSelectorActivity.selectedCount = size;
                        String dPath = imagePath.path;
                        DiskCacheStrategy cachePolicy = DiskCacheStrategy.AUTOMATIC;
                        Uri uri = imagePath.uri;
                        // Glide loads the Image's content Uri when it has one, and its file path
                        // otherwise.
                        if (uri != null) {
                            Glide.with(imageSelectorActivity)
                                    .load(uri)
                                    .skipMemoryCache(false)
                                    .diskCacheStrategy(cachePolicy)
                                    .centerCrop()
                                    .into(imageSelectorActivity.previewImageView);
                        } else {
                            Glide.with(imageSelectorActivity)
                                    .load(dPath)
                                    .skipMemoryCache(false)
                                    .diskCacheStrategy(cachePolicy)
                                    .centerCrop()
                                    .into(imageSelectorActivity.previewImageView);
                        }
                        // The activity also keeps a full decode of the file as previewBitmap. If
                        // the file cannot be decoded, that field becomes null.
                        imageSelectorActivity.previewBitmap = BitmapFactory.decodeFile(dPath);
                        imageSelectorActivity.previewLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 3:
                // Kind 3 uses the holder's current adapter position as an index into hiddenItems.
                // A negative position (NO_POSITION is -1) or one past the end of the list does
                // nothing.
                app.launcher.panel.SidebarItemHolder viewHolder = (app.launcher.panel.SidebarItemHolder) second;
                int position = viewHolder.getAdapterPosition();
                if (position >= 0) {
                    MultiItemAdapter listAdapter = (MultiItemAdapter) first;
                    if (position < ((SidebarEditActivity) listAdapter.host).hiddenItems.size()) {
                        // The index is read before removal so the hidden adapter can animate just
                        // that row; for example, removing the item at index 2 notifies a removal
                        // at 2. With duplicate names, indexOf and remove(Object) both act on the
                        // first occurrence, so the notified index matches the removed row.
                        String category = (String) ((SidebarEditActivity) listAdapter.host).hiddenItems.get(position);
                        SidebarEditActivity parentActivity = (SidebarEditActivity) listAdapter.host;
                        parentActivity.shownItems.add(category);
                        ArrayList<String> hiddenCategories = parentActivity.hiddenItems;
                        int indexOfVisible = hiddenCategories.indexOf(category);
                        hiddenCategories.remove(category);
                        parentActivity.shownAdapter.notifyDataSetChanged();
                        if (indexOfVisible >= 0) {
                            parentActivity.hiddenAdapter.notifyItemRemoved(indexOfVisible);
                        } else {
                            parentActivity.hiddenAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            default:
                WallpaperViewHolder holder = (WallpaperViewHolder) second;
                int pos = holder.getAbsoluteAdapterPosition();
                MultiItemAdapter adapter1 = (MultiItemAdapter) first;
                if (pos == 2) {
                    ((ParallaxWallpaperDisplayWidgetView) adapter1.host).getContext();
                    int requestCode = ParallaxWallpaperActivity.REQUEST_CODE;
                } else {
                    ((ParallaxWallpaperDisplayWidgetView) adapter1.host).getContext();
                    int requestCode = ParallaxWallpaperActivity.REQUEST_CODE;
                }
        }
    }
}
