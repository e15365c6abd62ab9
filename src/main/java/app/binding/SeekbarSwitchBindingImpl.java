/*
 * Concrete binding for the slider-and-switch layout that forwards all five views in the
 * alternating order the parent requires. It tracks pending work with one long flag, set by
 * invalidateAll and cleared by executeBindings, which updates no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.R;
import com.galnerel.edit.studio.views.SeekbarContainerView;

public final class SeekbarSwitchBindingImpl extends SeekbarSwitchBinding2 {
    public long dirtyFlags;
	/**
	 * Seven resource ids paired with indices 1 to 7 at class load.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		viewIdMap.put(R.id.title_bar, 1);
		viewIdMap.put(R.id.sb_stroke, 2);
		viewIdMap.put(R.id.first_switch, 3);
		viewIdMap.put(R.id.sb_alpha, 4);
		viewIdMap.put(R.id.btn_back, 5);
		viewIdMap.put(R.id.switch2, 6);
		viewIdMap.put(R.id.sb_size, 7);
	}


	@Override
	public void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}

	}

	public SeekbarSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, SeekbarContainerView firstSeekbar,
                SwitchMaterial firstSwitch,
                SeekbarContainerView secondSeekbar, SwitchMaterial 
				secondSwitch,
                SeekbarContainerView thirdSeekbar) {
		// Keeps the slider, switch, slider, switch, slider order of the parent constructor.
		super(bindingComponent, root, firstSeekbar, firstSwitch, secondSeekbar, secondSwitch, thirdSeekbar);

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
