/*
 * Concrete binding for the label, switch and two sliders. It passes its four views straight to the
 * parent and tracks pending work with a single long flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.R;
import com.galnerel.edit.studio.views.SeekbarContainerView;

public final class LabelSwitchSeekbarBindingImpl extends LabelSwitchSeekbarBinding {
    public long dirtyFlags;
	/**
	 * Six resource ids paired with indices 1 to 6, filled once in the static block.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		viewIdMap.put(R.id.label, 1);
		viewIdMap.put(R.id.toggle, 2);
		viewIdMap.put(R.id.first_switch, 3);
		viewIdMap.put(R.id.sb_alpha, 4);
		viewIdMap.put(R.id.tv_value, 5);
		viewIdMap.put(R.id.sb_size, 6);
	}


	@Override
	public void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}

	}

	public LabelSwitchSeekbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView label,
                SwitchMaterial toggle,
                SeekbarContainerView firstSeekbar,
				SeekbarContainerView secondSeekbar) {
		super(bindingComponent, root, label, toggle, firstSeekbar, secondSeekbar);

	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Example: after invalidateAll the flag is 1, so this returns true; once
			// executeBindings has run it is 0 and the method returns false.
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
