/*
 * Builds the sidebar panel's vertical stack of widgets from a semicolon-separated preference list
 * and retints its header for dark mode. populateWidgets works out shared margins and a left
 * padding from screen and icon sizes, creates one view per recognised id, adds it to
 * widgetContainer and records the recent and weather widgets in the widgets set. On OS14 builds
 * every weather, calendar and weather_os14 entry collapses into a single "flip" widget placed
 * first. The static rebuildPending flag makes the next window visibility change clear the
 * container and the set and run populateWidgets again. notifyChanged runs a d_2 task, then
 * attaches widgetContainerLayout if it is detached and shows it.
 */
package com.welrovan.os14.slidingmenu.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.h_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.Insettable;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.graphics.IconNormalizer;
import com.welrovan.os14.launcher.util.UIUtil;
import com.example.search.view.ObservableNestedScrollView;
import com.midelor.blur.util.BlurConstraintLayout;
import com.weather.widget.WidgetWeatherActivity;

import prefs.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.ui.ActionClickListener;

import app.launcher.panel.EmptyScrollListener;
import app.launcher.panel.WeatherWidgetView;
import app.launcher.panel.ForecastAdapter;
import app.launcher.panel.CalendarView;
import app.launcher.panel.FlipWidget;
import com.welrovan.toolboxlib.views.ToolboxWeatherView;
import app.launcher.panel.ClockWidget;
import app.launcher.panel.RecentWidget;

import app.anim.DeferredTask;

import launcher.blur.ThemeAware;
import launcher.blur.BlurManager;

import weather.WeatherParser;

import tasks.BackgroundTaskRunner;

import app.core2.WeatherLocation;

import util.Helpers;

public class SidebarLayoutCustom extends FrameLayout implements Insettable, ThemeAware, com.welrovan.os14.slidingmenu.MenuController {

    /**
     * Static, so one flag covers every instance; onWindowVisibilityChanged reads it and resets it
     * to false.
     */
    public static boolean rebuildPending = false;

    public final Context context;
    /**
     * Holds only the RecentWidget and WeatherWidgetView instances added by populateWidgets; it is
     * cleared together with the container's views so a rebuild does not leave stale entries.
     */
    public final HashSet widgets = new HashSet<>();
    public ObservableNestedScrollView scrollView;
    /**
     * Parent that populateWidgets adds widgets to; it and blurLayout must be set before
     * populateWidgets runs, since both are dereferenced without null checks.
     */
    public ViewGroup widgetContainer;
    public ConstraintLayout widgetContainerLayout;
    public ToolboxWeatherView weatherOs14Widget;
    public WeatherWidgetView weatherWidget;
    /**
     * This field and the other widget fields are overwritten each time populateWidgets creates a
     * widget of that kind.
     */
    public CalendarView calendarWidget;
    public ClockWidget clockWidget;
    public RecentWidget recentWidget;
    public BlurConstraintLayout blurLayout;
    public View headerView;
    public ImageView iconView;
    public TextView titleView;
    public ProgressBar loadingIndicator;
    public boolean enabled = true;
    public boolean loading = false;

    public SidebarLayoutCustom(Context context, AttributeSet attrs) {
        // Delegates with a default style attribute of 0.
        this(context, attrs, 0);
    }

