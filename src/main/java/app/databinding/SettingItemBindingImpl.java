/*
 * Concrete binding for the setting row that tracks pending work in a dirty-flag word guarded by
 * the instance lock; no view values are bound, so a rebind only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class SettingItemBindingImpl extends SettingItemBinding {
	public long mDirtyFlags;
	public final static SparseIntArray viewIdValues = new SparseIntArray();
	
	public SettingItemBindingImpl(DataBindingComponent bindingComponent, View root,
			TextView title, ImageView icon, CheckBox check) {
		super(bindingComponent, root, title, icon, check);
	}
	
	@Override
	public final void executeBindings() {
		synchronized (this) {
			// Binding only resets the flags, so hasPendingBindings turns false after any rebind.
			mDirtyFlags = 0L;
		}
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Marks everything dirty before requestRebind so hasPendingBindings reports true until
			// executeBindings runs.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}
	static {
		// Maps view ids to the indexes 1 through 4.
		viewIdValues.put(2131362918, 1);
		viewIdValues.put(2131363176, 2);
		viewIdValues.put(2131361960, 3);
		viewIdValues.put(2131361954, 4);
	}
}
