/*
 * Concrete binding for the button-and-list layout whose only state is a dirty flag. invalidateAll
 * sets the flag, hasPendingBindings reports it, and executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.R;

public final class ButtonLayoutListBindingImpl extends ButtonLayoutListBinding {
    /**
     * Zero means nothing is pending and one is set by invalidateAll. Every access takes this
     * object's monitor, because Java does not make plain long writes atomic.
     */
    public long dirtyFlags;
	/**
	 * Pairs view resource ids with small indices, filled once when the class loads.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		viewIdMap.put(R.id.container, 1);
		viewIdMap.put(R.id.first_button, 2);
		viewIdMap.put(R.id.recyclerView, 3);
	}


	@Override
	public void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}

	}

	public ButtonLayoutListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Button firstButton,
                ConstraintLayout container,
                Button secondButton,
                RecyclerView recyclerView) {
		super(bindingComponent, root, firstButton, container, secondButton, recyclerView);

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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        // Called after the monitor is released; ViewDataBinding then schedules a pass that runs
        // executeBindings. Example: flag 0, invalidateAll makes it 1 and hasPendingBindings
        // returns true until that pass resets it to 0.
        requestRebind();
    }

}
