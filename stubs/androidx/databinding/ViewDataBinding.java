// Stands in for androidx.databinding:databinding-runtime's ViewDataBinding (that runtime is not served): only the
// members the generated binding classes and their callers use.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrovan.os14.launcher.R;

public abstract class ViewDataBinding {
    public static DataBinderMapperImpl mapper = DataBindingUtil.mapper;
    /**
     * One handler on the main looper serves every binding. The library instead schedules rebinds
     * for the next Choreographer frame on current platform versions.
     */
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    /** Runs the pending bindings of a binding whose root comes back to a window. */
    public static final View.OnAttachStateChangeListener ROOT_REATTACHED_LISTENER = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            ViewDataBinding binding = getBinding(v);
            binding.mRebindRunnable.run();
            v.removeOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };

    public final View mRoot;
    final Object mBindingComponent;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private ViewDataBinding mContainingBinding;
    private final Runnable mRebindRunnable = this::rebind;

    private void rebind() {
        synchronized (this) {
            access$202(this);
        }
        _access$300();
        if (!mRoot.isAttachedToWindow()) {
            mRoot.removeOnAttachStateChangeListener(ROOT_REATTACHED_LISTENER);
            mRoot.addOnAttachStateChangeListener(ROOT_REATTACHED_LISTENER);
        } else {
            executePendingBindings();
        }
    }

    /**
     * localFieldCount is ignored here and no observable slots are made. The library sizes its
     * listener array from it and throws when the thread has no Looper.
     */
    protected ViewDataBinding(int localFieldCount, View root, Object bindingComponent) {
        mBindingComponent = bindingComponent;
        mRoot = root;
    }

    /** Clears the pending-rebind flag (called by the rebind runnable). */
    public static boolean access$202(ViewDataBinding binding) {
        binding.mPendingRebind = false;
        return false;
    }

    /** Processes released observable listeners; no binding here observes anything, so none are ever queued. */
    public static void _access$300() {
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    public View getRoot() {
        return mRoot;
    }

    /**
     * No rebind callbacks are consulted or notified around executeBindings here, unlike the
     * library, whose callbacks can halt a rebind.
     */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
            return;
        }
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        executeBindings();
        mIsExecutingPendingBindings = false;
    }

    /**
     * No lifecycle owner is checked here, unlike the library, which skips the request while its
     * lifecycle owner is not yet started.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        UI_HANDLER.post(mRebindRunnable);
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) {
            binding.mContainingBinding = this;
        }
    }

    public void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            view.setTag(R.id.dataBinding, this);
        }
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : (ViewDataBinding) view.getTag(R.id.dataBinding);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }

    public static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflateInternal(inflater, layoutId, parent, attachToParent, bindingComponent);
    }

    /** Finds the views of a layout: by "layout/..._N" root tag and "binding_N" tags, by id, and the included layouts' bindings. */
    public static Object[] mapBindings(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    public static Object[] mapBindings(View[] roots, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        String tag = view.getTag() instanceof String ? (String) view.getTag() : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            index = tagIndex(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith("binding_")) {
            index = tagIndex(tag, 8);
        }
        if (index >= 0) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (view.getId() > 0 && viewsWithIds != null) {
            int i = viewsWithIds.get(view.getId(), -1);
            if (i >= 0 && bindings[i] == null) {
                bindings[i] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int indexInIncludes = includes == null ? -1 : index;
        int minInclude = 0;
        for (int c = 0; c < group.getChildCount(); c++) {
            View child = group.getChildAt(c);
            int include = indexInIncludes < 0 || includes.layouts[indexInIncludes] == null ? -1 : includeIndex(child, minInclude, includes.layouts[indexInIncludes]);
            if (include >= 0) {
                minInclude = include + 1;
                // Only a single-root include is bound here. The library also gathers consecutive
                // children tagged by the same included layout and binds them as one view array.
                bindings[includes.indexes[indexInIncludes][include]] = mapper.getDataBinder(includes.layoutIds[indexInIncludes][include], child);
            } else {
                mapBindings(child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static int includeIndex(View child, int minInclude, String[] layouts) {
        if (!(child.getTag() instanceof String)) {
            return -1;
        }
        String tag = (String) child.getTag();
        if (!tag.startsWith("layout") || !tag.endsWith("_0") || tag.indexOf('/') < 0) {
            return -1;
        }
        String name = tag.substring(tag.indexOf('/') + 1, tag.length() - 2);
        for (int i = minInclude; i < layouts.length; i++) {
            if (TextUtils.equals(name, layouts[i])) {
                return i;
            }
        }
        return -1;
    }

    private static int tagIndex(String tag, int start) {
        if (start <= 0 || start >= tag.length() || !TextUtils.isDigitsOnly(tag.substring(start))) {
            return -1;
        }
        return Integer.parseInt(tag.substring(start));
    }

    /** The layouts included by slot: their names, the binding slots they fill and their layout ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }
    }

    /** Runs the pending work of this binding itself (a containing binding calls it for its include). */
    public void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
        } else if (hasPendingBindings()) {
            mIsExecutingPendingBindings = true;
            executeBindings();
            mIsExecutingPendingBindings = false;
        }
    }
}
