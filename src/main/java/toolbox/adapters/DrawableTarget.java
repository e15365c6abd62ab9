/*
 * Glide ViewTarget for a TextView. When a Drawable loads, it sets that Drawable as the background
 * of the badge view inside a tile binding, not on the TextView itself. The owner binding is cast
 * by mode only when the result arrives. The mode and the binding type given to the constructor
 * must therefore agree, or delivery fails.
 */
package toolbox.adapters;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import binding.ToolboxThemeItemBinding;
import binding.ToolboxWallpaperItemBinding;

import com.bumptech.glide.request.target.ViewTarget;

import com.bumptech.glide.request.transition.Transition;

import androidx.databinding.ViewDataBinding;

/**
 * mode picks the owner's type: 0 treats owner as a theme tile binding, any other value as a wallpaper tile binding.
 */
public final class DrawableTarget extends ViewTarget<TextView, Drawable> {
    public final int mode;
    public final ViewDataBinding owner;

    public DrawableTarget(ViewDataBinding dataBinder, TextView textView, int i) {
        super(textView);
        this.mode = i;
        this.owner = dataBinder;
    }

    @Override
    public final void onResourceReady(Drawable resource, Transition imageTransition) {
        // If mode and the owner's real class do not match, the cast throws ClassCastException
        // inside Glide's delivery callback.
        switch (this.mode) {
            case 0:
                Drawable drawable = resource;
                ((ToolboxThemeItemBinding)this.owner).badge.setBackgroundDrawable(drawable);
                return;
            default:
                drawable = resource;
                ((ToolboxWallpaperItemBinding)this.owner).badge.setBackgroundDrawable(drawable);
                return;
        }
    }

    private final void setPlaceholder(Drawable drawable) {
    }

    private final void setError(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // Every mode goes to setError, whose body is empty, so a failed load leaves the badge
        // background as it was.
        switch (this.mode) {
            default:
                this.setError(drawable);
                return;
        }
    }
}
