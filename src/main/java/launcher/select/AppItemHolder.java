/*
 * RecyclerView holder for the given view; its cell binding stays null until assigned.
 */
package launcher.select;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SettingItemBinding;

public final class AppItemHolder extends RecyclerView.ViewHolder {

    public SettingItemBinding cell;

    public AppItemHolder(View view) {
        super(view);
    }
}
