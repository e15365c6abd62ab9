/*
 * Predicate with two modes chosen by `kind`. Kind 0 takes WallpaperSection items for a
 * ThemePickerFragment: it detaches each one, stores it in the fragment field that matches its
 * runtime type, and returns true, so a filter keeps every item. Every other kind matches a
 * WeakReference item whose referent is the very object held in `target`.
 */
package app.picker.customization;

import com.android.customization.model.color.ColorSectionController;

import app.iconpicker.IconSectionController;

import app.theme.GridData;

import iconback.picker.IconBackSection;

import app.adapter.IconPackSectionPresenter;
import app.adapter.IconPackTabSection;


import java.lang.ref.WeakReference;
import java.util.function.Predicate;

import app.callbacks.PreviewSectionPresenter;
import app.callbacks.WallpaperRecommendSection;
import app.callbacks.WallpaperSection;

import app.ui2.TimeChangeListener;

public final class FilterPredicate implements Predicate {
    public final Object target;
    public final int kind;

    public FilterPredicate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public final Predicate negate() {
        switch (this.kind) {
            case 0:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    public final Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object item) {
        switch (this.kind) {
            case 0:
                WallpaperSection wallpaperSection = (WallpaperSection) item;
                ThemePickerFragment themePickerFragment = (ThemePickerFragment) this.target;
                themePickerFragment.getContext();
                // Every item is detached, whether or not its type matches a field below.
                wallpaperSection.detach();
                // The first matching instanceof check wins, so a section that implements several
                // of these types fills only the first field. A section that matches none is only
                // detached.
                if (wallpaperSection instanceof ColorSectionController) {
                    themePickerFragment.colorSection = (ColorSectionController) wallpaperSection;
                } else if (wallpaperSection instanceof PreviewSectionPresenter) {
                    themePickerFragment.wallpaperHeaderController = (PreviewSectionPresenter) wallpaperSection;
                } else if (wallpaperSection instanceof WallpaperRecommendSection) {
                    themePickerFragment.wallpaperSectionController = (WallpaperRecommendSection) wallpaperSection;
                } else if (wallpaperSection instanceof IconBackSection) {
                    themePickerFragment.iconMarkSection = (IconBackSection) wallpaperSection;
                } else if (wallpaperSection instanceof IconSectionController) {
                    themePickerFragment.decoratorSection = (IconSectionController) wallpaperSection;
                } else if (wallpaperSection instanceof GridData) {
                    themePickerFragment.iconStrokeSection = (GridData) wallpaperSection;
                } else if (wallpaperSection instanceof IconPackTabSection) {
                    themePickerFragment.themeSection = (IconPackTabSection) wallpaperSection;
                } else if (wallpaperSection instanceof IconPackSectionPresenter) {
                    themePickerFragment.iconPackSection = (IconPackSectionPresenter) wallpaperSection;
                }
                return true;
            default:
                // Compares by identity, not equals. A cleared reference yields null, which matches
                // only a null target.
                return ((TimeChangeListener) ((WeakReference) item).get()) == ((TimeChangeListener) this.target);
        }
    }
}
