package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import com.liveeffectlib.views.DownloadProgressButton;

import y0.BindingComponent;
import y0.DataBinder;

/**
 * Base holding a container and its download progress button. Both are final and assigned once in
 * the constructor.
 */
public abstract class DownloadButtonBinding extends DataBinder {

    public final LinearLayout buttonContainer;

    public final DownloadProgressButton downloadButton;

    public DownloadButtonBinding(BindingComponent __bindingComponent, View __root, LinearLayout buttonContainer, DownloadProgressButton downloadButton) {
        super(0, __root, __bindingComponent);
        this.buttonContainer = buttonContainer;
        this.downloadButton = downloadButton;
    }

}
