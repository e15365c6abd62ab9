/*
 * Supplies list rows from two parallel arrays, iconIds for each row's image resource and labels
 * for its text, both indexed by row position. The row count comes from iconIds alone (zero while
 * it is null), so labels needs at least as many entries. getView reuses a recycled row when given
 * one, otherwise inflates text_image_layout, and tags each row with its label.
 */
package app.launcher.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;

public final class ImageIconAdapter extends BaseAdapter {

    public Context context;
    public int[] iconIds;
    public String[] labels;
    public LayoutInflater inflater;

    @Override
    public final int getCount() {
        return this.iconIds != null ? this.iconIds.length : 0;
    }

    @Override
    public final Object getItem(int position) {
        return iconIds[position];
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View contentView, ViewGroup parent) {
        if (contentView == null) {
            contentView = this.inflater.inflate(R.layout.text_image_layout, parent, false);
        }
        ImageView imageView = (ImageView) contentView.findViewById(R.id.image_view);
        TextView text = (TextView) contentView.findViewById(R.id.theme_text);
        imageView.setImageResource(this.iconIds[position]);
        text.setText(this.labels[position]);
        contentView.setTag(labels[position]);

        return contentView;
    }
}
