package ui.grid;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    /**
     * textView stays null here and is assigned after construction.
     */
    public TextHolder(View view) {
        super(view);
    }
}
