/*
 * Holds the card_manager layout's RecyclerView and Toolbar as final fields, set once by the
 * constructor from views a subclass has already found.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.welrovan.os14.launcher.databinding.DirtyFlagBinding;

/** Views of the search module's card_manager layout. */
public abstract class CardManagerBinding extends DirtyFlagBinding {
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    /**
     * The base constructor takes the root first and then the binding component, which is the
     * reverse of this constructor's order.
     */
    public CardManagerBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, Toolbar toolbar) {
        super(root, bindingComponent);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
