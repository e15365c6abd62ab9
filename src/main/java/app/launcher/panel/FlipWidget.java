/*
 * Builds a vertically paged panel of sub-widgets (weather, clock, calendar), chosen and ordered by
 * a semicolon-separated preference string, with a column of indicator icons, one per page. init()
 * must run before measuring: it fills the shared widgets list, which WidgetAdapter reads to serve
 * pages, and attaches a PagerSnapHelper and a SnapScrollListener that drives the indicators.
 * onMeasure() derives contentHeight from the tallest child, and WidgetAdapter reads it as the
 * height of every page.
 */
package app.launcher.panel;

import android.content.Context;
import android.util.AttributeSet;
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

import app.core2.HourlyForecastList;
import app.core2.WeatherLocation;
import com.welrovan.os14.widget.OSBasicWidget;
import com.weather.widget.WidgetWeatherActivity;
import com.welrovan.toolboxlib.views.ToolboxWeatherView;
import tasks.BackgroundTaskRunner;
import prefs.PreferenceHelper;

import java.util.ArrayList;
import com.welrovan.os14.launcher.R;

public final class FlipWidget extends OSBasicWidget {
    /**
     * Page views in preference order; WidgetAdapter uses an index here as both item position and
     * view type.
     */
    public ArrayList widgets;
    public WidgetAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout container;
    /**
     * Zero until the first measure pass; while it is zero or less, onMeasure measures every child
     * to find it.
     */
    public int contentHeight;

    public FlipWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called once per created page, so indicator i lines up with page i, which SnapScrollListener
     * relies on when highlighting the current page.
     */
    public void addImageView(int width) {
        ImageView icon = new ImageView(mLauncher);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
        icon.setImageResource(R.drawable.flip_widget_indicator);
        container.addView(icon, params);
    }

