/*
 * Concrete single-recycler binding with one dirty flag. A value of 0 means up to date; 1 means
 * invalidateAll has requested a rebind that executeBindings has not yet run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.R;

public final class RecyclerBindingImpl extends RecyclerBinding {
    public long dirtyFlags;
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		viewIdMap.put(R.id.recyclerView, 1);
	}


	@Override
	public void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}

	}

	public RecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
		super(bindingComponent, root, recyclerView);

	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Reading under the lock sees the latest value written by invalidateAll or
			// executeBindings, even from another thread.
			if (dirtyFlags != 0) {
				return true;
			}
		}

		return false;
	}
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

}
