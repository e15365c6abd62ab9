/*
 * Holds one button row's views, which ButtonItemAdapter.onCreateViewHolder assigns right after
 * construction; every field stays null until then.
 */
package app.controlcenter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ButtonItemHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView actionView;
    public ImageView iconView;
    public RelativeLayout rowLayout;
    public Context context;

    public ButtonItemHolder(View view) {
        super(view);
    }

}
