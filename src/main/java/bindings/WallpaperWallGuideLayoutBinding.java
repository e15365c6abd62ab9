/*
 * Holds the views of the wallpaper wall set-up screen: three interval tabs, an image list with its
 * count text, a select button, a progress row and the root ConstraintLayout. The constructor only
 * stores what it is given, after handing the root and binding component to DirtyFlagBinding, so
 * every view must already exist when it runs.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import com.welrovan.os14.launcher.databinding.DirtyFlagBinding;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.welrovan.os14.launcher.R;

/** Views of wallpaper_wall_guide_layout (wallpaper wall set-up). */
public class WallpaperWallGuideLayoutBinding extends DirtyFlagBinding {
    /**
     * Resource id to int pairs are set once in the static block. Seven views are keyed, and
     * rootLayout is the only field with no entry.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final TextView halfDayTab;
    public final TextView hourlyTab;
    public final TextView otherIntervalTab;
    public final LinearLayout progress;
    public final ConstraintLayout rootLayout;
    public final RecyclerView imageList;
    public final TextView imageCountText;
    public final TextView selectImagesButton;

    static {
        viewsWithIds.put(R.id.image_count_text, 6);
        viewsWithIds.put(R.id.image_list, 7);
        viewsWithIds.put(R.id.hourly_tab, 10);
        viewsWithIds.put(R.id.half_day_tab, 11);
        viewsWithIds.put(R.id.other_interval_tab, 12);
        viewsWithIds.put(R.id.select_images_button, 13);
        viewsWithIds.put(R.id.progress, 14);
    }

    /**
     * The parameter order is the tabs, then progress, root, list, count and button, which is not
     * the order of the map's ints. Callers must pass views by this signature.
     */
    public WallpaperWallGuideLayoutBinding(DataBindingComponent bindingComponent, View root, TextView halfDayTab, TextView hourlyTab, TextView otherIntervalTab, LinearLayout progress, ConstraintLayout rootLayout, RecyclerView imageList, TextView imageCountText, TextView selectImagesButton) {
        super(root, bindingComponent);
        this.halfDayTab = halfDayTab;
        this.hourlyTab = hourlyTab;
        this.otherIntervalTab = otherIntervalTab;
        this.progress = progress;
        this.rootLayout = rootLayout;
        this.imageList = imageList;
        this.imageCountText = imageCountText;
        this.selectImagesButton = selectImagesButton;
    }
}
