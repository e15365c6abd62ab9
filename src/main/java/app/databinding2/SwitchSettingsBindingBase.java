/*
 * Holds six views as final fields assigned once in the constructor: a ThemeTab, a Spinner, a
 * SwitchMaterial, two ImageViews and a ViewPager. The root and binding component go to
 * ViewDataBinding with a local field count of 0.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welrovan.theme.store.ThemeTab;

public abstract class SwitchSettingsBindingBase extends androidx.databinding.ViewDataBinding {

    public final ImageView firstImageView;
    public final ThemeTab tabView;
    public final Spinner spinner;
    public final SwitchMaterial switchView;
    public final ImageView secondImageView;
    public final ViewPager pager;

    /**
     * Each parameter is stored in the field of the same name, so callers must pass the two
     * ImageViews in first, second order.
     */
    public SwitchSettingsBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root_, ThemeTab tabView, Spinner spinner, SwitchMaterial switchView, ImageView firstImageView, ImageView secondImageView, ViewPager pager) {
        super(0, root_, bindingComponent);
        this.tabView = tabView;
        this.spinner = spinner;
        this.switchView = switchView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.pager = pager;
    }
}
