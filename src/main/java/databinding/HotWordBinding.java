/*
 * Holds the hot_word layout's five views (list, outer layout, icon, refresh button and title
 * frame) as final fields, set once by the constructor from views a subclass supplies.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.welrovan.os14.launcher.databinding.DirtyFlagBinding;

/** Views of the search module's hot_word layout. */
public abstract class HotWordBinding extends DirtyFlagBinding {
    public final RecyclerView hotWordList;
    public final LinearLayout layout;
    public final ImageView hotWordIcon;
    public final ImageButton refreshButton;
    public final FrameLayout titleLayout;

    /**
     * Each argument is stored unchanged in the field of the same role. The root and binding
     * component go to the base root first, the reverse of their order here.
     */
    public HotWordBinding(DataBindingComponent bindingComponent, View root, RecyclerView hotWordList, LinearLayout layout, ImageView hotWordIcon, ImageButton refreshButton, FrameLayout titleLayout) {
        super(root, bindingComponent);
        this.hotWordList = hotWordList;
        this.layout = layout;
        this.hotWordIcon = hotWordIcon;
        this.refreshButton = refreshButton;
        this.titleLayout = titleLayout;
    }
}
