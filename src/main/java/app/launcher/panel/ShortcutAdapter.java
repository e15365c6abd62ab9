/*
 * Binds a list of ShortcutItem entries to rows of icon and title, colours titles black or white,
 * and gives each row an ItemClickListener of kind 0 that launches the entry.
 */
package app.launcher.panel;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;

import java.util.ArrayList;

public final class ShortcutAdapter extends RecyclerView.Adapter {

    public final android.view.LayoutInflater inflater;
    public final Animation fadeAnimation;
    public final Context context;
    /**
     * Assigned from outside; getItemCount treats null as empty, but binding reads the list
     * directly.
     */
    public ArrayList<ShortcutItem> items;
    public boolean darkText;

    public ShortcutAdapter(Context context, boolean darkText) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        fadeAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        this.darkText = darkText;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder item = (ItemViewHolder) holder;
        item.icon.setImageDrawable((items.get(position)).icon);
        CharSequence title = (items.get(position)).title;
        item.title.setText(title);
        // darkText is read at each bind, so a change shows only on rows bound afterwards.
        if (darkText) {
            item.title.setTextColor(Color.BLACK);
        } else {
            item.title.setTextColor(Color.WHITE);
        }
        // A new listener per bind captures this position, and rebinding after a list change
        // updates it.
        item.itemView.setOnClickListener(new ItemClickListener(ShortcutAdapter.this, position, 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View inflate = inflater.inflate(R.layout.panel_widget_shortcut_item, parent, false);
        ItemViewHolder resultHolder = new ItemViewHolder(inflate);
        resultHolder.icon = inflate.findViewById(R.id.icon);
        resultHolder.title = inflate.findViewById(R.id.title);
        return resultHolder;
    }
}
