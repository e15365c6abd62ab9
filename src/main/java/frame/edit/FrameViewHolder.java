package frame.edit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import framebinding.FrameItemBinding;

/** One frame tile of FrameListAdapter; binding is set right after construction. */
public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public FrameItemBinding binding;

    public FrameViewHolder(View itemView) {
        super(itemView);
    }
}
