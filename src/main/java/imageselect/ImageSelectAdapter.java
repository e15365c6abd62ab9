package imageselect;

import android.app.Activity;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.gallery.imageselector.entry.Image;

import java.util.ArrayList;

/**
 * Grid of images to pick from: the shown images, the selected ones (and the URIs picked before),
 * single or multiple choice with at most maxCount (0: no limit).
 */
public abstract class ImageSelectAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public ArrayList<Image> images;
    public final ArrayList<Image> selectedImages = new ArrayList<>();
    public final ArrayList<Uri> selectedUris = new ArrayList<>();
    public boolean singleSelect;
    public int maxCount;
    /** Shows a newly picked image; null shows none. */
    public app.bridge.MultiTypeBridge listener;

    /** Selects the image and redraws its cell. */
    public void addSelection(Image image) {
        selectedImages.add(image);
        notifyImageChanged(image);
    }

    /** Deselects the image and redraws its cell. */
    public static void removeSelection(ImageSelectAdapter adapter, Image image) {
        adapter.selectedImages.remove(image);
        adapter.notifyImageChanged(image);
    }

    /** Tells the listener, if there is one. */
    public static void notifySelection(SelectListener listener, boolean selected) {
        if (listener != null) {
            listener.onSelectChanged(selected);
        }
    }

    private void notifyImageChanged(Image image) {
        int index = images != null ? images.indexOf(image) : -1;
        if (index != -1) {
            notifyItemChanged(index);
        }
    }
}
