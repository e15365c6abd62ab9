/*
 * LiveData observer that applies a new value to one of three targets, chosen by type. Type 0
 * forces a preview presenter's surface view to be recreated. Type 1 hands new wallpaper colors to
 * a color section controller. Any other value replaces a ShapeView's shape list. Each case casts
 * both value and target to the types it expects, so the observer must be registered on matching
 * LiveData with a matching target.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import items.IconItem;
import app.picker.customization.PreviewSurfaceCallback;

import com.android.customization.model.color.ColorSectionController;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.midelor.freestyle.util.ShapeView;

import java.util.ArrayList;

public final class ValueObserver implements Observer {
    public final int type;
    public final Object target;

    public ValueObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                Boolean bool = (Boolean) value;
                PreviewSectionPresenter previewSectionPresenter = (PreviewSectionPresenter) this.target;
                View view = previewSectionPresenter.previewSurface;
                PreviewSurfaceCallback previewSurfaceCallback = previewSectionPresenter.previewController;
                WallpaperColorWrap wallpaperColorWrap = (WallpaperColorWrap) ((MutableLiveData) previewSectionPresenter.callbacks.wallpaperState.getValue()).getValue();
                // re-attach the surface view so it gets recreated
                ViewGroup viewGroup = (ViewGroup) view.getParent();
                // The view must have a parent, or this throws. Its child index is saved first so
                // it returns to the same place in its parent's order. The preview controller's
                // surface is cleared between removal and re-adding, so it keeps no surface from
                // before.
                int indexOfChild = viewGroup.indexOfChild(view);
                viewGroup.removeView(view);
                if (previewSurfaceCallback != null) {
                    previewSurfaceCallback.surface = null;
                }
                viewGroup.addView(view, indexOfChild);
                return;
            case 1:
                WallpaperColorWrap wallpaperColorWrap2 = (WallpaperColorWrap) value;
                ColorSectionController colorSectionController = (ColorSectionController) this.target;
                // The new colors and wallpaperColorsChanged are both stored before updateColors is
                // called, so that call sees both.
                colorSectionController.wallpaperColors = wallpaperColorWrap2;
                colorSectionController.wallpaperColorsChanged = true;
                colorSectionController.updateColors();
                return;
            default:
                ArrayList arrayList = (ArrayList) value;
                int defaultSize = ShapeView.DEFAULT_SIZE;
                ShapeView shapeView = (ShapeView) this.target;
                // The list is copied, so later changes to the delivered list do not alter the
                // view's shapes until the next value arrives.
                ArrayList arrayList2 = new ArrayList(arrayList);
                shapeView.shapes = arrayList2;
                if (arrayList2.size() > 0) {
                    ((IconItem) shapeView.shapes.get(0)).icon.getWidth();
                    ((IconItem) shapeView.shapes.get(0)).icon.getWidth();
                }
                shapeView.updateShapes();
                return;
        }
    }
}
