/*
 * Concrete binding for the four-slider layout. It passes its five views to SeekbarListBinding2 in
 * the same order and keeps a dirty flag that invalidateAll sets to 1 and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.R;
import com.galnerel.edit.studio.views.SeekbarContainerView;

public final class SeekbarListBindingImpl extends SeekbarListBinding2 {
    public long dirtyFlags;
	/**
	 * Six resource ids paired with indices 1 through 6, added in one static block when the class
	 * is first loaded. SparseIntArray keeps the int keys unboxed.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		viewIdMap.put(R.id.third_seekbar, 1);
		viewIdMap.put(R.id.sb_alpha, 2);
		viewIdMap.put(R.id.btn_back, 3);
		viewIdMap.put(R.id.sb_offset, 4);
		viewIdMap.put(R.id.sb_inner_radius, 5);
		viewIdMap.put(R.id.sb_round_corner, 6);
	}


	@Override
	public void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}

	}

	public SeekbarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, SeekbarContainerView firstSeekbar,
                SeekbarContainerView secondSeekbar,
                SeekbarContainerView thirdSeekbar, SeekbarContainerView fourthSeekbar,
                RecyclerView recyclerView) {
		super(bindingComponent, root, firstSeekbar, secondSeekbar, thirdSeekbar, fourthSeekbar, recyclerView);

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
                // Example trace: the flag starts at 0 and this makes it 1, so hasPendingBindings
                // returns true until the scheduled pass resets it to 0.
                dirtyFlags = 1;
        }
        requestRebind();
    }

}
