/*
 * RecyclerView row holder that only wraps its item view and adds no fields.
 */
package ui.grid;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyHolder extends RecyclerView.ViewHolder {
    public EmptyHolder(View view) {
        super(view);
    }
}
