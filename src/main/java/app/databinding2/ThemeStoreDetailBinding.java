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
    public final RecyclerView contentView;
    public final View headerView;
    public final CustomRecyclerView relatedRecyclerview;
    public final ImageView themeCover;
    public final TextView themeDownloadTimes;
    public final DownloadProgressButton themeDownloadTop;
    public final View themeInfo;
    public final ConstraintLayout themeInfoLayout;
    public final TextView themeName;
    public final TextView themeUserName;

    public ThemeStoreDetailBinding(DataBindingComponent bindingComponent, View root, ThemeAppBarLayout appbar, RecyclerView contentView, View headerView, CustomRecyclerView relatedRecyclerview, ImageView themeCover, TextView themeDownloadTimes, DownloadProgressButton themeDownloadTop, View themeInfo, ConstraintLayout themeInfoLayout, TextView themeName, TextView themeUserName) {
        super(0, root, bindingComponent);
        this.appbar = appbar;
        this.contentView = contentView;
        this.headerView = headerView;
        this.relatedRecyclerview = relatedRecyclerview;
        this.themeCover = themeCover;
        this.themeDownloadTimes = themeDownloadTimes;
        this.themeDownloadTop = themeDownloadTop;
        this.themeInfo = themeInfo;
        this.themeInfoLayout = themeInfoLayout;
        this.themeName = themeName;
        this.themeUserName = themeUserName;
    }
}
