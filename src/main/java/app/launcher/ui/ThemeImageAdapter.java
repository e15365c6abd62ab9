/*
 * List adapter for wallpaper thumbnails, with a favourite toggle and a like count on each cell.
 * getView first looks up a bitmap in the shared LruCache by thumbnail URL, then falls back to
 * decoding the downloaded file through loadCachedBitmap, then to a Glide load of the URL, and
 * finally to a placeholder. The fields are public and must be set before the adapter is used; a
 * null item list counts as empty.
 */
package app.launcher.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.drawable.PlaceholderDrawable;
import model.WallpaperItem2;
import repository.WallpaperRepository;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.welrovan.os14.launcher.widget.ConfigClickListener;
import wallpaper.ActionClickListener;

import java.io.File;
import java.util.ArrayList;
import com.welrovan.os14.launcher.R;

public final class ThemeImageAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public boolean selectionMode;
    public ArrayList items;
    /**
     * Keyed by thumbnail URL; items without a URL are never cached.
     */
    public LruCache bitmapCache;


    /**
     * Returns true only when a bitmap ends up in the view; when it returns false, the view already
     * shows a placeholder.
     */
    public final boolean loadCachedBitmap(ImageView view, WallpaperItem2 wallpaper, int pos) {
        boolean loaded = false;
        try {
            String filePath = wallpaper.filePath;
            // The cache key comes from the item at pos, not from the passed wallpaper, so callers
            // must pass a matching pair.
            String thumbBigUrl = ((WallpaperItem2) items.get(pos)).thumbUrl;
            LruCache cache = this.bitmapCache;
            Bitmap bitmap = null;
            if (thumbBigUrl != null)
                bitmap = (Bitmap) cache.get(thumbBigUrl);
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeFile(filePath);
                // If decoding fails the file is deleted, any exception from the delete is
                // swallowed, and the view then gets a placeholder.
                if (bitmap == null) {
                    try {
                        (new File(filePath)).delete();
                    } catch (Exception e) {
                    }
                } else {
                    if (thumbBigUrl != null) {
                        cache.put(thumbBigUrl, bitmap);
                    }
                }
            }
            if (bitmap == null) {
                view.setImageDrawable(new PlaceholderDrawable(view));
            } else {
                view.setImageBitmap(bitmap);
                loaded = true;
            }
        } catch (OutOfMemoryError e) {
            // Running out of memory while decoding shows a placeholder and returns false, after
            // asking the VM to collect garbage.
            System.gc();
            view.setImageDrawable(new PlaceholderDrawable(view));
        }
        return loaded;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        Context context = this.context;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.wallpaper_thumb_item, parent, false);
        }
        WallpaperItem2 wallpaper = (WallpaperItem2) items.get(position);
        imageView = convertView.findViewById(2131364635);
        try {
            String thumbBigUrl = wallpaper.thumbUrl;
            LruCache cache = this.bitmapCache;
            Bitmap bitmap = null;
            if (thumbBigUrl != null)
                bitmap = (Bitmap) cache.get(thumbBigUrl);
            if (bitmap == null) {
                boolean loaded = false;
                try {
                    // Only a file the repository reports as downloaded is decoded; an exception
                    // here falls through to the network load.
                    if (WallpaperRepository.isDownloaded(wallpaper.filePath)) {
                        loaded = loadCachedBitmap(imageView, wallpaper, position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!loaded) {
                    // Without a thumbnail URL, any pending Glide request on the view is cleared
                    // before the placeholder is set, so a late result cannot replace it.
                    if (!TextUtils.isEmpty(wallpaper.thumbUrl)) {
                        ((RequestBuilder) Glide.with(context).load(wallpaper.thumbUrl)
                                .placeholder(new PlaceholderDrawable(imageView))).into(imageView);
                    } else {
                        Glide.with(context).clear(imageView);
                        imageView.setImageDrawable(new PlaceholderDrawable(imageView));
                    }
                }
            } else {
                imageView.setImageBitmap(bitmap);
            }
        } catch (OutOfMemoryError e) {
            System.gc();
            // Errors here set the placeholder as the view's background, not as its image.
            imageView.setBackgroundDrawable(new PlaceholderDrawable(imageView));
        } catch (Exception e) {
            imageView.setBackgroundDrawable(new PlaceholderDrawable(imageView));
        }

        // Stores the item as the row's tag.
        convertView.setTag(wallpaper);
        View itemView = convertView.findViewById(2131363610);
        if (itemView != null) {
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the selection mark keeps its space
            // when it is hidden.
            itemView.setVisibility(this.selectionMode ? 0 : 4);
        }
        convertView.setOnClickListener(new ActionClickListener(1, this, wallpaper));
        ImageView favoriteIcon = convertView.findViewById(2131363116);
        TextView likeCountText = convertView.findViewById(2131363118);
        // The favourite flag is refreshed from the repository on every bind and written back onto
        // the item before the heart icon is chosen.
        wallpaper.favorite = WallpaperRepository.isFavorite(context, wallpaper.name);
        favoriteIcon.setImageResource(wallpaper.favorite ? R.drawable.ic_like2 : R.drawable.ic_like);
        favoriteIcon.setOnClickListener(new ConfigClickListener(this, wallpaper, favoriteIcon, likeCountText));
        likeCountText.setText("" + wallpaper.likeCount);
        return convertView;
    }

}
