/*
 * Binds a list of FreeStyleItemBean entries to preview tiles sized to fit two per row. Each tile's
 * preview image is loaded through Request, and the tile is tinted by its position. A tap goes to
 * an ItemClickListener that holds this adapter and the bound position. That listener reads back
 * items, recyclerView, listener, selectedIndex and itemSize, so these public fields are shared
 * state. recyclerView is set only once the adapter is attached, and both the bind and click paths
 * take their Context from it.
 */
package app.freestyle;

import com.welrovan.os14.launcher.R;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ViewInflater;
import com.lib.request.Request;
import com.midelor.freestyle.bean.FreeStyleItemBean;

import util.SpanSize;

import java.util.ArrayList;

public final class FreeStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Like itemSize below, this is passed unchanged to FreeStyleSettingActivity.start when an item
     * is chosen and no listener is set; no shown code changes it.
     */
    public int selectedIndex = -1;

    public int itemSize = 58;

    // background tints, cycled by position
    public final int[] colors = {
            0xFFFFD97D,
            0xFFCAFFB3,
            0xFFFFFACD,
            0xFFFFBABA,
            0xFFADD8E6,
            0xFFF3E5AB,
            0xFFADD8E6
    };

    /**
     * Gap in pixels; three of these gaps are taken off the screen width when sizing tiles.
     */
    public final int spacing;
    public final ArrayList<FreeStyleItemBean> items;
    public final SpanSize sizeConfig;
    public RecyclerView recyclerView;
    public OnItemSelectedListener listener;

    public FreeStyleAdapter(int spacing, ArrayList<FreeStyleItemBean> items, SpanSize sizeConfig) {
        this.spacing = spacing;
        this.items = items;
        this.sizeConfig = sizeConfig;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PreviewViewHolder viewHolder = (PreviewViewHolder) holder;

        int screenWidth = viewHolder.preview.getResources().getDisplayMetrics().widthPixels;

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Two columns share what is left after three gaps. With a 1080 px wide screen and spacing
        // 30, width is (1080 - 90) / 2 = 495, and height is 495, or 247 in modes 1 and 2 by
        // integer division.
        int width = (screenWidth - spacing * 3) / 2;
        params.width = width;
        params.height = width;

        // modes 1 and 2 use half-height previews
        if (sizeConfig.mode == 2 || sizeConfig.mode == 1) {
            params.height = width / 2;
        }

        View itemView = viewHolder.preview;
        itemView.setLayoutParams(params);

        if (position < items.size()) {
            final Request.Companion companion = Request.Companion;
            companion.setPreview(recyclerView.getContext(),
                    viewHolder.preview,
                    items.get(position).getPreview_name(),
                    items.get(position).getPreview_url(),
                    0);
        }

        final int context = colors[position % colors.length];
        ViewCompat.setBackgroundTintList(itemView, ColorStateList.valueOf(context));

        itemView.setOnClickListener(new ItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewInflater.inflate(parent, R.layout.freestyle_preview_item, parent, false);

        PreviewViewHolder viewHolder = new PreviewViewHolder(itemView);
        viewHolder.preview = itemView.findViewById(R.id.item_preview);
        return viewHolder;
    }
}
