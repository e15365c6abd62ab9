/*
 * Routes clicks from several list rows and dialogs through one listener that switches on an
 * integer kind fixed at construction. The three Object fields carry whatever each branch expects
 * and are cast inside that branch, so a caller must pair each kind with matching types or the
 * click throws ClassCastException. Kind 0 confirms a colour from a custom picker, 1 toggles a
 * theme like, 2 toggles an image selection, 3 toggles an app card, 4 toggles an app key in a
 * chooser, and 5 and every other value toggle an icon item under a selection cap.
 */
package app.ui;

import app.callbacks.MultiTypeAdapter;
import app.jalrovik.MultiRoleHolder;
import app.launcher.ui.ThemeAdapter;
import app.launcher.ui.ThemeListAdapter;
import app.launcher.ui.ThemeViewHolder3;
import items.IconItem;
import model.ThemeItem;
import card.AppCardHolder;
import card.AppCardItem;
import holders.CheckableViewHolder;
import imageselect.ImageSelectAdapter;
import imageselect.SelectListener;
import launcher.select.AppItemHolder;

import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solririo.preferencelib.preferences.colorpicker.ColorPickerLayout;
import com.gallery.imageselector.entry.Image;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.dialog.MaterialDialog;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.select.activities.SelectAppsActivity;
import com.welrovan.theme.ThemeUtils;
import com.welrovan.theme.store.MobclickThemeReceiver;
import com.midelor.compat.ComponentKey;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick; any value other than 0 to 5 falls to the default branch.
     */
    public final int kind;
    /**
     * The meaning of target, data and holder differs per kind: kind 0 takes a
     * ColorPickerDialogFragment, a ColorPickerLayout and a MaterialDialog, while kind 4 takes a
     * MultiTypeAdapter, an AppItemHolder and a ComponentKey.
     */
    public final Object target;
    public final Object data;
    public final Object holder;

    /**
     * Arguments arrive as target, kind, data, holder, which is not the field order, so callers
     * must follow this order.
     */
    public ClickHandler(Object target, int kind, Object data, Object holder) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Object holder = this.holder;
        Object target = this.target;
        Object data = this.data;
        switch (this.kind) {
            case 0:
                // An unchanged colour closes both dialogs without saving a recent colour or
                // notifying any listener.
                ColorPickerLayout layout = (ColorPickerLayout) this.data;
                if (layout.getColor() == ((ColorPickerDialogFragment) target).selectedColor) {
                    ((MaterialDialog) holder).dismiss();
                    ((ColorPickerDialogFragment) target).dismiss();
                    return;
                }
                int newColor = layout.getColor();
                // selectedColor is set before onColorSelected runs, so that call sees no change
                // and skips its own palette redraw, which has no null check; the redraw here runs
                // only when palette and colors both exist.
                if (((ColorPickerDialogFragment) target).selectedColor != newColor) {
                    ((ColorPickerDialogFragment) target).selectedColor = newColor;
                    if (((ColorPickerDialogFragment) target).palette != null && ((ColorPickerDialogFragment) target).colors != null) {
                        ((ColorPickerDialogFragment) target).palette.drawPalette(newColor, ((ColorPickerDialogFragment) target).colors);
                    }
                }
                ((ColorPickerDialogFragment) target).onColorSelected(layout.getColor());
                ((MaterialDialog) holder).dismiss();
                return;
            case 1:
                ThemeAdapter themeAdapter = (ThemeAdapter) target;
                // The count and liked flag are re-read through ThemeUtils on every click, with the
                // item's own likeCount passed in. They are cached on the adapter, which all rows
                // share, so they reflect only the last row clicked.
                themeAdapter.themeCount = ThemeUtils.getLikeCount(themeAdapter.activity, ((ThemeItem) data).likeCount, ((ThemeItem) data).name);
                themeAdapter.applied = ThemeUtils.isLiked(themeAdapter.activity, ((ThemeItem) data).name);
                // Example: if the item is not liked and the count is 7, the row shows and stores
                // 8, the icon switches to checked, and the analytics event is sent. Unliking from
                // 8 gives 7 and sends no event.
                if (!themeAdapter.applied) {
                    ThemeUtils.addLike(themeAdapter.activity, (ThemeItem) data);
                    TextView textView = ((ThemeViewHolder3) holder).countText;
                    textView.setText("" + (themeAdapter.themeCount + 1));
                    ThemeUtils.setLikeCount(themeAdapter.activity, themeAdapter.themeCount + 1, ((ThemeItem) data).name);
                    ((ThemeItem) data).likeCount = themeAdapter.themeCount + 1;
                    ((ThemeViewHolder3) holder).thumbnail.setImageResource(R.drawable.theme_store_adapter_favorate_checked);
                    ThemeUtils.setLiked(themeAdapter.activity, ((ThemeItem) data).name, true);
                    ((ThemeItem) data).isLiked = true;
                    MobclickThemeReceiver.sendEvent(themeAdapter.activity, "theme_click_favorite");
                } else {
                    ThemeUtils.removeLike(themeAdapter.activity, (ThemeItem) data);
                    TextView textView2 = ((ThemeViewHolder3) holder).countText;
                    textView2.setText("" + (themeAdapter.themeCount - 1));
                    ThemeUtils.setLikeCount(themeAdapter.activity, themeAdapter.themeCount - 1, ((ThemeItem) data).name);
                    ((ThemeItem) data).likeCount = themeAdapter.themeCount - 1;
                    ((ThemeViewHolder3) holder).thumbnail.setImageResource(R.drawable.theme_store_adapter_favorate_unchecked);
                    ThemeUtils.setLiked(themeAdapter.activity, ((ThemeItem) data).name, false);
                    ((ThemeItem) data).isLiked = false;
                }
                ((ThemeViewHolder3) holder).thumbnail.startAnimation(AnimationUtils.loadAnimation(themeAdapter.activity, R.anim.store_favorate_animation));
                return;
            case 2:
                ImageSelectAdapter imageSelectAdapter = (ImageSelectAdapter) target;
                // The first test is against the selected Image objects themselves. The second
                // catches an Image whose uri is already selected even though the object is not in
                // that list.
                if (imageSelectAdapter.selectedImages.contains(data)) {
                    ImageSelectAdapter.removeSelection(imageSelectAdapter, (Image) data);
                    ImageSelectAdapter.notifySelection((SelectListener) holder, false);
                    return;
                } else if (imageSelectAdapter.selectedUris.contains(((Image) data).uri)) {
                    Uri image = ((Image) data).uri;
                    // Every selected Image with that uri is removed, and the listener is told once
                    // per match.
                    for (int i = 0; i < imageSelectAdapter.selectedImages.size(); i++) {
                        Image image2 = (Image) imageSelectAdapter.selectedImages.get(i);
                        if (image2.uri.equals(image)) {
                            ImageSelectAdapter.removeSelection(imageSelectAdapter, image2);
                            ImageSelectAdapter.notifySelection((SelectListener) holder, false);
                            imageSelectAdapter.selectedUris.remove(image);
                        }
                    }
                    return;
                } else if (imageSelectAdapter.singleSelect) {
                    if (imageSelectAdapter.selectedImages.size() == 1) {
                        int indexOf = imageSelectAdapter.images != null ? imageSelectAdapter.images.indexOf(imageSelectAdapter.selectedImages.get(0)) : -1;
                        imageSelectAdapter.selectedImages.clear();
                        if (indexOf != -1) {
                            imageSelectAdapter.notifyItemChanged(indexOf);
                        }
                    }
                    imageSelectAdapter.addSelection((Image) data);
                    ImageSelectAdapter.notifySelection((SelectListener) holder, true);
                    return;
                } else if (imageSelectAdapter.maxCount > 0 && imageSelectAdapter.selectedImages.size() >= imageSelectAdapter.maxCount) {
                    Toast.makeText(imageSelectAdapter.activity, imageSelectAdapter.activity.getResources().getString(R.string.m_max_image, Integer.valueOf(imageSelectAdapter.maxCount)), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    imageSelectAdapter.addSelection((Image) data);
                    ImageSelectAdapter.notifySelection((SelectListener) holder, true);
                    return;
                }
            case 3:
                AppCardItem appCardItem = (AppCardItem) data;
                // Flips the card's flag and rebinds only that row, found from its current adapter
                // position.
                appCardItem.enabled = !appCardItem.enabled;
                ((MultiTypeAdapter) target).notifyItemChanged(((AppCardHolder) holder).getAdapterPosition());
                return;
            case 4:
                // The checkbox still shows the state from before this click, so checked means the
                // tap deselects and removes the key held in holder.
                if (((AppItemHolder) data).cell.check.isChecked()) {
                    ((ChoseAppsActivity) ((MultiTypeAdapter) target).owner).selectedKeys.remove(holder);
                } else if (((ChoseAppsActivity) ((MultiTypeAdapter) target).owner).selectedKeys.size() < ((ChoseAppsActivity) ((MultiTypeAdapter) target).owner).maxCount) {
                    ChoseAppsActivity chooser = (ChoseAppsActivity) ((MultiTypeAdapter) target).owner;
                    if (!chooser.selectedKeys.contains((ComponentKey) holder)) {
                        chooser.selectedKeys.add((ComponentKey) holder);
                    }
                } else {
                    // At the cap the toast reports the current count and the row is not refreshed.
                    Toast.makeText((ChoseAppsActivity) ((MultiTypeAdapter) target).owner, ((ChoseAppsActivity) ((MultiTypeAdapter) target).owner).getResources().getString(R.string.over_max, Integer.valueOf(((ChoseAppsActivity) ((MultiTypeAdapter) target).owner).selectedKeys.size())), Toast.LENGTH_LONG).show();
                    return;
                }
                ((MultiTypeAdapter) target).notifyItemChanged(((AppItemHolder) data).getAdapterPosition());
                return;
            case 5:
                // Only selecting is capped; deselecting always goes through. The cap counts
                // selected items in the static SelectAppsActivity.apps list. Example: with
                // maxCount 5 and five selected, a sixth is blocked, while tapping a selected item
                // still clears it.
                if (!((IconItem) data).selected) {
                    int selectedCount = 0;
                    // With no apps list the count stays zero, so the check blocks only when
                    // maxCount is zero or less.
                    if (SelectAppsActivity.apps != null) {
                        for (int b = 0; b < SelectAppsActivity.apps.size(); b++) {
                            if (((IconItem) SelectAppsActivity.apps.get(b)).selected) {
                                selectedCount++;
                            }
                        }
                    }
                    if (selectedCount >= ((SelectAppsActivity) target).maxCount) {
                        Toast.makeText((SelectAppsActivity) target, "Over max limit", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                ((IconItem) data).selected = !((IconItem) data).selected;
                ((ImageView) holder).setSelected(((IconItem) data).selected);
                ((ImageView) holder).setImageResource(((IconItem) data).selected ? R.drawable.miui_checkbox_checked : R.drawable.miui_checkbox_unchecked_b_dark);
                // When the activity has this listener set, it refreshes the title after each
                // toggle.
                MultiRoleHolder dataChangeListener = ((SelectAppsActivity) target).clickHandler;
                if (dataChangeListener != null) {
                    dataChangeListener.updateTitle();
                    return;
                }
                return;
            default:
                // The limit applies only when the adapter has an auxiliary click handler, whose target must be a
                // SelectAppsActivity.
                if (!((IconItem) data).selected) {
                    MultiRoleHolder dataChangeListener2 = (MultiRoleHolder) ((ThemeListAdapter) target).auxiliary;
                    if (dataChangeListener2 != null) {
                        int selectedCount = 0;
                        if (SelectAppsActivity.apps != null) {
                            for (int b2 = 0; b2 < SelectAppsActivity.apps.size(); b2++) {
                                if (((IconItem) SelectAppsActivity.apps.get(b2)).selected) {
                                    selectedCount++;
                                }
                            }
                        }
                        if (selectedCount >= ((SelectAppsActivity) dataChangeListener2.target).maxCount) {
                            // Uses the clicked view's context, because this branch holds no
                            // activity of its own.
                            Toast.makeText(view.getContext(), "Over max limit", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                ((IconItem) data).selected = !((IconItem) data).selected;
                ((CheckableViewHolder) holder).iconView.setImageResource(((IconItem) data).selected ? R.drawable.miui_checkbox_checked : R.drawable.miui_checkbox_unchecked_b_dark);
                MultiRoleHolder dataChangeListener3 = (MultiRoleHolder) ((ThemeListAdapter) target).auxiliary;
                if (dataChangeListener3 != null) {
                    dataChangeListener3.updateTitle();
                    return;
                }
                return;
        }
    }
}
