/*
 * Abstract binding holding a ProgressBar and a ListView as final fields; the constructor forwards
 * the root view and binding component to ViewDataBinding and then stores both views unchanged.
 */
package app.databinding2;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingListBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public final ListView listView;

    public LoadingListBinding(DataBindingComponent __bindingComponent, View __root, ProgressBar progressBar, ListView listView) {
        super(0, __root, __bindingComponent);
        this.progressBar = progressBar;
        this.listView = listView;
    }

}
