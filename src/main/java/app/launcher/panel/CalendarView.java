package app.launcher.panel;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.provider.CalendarContract;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiItemAdapter;
import app.callbacks.CallbackDispatcher;
import app.callbacks.MultiTypeAdapter;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.util.UIUtil;
import tasks.BackgroundTaskRunner;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Sidebar calendar card: the month grid (cells: seven weekday letters, then the days, "" before day
 * 1) beside the coming week's events (data: title as city, time range as region, calendar colour
 * as status).
 */
public class CalendarView extends FrameLayout implements View.OnClickListener {
    public final ArrayList<String> cells = new ArrayList<>();
    public final ArrayList<LocationRecord> data = new ArrayList<>();
    /** The event rows; the list scrolls only when it holds more than three. */
    public final ArrayList<LocationRecord> items = data;
    public int today, selectedDate, cellWidth, cellHeight, hourlyRowHeight, containerHeight;
    public Typeface typeface;
    public RecyclerView.Adapter adapter;
    public final MultiTypeAdapter dayAdapter;
    public final View contentView;
    public final TextView monthText, dayText;

    public CalendarView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.homepage_calendar_widget, this, true);
        contentView = getChildAt(0);
        monthText = findViewById(R.id.month_text);
        dayText = findViewById(R.id.day_text);
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Aileron-Bold.ttf");
        } catch (RuntimeException e) {
            // the font is not packaged: the bold system face stands in
            typeface = Typeface.DEFAULT_BOLD;
        }
        dayText.setTypeface(typeface);
        findViewById(R.id.header_view).setOnClickListener(this);
        RecyclerView dayGrid = findViewById(R.id.day_grid);
        dayGrid.setLayoutManager(new GridLayoutManager(context, 7));
        dayGrid.setAdapter(dayAdapter = new MultiTypeAdapter(this, 1));
        RecyclerView eventList = findViewById(R.id.event_list);
        eventList.setLayoutManager(new ScrollLimitedLayoutManager(this));
        eventList.setAdapter(adapter = new MultiItemAdapter(this, 2));
    }

    /** The card is as tall as the tallest page of its host; day cells and event rows follow it. */
    public void setContainerHeight(int height) {
        containerHeight = height;
        cellHeight = (int) (height * 0.88 / (cells.size() > 49 ? 8 : 7));
        hourlyRowHeight = (int) (height * 0.88 / 3);
        dayAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        cellWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) / 2 * 0.9 / 7);
        if (containerHeight > 0) heightMeasureSpec = MeasureSpec.makeMeasureSpec(containerHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        if (visibility == VISIBLE) updateData();
        super.onWindowVisibilityChanged(visibility);
    }

    /** Rebuilds this month's grid, then loads the events of the next seven days (with the permission). */
    public void updateData() {
        Calendar calendar = Calendar.getInstance();
        today = selectedDate = calendar.get(Calendar.DAY_OF_MONTH);
        dayText.setText("" + today);
        monthText.setText(new java.text.DateFormatSymbols().getMonths()[calendar.get(Calendar.MONTH)].toUpperCase());
        cells.clear();
        for (String s : new String[]{"S", "M", "T", "W", "T", "F", "S"}) cells.add(s);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 1; i < calendar.get(Calendar.DAY_OF_WEEK); i++) cells.add("");
        for (int d = 1, n = calendar.getActualMaximum(Calendar.DAY_OF_MONTH); d <= n; d++) cells.add("" + d);
        dayAdapter.notifyDataSetChanged();
        if (getContext().checkSelfPermission("android.permission.READ_CALENDAR") != 0) return;
        BackgroundTaskRunner.execute(this::loadEvents, new CallbackDispatcher(this, 10));
    }

    /** Up to five events lying inside the next seven days, or one row saying there are none. */
    void loadEvents() {
        ArrayList<LocationRecord> rows = new ArrayList<>();
        long now = System.currentTimeMillis();
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("h:mm a", java.util.Locale.ENGLISH);
        try (Cursor c = getContext().getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events.TITLE, CalendarContract.Events.CALENDAR_COLOR, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND},
                "dtstart >= ? and dtend <= ? ", new String[]{"" + now, "" + (now + 7 * 86400000L)}, CalendarContract.Events.DTSTART)) {
            while (c != null && c.moveToNext() && rows.size() < 5) {
                long start = c.getLong(2), end = c.getLong(3);
                String time = start != end && end - start != 86400000L ? sdf.format(start) + " - " + sdf.format(end) : null;
                rows.add(new LocationRecord(c.getString(0), time, c.getString(1), start));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (rows.isEmpty()) rows.add(new LocationRecord(getResources().getString(R.string.calender_empty_event), null, "0", now));
        post(() -> {
            synchronized (data) {
                data.clear();
                data.addAll(rows);
            }
            adapter.notifyDataSetChanged();
        });
    }

    /** Called on the main thread when the events are loaded. */
    public static void onBack(CalendarView view) {
        view.post(new ViewUpdater(view, 0));
    }

    /** Opens the calendar app. */
    @Override
    public void onClick(View v) {
        try {
            getContext().startActivity(UIUtil.getCalenderIntent(getContext().getPackageManager()));
        } catch (Exception e) {
        }
    }
}
