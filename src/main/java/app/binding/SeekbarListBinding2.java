/*
 * Holds four SeekbarContainerView sliders and a recycler view. The first through fourth
 * constructor parameters fill the fields seekBar, seekBar2, seekBar3 and seekBar4 in that order.
 * Because all four share a type, swapping two arguments still compiles but puts the wrong slider
 * in a field. The inflate method returns the instance through DataBindingUtil.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.views.SeekbarContainerView;

public abstract class SeekbarListBinding2 extends androidx.databinding.ViewDataBinding {

    public final SeekbarContainerView seekBar;

    public final SeekbarContainerView 
    seekBar2;

    public final SeekbarContainerView 
    seekBar3;

    public final SeekbarContainerView seekBar4;

    public final RecyclerView recyclerView;
    public static final int fieldCount = 0;

    public SeekbarListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, SeekbarContainerView firstSeekbar,
                SeekbarContainerView secondSeekbar,
                SeekbarContainerView thirdSeekbar, SeekbarContainerView fourthSeekbar,
                RecyclerView recyclerView) {
        super(0, (root), (bindingComponent));
        this.seekBar = firstSeekbar;
        this.seekBar2 = secondSeekbar;
        this.seekBar3 = thirdSeekbar;
        this.seekBar4 = fourthSeekbar;
        this.recyclerView = recyclerView;
    }

    /** Inflates lib_shape_edit_bottom_container through the data-binding mapper. */
    public static SeekbarListBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The result is typed by inference from this method's return type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.galnerel.edit.studio.R.layout.lib_shape_edit_bottom_container, root, attachToRoot);
    }
}
