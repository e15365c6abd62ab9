/*
 * Consumer whose behaviour depends on `kind`. Kind 0 releases each WallpaperSection it gets. Kind
 * 1 clears the click listener of each View, which BottomBarFragment uses to strip the action views
 * of the bottom bar.
 */
package app.picker.customization;

import android.view.View;

import com.android.wallpaper.widget.BottomActionBar;



import java.util.function.Consumer;

import app.callbacks.WallpaperSection;

public final class SwitchConsumer implements Consumer {
    public final int kind;

    public SwitchConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object item) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                ((WallpaperSection) item).release();
                return;
            case 1:
                View view = (View) item;
                int state = BottomActionBar.defaultState;
                // Removing the listener leaves the view clickable but with no action.
                view.setOnClickListener((View.OnClickListener) null);
                return;
            default:
                java.util.Objects.requireNonNull(item);
                int lastState = BottomActionBar.defaultState;
                throw null;
        }
    }

    public final Consumer andThen(Consumer consumer) {
        switch (this.kind) {
            default:
                return Consumer.super.andThen(consumer);
        }
    }
}
