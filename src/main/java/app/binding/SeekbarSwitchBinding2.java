/*
 * Holds three SeekbarContainerView sliders interleaved with two material switches. The constructor
 * takes slider, switch, slider, switch, slider and stores them as seekBar, switcher, seekBar2,
 * switcher2 and seekBar3. Callers must keep that alternating order: two sliders or two switches
 * could be swapped without a compile error. The inflate method gets the instance from
 * DataBindingUtil.
 */
package app.binding;

import android.view.View;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

public abstract class SeekbarSwitchBinding2 extends androidx.databinding.ViewDataBinding {

    public final SeekbarContainerView seekBar;

    public final SwitchMaterial switcher;

    public final SeekbarContainerView 
    seekBar2;

    public final SwitchMaterial 
    switcher2;

    public final SeekbarContainerView 
    seekBar3;
    public static final int fieldCount = 0;

    public SeekbarSwitchBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, SeekbarContainerView firstSeekbar, SwitchMaterial firstSwitch,
                SeekbarContainerView secondSeekbar, SwitchMaterial 
                secondSwitch,
                SeekbarContainerView thirdSeekbar) {
        super(0, (root), (bindingComponent));
        this.seekBar = firstSeekbar;
        this.switcher = firstSwitch;
        this.seekBar2 = secondSeekbar;
        this.switcher2 = secondSwitch;
        this.seekBar3 = thirdSeekbar;
    }

    /** Inflates lib_glossy_config_bottom_container through the data-binding mapper. */
    public static SeekbarSwitchBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passing false for attachToRoot leaves adding the root view to the caller.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.galnerel.edit.studio.R.layout.lib_glossy_config_bottom_container, root, attachToRoot);
    }
}
