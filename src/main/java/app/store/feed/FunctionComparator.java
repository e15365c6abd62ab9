package app.store.feed;

import com.welrovan.theme.store.view.WallpaperFeedView;

import sorting.ComparatorFunction;

import java.util.Comparator;

/**
 * Adapts a two-argument function to Comparator; the function's result must be a Number.
 */
public final class FunctionComparator implements Comparator {

    public final ComparatorFunction function;

    public FunctionComparator(ComparatorFunction function) {
        this.function = function;
    }

    public final int compare(Object first, Object second) {
        int gridDefault = WallpaperFeedView.GRID_DEFAULT;
        // A non-Number result throws ClassCastException, and a long result is cut by intValue.
        return ((Number) this.function.invoke(first, second)).intValue();
    }
}
