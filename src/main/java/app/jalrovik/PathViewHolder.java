/*
 * RecyclerView row holder whose pathView field is left null by the constructor until something
 * assigns it.
 */
package app.jalrovik;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.views.PathView;

public final class PathViewHolder extends RecyclerView.ViewHolder {
    public PathView pathView;

    public PathViewHolder(View view) {
        super(view);
    }
}
