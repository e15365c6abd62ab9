/*
 * A launcher widget that stacks several hosted widgets as vertical, snap-scrolling pages, with a
 * row of indicators and a trailing add page. For each flip widget id, the hosted widgets are
 * stored as id pairs in the "flip_widget_config_pref" preferences. The static load, save and
 * remove methods handle that string, and ConfigResultCallback and WidgetSelectReceiver call save.
 * rebuildPages turns the stored pairs into page views and gives them to a new FlipPagerAdapter,
 * and a preference change for this widget's key runs it again. onMeasure sizes the widget to its
 * tallest page and caches that height until updateAppWidgetSize clears it.
 */
package com.welrovan.os14.widget.flip;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.welrovan.os14.launcher.CellLayout;
import com.welrovan.os14.launcher.ItemInfo;
import com.welrovan.os14.launcher.LauncherKKWidgetHost;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.widget.OSBasicWidget;

import app.ads.StringUtils;

import app.ui.ActionClickListener;

import app.jalrovik.MultiRoleHolder;

import util.WidgetRemover;

import java.util.Objects;

import java.util.ArrayList;

public class FlipWidgetView extends OSBasicWidget implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Pages in display order: one view per hosted widget that could be created, then the add page
     * last.
     */
    public final ArrayList<View> pageViews = new ArrayList<>();
    public FlipPagerAdapter adapter;
    public final int sizeType;
    public final int widgetId;
    public RecyclerView recyclerView;
    public PagerSnapHelper snapHelper;
    /**
     * Height of the tallest page; 0 or less means onMeasure must measure the pages again.
     */
    public int cachedHeight;
    public LinearLayout indicatorRow;
    public int indicatorSize;
    public final SharedPreferences prefs;

    /**
     * rebuildPages runs here, so the stored pages are loaded as soon as the view is built.
     */
    public FlipWidgetView(Context context, int widgetId, int sizeType) {
        super(context, null);
        this.widgetId = widgetId;
        this.sizeType = sizeType;
        this.rebuildPages();
        prefs = context.getSharedPreferences("flip_widget_config_pref", Context.MODE_PRIVATE);
    }

    /**
     * Opens the config sheet for this flip widget at the page currently snapped into view.
     */
    public final void showConfigSheet() {
        int w, h;

        Object tag = this.getTag();

        // Default span derived from the widget size type
        switch (this.sizeType) {
            case 1: {
                w = 4;
                h = 1;
                break;
            }
            case 2: {
                w = 4;
                h = 2;
                break;
            }
            default: {
                w = 2;
                h = 2;
                break;
            }
        }

        // A placed item's real span overrides the size-type default. For example, a sizeType 2
        // widget placed as 4x3 passes 4 and 3.
        if (tag instanceof ItemInfo) {
            ItemInfo i = (ItemInfo) tag;
            w = i.spanX;
            h = i.spanY;
        }

        FlipWidgetConfigBottomSheet bottomSheet = new FlipWidgetConfigBottomSheet(mLauncher,
                widgetId, w, h,
                getMeasuredWidth(), getMeasuredHeight()
        );

        View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
        // Falls back to page 0 when nothing is snapped or no layout manager is set.
        int currentPosition = (snapView == null ||
                recyclerView.getLayoutManager() == null) ?
                0 :
                recyclerView.getLayoutManager()
                        .getPosition(snapView);
        bottomSheet.setCurrentPage(currentPosition);
        bottomSheet.show(mLauncher.getSupportFragmentManager(), "FlipWidgetFrame");

        // The lifecycle observer is added after show and is given both this view and the sheet.
        bottomSheet.getLifecycle().addObserver(new FlipConfigLifecycleObserver(this, bottomSheet));
    }

    // Entries are stored as "appWidgetId;customId" pairs separated by ";;"
    public static void loadWidgetEntries(Context context, ArrayList<Integer> customWidgetIds, ArrayList<Integer> appWidgetIds, int flipWidgetId) {
        SharedPreferences pref = context.getSharedPreferences("flip_widget_config_pref", Context.MODE_PRIVATE);
        String key = "flip_widget_cfg_widget_key_" + flipWidgetId;
        // A missing key gives "", which splits into a single empty entry of one part, so it is
        // skipped and both lists stay empty.
        String value = pref.getString(key, "");

        // With the trailing ";;" from saveWidgetEntries, "5;0;;7;8087;;" splits into "5;0" and
        // "7;8087", because split drops trailing empty strings.
        String[] entries = value.split(";;");
        for (String entry : entries) {
            String[] parts = entry.split(";");
            // Entries without exactly two parts are ignored.
            if (parts.length == 2) {
                try {
                    // If either number fails to parse, only that pair is dropped. Both lists are
                    // appended together, so they stay the same length and aligned by index.
                    int appWidgetId = Integer.valueOf(parts[0]);
                    int customId = Integer.parseInt(parts[1]);
                    appWidgetIds.add(appWidgetId);
                    customWidgetIds.add(customId);
                } catch (NumberFormatException ignored) {
                }
            }
        }
    }

    /**
     * Cleans up after each stored entry according to its custom id, then deletes this flip
     * widget's preference key.
     */
    public static void removeWidgetEntries(Context context, int flipWidgetId) {
        ArrayList<Integer> customWidgetIds = new ArrayList<>();
        ArrayList<Integer> appWidgetIds = new ArrayList<>();
        FlipWidgetView.loadWidgetEntries(context, customWidgetIds, appWidgetIds, flipWidgetId);

        // loadWidgetEntries always adds to both lists together, so this check holds after a load.
        if (customWidgetIds.size() == appWidgetIds.size()) {
            for (int i = 0; i < customWidgetIds.size(); ++i) {
                int customWidgetId = customWidgetIds.get(i);
                int appWidgetId = appWidgetIds.get(i);

                // Custom id 8087 has its slot files deleted, 8091 goes to WidgetRemover, and any
                // other id needs no cleanup here.
                if (customWidgetId == 8087) {
                    MultiRoleHolder multi_role_holder = new MultiRoleHolder(context);
                    multi_role_holder.deleteSlotFiles(context, appWidgetId);
                } else {
                    if (customWidgetId == 8091) {
                        WidgetRemover.remove(context, appWidgetId);
                    }
                }
            }
        }

        SharedPreferences pref = context.getSharedPreferences("flip_widget_config_pref", Context.MODE_PRIVATE);
        // commit writes synchronously, so the key is gone when this method returns.
        pref.edit().remove("flip_widget_cfg_widget_key_" + flipWidgetId).commit();
    }

    public static void saveWidgetEntries(Context context, ArrayList<Integer> customWidgetIds, ArrayList<Integer> appwidgetIds, int flipWidgetId) {
        SharedPreferences pref = context.getSharedPreferences("flip_widget_config_pref", Context.MODE_PRIVATE);
        // Lists of unequal length write nothing and leave the stored value as it was.
        if (customWidgetIds.size() != appwidgetIds.size()) {
            return;
        }

        // App widget ids [5, 7] with custom ids [0, 8087] produce "5;0;;7;8087;;".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < appwidgetIds.size(); ++i) {
            sb.append(appwidgetIds.get(i));
            sb.append(";");
            sb.append(customWidgetIds.get(i));
            sb.append(";;");
        }

        pref.edit().putString(StringUtils.concat(flipWidgetId, "flip_widget_cfg_widget_key_"), sb.toString()).commit();
    }

    /**
     * Synchronized so that two rebuilds cannot interleave their changes to pageViews and the
     * indicator row.
     */
    public final synchronized void rebuildPages() {
        pageViews.clear();
        ArrayList<Integer> customWidgetIds = new ArrayList<>();
        ArrayList<Integer> appwidgetIds = new ArrayList<>();
        // Indicators are rebuilt with the pages, one per page, so their count always matches
        // pageViews.
        this.indicatorRow.removeAllViews();

        // A widget id of 0 or less loads no entries, leaving only the add page.
        if (widgetId > 0) {
            loadWidgetEntries(getContext(), customWidgetIds, appwidgetIds, widgetId);
            LauncherKKWidgetHost ot_host = mLauncher.getKKWidgetHost();
            AppWidgetHost new_host = mLauncher.getAppWidgetHost();
            AppWidgetManager manager = AppWidgetManager.getInstance(mLauncher);
            for (int i = 0; i < appwidgetIds.size(); ++i) {
                int appwidgetId = appwidgetIds.get(i);
                int customWidgetId = customWidgetIds.get(i);

                // Custom launcher widgets have a positive custom id, system widgets use 0
                FrameLayout widget;
                if (customWidgetId > 0) {
                    widget = ot_host.createView(getContext(), customWidgetId, null, appwidgetId);
                } else {
                    // A system widget whose provider info is missing is skipped.
                    AppWidgetProviderInfo info = manager.getAppWidgetInfo(appwidgetId);
                    if (info != null) {
                        widget = new_host.createView(mLauncher, appwidgetId, info);
                    } else {
                        widget = null;
                    }
                }

                Objects.toString(widget);
                // A skipped entry adds neither a page nor an indicator, so page positions can
                // differ from the stored entry positions.
                if (widget != null) {
                    pageViews.add(widget);

                    int indSize = indicatorSize;
                    ImageView indicator = new ImageView(mLauncher);
                    LinearLayout.LayoutParams indParams = new LinearLayout.LayoutParams(indSize, indSize);
                    indicator.setImageResource(R.drawable.deep_page_indicator_inactive);
                    indicatorRow.addView(indicator, indParams);
                }
            }
        }

        // The add page is inflated from a numeric layout id without attaching it. It is always
        // appended last with its own indicator, so there is at least one page.
        View addItem = LayoutInflater.from(mLauncher).inflate(2131558707, this, false);
        {
            ActionClickListener listener = new ActionClickListener(this, 6);
            addItem.setOnClickListener(listener);

            pageViews.add(addItem);

            int indSize = indicatorSize;
            ImageView indicator = new ImageView(mLauncher);
            LinearLayout.LayoutParams indParams = new LinearLayout.LayoutParams(indSize, indSize);
            indicator.setImageResource(R.drawable.deep_page_indicator_inactive);
            indicatorRow.addView(indicator, indParams);
        }

        // A new adapter is set on every rebuild instead of notifying the old one.
        adapter = new FlipPagerAdapter(this);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public final void init() {
        super.init();

        // The flip layout goes inside mWidgetContainer, so the recycler view, indicators and pager
        // box are found through this view afterwards.
        LayoutInflater.from(mLauncher).inflate(R.layout.flip_widget, mWidgetContainer, true);
        this.indicatorRow = findViewById(R.id.flip_indicators);

        // Both colours have zero alpha, so the container's gradient is fully transparent.
        mWidgetContainer.setStartColor(0x00FFFFFF);
        mWidgetContainer.setEndColor(0x00FFFFFF);

        recyclerView = findViewById(R.id.flip_recycler_view);
        View pagerbox = findViewById(R.id.flip_pager_box);

        adapter = new FlipPagerAdapter(this);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Indicator size is 2.8% of the shorter screen side. For example, a 1080x2340 screen gives
        // 1080 * 0.028 = 30.24, truncated to 30 px.
        indicatorSize = (int) (Math.min(metrics.widthPixels, metrics.heightPixels) * 0.028f);
        ViewGroup.MarginLayoutParams boxParam = (ViewGroup.MarginLayoutParams) pagerbox.getLayoutParams();

        {
            ViewGroup.MarginLayoutParams indParam = (ViewGroup.MarginLayoutParams) indicatorRow.getLayoutParams();
            // The indicator row is set exactly one indicator wide.
            indParam.width = indicatorSize;
        }

        // A vertical LinearLayoutManager with the PagerSnapHelper below makes each fling settle on
        // one full page.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ZeroOffsetDecoration());

        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new PageScrollListener(this));
    }

    @Override
    public final void updateAppWidgetSize(Object newOptions, int minWidth, int minHeight, int maxWidth, int maxHeight) {
        // Clearing the cache makes the next onMeasure measure all pages again at the new size.
        this.cachedHeight = 0;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);

        // Height is the tallest page, measured once until the size changes
        if (cachedHeight <= 0) {
            // Pages get this view's width minus horizontal padding, exactly. The parent's height
            // spec is passed to them unchanged.
            int widthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) - this.getPaddingLeft() - this.getPaddingRight(), MeasureSpec.EXACTLY);
            int heightSpec = heightMeasureSpec;
            {
                int maxChildHeight = 0;
                for (View view : pageViews) {
                    ViewGroup.LayoutParams lp = this.getLayoutParams();
                    // Hosted OSBasicWidget pages get this view's cell spans, taken from its
                    // CellLayout params, before they are measured.
                    if (view instanceof OSBasicWidget && lp instanceof CellLayout.LayoutParams) {
                        ((OSBasicWidget) view).mCellVSpan = ((CellLayout.LayoutParams) lp).cellVSpan;
                        ((OSBasicWidget) view).mCellHSpan = ((CellLayout.LayoutParams) lp).cellHSpan;
                    }

                    view.requestLayout();
                    view.measure(widthSpec, heightSpec);

                    maxChildHeight = Math.max(maxChildHeight, view.getMeasuredHeight());
                }

                // If every page measures 0 tall, the cache stays at 0, so the pages are measured
                // again on every pass.
                cachedHeight = maxChildHeight;
            }
        }

        final int height = cachedHeight;

        setMeasuredDimension(width, height);

        // The container and recycler are forced to exactly the cached height and the padded width,
        // so every page lies in the same fixed-size frame.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mWidgetContainer.getLayoutParams();
        lp.height = height;
        lp.width = width;
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

        int cW = MeasureSpec.makeMeasureSpec(width - this.getPaddingRight() - this.getPaddingLeft(), MeasureSpec.EXACTLY);
        int cH = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        mWidgetContainer.measure(cW, cH);
        recyclerView.measure(cW, cH);
    }

    @Override
    public final void updateData() {
        // Only pages that are OSBasicWidget are refreshed. System widget views and the add page
        // are skipped.
        for (View view : pageViews) {
            if (view instanceof OSBasicWidget) {
                ((OSBasicWidget) view).updateData();
            }
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Only this widget's own key triggers a rebuild. For example, widgetId 12 reacts only to
        // "flip_widget_cfg_widget_key_12", and TextUtils.equals also accepts a null key.
        boolean needs_update = TextUtils.equals(key, "flip_widget_cfg_widget_key_" + widgetId);
        if (needs_update) {
            this.rebuildPages();
        }
    }

}
