/*
 * Exposes the views of one options panel: three SeekbarContainerView sliders, three material
 * switches, a checkbox, a label, an action button and a recycler view. The constructor only stores
 * each reference it receives, so a subclass must pass views in exactly the order of its
 * parameters. Swapping two arguments of the same type, such as two switches, compiles but wires
 * the wrong view to a field. The inflate method obtains the instance through DataBindingUtil,
 * using the caller's parent and attach flag.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

public abstract class ExtendedOptionsBinding extends androidx.databinding.ViewDataBinding {

    public final SeekbarContainerView firstSeekbar;

    public final TextView label;

    public final CheckBox checkBox;

    public final SwitchMaterial firstSwitch;

    public final SeekbarContainerView secondSeekbar;

    public final SwitchMaterial secondSwitch;

    public final SwitchMaterial thirdSwitch;

    public final SeekbarContainerView thirdSeekbar;

    public final AppCompatButton actionButton;

    public final RecyclerView recyclerView;
    public static final int fieldCount = 0;

    public ExtendedOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, SeekbarContainerView firstSeekbar,
                TextView label,
                CheckBox checkBox, SwitchMaterial firstSwitch,
                SeekbarContainerView secondSeekbar,
                SwitchMaterial secondSwitch, SwitchMaterial thirdSwitch,
                SeekbarContainerView thirdSeekbar,
                AppCompatButton actionButton,
                RecyclerView recyclerView) {
        super(0, (root), (bindingComponent));
        this.firstSeekbar = firstSeekbar;
        this.label = label;
        this.checkBox = checkBox;
        this.firstSwitch = firstSwitch;
        this.secondSeekbar = secondSeekbar;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.thirdSeekbar = thirdSeekbar;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
    }

    /** Inflates lib_texture_config_bottom_container through the data-binding mapper. */
    public static ExtendedOptionsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout params and may be null.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.galnerel.edit.studio.R.layout.lib_texture_config_bottom_container, root, attachToRoot);
    }
}
