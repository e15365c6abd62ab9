/*
 * Holds one final reference to each view of the icon studio editor screen: the effect tab strip
 * and the pager it drives, the preview card with its image and percentage text, a loading view,
 * and the buttons for back, import, export, reset, refresh, save, settings, share and help. A
 * subclass hands every view in through the constructor, which stores each one once, so the fields
 * never change after construction and other code reaches the views through them rather than by
 * looking them up.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** Binding base of the icon studio editor (activity_main): effect tabs and pages, preview, tool buttons. */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final TextView exportButton;
    public final TextView importButton;
    public final ViewPager viewPager;
    public final LinearLayout loadingView;
    public final ImageView previewImage;
    public final TextView previewPercent;
    public final ConstraintLayout previewCard;
    public final ImageView helpButton;
    public final TextView resetButton;
    public final LinearLayout refreshButton;
    public final TextView saveButton;
    public final FrameLayout previewContainer;
    public final TextView settingsButton;
    public final TextView shareButton;
    public final TabLayout tabLayout;

    /**
     * Takes the views in the order the fields are declared, after the root and binding component;
     * several arguments share a type, such as the TextView buttons, so swapping two of them would
     * still compile but bind the wrong view.
     */
    public ActivityMainBinding(DataBindingComponent bindingComponent, View root, ImageView backButton, TextView exportButton, TextView importButton, ViewPager viewPager, LinearLayout loadingView, ImageView previewImage, TextView previewPercent, ConstraintLayout previewCard, ImageView helpButton, TextView resetButton, LinearLayout refreshButton, TextView saveButton, FrameLayout previewContainer, TextView settingsButton, TextView shareButton, TabLayout tabLayout) {
        super(0, root, bindingComponent);
        this.backButton = backButton;
        this.exportButton = exportButton;
        this.importButton = importButton;
        this.viewPager = viewPager;
        this.loadingView = loadingView;
        this.previewImage = previewImage;
        this.previewPercent = previewPercent;
        this.previewCard = previewCard;
        this.helpButton = helpButton;
        this.resetButton = resetButton;
        this.refreshButton = refreshButton;
        this.saveButton = saveButton;
        this.previewContainer = previewContainer;
        this.settingsButton = settingsButton;
        this.shareButton = shareButton;
        this.tabLayout = tabLayout;
    }
}
