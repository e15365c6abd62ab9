/*
 * Concrete binding for the options panel that forwards all ten views to the parent constructor and
 * keeps one dirty flag. The flag takes only the values 0 and 1: invalidateAll sets it and asks for
 * a rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 * executeBindings updates no view, so a rebind changes only the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.R;
import com.galnerel.edit.studio.views.SeekbarContainerView;

public final class ExtendedOptionsBindingImpl extends ExtendedOptionsBinding {
    public long dirtyFlags;
	/**
	 * Static table filled once at class load with fifteen resource ids, each paired with an index
	 * from 1 to 15. An id that appears in several layouts, such as toggle, has a separate entry in
	 * each class's own table.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		viewIdMap.put(R.id.title_bar, 1);
		viewIdMap.put(R.id.first_switch, 2);
		viewIdMap.put(R.id.sw_text, 3);
		viewIdMap.put(R.id.sb_stroke, 4);
		viewIdMap.put(R.id.textView13, 5);
		viewIdMap.put(R.id.textView15, 6);
		viewIdMap.put(R.id.second_button, 7);
		viewIdMap.put(R.id.b_sym, 8);
		viewIdMap.put(R.id.toggle, 9);
		viewIdMap.put(R.id.textView14, 10);
		viewIdMap.put(R.id.sb_alpha, 11);
		viewIdMap.put(R.id.btn_back, 12);
		viewIdMap.put(R.id.output_switch, 13);
		viewIdMap.put(R.id.sb_offset, 14);
		viewIdMap.put(R.id.sb_size, 15);
	}


	@Override
	public void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}

	}

	public ExtendedOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, SeekbarContainerView firstSeekbar,
                TextView label,
                CheckBox checkBox, SwitchMaterial firstSwitch,
                SeekbarContainerView secondSeekbar,
                SwitchMaterial secondSwitch, SwitchMaterial thirdSwitch,
                SeekbarContainerView thirdSeekbar,
                AppCompatButton actionButton,
				RecyclerView recyclerView) {
		// The argument order must match ExtendedOptionsBinding's constructor exactly, since
		// several parameters share a type.
		super(bindingComponent, root, firstSeekbar, label, checkBox, firstSwitch, secondSeekbar, secondSwitch, thirdSwitch, thirdSeekbar, actionButton, recyclerView);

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
