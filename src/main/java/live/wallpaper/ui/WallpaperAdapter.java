/*
 * Feeds a RecyclerView in one of two forms fixed by mode at construction, with source and data
 * meaning different things in each. In mode 0, data is a list of WallpaperItem and source holds
 * Glide RequestOptions; each cell is a tall three-column thumbnail, and a click either opens
 * another installed app for two special names or opens PreviewActivity. In other modes, source is
 * a ListModel of DetailEntry rows, and in mode 1 each row's view type is entry.count; clicking an
 * icon row uses the MultiRoleHolder in data to find that category's wallpapers and open
 * WallpaperListActivity. context must be set before binding or clicking in mode 0, since
 * thumbnails and launches use it.
 */
package live.wallpaper.ui;

import com.welrovan.os14.launcher.R;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.liveeffectlib.category.CategoryRecycleView;
import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.liveeffectlib.wallpaper.WallpaperListActivity;

import java.util.ArrayList;

import app.jalrovik.MultiRoleHolder;
import app.drawable.PlaceholderDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.welrovan.os14.launcher.util.UIUtil;
import model.ListModel;
import ui.grid.DetailEntry;
import ui.grid.EmptyHolder;
import ui.grid.IconTitleHolder;
import ui.grid.ItemDetail;
import ui.grid.LocalizedItem;
import ui.grid.TextHolder;

