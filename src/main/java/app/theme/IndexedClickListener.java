package app.theme;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.dalnorio.lib.framewidget.FrameEditActivity;

import frame.edit.FrameEditState;

/**
 * A click on one of several numbered views. Kind 3: photo slot index of a frame being edited (target a
 * FrameEditState): the slot is emptied and, in FrameEditActivity, the photo picker opens.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final int kind;
    public final Object target;

    public IndexedClickListener(int index, int kind, Object target) {
        this.index = index;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        FrameEditState frame = (FrameEditState) target;
        frame.widgetBean.getFrame_item_crop().put(index, Uri.EMPTY);
        if (frame.hostContext instanceof FrameEditActivity) {
            ((FrameEditActivity) frame.hostContext).photoSlot = index;
            ((FrameEditActivity) frame.hostContext).photoLauncher.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
        }
    }
}
