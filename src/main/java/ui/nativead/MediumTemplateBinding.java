/*
 * Data binding for a template layout whose root holds an image, a card and an included native ad
 * layout. It wires the included layout's binding in as its content and forwards rebinding to it.
 * Its own dirty flag and the content's pending state together decide whether any work is pending.
 */
package ui.nativead;

import com.welrovan.os14.launcher.R;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding.IncludedLayouts;

import androidx.databinding.ViewDataBinding;

public final class MediumTemplateBinding extends TemplateBinding {

    /**
     * Three binding slots. The static block declares that the view in slot 1 holds the included
     * gnt_ad_native_layout, whose binding lands in slot 2.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(3);
    public long dirtyFlags = -1L;

    static {
        String[] layouts = {"gnt_ad_native_layout"};
        int[] indexes = {2};
        int[] layoutIds = {R.layout.gnt_ad_native_layout};
        ((String[][]) INCLUDES.layouts)[1] = layouts;
        ((int[][]) INCLUDES.indexes)[1] = indexes;
        ((int[][]) INCLUDES.layoutIds)[1] = layoutIds;
    }

    public MediumTemplateBinding(View[] args) {
        this(args, ViewDataBinding.mapBindings(args, 3, MediumTemplateBinding.INCLUDES, null));
    }

    // Takes the views already mapped from the layout so they can be passed to the superclass
    private MediumTemplateBinding(View[] args, Object[] bindings) {
        // Slot 0 is the image and slot 2 the included binding; the casts depend on that order.
        super(null, args[0], (ImageView) bindings[0], (NativeAdBaseBinding) bindings[2]);
        final ImageView imageView = this.imageView;
        imageView.setTag(null);
        ((CardView) bindings[1]).setTag(null);
        // Links the included binding to this one so that it follows this binding's lifecycle.
        this.setContainedBinding(this.contentBinding);
        this.setRootTag(args);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
        this.contentBinding.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Work counts as pending if either this binding or its content is dirty.
        if(this.contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks this binding and its content dirty, then schedules a rebind; the flag is written under
     * this object's monitor, as the other methods read it.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        this.contentBinding.invalidateAll();
        this.requestRebind();
    }
}
