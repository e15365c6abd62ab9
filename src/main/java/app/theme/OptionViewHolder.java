/*
 * Row holder for the kind 0 option grid; OptionAdapter assigns binding right after construction,
 * and binding then supplies the frame, icon and label.
 */
package app.theme;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bindings.IconStrokeEditItemBinding;

public final class OptionViewHolder extends RecyclerView.ViewHolder {

    public IconStrokeEditItemBinding binding;

    public OptionViewHolder(View itemView) {
        super(itemView);
    }
}
