/*
 * Holds a label, one material switch and two SeekbarContainerView sliders. The constructor takes
 * the label and the switch before the sliders, which differs from the field order. Callers and
 * subclasses must therefore follow the parameter list, not the declarations.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

public abstract class LabelSwitchSeekbarBinding extends androidx.databinding.ViewDataBinding {

    public final SeekbarContainerView firstSeekbar;

    public final SeekbarContainerView secondSeekbar;

    public final TextView label;

    public final SwitchMaterial toggle;
    public static final int fieldCount = 0;

    public LabelSwitchSeekbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView label,
                SwitchMaterial toggle, SeekbarContainerView firstSeekbar, SeekbarContainerView secondSeekbar) {
        super(0, (root), (bindingComponent));
        this.label = label;
        this.toggle = toggle;
        this.firstSeekbar = firstSeekbar;
        this.secondSeekbar = secondSeekbar;
    }

    /** Inflates lib_stroke_bottom_container through the data-binding mapper. */
    public static LabelSwitchSeekbarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The generic return value of DataBindingUtil.inflate is inferred from this method's
        // return type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.galnerel.edit.studio.R.layout.lib_stroke_bottom_container, root, attachToRoot);
    }
}
