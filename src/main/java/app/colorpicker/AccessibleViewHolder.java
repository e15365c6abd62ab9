/*
 * Holds an optional content view and title view for a tile, plus the last title used.
 * bindContentDescription takes the tile's title, or the content view's description if the title is
 * empty. It formats that into the string resource i and puts the result on the title view when
 * that view shows text, else on the content view.
 */
package app.colorpicker;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.layout.base.Tile;

public final class AccessibleViewHolder extends RecyclerView.ViewHolder {

    public View contentView;
    public TextView titleView;
    public CharSequence title;

    public AccessibleViewHolder(View view) {
        super(view);
    }

    public final void bindContentDescription(Context context, Tile tile, int i) {
        this.title = tile.getTitle();
        View view = this.contentView;
        if (TextUtils.isEmpty(this.title) && view != null) {
            this.title = view.getContentDescription();
        }
        String description = context.getString(i, this.title);
        TextView textView = this.titleView;
        // If both views are null, no label is set, but title is still updated.
        if (textView != null && !TextUtils.isEmpty(textView.getText())) {
            ViewCompat.setAccessibilityPaneTitle(textView, description);
            textView.setContentDescription(description);
        } else if (view != null) {
            ViewCompat.setAccessibilityPaneTitle(view, description);
            view.setContentDescription(description);
        }
    }
}
