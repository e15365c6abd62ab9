/*
 * Holds the recent_apps layout's edit button, outer layout and two lists (the recent apps and the
 * edit list) as final fields, set once from views a subclass supplies.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.welrovan.os14.launcher.databinding.DirtyFlagBinding;

/** Views of the search module's recent_apps layout. */
public abstract class RecentAppsBinding extends DirtyFlagBinding {
    public final AppCompatImageView editButton;
    public final LinearLayout layout;
    public final RecyclerView recentList;
    public final RecyclerView editList;

    /**
     * Stores each argument unchanged in its field. The base receives the root before the binding
     * component.
     */
    public RecentAppsBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView editButton, LinearLayout layout, RecyclerView recentList, RecyclerView editList) {
        super(root, bindingComponent);
        this.editButton = editButton;
        this.layout = layout;
        this.recentList = recentList;
        this.editList = editList;
    }
}
