/*
 * RecyclerView holder with container, icon and title fields; the constructor leaves them null, so
 * whoever creates it must assign them.
 */
package app.launcher.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ThemeCardHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public ImageView icon;
    public TextView title;

    public ThemeCardHolder(View view) {
        super(view);
    }
}
