/*
 * Holds seven views as final fields set once by the constructor, after ViewDataBinding receives
 * the root, a local field count of 0 and the binding component. The divider parameter is stored as
 * dividerView; every other parameter keeps its name.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.welrovan.theme.store.view.CustomRecyclerView;
import com.welrovan.theme.store.view.ThemeAppBarLayout;

public abstract class ThemeDetailBindingBase extends androidx.databinding.ViewDataBinding {

    public final ThemeAppBarLayout appBarLayout;
    public final FrameLayout frameContainer;
    public final ViewPager2 viewPager;
    public final View dividerView;
    public final View emptyView;
    public final CustomRecyclerView recyclerView;
    /**
     * The second ViewPager2 comes from the last constructor argument, while viewPager comes from
     * the third.
     */
    public final ViewPager2 secondaryPager;

    public ThemeDetailBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root_, ThemeAppBarLayout appBarLayout, FrameLayout frameContainer, ViewPager2 viewPager, View divider, View emptyView, CustomRecyclerView recyclerView, ViewPager2 secondaryPager) {
        super(0, root_, bindingComponent);
        this.appBarLayout = appBarLayout;
        this.frameContainer = frameContainer;
        this.viewPager = viewPager;
        this.dividerView = divider;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.secondaryPager = secondaryPager;
    }
}
