// Stands in for androidx.databinding:databinding-runtime's DataBinderMapper (that runtime is not served), in the
// form the generated mappers of this tree override: no DataBindingComponent argument.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(int layoutId, View view);

    public abstract ViewDataBinding getDataBinder(int layoutId, View[] views);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
