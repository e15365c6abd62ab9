package frame.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.core2.ClockHandsTask;

import com.dalnorio.lib.framewidget.AddImageView;
import com.dalnorio.lib.framewidget.FrameWidgetBean;
import com.welrovan.os14.launcher.R;

import com.lib.request.Request;

import java.io.File;
import java.util.List;

/**
 * A photo frame as the widget and its editor show it: the frame's back image over the user's photo
 * (photoPath, a file in the app's files; "photo_path_def" for none), with one slot per size entry of
 * widgetBean (or the single image). savePath is the photo picked in the editor, imagePath the last
 * capture of the framed photo.
 */
public class FrameEditState extends FrameLayout {
    public final Context context;
    /** The screen the frame is shown in; photo slots open the picker only in FrameEditActivity. */
    public Context hostContext;
    public FrameWidgetBean widgetBean;
    /** The frame type shown when no frame bean is chosen (17: DetailClickListener's default). */
    public int frameType;
    public String photoPath;
    public String imagePath;
    public String savePath;
    public final ImageView singleImage;
    /** The slot containers emptied before the frame is filled again. */
    public final int[] containerIds = {R.id.frame_item_ly};

    public FrameEditState(Context context) {
        this(context, null);
    }

    public FrameEditState(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        hostContext = context;
        LayoutInflater.from(context).inflate(R.layout.frame_edit_state, this);
        singleImage = findViewById(R.id.frame_single_image);
    }

    /** Shows path (see photoPath) in the frame, drawn again from widgetBean. */
    public void setPhotoPath(String path) {
        photoPath = path;
        // Without a frame bean (the widget; the editor until its frame list comes) the photo is
        // the saved capture of the framed photo: shown whole over the whole view (the slots' area,
        // which a frame bean sizes to the frame). A picked photo fills the frame's slot.
        singleImage.setScaleType(widgetBean == null ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        if (widgetBean == null && path != null && !path.isEmpty()) {
            ViewGroup.LayoutParams slots = findViewById(R.id.frame_item_ly).getLayoutParams();
            slots.width = slots.height = LayoutParams.MATCH_PARENT;
            singleImage.setVisibility(VISIBLE);
            singleImage.setImageBitmap(android.graphics.BitmapFactory.decodeFile(context.getFileStreamPath(path).getPath()));
        }
        // A frame's zip unpacks into res/frame_widget/<zip's name>, where its back image is read: fetched first when missing.
        String url = widgetBean == null ? null : widgetBean.getDownload_url();
        File frameDir = url == null ? null : new File(context.getExternalFilesDir(null), "res/frame_widget/" + url.substring(url.lastIndexOf('/') + 1, url.lastIndexOf('.')));
        if (frameDir != null && !frameDir.exists()) {
            Request.Companion.downloadResource(context, url, frameDir, new Request.DownloadCallback() {
                @Override
                public void onSuc() {
                    post(() -> setPhotoPath(photoPath));
                }

                @Override
                public void onError() {
                    post(() -> new ClockHandsTask(new FrameEditLoader(FrameEditState.this), 13).run());
                }

                @Override
                public void onProgress(long received, long total) {
                }
            });
            return;
        }
        new ClockHandsTask(new FrameEditLoader(this), 13).run();
    }

    /** Adds every AddImageView under view (view itself included) to list. */
    public static void collectAddImageViews(List<AddImageView> list, View view) {
        if (view instanceof AddImageView) list.add((AddImageView) view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectAddImageViews(list, group.getChildAt(i));
        }
    }
}
