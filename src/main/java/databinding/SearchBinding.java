/*
 * Holds eleven views of the search screen as final fields, set once by the constructor: the outer
 * containers, the scroll view, the history and card sections, the engine icon, the text box with
 * its clear and back buttons, the hot-word frame and the result list.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.search.view.ObservableNestedScrollView;
import com.welrovan.os14.launcher.databinding.DirtyFlagBinding;

/**
 * Views of the search module's search screen (layout search).
 */
public abstract class SearchBinding extends DirtyFlagBinding {
    public final FrameLayout frameLayout;
    public final RelativeLayout relativeLayout;
    /**
     * Kept with the module's own scroll view type; SearchBindingImpl casts slot 4 to it, so the
     * layout must inflate that class there.
     */
    public final ObservableNestedScrollView scrollView;
    public final LinearLayout historyLayout;
    public final LinearLayout cardLayout;
    public final ImageView engineIcon;
    public final EditText searchEdit;
    public final ImageView clearButton;
    public final ImageView backButton;
    public final FrameLayout hotWordLayout;
    /**
     * The one view that SearchBindingImpl finds through its extra slot 14 rather than through the
     * shared table.
     */
    public final RecyclerView resultList;

    /**
     * Arguments come in field order after the root, and each one is stored as given. The base gets
     * the root before the binding component.
     */
    public SearchBinding(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout, RelativeLayout relativeLayout, ObservableNestedScrollView scrollView, LinearLayout historyLayout, LinearLayout cardLayout, ImageView engineIcon, EditText searchEdit, ImageView clearButton, ImageView backButton, FrameLayout hotWordLayout, RecyclerView resultList) {
        super(root, bindingComponent);
        this.frameLayout = frameLayout;
        this.relativeLayout = relativeLayout;
        this.scrollView = scrollView;
        this.historyLayout = historyLayout;
        this.cardLayout = cardLayout;
        this.engineIcon = engineIcon;
        this.searchEdit = searchEdit;
        this.clearButton = clearButton;
        this.backButton = backButton;
        this.hotWordLayout = hotWordLayout;
        this.resultList = resultList;
    }
}
