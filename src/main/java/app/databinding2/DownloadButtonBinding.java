/*
 * Abstract binding holding two views, a LinearLayout and a DownloadProgressButton, as final
 * fields. The constructor passes the root view and binding component up to ViewDataBinding, then
 * stores both views exactly as given, so they stay fixed for the binding's life.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import com.liveeffectlib.views.DownloadProgressButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DownloadButtonBinding extends ViewDataBinding {

    public final LinearLayout buttonContainer;

    public final DownloadProgressButton downloadButton;

    public DownloadButtonBinding(DataBindingComponent __bindingComponent, View __root, LinearLayout buttonContainer, DownloadProgressButton downloadButton) {
        super(0, __root, __bindingComponent);
        this.buttonContainer = buttonContainer;
        this.downloadButton = downloadButton;
    }

}
