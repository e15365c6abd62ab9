package toolbox.adapters;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import tabs.PageItem;
import tabs.TabItem;

import target.ResourceTarget;

import transition.ImageTransition;

import androidx.databinding.ViewDataBinding;

/**
 * mode picks the owner's type: 0 treats owner as TabItem, any other value as PageItem.
 */
public final class DrawableTarget extends ResourceTarget {
    public final int mode;
    public final ViewDataBinding owner;

    public DrawableTarget(ViewDataBinding dataBinder, TextView textView, int i) {
        super(textView);
        this.mode = i;
        this.owner = dataBinder;
    }

    @Override
    public final void onResourceReady(Object obj, ImageTransition imageTransition) {
        // The loaded drawable becomes the owner's backgroundView background; a mode that does not
        // match the owner's class throws ClassCastException.
        switch (this.mode) {
            case 0:
                Drawable drawable = (Drawable) obj;
                ((TabItem)this.owner).backgroundView.setBackgroundDrawable(drawable);
                return;
            default:
                drawable = (Drawable) obj;
                ((PageItem)this.owner).backgroundView.setBackgroundDrawable(drawable);
                return;
        }
    }

    private final void setPlaceholder(Drawable drawable) {
    }

    private final void setError(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        switch (this.mode) {
            default:
                this.setError(drawable);
                return;
        }
    }
}
