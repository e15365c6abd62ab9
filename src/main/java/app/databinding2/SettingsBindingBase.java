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
    public final RadioButton all;
    public final ImageView behaviour;
    public final ImageView homeScreens;
    public final ConstraintLayout galleryIcon;
    public final RadioButton day;
    public final RecyclerView recyclerView;
    public final TextView previewHeader;
    public final TextView title;
    public final ViewPager2 viewPager;
    public final LinearLayout titleBg;
    public final AppCompatRadioButton radioButton1;
    public final RadioGroup radioGroup1;
    public final RadioGroup radioGroup2;
    public final AppCompatSeekBar indicator;
    public final AppCompatRadioButton style;
    public final AppCompatRadioButton auto;
    public final AppCompatRadioButton content;
    public final AppCompatRadioButton icon;

    public SettingsBindingBase(DataBindingComponent bindingComponent, View root, RadioButton all, ImageView behaviour, ImageView homeScreens, ConstraintLayout galleryIcon, RadioButton day, RecyclerView recyclerView, TextView previewHeader, TextView title, ViewPager2 viewPager, LinearLayout titleBg, AppCompatRadioButton radioButton1, RadioGroup radioGroup1, RadioGroup radioGroup2, AppCompatSeekBar indicator, AppCompatRadioButton style, AppCompatRadioButton auto, AppCompatRadioButton content, AppCompatRadioButton icon) {
        super(0, root, bindingComponent);
        this.all = all;
        this.behaviour = behaviour;
        this.homeScreens = homeScreens;
        this.galleryIcon = galleryIcon;
        this.day = day;
        this.recyclerView = recyclerView;
        this.previewHeader = previewHeader;
        this.title = title;
        this.viewPager = viewPager;
        this.titleBg = titleBg;
        this.radioButton1 = radioButton1;
        this.radioGroup1 = radioGroup1;
        this.radioGroup2 = radioGroup2;
        this.indicator = indicator;
        this.style = style;
        this.auto = auto;
        this.content = content;
        this.icon = icon;
    }
}