public final class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Mode 0 casts this to RequestOptions; other modes cast it to a ListModel of DetailEntry rows.
     */
    public Object source;
    /**
     * Mode 0 casts this to an ArrayList of WallpaperItem; other modes cast it to a
     * MultiRoleHolder, possibly null.
     */
    public Object data;
    public Context context;
    /**
     * Picks between the thumbnail grid (0) and the category list (any other value) in every
     * adapter method.
     */
    public final int mode;

    public WallpaperAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // Mode 0 ignores the view type and always builds a thumbnail cell.
        switch (mode) {
            case 0: {
                // Inflated with a null parent, so the layout's own root layout params are not
                // applied here.
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.live_wallpaper_thumb_item, null);
                ImageViewHolder imageViewHolder = new ImageViewHolder(view);
                imageViewHolder.previewImage = view.findViewById(R.id.live_wallpaper_preview);
                ViewGroup.LayoutParams lp = imageViewHolder.previewImage.getLayoutParams();
                DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
                // The shorter screen side is used, so cells keep the portrait size in landscape
                // too.
                int width = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
                // Three columns with 5dp spacing, height 1.78 times the column width.
                float spacing = 5;
                // On a 1080 px wide screen at density 3, spacing is 15 px, left is 1065, one
                // column is 355 - 15 = 340 px, and the height is (int)(340 * 1.78) = 605 px.
                int left = width - (int) (spacing * Resources.getSystem().getDisplayMetrics().density);
                lp.height = (int) ((left / 3 - (int) (spacing * Resources.getSystem().getDisplayMetrics().density)) * 1.78f);
                return imageViewHolder;
            }
            default: {
                // Types 1 and 2 build an IconTitleHolder from a banner or icon layout, 8 an empty
                // spacer, 4 a text row; any other type gets null.
                switch (i) {
                    case 1: {
                        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.live_wallpaper_category_banner_item, null);
                        return new IconTitleHolder(view);
                    }
                    case 2: {
                        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.live_wallpaper_category_icon_item, null);
                        return new IconTitleHolder(view);
                    }
                    case 8: {
                        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.live_wallpaper_category_spacer, null);
                        return new EmptyHolder(view);
                    }
                    case 4: {
                        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.live_wallpaper_category_text_row, null);
                        TextHolder novelInfo = new TextHolder(view);
                        // The text view is looked up by a raw numeric id instead of an R constant.
                        novelInfo.textView = view.findViewById(2131364406);
                        return novelInfo;
                    }
                    default:
                        return null;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (mode) {
            case 0: {
                // The position is kept as the view's tag, so the single shared onClick can tell
                // which item was tapped.
                viewHolder.itemView.setTag(i);
                viewHolder.itemView.setOnClickListener(this);
                if (viewHolder instanceof ImageViewHolder) {
                    ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
                    WallpaperItem item = ((ArrayList<WallpaperItem>) data).get(i);
                    // Two reserved names get bundled drawables as thumbnails; every other item
                    // loads its thumbnailUrl.
                    final boolean isPhotoWallpaper = TextUtils.equals("Photo_Wallpaper", item.name);
                    final boolean isGeometryWallpaper = TextUtils.equals("Geometry_Wallpaper", item.name);
                    if (isPhotoWallpaper) {
                        Context context = this.context;
                        // The same RequestOptions from source are applied to all three loads.
                        RequestOptions listener = (RequestOptions) source;
                        com.bumptech.glide.Glide.with(context).load(R.drawable.photo_wallpaper_thumb)
                                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                                .apply(listener)
                                .into(imageViewHolder.previewImage);
                    } else if (isGeometryWallpaper) {
                        Context context = this.context;
                        RequestOptions listener = (RequestOptions) source;
                        com.bumptech.glide.Glide.with(context).load(R.drawable.geometry_wallpaper_thumb)
                                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                                .apply(listener)
                                .into(imageViewHolder.previewImage);
                    } else {
                        Context context = this.context;
                        RequestOptions listener = (RequestOptions) source;
                        // A PlaceholderDrawable sized to the image view shows until the remote
                        // thumbnail arrives, then it cross-fades in.
                        com.bumptech.glide.RequestBuilder rB = com.bumptech.glide.Glide.with(context).asDrawable()
                                .load(item.thumbnailUrl)
                                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                                .placeholder(new PlaceholderDrawable(imageViewHolder.previewImage));
                        rB.apply(listener)
                                .into(imageViewHolder.previewImage);
                    }
                }
                break;
            }
            default: {
                // Each row's ItemDetail supplies the icon from note, the title from url and the
                // text from title.
                ItemDetail detail = ((DetailEntry) ((ListModel) source).entries.get(i)).detail;

                if (viewHolder instanceof IconTitleHolder) {
                    com.bumptech.glide.RequestBuilder rB;
                    rB = com.bumptech.glide.Glide.with(this.context).asDrawable().load(detail.note);
                    IconTitleHolder holder = (IconTitleHolder) viewHolder;
                    rB.into(holder.iconView);
                    holder.titleView.setText(detail.url);

                    // Only icon rows get a tag and listener, so text and spacer rows do not react
                    // to taps.
                    viewHolder.itemView.setTag(i);
                    viewHolder.itemView.setOnClickListener(this);
                } else if (viewHolder instanceof TextHolder) {
                    ((TextHolder) viewHolder).textView.setText(detail.title);
                }
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0: {
                // Count comes from the wallpaper list in mode 0 and from the ListModel entries in
                // every other mode.
                return ((ArrayList<WallpaperItem>) data).size();
            }
            default: {
                return ((ListModel) source).entries.size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only mode 1 uses entry.count as the type; all other modes fall back to the default type
        // 0.
        switch (mode) {
            case 1: {
                DetailEntry entry = (DetailEntry) ((ListModel) source).entries.get(position);
                return entry.count;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onClick(View v) {
        // The default branch, placed first, handles every mode except 0.
        switch (mode) {
            default: {
                // Views without an Integer tag are ignored, which covers the untagged text and
                // spacer rows.
                Object o = v.getTag();
                if (o instanceof Integer) {
                    int i = (int) o;
                    ItemDetail detail = ((DetailEntry) ((ListModel) source).entries.get(i)).detail;

                    // A null holder makes the click do nothing.
                    MultiRoleHolder multiRoleHolder = (MultiRoleHolder) data;

                    if (multiRoleHolder != null) {
                        // The summary is the key into wallpapersByCategory and also the fallback
                        // title.
                        String title = detail.summary;
                        CategoryRecycleView cbmRecyclerView = (CategoryRecycleView) multiRoleHolder.target;
                        ArrayList<WallpaperItem> items = (ArrayList<WallpaperItem>) cbmRecyclerView.wallpapersByCategory.get(title);
                        // The first category whose englishLabel matches the key replaces the title
                        // with its localized label; without a match the raw key stays.
                        for (LocalizedItem item : (ArrayList<LocalizedItem>) cbmRecyclerView.categories) {
                            if (TextUtils.equals(title, item.englishLabel)) {
                                title = item.localizedLabel();
                                break;
                            }
                        }
                        // No list for that key means no activity is started.
                        if (items != null) {
                            Context context = cbmRecyclerView.getContext();
                            Intent intent = new Intent(context, WallpaperListActivity.class);
                            intent.putExtra("extra_title", title);
                            intent.putParcelableArrayListExtra("extra_wallpaper_items", items);
                            context.startActivity(intent);
                        }
                    }
                }
                break;
            }
            case 0: {
                Object o = v.getTag();
                if (o instanceof Integer) {
                    int i = (int) o;
                    WallpaperItem item = ((ArrayList<WallpaperItem>) this.data).get(i);
                    final boolean isPhotoWallpaper = TextUtils.equals("Photo_Wallpaper", item.name);
                    final boolean isGeometryWallpaper = TextUtils.equals("Geometry_Wallpaper", item.name);
                    // For the two reserved names, the matching app is launched if it has a launch
                    // intent; when it has none or starting fails, UIUtil.gotoGooglePlay gets that
                    // package name.
                    if (isPhotoWallpaper || isGeometryWallpaper) {
                        String packageName;
                        if (isPhotoWallpaper) {
                            packageName = "photowall.live.wallpaper";
                        } else {
                            packageName = "com.geometric.wallpaper";
                        }
                        PackageManager packageManager = context.getPackageManager();
                        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
                        if (intent != null) {
                            try {
                                context.startActivity(intent);
                            } catch (Exception exception) {
                                UIUtil.gotoGooglePlay(context, packageName);
                            }
                        } else {
                            UIUtil.gotoGooglePlay(context, packageName);
                        }
                    } else if (item.type == 0
                            || item.type == 1
                            || item.type == 4
                            || item.type == 2
                            || item.type == 3
                            || item.type == 5
                            || item.type == 7) {
                        // Types 0 to 5 and 7 open the preview; any other type, such as 6, only
                        // shows the update toast.
                        PreviewActivity.start(context, item, false);
                    } else {
                        Toast.makeText(context, "Please download the latest version", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

}
