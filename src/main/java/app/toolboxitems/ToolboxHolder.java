/*
 * Copies the icon, label and wrap views out of the generated binding once, using the binding's
 * root as the item view. Binding an item then reads these fields instead of looking views up
 * again.
 */
package app.toolboxitems;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ToolboxItemViewBinding;
import com.welrovan.toolboxlib.views.ToolboxWrapView;

/** Holder of a toolbox grid item: its icon, title and wrap view. */
public final class ToolboxHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView label;
    public final ToolboxWrapView wrapper;

    public ToolboxHolder(ToolboxItemViewBinding binding) {
        super(binding.getRoot());
        icon = binding.icon;
        label = binding.label;
        wrapper = binding.wrapper;
    }
}
