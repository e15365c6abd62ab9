/*
 * Holds the single view of the wallpaper wall preview, a WallGLSurfaceView. The constructor stores
 * it after passing the root and binding component to DirtyFlagBinding.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import com.welrovan.os14.launcher.databinding.DirtyFlagBinding;
import androidx.databinding.DataBindingComponent;
import com.midelor.wallpaperwall.views.WallGLSurfaceView;
import com.welrovan.os14.launcher.R;

/** Views of wallpaper_wall_preview_layout (wallpaper wall preview). */
public class WallpaperWallPreviewLayoutBinding extends DirtyFlagBinding {
    /**
     * Holds one pair only, set in the static block: surface_view's resource id keyed to an int.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final WallGLSurfaceView surfaceView;

    static {
        viewsWithIds.put(R.id.surface_view, 1);
    }

    public WallpaperWallPreviewLayoutBinding(DataBindingComponent bindingComponent, View root, WallGLSurfaceView surfaceView) {
        super(root, bindingComponent);
        this.surfaceView = surfaceView;
    }
}
