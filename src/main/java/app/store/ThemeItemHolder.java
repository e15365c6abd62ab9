/*
 * RecyclerView holder for a card row; its ItemCardBinding is stored in themeItem after
 * construction.
 */
package app.store;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ItemCardBinding;

public final class ThemeItemHolder extends RecyclerView.ViewHolder {
    public ItemCardBinding themeItem;

    public ThemeItemHolder(final View view) {
        super(view);
    }
}
