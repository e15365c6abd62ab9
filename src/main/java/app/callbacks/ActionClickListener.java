/*
 * Handles clicks for several lists, choosing the action from the type given at construction: 0
 * picks a recommended wallpaper or opens more wallpapers, 1 removes an image from the image
 * selector's picked lists, 2 opens a color picker for one RGB light color, 3 removes a
 * control-center shortcut, and any other value adds one. The owner is the adapter or activity
 * acted on, and the item is the holder or data read. The control-center cases share one saved
 * string of entries, each ending in ';', which is read and written through ConfigInit.
 */
package app.callbacks;

import com.welrovan.os14.launcher.R;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiItemAdapter;
import app.controlcenter.ButtonItemAdapter;
import app.controlcenter.ButtonItemHolder;
import app.controlcenter.ControlItemAdapter;
import app.controlcenter.ControlItemHolder;
import app.gallery.ImageRemoveListener;
import app.launcher.task.ConfigInit;
import app.launcher.ui.MultiCallbackHandler;
import app.shortcut.AppShortcut;

import com.android.colorpicker.c_2;
import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;
import com.liveeffectlib.rgbLight.RGBLightSettingActivity;

import java.util.ArrayList;

import services.ControlCenterService;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    /**
     * Fixed when the listener is bound, and used as the list index by every case.
     */
    public final int position;
    public final Object item;

    /**
     * In this form the adapter becomes owner and the holder becomes item, which is the shape case
     * 0 casts to.
     */
    public ActionClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position, int type) {
        this.type = type;
        this.owner = adapter;
        this.item = holder;
        this.position = position;
    }

    public ActionClickListener(Object owner, int position, int type, Object item) {
        this.type = type;
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ItemViewHolder itemViewHolder = (ItemViewHolder) this.item;
                // Example: with three wallpaper URIs plus the trailing null, size is 4, so a click
                // at binding position 3 takes the 'more' branch.
                int bindingAdapterPosition = itemViewHolder.getBindingAdapterPosition();
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.owner;
                WallpaperRecommendSection wallpaperRecommendSection = (WallpaperRecommendSection) multiTypeAdapter.owner;
                // The last entry is the "more" item
                if (bindingAdapterPosition == wallpaperRecommendSection.wallpaperUris.size() - 1) {
                    // When this boolean resource is true, 'more' only closes the recommendation
                    // bottom sheet, found by its tag. If no such fragment is attached, nothing
                    // happens.
                    boolean dismissSheet = wallpaperRecommendSection.context.getResources().getBoolean(R.bool.wallpaper_recommend_simple);
                    if (dismissSheet) {
                        FragmentManager supportFragmentManager = ((AppCompatActivity) wallpaperRecommendSection.activity).getSupportFragmentManager();
                        Fragment fragment = supportFragmentManager.findFragmentByTag("WallpaperRecommendBottomSheetFragment");
                        if (fragment != null) {
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            transaction.remove(fragment);
                            // commitAllowingStateLoss lets the removal go through even after the
                            // activity has saved its state, where commit would throw.
                            transaction.commitAllowingStateLoss();
                        }
                        return;
                    }
                    Context context = wallpaperRecommendSection.context;
                    // Otherwise an explicit intent to an activity in this app's own package is
                    // started on the wallpaper tab. Any failure, such as the activity not being
                    // found, is only printed.
                    try {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(context.getPackageName(), "com.welrovan.lib.theme.SimpleStoreActivity"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage(context.getPackageName());
                        intent.putExtra("EXTRA_TAB_STRING", "WALLPAPER");
                        wallpaperRecommendSection.activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                // Any other entry becomes selectedWallpaper and goes to loadPreview, which does
                // nothing while the section has no previewHolder.
                Uri uri = (Uri) wallpaperRecommendSection.wallpaperUris.get(this.position);
                wallpaperRecommendSection.selectedWallpaper = new NetworkWallpaperInfo(uri);
                wallpaperRecommendSection.loadPreview(wallpaperRecommendSection.selectedWallpaper);
                return;
            case 1:
                MultiItemAdapter multiItemAdapter = (MultiItemAdapter) this.owner;
                int size;
                try {
                    // If host is not an ImageSelectorActivity or its selectedList is unset, the
                    // click is ignored before anything changes.
                    size = ((ImageSelectorActivity) multiItemAdapter.host).selectedList.size();
                } catch (Exception e) {
                    return;
                }
                ImageSelectorActivity imageSelectorActivity = (ImageSelectorActivity) multiItemAdapter.host;
                int index = this.position;
                // The same index is removed from selectedList, the static selectedImages and
                // pickedList, and the size checks skip the first two when they are empty. If a
                // step throws, earlier removals stay applied and the rest is skipped, including
                // the adapter refresh and the handler message.
                try {
                    if (size > 0) {
                        imageSelectorActivity.selectedList.remove(index);
                    }
                    ImageRemoveListener removeListener = imageSelectorActivity.removeListener;
                    if (removeListener != null) {
                        removeListener.onImageRemoved((Image) this.item);
                    }
                    ArrayList selectedImages = ImageSelectorActivity.selectedImages;
                    if (selectedImages.size() > 0) {
                        selectedImages.remove(index);
                    }
                    imageSelectorActivity.pickedList.remove(index);
                    multiItemAdapter.notifyDataSetChanged();
                    imageSelectorActivity.handler.sendEmptyMessageDelayed(0, 100L);
                } catch (Exception e) {
                    // failures while removing the item are ignored
                }
                return;
            case 2:
                RGBLightSettingActivity rgbLightSettingActivity = (RGBLightSettingActivity) this.owner;
                int[] colors = rgbLightSettingActivity.colors;
                int colorIndex = this.position;
                // The picker opens on the color stored at this index; an index outside colors
                // throws before any dialog appears. Its j field gets this listener, which carries
                // the activity and the index.
                c_2 colorPickerDialog = new c_2(rgbLightSettingActivity, colors[colorIndex]);
                colorPickerDialog.j = new MultiCallbackHandler(this, 8);
                colorPickerDialog.b(true);
                colorPickerDialog.c(false);
                colorPickerDialog.show();
                return;
            case 3:
                StringBuilder sb = new StringBuilder();
                ControlItemAdapter controlItemAdapter = (ControlItemAdapter) this.owner;
                // The entry is the component's toString form followed by ';', the same form the
                // default case appends.
                sb.append(((AppShortcut) controlItemAdapter.items.get(this.position)).intent.getComponent());
                sb.append(";");
                ControlItemHolder controlItemHolder = (ControlItemHolder) this.item;
                // String.replace drops every occurrence of the entry, so duplicates go too. An
                // absent entry leaves the saved string unchanged.
                String replace = ConfigInit.getControlItems(controlItemHolder.context).replace(sb, "");
                Context context2 = controlItemHolder.context;
                ConfigInit.saveControlItems(context2, replace);
                // The settings view reloads, and a running ControlCenterService is flagged through
                // controlsChanged. With no service, only the refresh happens.
                controlItemAdapter.setting.refresh();
                ControlCenterService controlCenterService = controlItemAdapter.setting.service;
                if (controlCenterService != null) {
                    controlCenterService.controlsChanged = true;
                    return;
                }
                return;
            default:
                ButtonItemHolder buttonItemHolder = (ButtonItemHolder) this.item;
                String savedItems = ConfigInit.getControlItems(buttonItemHolder.context);
                // At most eight entries are kept. split drops trailing empty strings, so "a;b;"
                // counts 2, while an empty string still counts 1. With seven entries a click
                // appends an eighth; with eight it does nothing.
                if (savedItems.split(";").length >= 8) {
                    return;
                }
                StringBuilder sb2 = new StringBuilder(savedItems);
                ButtonItemAdapter buttonItemAdapter = (ButtonItemAdapter) this.owner;
                sb2.append(((AppShortcut) buttonItemAdapter.items.get(this.position)).intent.getComponent());
                sb2.append(";");
                String updatedItems = sb2.toString();
                Context context3 = buttonItemHolder.context;
                ConfigInit.saveControlItems(context3, updatedItems);
                buttonItemAdapter.setting.refresh();
                ControlCenterService controlCenterService2 = buttonItemAdapter.setting.service;
                if (controlCenterService2 != null) {
                    controlCenterService2.controlsChanged = true;
                    return;
                }
                return;
        }
    }
}
