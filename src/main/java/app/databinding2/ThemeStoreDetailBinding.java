/*
 * Keeps eleven views of a store detail layout in final fields, filled by a subclass in constructor
 * order: an app bar, two lists, a header, a like icon and count, a download button, and theme info
 * views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.liveeffectlib.views.DownloadProgressButton;
import com.welrovan.theme.store.view.CustomRecyclerView;
import com.welrovan.theme.store.view.ThemeAppBarLayout;

/** Views of the layout that ThemeStoreDetailBindingImpl binds, in the order its constructor passes them. */
public abstract class ThemeStoreDetailBinding extends ViewDataBinding {
    public final ThemeAppBarLayout appbar;
    public final RecyclerView recommendList;
    public final View headerView;
    /**
     * previewList is the CustomRecyclerView, while recommendList is a plain RecyclerView, so the
     * two cannot swap places in the constructor.
     */
    public final CustomRecyclerView previewList;
    public final ImageView likeIcon;
    public final TextView likeCount;
    public final DownloadProgressButton downloadButton;
    /**
     * themeInfo is a plain View, while themeInfoLayout is the ConstraintLayout; they arrive as
     * neighbouring arguments.
     */
    public final View themeInfo;
    public final ConstraintLayout themeInfoLayout;
    public final TextView themeName;
    public final TextView themeSize;

    /**
     * Thirteen parameters: the component, the root, then the eleven views in field order.
     */
    public ThemeStoreDetailBinding(DataBindingComponent bindingComponent, View root, ThemeAppBarLayout appbar, RecyclerView recommendList, View headerView, CustomRecyclerView previewList, ImageView likeIcon, TextView likeCount, DownloadProgressButton downloadButton, View themeInfo, ConstraintLayout themeInfoLayout, TextView themeName, TextView themeSize) {
        super(0, root, bindingComponent);
        this.appbar = appbar;
        this.recommendList = recommendList;
        this.headerView = headerView;
        this.previewList = previewList;
        this.likeIcon = likeIcon;
        this.likeCount = likeCount;
        this.downloadButton = downloadButton;
        this.themeInfo = themeInfo;
        this.themeInfoLayout = themeInfoLayout;
        this.themeName = themeName;
        this.themeSize = themeSize;
    }
}
