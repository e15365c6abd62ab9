/*
 * Concrete list binding that forwards its recycler view to the parent and keeps one dirty flag,
 * set to 1 by invalidateAll and reset to 0 by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.R;

public final class ListBindingImpl extends ListBinding {
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		viewIdMap.put(R.id.title_settings, 1);
		viewIdMap.put(R.id.rc, 2);
	}

    /**
     * Declared after the static block in this class, but still guarded by this object's monitor in
     * each of its three uses.
     */
    public long dirtyFlags;

	public ListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
		super(bindingComponent, root, recyclerView);

	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}

		return false;
	}
	@Override
	public void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}

	}


    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

}
