package frame.edit;

import android.content.Context;
import android.view.View;

import com.dalnorio.lib.framewidget.FrameEditActivity;

/**
 * Runs on the main thread once the framed photo was captured (folder.DeferredTask kind 5): the
 * widget's photo becomes that capture and its frame the chosen one ("widget_box_pref", read by
 * FrameWidgetHostView), then the editor closes. savePath is the picked photo the capture was made
 * from.
 */
public final class FrameSaveTask implements Runnable {
    public final FrameEditActivity activity;
    public final String savePath;
    public final int kind;

    public FrameSaveTask(FrameEditActivity activity, String savePath, int kind) {
        this.activity = activity;
        this.savePath = savePath;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.getBinding().loadingLayout.setVisibility(View.GONE);
        String prefix = "frame_widget_" + activity.widgetId;
        activity.getSharedPreferences("widget_box_pref", Context.MODE_PRIVATE).edit()
                .putString(prefix + "_photo_path", activity.getFrameView().imagePath)
                .putString(prefix + "_frame_name", activity.frameBean.getFrame_name())
                .apply();
        activity.finish();
    }
}
