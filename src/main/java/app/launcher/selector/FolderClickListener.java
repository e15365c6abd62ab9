/*
 * Handles a tap on a folder row. The row's current position becomes the adapter's selection, every
 * row is redrawn so the chosen mark moves, and then the activity switches to the folder captured
 * when the listener was made.
 */
package app.launcher.selector;

import android.view.View;

import com.gallery.imageselector.ImageSelectorActivity;

import app.gallery.ImageFolder;
import app.launcher.ui.StoreListAdapter;

/** Kind 0: a tapped folder row becomes the chosen one and the image selector shows that folder. */
public class FolderClickListener implements View.OnClickListener {
    public final StoreListAdapter adapter;
    public final int kind;
    public final ImageViewHolder holder;
    public final ImageFolder folder;

    public FolderClickListener(StoreListAdapter adapter, int kind, ImageViewHolder holder, ImageFolder folder) {
        this.adapter = adapter;
        this.kind = kind;
        this.holder = holder;
        this.folder = folder;
    }

    @Override
    public void onClick(View view) {
        // The position is read at click time, so it follows rows that moved after binding.
        adapter.setSelectedIndex(holder.getAdapterPosition());
        adapter.notifyDataSetChanged();
        ((ImageSelectorActivity) adapter.getActivity()).selectFolder(folder);
    }
}
