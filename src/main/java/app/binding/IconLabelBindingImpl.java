/*
 * Concrete icon-and-label binding whose only state is a dirty flag. invalidateAll sets it to 1 and
 * requests a rebind, executeBindings resets it to 0, and hasPendingBindings returns true exactly
 * while it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnerel.edit.studio.R;

public final class IconLabelBindingImpl extends IconLabelBinding {
    public long dirtyFlags;
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		viewIdMap.put(R.id.icon, 1);
		viewIdMap.put(R.id.icon_title, 2);
	}


	@Override
	public void executeBindings() {
		synchronized (this) {
			// Clearing under the same monitor that invalidateAll uses keeps a concurrent write
			// from being torn.
			dirtyFlags = 0;
		}

	}

	public IconLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView icon, TextView label) {
		super(bindingComponent, root, icon, label);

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
        requestRebind();
    }

}
