/*
 * RecyclerView row holder that finds its icon ImageView and title TextView by resource id once, at
 * construction. If the layout lacks either id, that field is null.
 */
package ui.grid;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconTitleHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView titleView;

    public IconTitleHolder(View view) {
        super(view);
        this.iconView = (ImageView) view.findViewById(2131362957);
        this.titleView = (TextView) view.findViewById(2131364406);
    }
}
