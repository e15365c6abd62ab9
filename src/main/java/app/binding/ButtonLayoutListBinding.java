/*
 * Holds direct references to the two buttons, the constraint container and the recycler view of
 * one inflated layout, so callers reach those views without lookups. The static inflate methods go
 * through DataBindingUtil and return the binding typed as this class.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonLayoutListBinding extends androidx.databinding.ViewDataBinding {

    public final Button firstButton;

    public final ConstraintLayout container;

    public final Button secondButton;

    public final RecyclerView recyclerView;
    public static final int fieldCount = 0;

    public ButtonLayoutListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Button firstButton,
                ConstraintLayout container, Button secondButton,
                RecyclerView recyclerView) {
        super(0, (root), (bindingComponent));
        this.firstButton = firstButton;
        this.container = container;
        this.secondButton = secondButton;
        this.recyclerView = recyclerView;
    }

    /** Inflates lib_home_activity_layout through the data-binding mapper. */
    public static ButtonLayoutListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.galnerel.edit.studio.R.layout.lib_home_activity_layout, root, attachToRoot);
    }

    /**
     * Passing a null parent with attachToRoot false returns a detached view tree. The caller must
     * add getRoot() to a hierarchy itself, and no parent layout params are applied to it.
     */
    public static ButtonLayoutListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
