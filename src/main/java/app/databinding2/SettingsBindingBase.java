/*
 * Keeps eighteen views of a settings layout in final fields: radio buttons and groups for a shape
 * flag and a colour choice, a seek bar, a pager with an indicator row, a list and a toolbar. The
 * constructor's parameter names differ from the field names, and each argument goes to the field
 * at the same position, so the order decides where a view lands, not the name.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/** Views of the layout that SettingsBinding binds, in the order its constructor passes them. */
public abstract class SettingsBindingBase extends ViewDataBinding {
    public final RadioButton shapeFlagOnButton;
    public final ImageView applyButton;
    public final ImageView closeButton;
    public final ConstraintLayout toolbar;
    public final RadioButton shapeFlagOffButton;
    public final RecyclerView themeList;
    public final TextView colorPickerButton;
    public final TextView colorTitle;
    public final ViewPager2 shapePager;
    public final LinearLayout indicatorLayout;
    public final AppCompatRadioButton defaultColorButton;
    public final RadioGroup colorGroup;
    public final RadioGroup shapeFlagGroup;
    public final AppCompatSeekBar scaleSeekBar;
    public final AppCompatRadioButton noColorButton;
    public final AppCompatRadioButton customColorButton;
    public final AppCompatRadioButton whiteColorButton;
    public final AppCompatRadioButton translucentColorButton;

    /**
     * Twenty parameters: the binding component, the root, then eighteen views in field order.
     */
    public SettingsBindingBase(DataBindingComponent bindingComponent, View root, RadioButton all, ImageView behaviour, ImageView homeScreens, ConstraintLayout galleryIcon, RadioButton day, RecyclerView recyclerView, TextView previewHeader, TextView title, ViewPager2 viewPager, LinearLayout titleBg, AppCompatRadioButton radioButton1, RadioGroup radioGroup1, RadioGroup radioGroup2, AppCompatSeekBar indicator, AppCompatRadioButton style, AppCompatRadioButton auto, AppCompatRadioButton content, AppCompatRadioButton icon) {
        super(0, root, bindingComponent);
        // Position mapping example: the parameter all fills shapeFlagOnButton, and day, the fifth
        // view, fills shapeFlagOffButton.
        this.shapeFlagOnButton = all;
        this.applyButton = behaviour;
        this.closeButton = homeScreens;
        this.toolbar = galleryIcon;
        this.shapeFlagOffButton = day;
        this.themeList = recyclerView;
        this.colorPickerButton = previewHeader;
        this.colorTitle = title;
        this.shapePager = viewPager;
        this.indicatorLayout = titleBg;
        // radioButton1 fills defaultColorButton, and radioGroup1 and radioGroup2 fill colorGroup
        // and shapeFlagGroup, in that order.
        this.defaultColorButton = radioButton1;
        this.colorGroup = radioGroup1;
        this.shapeFlagGroup = radioGroup2;
        // The seek bar arrives under the parameter name indicator, while indicatorLayout was
        // filled from titleBg.
        this.scaleSeekBar = indicator;
        // style, auto, content and icon fill the no-colour, custom, white and translucent buttons,
        // in that order.
        this.noColorButton = style;
        this.customColorButton = auto;
        this.whiteColorButton = content;
        this.translucentColorButton = icon;
    }
}
