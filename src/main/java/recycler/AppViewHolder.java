/*
 * Holds an app row's icon and title views, which AppListAdapter looks up right after inflating the
 * row.
 */
package recycler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AppViewHolder extends RecyclerView.ViewHolder {

    public ImageView icon;
    public TextView title;

    public AppViewHolder(View itemView) {
        super(itemView);
    }
}
