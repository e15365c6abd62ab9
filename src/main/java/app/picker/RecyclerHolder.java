/*
 * Row holder whose recyclerView field stays null until its creator assigns it.
 */
package app.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerHolder extends RecyclerView.ViewHolder {

    public RecyclerView recyclerView;

    public RecyclerHolder(final View itemView) {
        super(itemView);
    }

}
