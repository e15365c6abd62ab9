/*
 * Abstract data-binding class holding final references to the views of one settings layout. That
 * layout has an icon, a frame, linear panels, a relative header, a switch, a grid, a label and 44
 * radio buttons. The subclass SettingsLayoutBindingImpl supplies the views through one long
 * positional constructor, and each view is stored in a field. Nothing here looks views up or
 * changes their state.
 */
package app.settings.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsLayoutBinding extends ViewDataBinding {
    /**
     * The fields are final and assigned once in the constructor, so a binding always refers to the
     * views it was built with.
     */
    public final ImageView iconView;
    public final FrameLayout frameContainer;
    public final LinearLayout optionsPanel;
    public final LinearLayout secondPanel;
    public final LinearLayout firstPanel;
    public final RelativeLayout headerPanel;
    public final SwitchCompat enableSwitch;
    /**
     * Radio buttons 1 to 29 arrive consecutively after the third LinearLayout parameter, and their
     * field numbers follow parameter order.
     */
    public final RadioButton optionButton1;
    public final RadioButton optionButton2;
    public final RadioButton optionButton3;
    public final RadioButton optionButton4;
    public final RadioButton optionButton5;
    public final RadioButton optionButton6;
    public final RadioButton optionButton7;
    public final RadioButton optionButton8;
    public final RadioButton optionButton9;
    public final RadioButton optionButton10;
    public final RadioButton optionButton11;
    public final RadioButton optionButton12;
    public final RadioButton optionButton13;
    public final RadioButton optionButton14;
    public final RadioButton optionButton15;
    public final RadioButton optionButton16;
    public final RadioButton optionButton17;
    public final RadioButton optionButton18;
    public final RadioButton optionButton19;
    public final RadioButton optionButton20;
    public final RadioButton optionButton21;
    public final RadioButton optionButton22;
    public final RadioButton optionButton23;
    public final RadioButton optionButton24;
    public final RadioButton optionButton25;
    public final RadioButton optionButton26;
    public final RadioButton optionButton27;
    public final RadioButton optionButton28;
    public final RadioButton optionButton29;
    /**
     * The grid and the label sit between radio buttons in both the field list and the parameter
     * list. They split the buttons into runs of 29, 6 and 9.
     */
    public final GridLayout optionGrid;
    public final RadioButton optionButton30;
    public final RadioButton optionButton31;
    public final RadioButton optionButton32;
    public final RadioButton optionButton33;
    public final RadioButton optionButton34;
    public final RadioButton optionButton35;
    public final TextView optionLabel;
    public final RadioButton optionButton36;
    public final RadioButton optionButton37;
    public final RadioButton optionButton38;
    public final RadioButton optionButton39;
    public final RadioButton optionButton40;
    public final RadioButton optionButton41;
    public final RadioButton optionButton42;
    public final RadioButton optionButton43;
    public final RadioButton optionButton44;

    /**
     * All arguments are positional and many share a type. Swapping two RadioButtons or
     * LinearLayouts in a caller still compiles but binds the wrong views, so this order must match
     * SettingsLayoutBindingImpl's call exactly.
     */
    public SettingsLayoutBinding(DataBindingComponent bindingComponent, View root,
            ImageView imageView, FrameLayout frameLayout,
            LinearLayout linearLayout, LinearLayout linearLayout2,
            RelativeLayout relativeLayout, SwitchCompat switchCompat,
            LinearLayout linearLayout3, RadioButton radioButton,
            RadioButton radioButton2, RadioButton radioButton3,
            RadioButton radioButton4, RadioButton radioButton5,
            RadioButton radioButton6, RadioButton radioButton7,
            RadioButton radioButton8, RadioButton radioButton9,
            RadioButton radioButton10, RadioButton radioButton11,
            RadioButton radioButton12, RadioButton radioButton13,
            RadioButton radioButton14, RadioButton radioButton15,
            RadioButton radioButton16, RadioButton radioButton17,
            RadioButton radioButton18, RadioButton radioButton19,
            RadioButton radioButton20, RadioButton radioButton21,
            RadioButton radioButton22, RadioButton radioButton23,
            RadioButton radioButton24, RadioButton radioButton25,
            RadioButton radioButton26, RadioButton radioButton27,
            RadioButton radioButton28, RadioButton radioButton29,
            GridLayout grid, RadioButton radioButton30,
            RadioButton radioButton31, RadioButton radioButton32,
            RadioButton radioButton33, RadioButton radioButton34,
            RadioButton radioButton35, TextView optionLabel,
            RadioButton radioButton36, RadioButton radioButton37,
            RadioButton radioButton38, RadioButton radioButton39,
            RadioButton radioButton40, RadioButton radioButton41,
            RadioButton radioButton42, RadioButton radioButton43,
            RadioButton radioButton44) {
        // The super call runs first, before any field is set, and hands ViewDataBinding the root
        // view and binding component along with 0.
        super(0, root, bindingComponent);

        this.iconView = imageView;
        this.frameContainer = frameLayout;
        this.optionsPanel = linearLayout;
        this.secondPanel = linearLayout2;
        // The third LinearLayout parameter, which arrives after the switch, fills firstPanel,
        // while linearLayout and linearLayout2 fill optionsPanel and secondPanel.
        this.firstPanel = linearLayout3;
        this.headerPanel = relativeLayout;
        this.enableSwitch = switchCompat;
        this.optionButton1 = radioButton;
        this.optionButton2 = radioButton2;
        this.optionButton3 = radioButton3;
        this.optionButton4 = radioButton4;
        this.optionButton5 = radioButton5;
        this.optionButton6 = radioButton6;
        this.optionButton7 = radioButton7;
        this.optionButton8 = radioButton8;
        this.optionButton9 = radioButton9;
        this.optionButton10 = radioButton10;
        this.optionButton11 = radioButton11;
        this.optionButton12 = radioButton12;
        this.optionButton13 = radioButton13;
        this.optionButton14 = radioButton14;
        this.optionButton15 = radioButton15;
        this.optionButton16 = radioButton16;
        this.optionButton17 = radioButton17;
        this.optionButton18 = radioButton18;
        this.optionButton19 = radioButton19;
        this.optionButton20 = radioButton20;
        this.optionButton21 = radioButton21;
        this.optionButton22 = radioButton22;
        this.optionButton23 = radioButton23;
        this.optionButton24 = radioButton24;
        this.optionButton25 = radioButton25;
        this.optionButton26 = radioButton26;
        this.optionButton27 = radioButton27;
        this.optionButton28 = radioButton28;
        this.optionButton29 = radioButton29;
        // The grid parameter falls between radio buttons 29 and 30.
        this.optionGrid = grid;
        this.optionButton30 = radioButton30;
        this.optionButton31 = radioButton31;
        this.optionButton32 = radioButton32;
        this.optionButton33 = radioButton33;
        this.optionButton34 = radioButton34;
        this.optionButton35 = radioButton35;
        // The TextView parameter falls between radio buttons 35 and 36.
        this.optionLabel = optionLabel;
        this.optionButton36 = radioButton36;
        this.optionButton37 = radioButton37;
        this.optionButton38 = radioButton38;
        this.optionButton39 = radioButton39;
        this.optionButton40 = radioButton40;
        this.optionButton41 = radioButton41;
        this.optionButton42 = radioButton42;
        this.optionButton43 = radioButton43;
        this.optionButton44 = radioButton44;
    }

}
