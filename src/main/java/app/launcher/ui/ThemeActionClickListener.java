/*
 * Handles taps for four kinds of rows, where type decides what first, second and third are cast
 * to. Type 0 toggles a theme's like and type 1 toggles a wallpaper's favorite, each updating the
 * card and saving the state. Type 2 drops an image path from the wallpaper guide and deletes its
 * file. Any other type selects a color config in the icon-edit dialog. The objects passed must
 * match the type, or the casts throw on click.
 */
package app.launcher.ui;

import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import app.adapter.MultiItemAdapter;
import app.databinding2.AvatarCardBinding;
import app.databinding2.ItemCardBinding;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment;
import com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment.ColorConfigAdapter;
import com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment.ColorConfigAdapter.ColorConfigViewHolder;
import com.welrovan.theme.ThemeUtils;
import com.welrovan.theme.store.ThemeSearchMainActivity;
import com.midelor.wallpaperwall.WallpaperWallGuideActivity;

import state.ActivityStateChecker;
import repository.WallpaperRepository;
import model.ThemeItem;
import model.WallpaperItem2;
import wallpaper2.GuideItemHolder;

import java.io.File;
import java.util.ArrayList;

public final class ThemeActionClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick, and with it the meaning of first, second and third.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public ThemeActionClickListener(Object first, int type, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Type 0: first is the StoreListAdapter, second the ThemeItem, third the card's
            // AvatarCardBinding.
            case 0: {
                StoreListAdapter storeListAdapter = (StoreListAdapter) this.first;
                ThemeSearchMainActivity mainActivity = (ThemeSearchMainActivity) storeListAdapter.getActivity();
                ThemeItem itemTheme = (ThemeItem) this.second;
                // The like state is read from storage through ThemeUtils rather than from
                // itemTheme.isLiked, so the stored flag decides the toggle direction.
                boolean isFavorite = ThemeUtils.isLiked(mainActivity, itemTheme.name);
                AvatarCardBinding avatarCardBinding = (AvatarCardBinding) this.third;
                if (!isFavorite) {
                    // A count of 5 becomes 6 and is shown in nameText. The new count and liked
                    // flag are then saved under the theme name, and an analytics event is logged.
                    int raisedCount = ++itemTheme.likeCount;
                    avatarCardBinding.nameText.setText(String.valueOf(raisedCount));
                    ThemeUtils.addLike(mainActivity, itemTheme);
                    ThemeUtils.setLikeCount(mainActivity, itemTheme.likeCount, itemTheme.name);
                    avatarCardBinding.statusIcon.setImageResource(R.drawable.ic_like2);
                    itemTheme.isLiked = true;
                    ActivityStateChecker.onEvent(mainActivity, "theme_click_favorite");
                    ThemeUtils.setLiked(mainActivity, itemTheme.name, true);
                } else {
                    // Unlike mirrors the like path: 6 drops back to 5 and the outline icon
                    // returns. No analytics event is logged here.
                    ThemeUtils.removeLike(mainActivity, itemTheme);
                    int loweredCount = --itemTheme.likeCount;
                    avatarCardBinding.nameText.setText(String.valueOf(loweredCount));
                    ThemeUtils.setLikeCount(mainActivity, itemTheme.likeCount, itemTheme.name);
                    itemTheme.isLiked = false;
                    avatarCardBinding.statusIcon.setImageResource(R.drawable.ic_like);
                    ThemeUtils.setLiked(mainActivity, itemTheme.name, false);
                }
                // The same animation plays on the icon after both a like and an unlike.
                avatarCardBinding.statusIcon.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.store_favorate_animation));
                return;
            }
            // Type 1: first is a WallpaperItem2, second an ItemCardBinding, third a
            // StoreListAdapter. The item's own favorite flag decides the direction.
            case 1: {
                WallpaperItem2 wallpaperItem = (WallpaperItem2) this.first;
                boolean isLiked = wallpaperItem.favorite;
                ItemCardBinding itemCardBinding = (ItemCardBinding) this.second;
                StoreListAdapter wallpaperListAdapter = (StoreListAdapter) this.third;
                if (isLiked) {
                    itemCardBinding.leadingIcon.setImageResource(R.drawable.ic_like);
                    WallpaperRepository.removeFavorite((ThemeSearchMainActivity) wallpaperListAdapter.getActivity(), wallpaperItem);
                    String name = wallpaperItem.name;
                    WallpaperRepository.setFavorite((ThemeSearchMainActivity) wallpaperListAdapter.getActivity(), name, false);
                    wallpaperItem.likeCount--;
                } else {
                    itemCardBinding.leadingIcon.setImageResource(R.drawable.ic_like2);
                    WallpaperRepository.addFavorite((ThemeSearchMainActivity) wallpaperListAdapter.getActivity(), wallpaperItem);
                    WallpaperRepository.setFavorite((ThemeSearchMainActivity) wallpaperListAdapter.getActivity(), wallpaperItem.name, true);
                    wallpaperItem.likeCount++;
                }
                // Flipped after either branch, so the next tap takes the opposite path. The shown
                // count is the already adjusted likeCount.
                wallpaperItem.favorite ^= true;
                itemCardBinding.titleText.setText(String.valueOf(wallpaperItem.likeCount));
                return;
            }
            // Type 2: first is a MultiItemAdapter hosted by WallpaperWallGuideActivity, second a
            // file path, third the tapped row's GuideItemHolder.
            case 2: {
                MultiItemAdapter multiItemAdapter = (MultiItemAdapter) this.first;
                WallpaperWallGuideActivity wallpaperWallGuideActivity = (WallpaperWallGuideActivity) multiItemAdapter.host;
                ArrayList<String> arrayList = wallpaperWallGuideActivity.imageFiles;
                String path = (String) this.second;
                // The path leaves the activity's list before the delete, so it is gone from the
                // list even if deleting throws; that error is only logged.
                arrayList.remove(path);
                try {
                    File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception e) {
                    Log.e("WallpaperWallGuide", "deleteImageFile error", e);
                }
                // Refreshes the count text from the already shortened list.
                wallpaperWallGuideActivity.updateCountText();
                // getAdapterPosition gives -1 once the holder is no longer bound, and then no
                // removal is sent to the adapter.
                int removedPosition = ((GuideItemHolder) this.third).getAdapterPosition();
                if (removedPosition != -1) {
                    multiItemAdapter.notifyItemRemoved(removedPosition);
                }
                return;
            }
            // Any other type: first is the ColorIconEditBottomDialogFragment, second the tapped
            // ColorConfigViewHolder, third its ColorConfigAdapter. Taps are ignored while
            // getRefreshLing returns true.
            default:
                if (!((ColorIconEditBottomDialogFragment) this.first).getRefreshLing()) {
                    int adapterPosition = ((ColorConfigViewHolder) this.second).getAdapterPosition();
                    if (adapterPosition != -1) {
                        ColorConfigAdapter colorConfigAdapter = (ColorConfigAdapter) this.third;
                        // Both the old and new selected rows are redrawn: moving from row 1 to row
                        // 3 notifies 1, then 3. The config at 3 is then passed to the
                        // onConfigClick callback.
                        int previousPosition = colorConfigAdapter.getSelectedPosition();
                        colorConfigAdapter.setSelectedPosition(adapterPosition);
                        colorConfigAdapter.notifyItemChanged(previousPosition);
                        colorConfigAdapter.notifyItemChanged(colorConfigAdapter.getSelectedPosition());
                        colorConfigAdapter.getOnConfigClick().invoke(colorConfigAdapter.getConfigs().get(adapterPosition));
                    }
                }
                return;
        }
    }
}
