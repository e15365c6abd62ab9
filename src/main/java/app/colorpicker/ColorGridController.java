/*
 * Sets up a RecyclerView as a paged grid of options. The constructor only stores its inputs, so
 * setUp must run before the adapter exists. setUp installs the scrolling accessibility delegate
 * and builds the adapter. It then chooses a one-row or multi-row layout from the option count and
 * sets the height from the first option's type. Last, it attaches the adapter and measures to
 * decide overscroll.
 */
package app.colorpicker;

import com.welrovan.os14.launcher.R;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.color.ColorOption;
import com.android.customization.model.color.PageGridLayoutManager;
import com.android.customization.model.color.SnapHelperCompat;

import app.adapter.TileAction;
import app.adapter.ThemeGridAdapter;

import app.layout.base.OptionContext;

import app.ads.PermissionUtils;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ColorGridController {
    public ThemeGridAdapter adapter;
    /** Told of the picked option (ColorSelectionTarget entries: the section, this controller, the page). */
    public final HashSet<Object> seen = new HashSet<>();
    public ArrayList<Object> pendingItems = new ArrayList<>();
    public ArrayList<Object> selectedItems = new ArrayList<>();
    /** How a selected tile is badged: 0 none, 1 corner check, 2 centre check, 3 centre check or pending mark. */
    public int selectionMode;
    /**
     * Always 2 and passed to the adapter; the layout manager uses the rows and columns resources
     * instead.
     */
    public final int spanCount;
    public final List<Object> options;
    public final RecyclerView recyclerView;

    /**
     * The list is stored by unchecked cast and must be non-null, since setUp calls size() on it.
     */
    public ColorGridController(final RecyclerView recyclerView, List<? extends Object> options) {
        this.recyclerView = recyclerView;
        this.options = (List<Object>) options;
        this.spanCount = 2;
        TypedValue tv = new TypedValue();
        recyclerView.getResources().getValue(R.dimen.color_grid_item_ratio, tv, true);
        tv.getFloat();
    }

    /**
     * The view must already have layout params, because the height is written into them with no
     * null check.
     */
    public final void setUp(OptionContext optionContext) {
        RecyclerView rv = this.recyclerView;
        rv.setAccessibilityDelegateCompat(new AccessibilityScrollDelegate(this, rv));
        this.adapter = new ThemeGridAdapter(this.spanCount, this, optionContext);
        android.content.res.Resources res = rv.getContext().getResources();
        Objects.toString(rv);
        Objects.toString(rv.getOnFlingListener());

        // A snap helper is added only when no fling listener is set, so an existing listener is
        // kept.
        if (rv.getOnFlingListener() == null) {
            new SnapHelperCompat().attachToRecyclerView(rv);
        }
        
        int size = this.options.size();
        int spanCount = res.getInteger(R.integer.color_grid_rows);
        // Multi-row paging is used only when the options outnumber rows times columns. E.g. 2 rows
        // and 4 columns give 8, so 9 options pick the multi-row manager (last argument 1), while 8
        // fit one row (0).
        if (size > res.getInteger(R.integer.color_grid_columns) * spanCount) {
            rv.setLayoutManager(new PageGridLayoutManager(
                    res.getInteger(R.integer.color_grid_rows),
                    res.getInteger(R.integer.color_grid_columns), 1));
        } else {
            rv.setLayoutManager(new PageGridLayoutManager(1,
                    res.getInteger(R.integer.color_grid_columns), 0));
        }

        // A TileAction list is two icons tall. A ColorOption list with the boolean resource set
        // gets rows times (icon + 24dp). Anything else, including an empty list, gets rows times
        // icon: e.g. 2 rows of 48px icons give 96.
        if (this.options.isEmpty() || !(this.options.get(0) instanceof TileAction)) {
            if (!this.options.isEmpty() && (this.options.get(0) instanceof ColorOption)
                    && res.getBoolean(2131034146)) {
                ViewGroup.LayoutParams params = rv.getLayoutParams();
                int iconSize = res.getDimensionPixelSize(R.dimen.color_grid_icon_size);
                params.height = res.getInteger(R.integer.color_grid_rows)
                        * (iconSize + (int) (24 * Resources.getSystem().getDisplayMetrics().density));
            } else {
                ViewGroup.LayoutParams params = rv.getLayoutParams();
                int iconSize = res.getDimensionPixelSize(R.dimen.color_grid_icon_size);
                params.height = res.getInteger(R.integer.color_grid_rows) * iconSize;
            }
        } else {
            rv.getLayoutParams().height = res.getDimensionPixelSize(R.dimen.color_grid_icon_size) * 2;
        }

        rv.setAdapter(this.adapter);
        // Both specs 0 mean UNSPECIFIED, so the measured width is the grid's own wanted width.
        rv.measure(0, 0);
        int wallpaperWidth = res.getDimensionPixelSize(R.dimen.color_grid_wallpaper_width);
        // A zero width resource falls back to the full display width.
        if (wallpaperWidth == 0) {
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager) PermissionUtils.getWindowService(
                    rv.getContext())).getDefaultDisplay().getMetrics(metrics);
            wallpaperWidth = metrics.widthPixels;
        }
        int rvWidth = rv.getMeasuredWidth();
        int itemWidth = res.getDimensionPixelOffset(R.dimen.color_grid_icon_size);

        // Mode 2 is OVER_SCROLL_NEVER, applied when the grid fits within that width.
        if (wallpaperWidth - rvWidth >= 0) {
            rv.setOverScrollMode(2);
        }
    }

}
