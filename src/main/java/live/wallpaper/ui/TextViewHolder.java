/*
 * RecyclerView row holder for one title TextView, left null by the constructor for the caller to
 * set.
 */
package live.wallpaper.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    
    public TextViewHolder(View view) {
		super(view);
	}
}
