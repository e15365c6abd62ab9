/*
 * Wraps a non-null Drawable as a Glide Resource that can also be initialized: get hands each
 * caller a new drawable built from the wrapped one's constant state, and initialize asks the
 * bitmap drawn first to prepare for drawing.
 */
package app.drawable2;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import animation.AnimatedDrawable;
import animation.WeatherCard;
import app.util2.AppUtils;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

public abstract class DrawableWrapper implements Resource, Initializable {
    public final Drawable drawable;

    public DrawableWrapper(Drawable drawable) {
        AppUtils.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    @Override
    public final Object get() {
        Drawable drawable = this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        // Without a constant state no copy can be made, so the wrapped instance itself is returned
        // and all callers share it.
        return constantState != null ? constantState.newDrawable() : drawable;
    }

    @Override
    public void initialize() {
        Drawable drawable = this.drawable;
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof AnimatedDrawable) {
            ((WeatherCard) ((AnimatedDrawable) drawable).state.holder).firstFrame.prepareToDraw();
        }
    }
}
