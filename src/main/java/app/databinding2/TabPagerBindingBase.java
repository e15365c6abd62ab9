/*
 * Stores an ImageView, a ThemeTab and a ViewPager in final fields set once in the constructor,
 * after passing the root and binding component to ViewDataBinding with a local field count of 0.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.welrovan.theme.store.ThemeTab;

public abstract class TabPagerBindingBase extends androidx.databinding.ViewDataBinding {

    public final ImageView imageView;
    public final ThemeTab tabView;
    public final ViewPager viewPager;

    public TabPagerBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root_, ImageView imageView, ThemeTab tabView, ViewPager viewPager) {
        super(0, root_, bindingComponent);
        this.imageView = imageView;
        this.tabView = tabView;
        this.viewPager = viewPager;
    }
}