    @Override
    public void init() {
        super.init();
        LayoutInflater.from(mLauncher).inflate(R.layout.flip_widget_pages, mWidgetContainer, true);
        container = findViewById(R.id.flip_widget_indicators);

        mWidgetContainer.setStartColor(16777215);
        mWidgetContainer.setEndColor(16777215);
        recyclerView = findViewById(R.id.flip_widget_list);
        View card = findViewById(R.id.flip_widget_card);
        adapter = new WidgetAdapter(this);
        widgets = new ArrayList();
        // For example "clock;weather" gives two pages in that order; a key the switch does not
        // match adds neither a page nor an indicator.
        String[] keys = PreferenceHelper.getInstance(mLauncher).getString(R.string.sidebar_list_cfg, "sidebar_pref_name", "sidebar_list_cfg").split(";");

        // 2.8% of the shorter screen side, e.g. 1080 x 2340 gives 1080 * 0.028 = 30.24, truncated
        // to 30 px; it is used as the card's side margins, the indicator column width and each
        // indicator's side.
        int indicatorSize =
                (int) (Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels) * 0.028F);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) card.getLayoutParams();
        params.rightMargin = indicatorSize;
        params.leftMargin = indicatorSize;
        params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        params.width = indicatorSize;

        for (int i = 0; i < keys.length; i++) {
            View v;
            WeatherLocation location;
            switch (keys[i]) {
                case "weather_os14":
                case "weather":
                    v = new ToolboxWeatherView(mLauncher, null);
                    v.setId(R.id.widget_weather_os14);
                    // With a location, the forecast is loaded through BackgroundTaskRunner and
                    // post() hands the result back to the view's UI thread; without one, the view
                    // is updated with nulls right away.
                    location = WidgetWeatherActivity.loadLocation(WidgetWeatherActivity.getWeatherPrefs(getContext()), null);
                    if (location != null) {
                        final ToolboxWeatherView weatherView = (ToolboxWeatherView) v;
                        final WeatherLocation weatherLocation = location;
                        BackgroundTaskRunner.execute(() -> {
                            HourlyForecastList forecast = WidgetWeatherActivity.loadHourlyForecast(getContext(), weatherLocation);
                            weatherView.post(() -> weatherView.updateWeather(forecast, weatherLocation));
                        }, null);
                    } else {
                        ((ToolboxWeatherView) v).updateWeather(null, null);
                    }
                    widgets.add(v);
                    addImageView(indicatorSize);
                    break;
                case "clock":
                    v = new ClockWidget(mLauncher);
                    v.setId(R.id.flip_widget_clock);
                    widgets.add(v);
                    addImageView(indicatorSize);
                    break;
                case "calendar":
                    v = new CalendarView(mLauncher);
                    v.setId(R.id.flip_widget_calendar);
                    ((CalendarView) v).updateData();
                    widgets.add(v);
                    addImageView(indicatorSize);
                    break;
            }
        }
        // The value 1 is LinearLayoutManager's vertical orientation, not reversed, so pages stack
        // top to bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ZeroOffsetDecoration());
        // Snaps one page at a time; the same helper goes to the listener so it can find the page
        // currently snapped.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new SnapScrollListener(this, snapHelper));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int children;
        // First pass: each child is measured at the inner width with the parent's height spec, the
        // tallest height becomes contentHeight, and every weather, clock and calendar view is then
        // given that height.
        if (contentHeight <= 0) {
            children =
                    MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            for (int i = 0; i < widgets.size(); i++) {
                View child = (View) widgets.get(i);
                child.requestLayout();
                if (child instanceof CalendarView) {
                    ((CalendarView) child).onWindowVisibilityChanged(0);
                }
                child.measure(children, heightMeasureSpec);
                contentHeight = Math.max(contentHeight, child.getMeasuredHeight());
            }
            for (int i = 0; i < widgets.size(); i++) {
                View child = (View) widgets.get(i);
                if (child instanceof ToolboxWeatherView) {
                    ((ToolboxWeatherView) child).setContainerHeight(contentHeight);
                } else if (child instanceof ClockWidget) {
                    ((ClockWidget) child).setContainerHeight(contentHeight);
                } else if (child instanceof CalendarView) {
                    ((CalendarView) child).setContainerHeight(contentHeight);
                }
            }
        } else {

            // Later passes only check calendar views against the stored height.
            boolean shouldUpdate = false;

            for (View view : (ArrayList<View>) widgets) {
                if (!(view instanceof CalendarView)) continue;
                int newHeight = view.getMeasuredHeight();
                if (newHeight != contentHeight) {
                    // Grows but never shrinks: with contentHeight 400, a calendar at 460 raises it
                    // to 460, while one at 380 keeps 400; the adapter is notified either way so
                    // bound pages pick up the height.
                    contentHeight = Math.max(newHeight, contentHeight);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        shouldUpdate = true;
                    }
                }
            }

            // Only weather views get the new height here.
            if (shouldUpdate) {
                for (View view : (ArrayList<View>) widgets) {
                    if (!(view instanceof ToolboxWeatherView)) continue;
                    ((ToolboxWeatherView) view).setContainerHeight(contentHeight);
                }
            }
        }
        // The widget's own height is always contentHeight, whatever heightMeasureSpec asked for.
        setMeasuredDimension(width, contentHeight);
        children = MeasureSpec.makeMeasureSpec(width - getPaddingRight() - getPaddingLeft(), MeasureSpec.EXACTLY);
        // The params object is changed in place and cast to FrameLayout params, so the container's
        // parent has to supply that type or the cast throws.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mWidgetContainer.getLayoutParams();
        params.height = contentHeight;
        params.width = width;
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // The container and the list are both measured at exactly contentHeight and the inner
        // width.
        int height = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
        mWidgetContainer.measure(children, height);
        recyclerView.measure(children, height);
    }

    @Override
    public void updateData() {
        // Forwards the refresh to each page that is itself an OSBasicWidget; other views are
        // skipped.
        for (int i = 0; i < widgets.size(); i++) {
            View view = (View) widgets.get(i);
            if (view instanceof OSBasicWidget) {
                ((OSBasicWidget) view).updateData();
            }
        }
    }
}
