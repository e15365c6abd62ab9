/*
 * Holds references to a theme row's container, title, thumbnail, count text, action area, check
 * icon and download icon; the constructor sets none of them, so binding code must assign each
 * before use.
 */
package app.launcher.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ThemeViewHolder3 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public LinearLayout container;
    public TextView titleText;
    public ImageView thumbnail;
    public TextView countText;
    public LinearLayout actionContainer;
    public ImageView checkIcon;
    public ImageView downloadIcon;

    public ThemeViewHolder3(View itemView) {
        super(itemView);
    }
}
