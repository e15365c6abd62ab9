/*
 * Holds the same views as SwitchSettingsBindingBase minus the Spinner, in final fields that the
 * constructor assigns once. The parameter order differs: the ViewPager comes before the two
 * ImageViews, so the argument order of SwitchSettingsBindingBase cannot be reused here.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welrovan.theme.store.ThemeTab;

public abstract class SwitchTabBindingBase extends androidx.databinding.ViewDataBinding {

    public final ThemeTab tabView;
    public final SwitchMaterial switchView;
    public final ImageView firstImageView;
    public final ViewPager viewPager;
    public final ImageView secondImageView;

    public SwitchTabBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root_, ThemeTab tabView, SwitchMaterial switchView, ViewPager viewPager, ImageView firstImageView, ImageView secondImageView) {
        super(0, root_, bindingComponent);
        this.tabView = tabView;
        this.switchView = switchView;
        this.firstImageView = firstImageView;
        this.viewPager = viewPager;
        this.secondImageView = secondImageView;
    }
}
