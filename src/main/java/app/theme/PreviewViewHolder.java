/*
 * Holds a nested RecyclerView reference for a row; the constructor leaves previewView unset for
 * the creator to assign.
 */
package app.theme;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PreviewViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView previewView;

    public PreviewViewHolder(View itemView) {
        super(itemView);
    }
}
