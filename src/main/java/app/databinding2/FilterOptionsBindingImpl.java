/*
 * Concrete binding for the radio-option layout that keeps its state in one long flag.
 * invalidateAll writes 0x1 under the object lock and then requests a rebind from the base class.
 * hasPendingBindings returns true only while the flag is nonzero, and executeBindings zeroes it
 * and writes nothing to the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public final class FilterOptionsBindingImpl extends FilterOptionsBinding {

    // Layout view ids mapped to their binding slots
    public static final SparseIntArray sViewsWithIds;
    static {
        // Built once during class initialization: six view ids map to slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362771, 1);
        sViewsWithIds.put(2131363688, 2);
        sViewsWithIds.put(2131364388, 3);
        sViewsWithIds.put(2131364631, 4);
        sViewsWithIds.put(2131363136, 5);
        sViewsWithIds.put(2131363230, 6);
    }
    public long mDirtyFlags;

    public FilterOptionsBindingImpl(DataBindingComponent component, View root,
                                    AppCompatRadioButton optionOne, AppCompatRadioButton optionTwo,
                                    RadioGroup optionGroup, ConstraintLayout optionsLayout,
                                    AppCompatRadioButton optionThree, AppCompatRadioButton optionFour) {
        // Passes the views straight through in the same order the superclass constructor declares
        // them.
        super(component, root, optionOne, optionTwo,
                optionGroup,
                optionsLayout
                , optionThree, optionFour);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than or-ing the bit is enough because 0x1 and 0 are the only values
            // this class ever stores.
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
