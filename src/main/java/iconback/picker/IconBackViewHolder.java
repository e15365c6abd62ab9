/*
 * Holds one pager page. IconBackPagerAdapter sets binding right after creating the holder, and
 * onBindViewHolder reads it.
 */
package iconback.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bindings.IconBackLayoutItemBinding;

public final class IconBackViewHolder extends RecyclerView.ViewHolder {
	public IconBackLayoutItemBinding binding;

	public IconBackViewHolder(View view) {
		super(view);
	}
}
