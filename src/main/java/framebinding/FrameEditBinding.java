/*
 * Inflates frame_edit_activity and looks up its views once, so callers reach them as fields.
 */
package framebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;

import frame.edit.FrameEditState;

/** Views of frame_edit_activity: the frame being edited, the frame list, save, and the loading cover. */
public final class FrameEditBinding {
    public final View root;
    public final FrameEditState frameView;
    public final RecyclerView frameList;
    public final View saveButton;
    public final View loadingLayout;
    public final View loadingView;
    public final TextView loadingText;

    /**
     * Each field is null when the layout has no view with that id.
     */
    private FrameEditBinding(View root) {
        this.root = root;
        frameView = root.findViewById(R.id.frame_view);
        frameList = root.findViewById(R.id.frame_list);
        saveButton = root.findViewById(R.id.frame_save);
        loadingLayout = root.findViewById(R.id.loading_layout);
        loadingView = root.findViewById(R.id.loading_view);
        loadingText = root.findViewById(R.id.loading_text);
    }

    public static FrameEditBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout's root parameters are not applied until the root is added to
        // a container.
        return new FrameEditBinding(inflater.inflate(R.layout.frame_edit_activity, null));
    }
}
