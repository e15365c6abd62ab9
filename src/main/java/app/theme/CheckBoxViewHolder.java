/*
 * Holds a checkbox reference for a RecyclerView row; the constructor leaves checkBox unset, so the
 * creator must assign it.
 */
package app.theme;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

public final class CheckBoxViewHolder extends RecyclerView.ViewHolder {

    public AppCompatCheckBox checkBox;

    public CheckBoxViewHolder(View itemView) {
        super(itemView);
    }
}