    public SidebarLayoutCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        ViewConfiguration.get(context).getScaledTouchSlop();
        // Clears the background so the frame itself draws nothing behind the widgets.
        setBackgroundDrawable(null);
    }

    /**
     * Tints the title, its leading drawable and the icon black or white.
     */
    @Override
    public final void onDarkModeChanged(boolean isWhiteText) {
        // Nothing is tinted when the title is missing, and the icon tint is applied only inside
        // this branch.
        if (titleView != null) {
            Drawable compoundDrawables1;
            int color = Color.WHITE;
            // With no blur image loaded, the flag is forced false, so the title and icon end up
            // white.
            if (BlurManager.loadBlurFromFile(context) == null) {
                isWhiteText = false;
            }
            if (isWhiteText) {
                titleView.setTextColor(Color.BLACK);
                // Index 0 of the compound drawables is the start/left drawable; it is tinted only
                // if one is set.
                compoundDrawables1 = titleView.getCompoundDrawables()[0];
                if (compoundDrawables1 != null) {
                    compoundDrawables1.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                }
                // Carries the chosen colour to the icon tint below; the other branch keeps the
                // white default.
                color = Color.BLACK;
            } else {
                titleView.setTextColor(Color.WHITE);
                compoundDrawables1 = titleView.getCompoundDrawables()[0];
                if (compoundDrawables1 != null) {
                    compoundDrawables1.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                }
            }
            if (iconView != null) {
                iconView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    public final void populateWidgets(Context context) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        // The smaller screen side is used so the margins do not change between portrait and
        // landscape.
        int minDimension = Math.min(screenWidth, screenHeight);
        Math.max((int) (minDimension * 0.07f), UIUtil.getStatusBarHeight(context));
        // Uses the system display density, not this view's resources: at density 3.0 this gives 54
        // px, and sideMarginPx gives 60 px.
        int marginPx = (int) (18 * Resources.getSystem().getDisplayMetrics().density);
        int sideMarginPx = (int) (20 * Resources.getSystem().getDisplayMetrics().density);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = marginPx;
        int iconSize = Utilities.getIconSize(context, 1);
        int paddingPx = Utilities.pxFromDp(8.0f, displayMetrics);
        // Example at 1080 px width and density 3: 1080 × 0.884 = 954.72, minus 48 px for 16 dp,
        // gives 906.72.
        float workspaceWidth = screenWidth * 0.884f - (float) Utilities.pxFromDp(16.0f, displayMetrics);
        float separatorWidth = (float) paddingPx;
        // Four icon widths, e.g. 400 px for a 100 px icon, passed with the workspace width into
        // the padding calculation below.
        int totalGapWidth = iconSize * 4;

        // Adds half of the part of the icon outside IconNormalizer.S_ICON_RATIO to the helper's
        // result and truncates to int; this padding lines widget content up with the icon grid.
        int leftPadding = (int) ((Helpers.INSTANCE.divAddFloat(workspaceWidth, totalGapWidth, 8.0f, separatorWidth) + ((1 - IconNormalizer.S_ICON_RATIO) / 2.0f) * iconSize));

        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);
        String visibleWidgetIds = preferenceHelper.getString(R.string.sidebar_list_cfg, "sidebar_pref_name", "sidebar_list_cfg");

        // An empty preference splits to a single empty id, which matches no case below, so no
        // widget is added.
        String[] widgetIds = visibleWidgetIds.split(";");

        boolean weather = false;
        if (Utilities.IS_OS14_LAUNCHER) {
            List<String> filteredWidgets = new ArrayList<>();
            // Example: "clock;weather;calendar;recent" becomes ["flip", "clock", "recent"];
            // several weather-type entries still give one flip widget.
            for (int i = 0; i < widgetIds.length; i++) {
                if (TextUtils.equals("weather", widgetIds[i]) || TextUtils.equals("calendar", widgetIds[i]) || TextUtils.equals("weather_os14", widgetIds[i])) {
                    weather = true; // nếu là weather, calendar hoặc weather_os14 thì gán weather đúng
                } else {
                    filteredWidgets.add(widgetIds[i]);
                }
            }
            if (weather) { // lọc, nếu weather đúng
                // Inserted at index 0 so the flip widget is always first, whatever position the
                // weather entries had.
                filteredWidgets.add(0, "flip"); // liệt kê lên trên
            }

            widgetIds = filteredWidgets.toArray(new String[0]);
        }

        // Cho thêm padding trái, dựa vào đoạn trên
        blurLayout.setPadding(leftPadding - Utilities.pxFromDp(8.0f, displayMetrics),
                0, 0, 0);

        // Lặp lại đúng với số lượng đã cho trước đó
        for (int i = 0; i < widgetIds.length; i++) {
            ViewGroup.LayoutParams params;
            String widgetId = widgetIds[i];

            // Each widget needs its own params object; ids that match no case are skipped
            // silently, leaving this object unused.
            LinearLayout.LayoutParams widgetParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            widgetParams.topMargin = marginPx;
            widgetParams.leftMargin = sideMarginPx;
            widgetParams.rightMargin = sideMarginPx;

            switch (widgetId) {
                case "flip":
                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((LinearLayout.LayoutParams) params).topMargin = marginPx;
                    // Narrower side margins for the flip widget: at 1080 px, 1080 × 0.028 = 30.24
                    // truncates to 30, so the margin is 60 − 30 = 30 px.
                    int flipMarginPx = sideMarginPx - (int) (Math.min(screenWidth, screenHeight) * 0.028f);
                    ((LinearLayout.LayoutParams) params).leftMargin = flipMarginPx;
                    ((LinearLayout.LayoutParams) params).rightMargin = flipMarginPx;
                    FlipWidget flipWidget = new FlipWidget(getContext(), null);
                    flipWidget.setLayoutParams(params);
                    widgetContainer.addView(flipWidget, params);
                    // Filled only after it is attached to the container.
                    flipWidget.updateData();
                    break;

                case "calendar":
                    calendarWidget = new CalendarView(context);
                    calendarWidget.setId(R.id.widget_calendar);
                    calendarWidget.setLayoutParams(widgetParams);
                    widgetContainer.addView(calendarWidget, widgetParams);
                    calendarWidget.updateData();
                    break;

                case "clock":
                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((LinearLayout.LayoutParams) params).topMargin = marginPx;
                    ((LinearLayout.LayoutParams) params).leftMargin = sideMarginPx;
                    ((LinearLayout.LayoutParams) params).rightMargin = sideMarginPx;
                    clockWidget = new ClockWidget(context);
                    clockWidget.setId(R.id.widget_clock);
                    clockWidget.setLayoutParams(params);
                    widgetContainer.addView(clockWidget, params);
                    break;

                case "recent":
                    recentWidget = new RecentWidget(context);
                    recentWidget.setId(R.id.widget_recent);
                    recentWidget.setLayoutParams(widgetParams);
                    widgetContainer.addView(recentWidget, widgetParams);
                    recentWidget.refresh();
                    // Tracked so a later rebuild clears it along with the container's views.
                    widgets.add(recentWidget);
                    View content = recentWidget.findViewById(R.id.widget_container);
                    if (content != null) {
                        // Only the left padding is replaced so the content lines up with
                        // leftPadding; the other three sides keep their current values.
                        content.setPadding(leftPadding, content.getPaddingTop(), content.getPaddingRight(), content.getPaddingBottom());
                    }
                    break;

                case "weather_os14":
                    weatherOs14Widget = new ToolboxWeatherView(context, null);
                    weatherOs14Widget.setId(R.id.widget_weather_os14);
                    weatherOs14Widget.setLayoutParams(widgetParams);
                    widgetContainer.addView(weatherOs14Widget, widgetParams);
                    // Location is read from the widget weather preferences; with none saved the
                    // view is updated right away with nulls and no background task runs.
                    WeatherLocation location = WidgetWeatherActivity.loadLocation(WidgetWeatherActivity.getWeatherPrefs(getContext()), null);
                    if (location != null) {
                        // Passes this layout and the saved location to a DeferredTask run on
                        // BackgroundTaskRunner.
                        BackgroundTaskRunner.execute(new DeferredTask(0, this, location), null);
                    } else {
                        weatherOs14Widget.updateWeather(null, null);
                    }
                    View customView = weatherOs14Widget.findViewById(R.id.widget_container);
                    if (customView != null) {
                        customView.setPadding(leftPadding, customView.getPaddingTop(), customView.getPaddingRight(), customView.getPaddingBottom());
                    }
                    break;

                case "weather":
                    weatherWidget = new WeatherWidgetView(context, null);
                    weatherWidget.hasData = false;
                    weatherWidget.hasHistory = false;
                    weatherWidget.useFahrenheit = true;
                    // Reuses the location variable declared in the weather_os14 case, since all
                    // cases share one switch scope.
                    location = WidgetWeatherActivity.loadLocation(context.getSharedPreferences("widget_weather_preference", Context.MODE_PRIVATE), null);
                    weatherWidget.location = location;
                    // Any parse failure is swallowed, leaving weatherReport at its previous value.
                    try {
                        SharedPreferences prefs = context.getSharedPreferences("widget_weather_preference", Context.MODE_PRIVATE);
                        String json = WidgetWeatherActivity.loadWeatherData(prefs);
                        weatherWidget.weatherReport = WeatherParser.parse(json, location);
                    } catch (Exception e) {
                        // Ignore
                    }
                    // 3,600,000 ms is one hour; this default is overwritten a few lines below.
                    weatherWidget.refreshIntervalMs = 3600000;
                    weatherWidget.lastUpdateTime = 0;
                    weatherWidget.appContext = context;
                    // Only a Launcher context replaces prefs; otherwise the registration below
                    // uses whatever prefs the widget already holds.
                    if (context instanceof Launcher) {
                        weatherWidget.prefs = ((Launcher) context).getSharedPrefs();
                    }
                    weatherWidget.prefs.registerOnSharedPreferenceChangeListener(weatherWidget);
                    // Set false again after the listener registration.
                    weatherWidget.hasData = false;

                    String unit = weatherWidget.getContext().getSharedPreferences("widget_weather_preference", Context.MODE_PRIVATE).getString("unit", "F");
                    if (unit.equals("C")) {
                        weatherWidget.useFahrenheit = true;
                    } else {
                        weatherWidget.useFahrenheit = false;
                    }

                    // The preference counts hours: a value of 3 gives 10,800,000 ms. The product
                    // is int, so it stays exact only up to 596 hours.
                    weatherWidget.refreshIntervalMs = weatherWidget.readIntPref("preference_auto_refresh") * 3600000;
                    // With attachToRoot true, inflate returns the root, so inflated is
                    // weatherWidget itself and the layout's children are added to it.
                    View inflated = LayoutInflater.from(context).inflate(R.layout.widget_weather, weatherWidget, true);
                    weatherWidget.placeholderView = inflated.findViewById(R.id.placeholder);
                    weatherWidget.currentTempView = (TextView) weatherWidget.findViewById(R.id.current_temperature);
                    weatherWidget.descriptionView = (TextView) weatherWidget.findViewById(R.id.weather_description);
                    weatherWidget.highLowView = (TextView) weatherWidget.findViewById(R.id.temperature_min_max);
                    weatherWidget.cityView = (TextView) weatherWidget.findViewById(R.id.weather_location);
                    weatherWidget.timeView = (TextView) weatherWidget.findViewById(R.id.updated_time);
                    weatherWidget.detailView = (TextView) weatherWidget.findViewById(R.id.weather_title);
                    weatherWidget.expandIcon = (AppCompatImageView) weatherWidget.findViewById(R.id.expand);
                    weatherWidget.conditionIcon = (ImageView) weatherWidget.findViewById(R.id.weather_icon);
                    weatherWidget.forecastContainer = (LinearLayout) weatherWidget.findViewById(R.id.forecast);
                    RecyclerView forecastView = (RecyclerView) weatherWidget.findViewById(R.id.forecast_list);
                    weatherWidget.contentLayout = (ConstraintLayout) weatherWidget.findViewById(R.id.content_layout);
                    // Six columns, so up to six forecast items share one row.
                    RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 6);
                    forecastView.setLayoutManager(layoutManager);
                    // The widget's dark mode is read once and copied into the new adapter, along
                    // with the temperature unit flag.
                    boolean darkMode = weatherWidget.darkMode;
                    weatherWidget.forecastAdapter = new ForecastAdapter();
                    weatherWidget.forecastAdapter.inflater = LayoutInflater.from(context);
                    weatherWidget.forecastAdapter.darkBackground = darkMode;
                    weatherWidget.forecastAdapter.useFahrenheit = weatherWidget.useFahrenheit;
                    forecastView.setAdapter(weatherWidget.forecastAdapter);
                    // The widget is the click listener for itself, its placeholder and its expand
                    // arrow.
                    weatherWidget.setOnClickListener(weatherWidget);
                    weatherWidget.placeholderView.setOnClickListener(weatherWidget);
                    weatherWidget.expandIcon.setOnClickListener(weatherWidget);
                    weatherWidget.getViewTreeObserver().addOnScrollChangedListener(new EmptyScrollListener());
                    // One text colour is applied to the placeholder text and all six text views so
                    // they match.
                    int textColor = weatherWidget.getContentTextColor();
                    TextView placeholderText = (TextView) weatherWidget.placeholderView.findViewById(R.id.placeholder_text);
                    placeholderText.setTextColor(textColor);
                    weatherWidget.currentTempView.setTextColor(textColor);
                    weatherWidget.descriptionView.setTextColor(textColor);
                    weatherWidget.highLowView.setTextColor(textColor);
                    weatherWidget.cityView.setTextColor(textColor);
                    weatherWidget.timeView.setTextColor(textColor);
                    weatherWidget.detailView.setTextColor(textColor);
                    Drawable expandDrawable = weatherWidget.getResources().getDrawable(R.drawable.ic_cv_arrow_up);
                    weatherWidget.expandIcon.setImageDrawable(expandDrawable);

                    weatherWidget.expandIcon.setColorFilter(textColor);
                    // Converts the 0–1 title alpha to the drawable's 0–255 range, e.g. 0.6 gives
                    // 153.
                    expandDrawable.setAlpha((int) (weatherWidget.getTitleAlpha() * 255.0f));
                    weatherWidget.detailView.setAlpha(weatherWidget.getTitleAlpha());
                    weatherWidget.descriptionView.setAlpha(weatherWidget.getSecondaryAlpha());
                    weatherWidget.cityView.setAlpha(weatherWidget.getSecondaryAlpha());
                    weatherWidget.timeView.setAlpha(weatherWidget.getSecondaryAlpha());

                    // Same left alignment as the recent and OS14 weather widgets.
                    customView = weatherWidget.findViewById(R.id.widget_container);
                    if (customView != null) {
                        customView.setPadding(leftPadding, customView.getPaddingTop(), customView.getPaddingRight(), customView.getPaddingBottom());
                    }
                    weatherWidget.setId(R.id.widget_weather_os14);
                    weatherWidget.setLayoutParams(widgetParams);
                    widgetContainer.addView(weatherWidget, widgetParams);
                    // Triggered after the view is added to the container, once all views and the
                    // adapter are wired.
                    weatherWidget.refreshWeather();
                    widgets.add(weatherWidget);
                    break;
            }
        }

        // Taps on the blur layout go to an ActionClickListener created with the code 22.
        blurLayout.setOnClickListener(new ActionClickListener(context, 22));
        // Runs an h_2 task with this layout and the context two seconds after the widgets are
        // added.
        widgetContainer.postDelayed(new h_2(24, this, context), 2000L);
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        // Any visibility change, shown or hidden, triggers the pending rebuild.
        if (rebuildPending) {
            if (widgetContainer != null) {
                // Views and the widget set are cleared before repopulating, so widgets are not
                // duplicated.
                widgetContainer.removeAllViews();
                widgets.clear();
                populateWidgets(getContext());
            }
            // The flag is cleared even when the container does not exist yet, so that request
            // leads to no later rebuild.
            rebuildPending = false;
        }
    }

    @Override
    public void setInsets(Rect insets) {
    }

    /** The menu opened: the content is inflated and filled the first time (d_2 kind 28), then added and shown. */
    @Override
    public void notifyChanged() {
        // Runs synchronously before the attach check below.
        new androidx.activity.d_2(this, 28).run();
        // Adding a view that already has a parent throws, so the layout is attached only on the
        // first call or after it has been removed.
        if (widgetContainerLayout.getParent() == null) addView(widgetContainerLayout);
        widgetContainerLayout.setVisibility(VISIBLE);
    }
}
