/*
 * Inflates one frame_item tile and keeps its badge and preview views.
 */
package framebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welrovan.os14.launcher.R;

/** Views of frame_item: one frame tile of the photo-frame editor, with its chosen-frame badge. */
public final class FrameItemBinding {
    public final View root;
    public final View badge;
    public final ImageView preview;

    private FrameItemBinding(View root) {
        this.root = root;
        this.badge = root.findViewById(R.id.badge);
        this.preview = root.findViewById(R.id.preview);
    }

    public static FrameItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout
        // parameters. attachToParent then decides whether the root is added, and RecyclerView
        // needs it unattached.
        View root = inflater.inflate(R.layout.frame_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FrameItemBinding(root);
    }
}
