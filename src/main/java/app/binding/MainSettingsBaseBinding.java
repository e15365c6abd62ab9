/*
 * Holds one final reference to each view of the decoration settings sheet: two decoration lists,
 * display, fill, shuffle and two further switches, a fill colour text, seek bar containers for
 * horizontal and vertical offset, opacity, rotation and scale, and an action button. A subclass
 * hands the views in through the constructor and they never change afterwards; inflate is how an
 * instance is obtained, since the class is abstract and the data-binding mapper picks the concrete
 * binding for the layout.
 */
package app.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.views.SeekbarContainerView;

/** Binding base of the icon studio's decoration sheet: decoration lists, switches, placement seek bars. */
public abstract class MainSettingsBaseBinding extends ViewDataBinding {
    public final CompoundButton displaySwitch;
    public final SeekbarContainerView offsetXSeekbar;
    public final TextView fillColorView;
    public final CompoundButton fillSwitch;
    public final RecyclerView decorationListRv;
    public final SeekbarContainerView offsetYSeekbar;
    public final SeekbarContainerView opacitySeekbar;
    public final SeekbarContainerView rotationSeekbar;
    public final CompoundButton firstSwitch;
    public final CompoundButton secondSwitch;
    public final CompoundButton shuffleSwitch;
    public final RecyclerView decorationRv;
    public final SeekbarContainerView scaleSeekbar;
    public final AppCompatButton actionButton;

    /**
     * Arguments follow the field order after root and component; five seek bar containers, five
     * compound buttons and two lists share their types, so swapping two of them compiles yet wires
     * the wrong control.
     */
    public MainSettingsBaseBinding(DataBindingComponent bindingComponent, View root, CompoundButton displaySwitch, SeekbarContainerView offsetXSeekbar, TextView fillColorView, CompoundButton fillSwitch, RecyclerView decorationListRv, SeekbarContainerView offsetYSeekbar, SeekbarContainerView opacitySeekbar, SeekbarContainerView rotationSeekbar, CompoundButton firstSwitch, CompoundButton secondSwitch, CompoundButton shuffleSwitch, RecyclerView decorationRv, SeekbarContainerView scaleSeekbar, AppCompatButton actionButton) {
        super(0, root, bindingComponent);
        this.displaySwitch = displaySwitch;
        this.offsetXSeekbar = offsetXSeekbar;
        this.fillColorView = fillColorView;
        this.fillSwitch = fillSwitch;
        this.decorationListRv = decorationListRv;
        this.offsetYSeekbar = offsetYSeekbar;
        this.opacitySeekbar = opacitySeekbar;
        this.rotationSeekbar = rotationSeekbar;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.shuffleSwitch = shuffleSwitch;
        this.decorationRv = decorationRv;
        this.scaleSeekbar = scaleSeekbar;
        this.actionButton = actionButton;
    }

    /** Inflates lib_decoration_config_bottom_container through the data-binding mapper. */
    public static MainSettingsBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the inflated view is not added to root, which then only supplies
        // layout parameters, and the caller must add the binding's root view itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.galnerel.edit.studio.R.layout.lib_decoration_config_bottom_container, root, attachToRoot);
    }
}
