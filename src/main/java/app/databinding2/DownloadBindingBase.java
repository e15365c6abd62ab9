/*
 * Holds the four typed views of the download layout as final public fields, set once by the
 * constructor, so callers reach them without lookups; ViewDataBinding gets a local field count of
 * 0.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrovan.theme.store.progress.CircleProgressBar;
import com.welrovan.theme.store.view.SafeImageView;

public abstract class DownloadBindingBase extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final SafeImageView imageView;
    public final CircleProgressBar progressBar;
    public final TextView percentText;

    /**
     * The parameter named root is stored as rootLayout, while root_ is the tree root handed to the
     * superclass.
     */
    public DownloadBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root_, SafeImageView imageView, CircleProgressBar progressBar, ConstraintLayout root, TextView percentText) {
        super(0, root_, bindingComponent);
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.rootLayout = root;
        this.percentText = percentText;
    }
}
