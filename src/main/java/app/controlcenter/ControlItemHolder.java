/*
 * Holds one control row's views, including a badge image, which
 * ControlItemAdapter.onCompatCreateViewHolder assigns after construction; every field is null
 * until then.
 */
package app.controlcenter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ControlItemHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView actionView;
    public ImageView iconView;
    public ImageView badgeView;
    public RelativeLayout rowLayout;
    public Context context;

    public ControlItemHolder(View view) {
        super(view);
    }
}
