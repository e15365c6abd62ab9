/*
 * Handles clicks for three adapters, chosen by type. Type 0 toggles an icon decorator preview in
 * IconAdapter, type 1 toggles an icon back option in IconBackPagerAdapter, and any other value
 * toggles a wallpaper favorite in ContentAdapter. owner, target and item are cast according to
 * type, so the constructor arguments must match it. Types 0 and 1 build an option stamped with the
 * clicked index and add or remove it from the section's selectedOptions, within a limit from
 * IconLimits. They then ask the section to refresh and flip the clicked view's selected flag.
 */
package app.iconpicker;

import com.welrovan.os14.launcher.R;
import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.iconback.IconBackOption;
import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;

import iconback.picker.IconBackPagerAdapter;
import iconback.picker.IconBackSection;
import app.launcher.task.ConfigInit;
import limits.IconLimits;
import app.rgblight.ContentAdapter;
import app.theme.util.LiveEffectHelper;
import theme.ThemePaths;
import util.Helpers;
import live.wallpaper.ui.WallpaperViewHolder;

public final class IconItemClickListener implements View.OnClickListener {
    /**
     * Preview position within the option for types 0 and 1, and the adapter item position for the
     * favorite case.
     */
    public final int index;
    public final RecyclerView.Adapter owner;
    /**
     * A View for types 0 and 1, and a WallpaperViewHolder otherwise.
     */
    public final Object target;
    public final Parcelable item;


    public IconItemClickListener(RecyclerView.Adapter adapter, Object target, Parcelable item, int index, int type) {
        this.type = type;
        this.owner = adapter;
        this.target = target;
        this.item = item;
        this.index = index;
    }
    public final int type;

    @Override
    public final void onClick(View view) {
        Parcelable item = this.item;
        int index = this.index;
        Object target = this.target;
        RecyclerView.Adapter owner = this.owner;
        switch (type) {
            case 0:
                // The view's current selected flag, set by bindIconPreviews, decides whether this
                // click adds or removes.
                boolean selected = ((View)target).isSelected();
                IconDecOption option = new IconDecOption((IconDecOption)item);
                // Each pick records which preview it came from. Removal looks it up in
                // selectedOptions via remove(), that is by equals.
                option.index = index;
                IconAdapter adapter = (IconAdapter) owner;
                if (!selected) {
                    int size = adapter.section.selectedOptions.size();
                    IconSectionController section = adapter.section;
                    // The check comes before anything changes. With a limit of 3 and 3 stored
                    // picks, a fourth click only shows the toast and leaves the view unselected.
                    if (size >= IconLimits.getDecoratorLimit(section.context)) {
                        Context context = section.context;
                        ThemePaths.makeToast(context, 0, context.getResources().getString(R.string.decorator_selection_limit, new Object[]{Integer.valueOf(IconLimits.getDecoratorLimit(section.context))})).show();
                        return;
                    }
                    section.selectedOption = option;
                    section.selectedOptions.add(option);
                } else {
                    adapter.section.selectedOptions.remove(option);
                }

                // The refresh is debounced, so several quick taps cause one refresh.
                IconSectionController.scheduleUpdate(adapter.section);
                ((View) target).setSelected(!selected);
                IconSectionController section = adapter.section;
                // The count label is only updated when more than one pick is allowed; with a limit
                // of 1 it stays unchanged.
                if (section.countText != null && IconLimits.getDecoratorLimit(section.context) > 1) {
                    section.countText.setText(section.context.getResources().getString(R.string.decorator_selection_count, new Object[]{Integer.valueOf(section.selectedOptions.size()), Integer.valueOf(IconLimits.getDecoratorLimit(section.context))}));
                    return;
                }

                return;
            case 1:
                boolean selected1 = ((View) target).isSelected();
                IconBackOption option1 = new IconBackOption((IconBackOption) item);
                option1.index = index;
                IconBackPagerAdapter adapter1 = (IconBackPagerAdapter) owner;
                if (!selected1) {
                    int size2 = IconLimits.getIconBackLimit(adapter1.section.context);
                    IconBackSection section2 = adapter1.section;
                    // A limit of 1 skips this check; instead the list is cleared below, so a new
                    // pick replaces the old one. With a limit of 4 and 4 picks, a fifth click
                    // shows the toast.
                    if (size2 != 1 && section2.selectedOptions.size() >= IconLimits.getIconBackLimit(section2.context)) {
                        Context context2 = section2.context;
                        ThemePaths.makeToast(context2, 0, context2.getResources().getString(R.string.icon_back_selection_limit, new Object[]{Integer.valueOf(IconLimits.getIconBackLimit(section2.context))})).show();
                        return;
                    }

                    section2.selectedOption = option1;
                    if (IconLimits.getIconBackLimit(section2.context) == 1) {
                        section2.selectedOptions.clear();
                    }

                    section2.selectedOptions.add(section2.selectedOption);
                } else {
                    adapter1.section.selectedOptions.remove(option1);
                }

                // Unlike the decorator case, icon back options are refreshed at once, not
                // debounced.
                IconBackSection.refreshOptions(adapter1.section);
                ((View) target).setSelected(!selected1);
                break;
            default:
                ContentAdapter adapter2 = (ContentAdapter) owner;
                WallpaperItem wallpaper = (WallpaperItem)item;
                final String wallpaperId = wallpaper.id;
                // The ContentAdapter's items field is used as the Activity for every settings and
                // favorites call below.
                Activity activity = (Activity) adapter2.items;
                // The stored favorite state for this id is inverted and written back before the UI
                // is updated.
                boolean fav = ConfigInit.isFavorite(activity, wallpaperId);
                boolean newFav = !fav;
                ConfigInit.setFavorite(activity, wallpaper.id, newFav);
                WallpaperViewHolder holder = (WallpaperViewHolder) target;
                holder.overlay.setSelected(newFav);
                TextView textView1 = holder.titleView;
                // The shown count adds one when the wallpaper becomes a favorite. For example,
                // likeCount 10 shows 11 after liking and 10 after unliking.
                String formatted = Helpers.INSTANCE.concat(!fav ? wallpaper.likeCount + 1 : wallpaper.likeCount, "");
                textView1.setText(formatted);
                int index2 = wallpaper.likeCount;
                // The stored count is wallpaper.likeCount itself, not the value shown above.
                ConfigInit.saveFavoriteCount(activity, index2, wallpaper.id);
                PreviewActivity.onFavoriteChanged(activity, wallpaper, newFav);
                // Redraws only the clicked item, at the position held in index.
                adapter2.notifyItemChanged(index);

                // Favorite data is loaded into the item before it is added to the favorites, and
                // not loaded when removing.
                if (!fav) {
                    wallpaper.favoriteData = LiveEffectHelper.getFavoriteData(activity, wallpaper.id);
                    LiveEffectHelper.addFavorite(activity, wallpaper);
                } else {
                    LiveEffectHelper.removeFavorite(activity, wallpaper);
                }
                break;
        }
    }
}
