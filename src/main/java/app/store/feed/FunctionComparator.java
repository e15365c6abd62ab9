/*
 * Adapts a Kotlin two-argument function to a java.util.Comparator, so a lambda can drive sorting.
 */
package app.store.feed;

import com.welrovan.theme.store.view.WallpaperFeedView;

import kotlin.jvm.functions.Function2;

import java.util.Comparator;

public final class FunctionComparator implements Comparator {

    public final Function2 function;

    public FunctionComparator(Function2 function) {
        this.function = function;
    }

    public final int compare(Object first, Object second) {
        int gridDefault = WallpaperFeedView.GRID_DEFAULT;
        // The result is cast to Number, so the function must return a non-null number, whose sign
        // sets the order.
        return ((Number) this.function.invoke(first, second)).intValue();
    }
}
