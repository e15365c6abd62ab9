/*
 * Holds the two views of one picked-image tile: a plain ImageView container and a
 * ShapeableImageView for the picture. Both are stored as given after DirtyFlagBinding takes the
 * root and binding component.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import com.welrovan.os14.launcher.databinding.DirtyFlagBinding;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.imageview.ShapeableImageView;
import com.welrovan.os14.launcher.R;

/** Views of wallpaper_wall_preview_image_item (one picked image). */
public class WallpaperWallPreviewImageItemBinding extends DirtyFlagBinding {
    /**
     * Built once by the static block, which keys image_view and container by their resource ids to
     * two distinct ints.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public static final int initFlag = 0;
    public final ImageView container;
    public final ShapeableImageView imageView;

    static {
        viewsWithIds.put(R.id.image_view, 1);
        viewsWithIds.put(R.id.container, 2);
    }

    public WallpaperWallPreviewImageItemBinding(DataBindingComponent bindingComponent, View root, ImageView container, ShapeableImageView imageView) {
        super(root, bindingComponent);
        this.container = container;
        this.imageView = imageView;
    }
}
