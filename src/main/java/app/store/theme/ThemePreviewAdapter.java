/*
 * Lists the preview images of one ThemeItem in a RecyclerView inside a ThemeDownloadActivity. The
 * constructor copies the theme's preview URLs, or its fallback images when there are none, and
 * onBindViewHolder loads each URL with Glide. When the list is empty, a single row shows the
 * drawable named by previewDrawableName instead. Rows are padded to centre a preview of
 * previewWidth by previewHeight inside the RecyclerView, which onAttachedToRecyclerView records.
 */
package app.store.theme;

import com.welrovan.os14.launcher.R;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welrovan.theme.store.ThemeDownloadActivity;

import model.ThemeItem;
import app.theme.util.LiveEffectHelper;

import java.util.ArrayList;

public final class ThemePreviewAdapter extends RecyclerView.Adapter {
    public RecyclerView recyclerView;
    public final ArrayList previewUrls = new ArrayList<>();
    public int previewWidth, previewHeight;
    public final ThemeDownloadActivity activity;
    public final ThemeItem themeInfo;

    public ThemePreviewAdapter(ThemeDownloadActivity activity, ThemeItem themeInfo) {
        this.activity = activity;
        this.themeInfo = themeInfo;
        if (LiveEffectHelper.isNotEmpty(themeInfo.previews)) {
            previewUrls.addAll(themeInfo.previews);
        } else {
            previewUrls.addAll(themeInfo.fallbackPreviewImages);
        }
        // With three or more previews the first one is left out
        if (previewUrls.size() >= 3) {
            previewUrls.remove(0);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row so the named drawable can be shown.
        return !LiveEffectHelper.isNotEmpty(previewUrls) ? 1 : previewUrls.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // Padding is applied only once previewWidth is set above 0, and it relies on recyclerView
        // having been recorded at attach time. With a 1080 by 1920 container and a 900 by 1600
        // preview, each side gets 90 and top and bottom get 160. A preview larger than the
        // container gets 0.
        if (previewWidth > 0) {
            int containerWidth = recyclerView.getMeasuredWidth();
            int containerHeight = recyclerView.getMeasuredHeight();
            int horizontalPad = Math.max(0, containerWidth - previewWidth) / 2;
            int verticalPad = Math.max(0, containerHeight - previewHeight) / 2;
            imageViewHolder.itemView.setPadding(horizontalPad, verticalPad, horizontalPad, verticalPad);
        }
        final Context context = imageViewHolder.image.getContext();
        if (!previewUrls.isEmpty()) {
            Glide.with(imageViewHolder.image.getContext())
                    .load((String) previewUrls.get(position))
                    .priority(Priority.HIGH)
                    .into(imageViewHolder.image);
        } else if (!TextUtils.isEmpty(themeInfo.previewDrawableName)) {
            final Resources resources = imageViewHolder.image.getResources();
            final String packageName = context.getPackageName();
            final int resId = resources.getIdentifier(themeInfo.previewDrawableName, "drawable", packageName);
            // getIdentifier returns 0 when no drawable has that name, and then no image is loaded.
            if (resId != 0) {
                Glide.with(context).load(resId).into(imageViewHolder.image);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.open_beta_preview_item, parent, false);
        ImageViewHolder viewHolder = new ImageViewHolder(view);
        viewHolder.image = view.findViewById(R.id.theme_preview_image);
        return viewHolder;
    }
}
