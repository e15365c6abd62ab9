/*
 * Binding that extends ViewDataBinding directly and holds a single AppCompatRadioButton, set in
 * the constructor. The dirty-flag word starts at 0 and becomes 1 on invalidateAll, which also
 * requests a rebind. It returns to 0 in executeBindings, which writes nothing to the button.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

public final class RadioButtonBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatRadioButton radioButton;

    /**
     * Written and read only inside synchronized(this) blocks in this class.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public RadioButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, AppCompatRadioButton radioButton) {
        super(0, root_, bindingComponent);
        this.radioButton = radioButton;
    }
}
