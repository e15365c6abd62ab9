/*
 * Keeps fourteen views of an editor layout in final fields, passed in by a binding subclass: two
 * images, an editable text, five flow layouts, four text views, a list and a scroll view. In
 * constructor order, flowLayout2 through flowLayout5 are each followed by a TextView.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.liveeffectlib.views.BackEditText;
import com.welrovan.theme.store.util.FlowLayout;

/** Views of the layout that ThemeEditorBinding binds, in the order its constructor passes them. */
public abstract class ThemeEditorBindingBase extends ViewDataBinding {
    public final ImageView imageView;
    public final ImageView imageView2;
    /**
     * An edit text from the live-effect library; here it is only stored.
     */
    public final BackEditText backEditText;
    public final FlowLayout flowLayout;
    public final FlowLayout flowLayout2;
    public final TextView textView;
    public final FlowLayout flowLayout3;
    public final TextView textView2;
    public final FlowLayout flowLayout4;
    public final TextView textView3;
    public final FlowLayout flowLayout5;
    public final TextView textView4;
    public final RecyclerView recyclerView;
    public final ScrollView scrollView;

    /**
     * Numbered names carry no meaning beyond position. For example, flowLayout3 is the seventh
     * view argument after root, so a caller has to count places rather than trust names, and
     * several arguments of one type can be swapped without a compile error.
     */
    public ThemeEditorBindingBase(DataBindingComponent bindingComponent, View root, ImageView imageView, ImageView imageView2, BackEditText backEditText, FlowLayout flowLayout, FlowLayout flowLayout2, TextView textView, FlowLayout flowLayout3, TextView textView2, FlowLayout flowLayout4, TextView textView3, FlowLayout flowLayout5, TextView textView4, RecyclerView recyclerView, ScrollView scrollView) {
        super(0, root, bindingComponent);
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.backEditText = backEditText;
        this.flowLayout = flowLayout;
        this.flowLayout2 = flowLayout2;
        this.textView = textView;
        this.flowLayout3 = flowLayout3;
        this.textView2 = textView2;
        this.flowLayout4 = flowLayout4;
        this.textView3 = textView3;
        this.flowLayout5 = flowLayout5;
        this.textView4 = textView4;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }
}
