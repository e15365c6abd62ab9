/*
 * Keeps fourteen views of one bound layout in final fields, each passed in by a binding subclass
 * and stored unchanged. The class adds no behaviour of its own beyond ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Views of the layout that HomeBinding binds, in the order its constructor passes them. */
public abstract class HomeBindingBase extends ViewDataBinding {
    public final TextView themeName;
    public final ImageView likeIcon;
    public final TextView likeCount;
    public final FrameLayout fragmentContainer;
    public final ConstraintLayout container;
    public final ImageView backButton;
    public final RecyclerView previewGrid;
    public final ImageView iconShapeButton;
    /**
     * Typed as a plain View, so callers reach only View methods, whatever widget the layout uses,
     * unless they cast.
     */
    public final View downloadProgress;
    public final TextView applyButton;
    public final TextView actionButton;
    public final ImageView wallpaperPreview;
    /**
     * loadingView and tipView share a type, so only their argument position tells them apart.
     */
    public final LinearLayout loadingView;
    public final LinearLayout tipView;

    /**
     * The arguments must come in exactly this order; swapping two of the same type, such as
     * applyButton and actionButton or likeIcon and wallpaperPreview, would still compile and put
     * each view into the other's field.
     */
    public HomeBindingBase(DataBindingComponent bindingComponent, View root, TextView themeName, ImageView likeIcon, TextView likeCount, FrameLayout fragmentContainer, ConstraintLayout container, ImageView backButton, RecyclerView previewGrid, ImageView iconShapeButton, View downloadProgress, TextView applyButton, TextView actionButton, ImageView wallpaperPreview, LinearLayout loadingView, LinearLayout tipView) {
        super(0, root, bindingComponent);
        this.themeName = themeName;
        this.likeIcon = likeIcon;
        this.likeCount = likeCount;
        this.fragmentContainer = fragmentContainer;
        this.container = container;
        this.backButton = backButton;
        this.previewGrid = previewGrid;
        this.iconShapeButton = iconShapeButton;
        this.downloadProgress = downloadProgress;
        this.applyButton = applyButton;
        this.actionButton = actionButton;
        this.wallpaperPreview = wallpaperPreview;
        this.loadingView = loadingView;
        this.tipView = tipView;
    }
}
