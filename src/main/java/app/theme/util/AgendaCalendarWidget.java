/*
 * Shows a home-screen card with today's weekday and day number above a short list of today's
 * calendar events. init inflates the layout, makes the header open the calendar intent and
 * attaches the list adapter. onMeasure sizes the header from the widget's cell span and derives
 * headerHeight for the rows. Each time the window becomes visible, the header text is refreshed
 * and updateData reloads the events list, then notifies the adapter. Events are read synchronously
 * from the calendar provider, and only when read-calendar permission is granted; otherwise the
 * permission view is shown.
 */
package app.theme.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.provider.CalendarContract;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.PermissionUtils;
import app.callbacks.MultiTypeAdapter;

import com.welrovan.os14.R;
import com.welrovan.os14.launcher.CellLayout;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.util.UIUtil;
import com.welrovan.os14.widget.IntentClickListener;
import com.welrovan.os14.widget.OSBasicWidget;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class AgendaCalendarWidget extends OSBasicWidget {
    public ViewGroup headerContainer;
    public TextView monthText;
    public TextView dayText;
    public RecyclerView eventList;
    public TextView permissionView;
    public MultiTypeAdapter adapter;
    public Typeface typeface;

    /**
     * Holds TimedEvent rows for the list. updateData clears it and refills it with at most two
     * events, or with one no-events row when the query finds none.
     */
    public ArrayList events;
    /** The agenda row shown first; the host starts it at 0. */
    public int currentPosition;

    /**
     * Row height derived in onMeasure as half of what remains of 88% of the header height after
     * the month and day labels. When it changes, the adapter is fully refreshed.
     */
    public int headerHeight;
    /** The calendar app's intent, resolved at init (ActionClickListener2 kind 0 starts it). */
    public Intent intent;

    @Override
    public String getTitle() {
        return getResources().getString(R.string.categorized_permission_calendar);
    }

    @Override
    public final void init() {
        super.init();

        mWidgetContainer.setStartColor(Color.WHITE);
        mWidgetContainer.setEndColor(Color.WHITE);

        Launcher launcher = mLauncher;
        LayoutInflater inflater = LayoutInflater.from(launcher);
        inflater.inflate(R.layout.homepage_agenda_calendar_widget, mWidgetContainer);
        headerContainer = findViewById(R.id.header_view);
        monthText = findViewById(R.id.month_text);
        dayText = findViewById(R.id.day_text);
        permissionView = findViewById(R.id.permission_view);

        // Loaded from the launcher's assets on every init call; here only dayText uses it.
        Typeface typeface = Typeface.createFromAsset(launcher.getAssets(), "fonts/Aileron-Bold.ttf");
        this.typeface = typeface;
        dayText.setTypeface(typeface);
        eventList = findViewById(R.id.event_list);

        PackageManager packageManager = launcher.getPackageManager();
        intent = UIUtil.getCalenderIntent(packageManager);
        // The header starts the intent that UIUtil resolved from the package manager; the intent
        // field keeps that same instance.
        headerContainer.setOnClickListener(new IntentClickListener(this, intent));

        adapter = new MultiTypeAdapter(this, 5);
        eventList.setLayoutManager(new LinearLayoutManager(getContext()));
        eventList.setAdapter(adapter);
    }

    @Override
    public final void onMeasure(int width, int height) {
        super.onMeasure(width, height);

        ViewGroup.LayoutParams params = mWidgetContainer.getLayoutParams();
        int h = params.height;
        int w = params.width;
        Math.min(h, w);

        // Walk up at most six levels looking for the cell layout params
        ViewGroup.LayoutParams lp = getLayoutParams();
        int depth = 0;
        View view = this;
        // Stops at the first ancestor whose params are CellLayout.LayoutParams, at a null parent,
        // or after six steps. lp then holds the last params checked and is used only when this
        // widget's own span fields are not set.
        while (depth < 6 && !(lp instanceof CellLayout.LayoutParams)) {
            view = (ViewGroup) view.getParent();
            if (view == null) break;
            lp = view.getLayoutParams();
            depth++;
        }

        // Spans stored on the widget take priority. Example: params.height 400 with a vertical
        // span of 4 gives h = 200; a measured width of 1000, a horizontal span of 4 and
        // params.width 960 give w = 1000 / 4 * 2 - 40 = 460.
        if (this.mCellHSpan > 0 && this.mCellVSpan > 0) {
            h = (params.height / this.mCellVSpan) * 2;
            w = (View.MeasureSpec.getSize(width) / this.mCellHSpan * 2) - (View.MeasureSpec.getSize(width) - params.width);
            Math.min(h, w);
        }
        else if (lp instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams params2 = (CellLayout.LayoutParams) lp;
            h = (params.height / params2.cellVSpan * 2);
            w = (params.width / params2.cellHSpan * 2);
            Math.min(h, w);
        }

        // With no span information at all, h and w keep the container's layout height and width.
        // The header is then measured to exactly w by h.
        int SPEC_WIDTH = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);
        int SPEC_HEIGHT = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY);
        headerContainer.measure(SPEC_WIDTH, SPEC_HEIGHT);

        int oldRowHeight = headerHeight;
        double height2 = h * 0.88;
        int monthHeight = monthText.getMeasuredHeight();
        int dayHeight = dayText.getMeasuredHeight();
        // The label heights come from the header measure just above, so that measure must run
        // first. Example: h = 200 gives 176; with a 40 px month label and a 60 px day label, the
        // result is (176 - 40 - 60) / 2 = 38.
        headerHeight = (int) ((height2 - monthHeight - dayHeight) / 2.0);

        // Rows are rebound only when the derived height actually changed, not on every measure
        // pass.
        if (headerHeight != oldRowHeight && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        // Runs each time the window becomes visible, so the header and list catch up after the
        // date changes while the card is hidden.
        if (visibility == VISIBLE) {
            Calendar calendar = Calendar.getInstance();
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

            if (dayText != null) dayText.setText("" + day);
            // Index 0 is blank because Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday).
            // monthText shows the weekday name here.
            String[] dayNames = new String[]{"", "SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY"};
            if (dayOfWeek < 8) monthText.setText(dayNames[dayOfWeek]);

            updateData();
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final void updateData() {
        boolean granted = true;
        // Runtime permission is only checked from Marshmallow on; on older versions granted stays
        // true.
        if (Utilities.ATLEAST_MARSHMALLOW) {
            int permission = PermissionUtils.checkReadCalendarPermission(getContext());
            // 0 is the value of PackageManager.PERMISSION_GRANTED.
            granted = permission == 0;
            if (!granted) {
                if (permissionView != null) {
                    permissionView.setVisibility(View.VISIBLE);
                }
            }
            else if (permissionView != null) {
                // Once permission is granted, the view is detached and the field is cleared, so
                // later calls skip this branch.
                ViewGroup parent = (ViewGroup) permissionView.getParent();
                if (parent != null) {
                    parent.removeView(permissionView);
                    permissionView = null;
                }
            }
        }
        // Without the calendar permission the list is only refreshed
        if (granted) {
            Cursor cursor = null;
            try {
                String[] selectionArgs = new String[2];

                Calendar calendar = Calendar.getInstance();
                // The window starts at 08:00 today in local time and ends 86,400,000 ms (24 hours)
                // later. Only events that both start and end inside it match.
                calendar.setTime(new Date());
                calendar.set(Calendar.HOUR_OF_DAY, 8);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                selectionArgs[0] = "" + calendar.getTimeInMillis();
                selectionArgs[1] = "" + (calendar.getTimeInMillis() + 1000*60*60*24);

                String[] PROJECTION = new String[]{CalendarContract.Events.TITLE, CalendarContract.Instances.CALENDAR_COLOR, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND};
                cursor = getContext().getContentResolver().query(CalendarContract.Events.CONTENT_URI, PROJECTION, "dtstart >= ? and dtend <= ? ", selectionArgs, CalendarContract.Events.DTSTART);
                // The list is cleared only after the query returns, so if the query throws, the
                // previous rows stay and are shown again.
                events.clear();
                if (cursor != null) {
                    SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
                    while (cursor.moveToNext()) {
                        String title = cursor.getString(0);
                        String color = cursor.getString(1);
                        long start = cursor.getLong(2);
                        long end = cursor.getLong(3);
                        String time = null;
                        // A time range is shown only for events that have nonzero length and are
                        // not exactly 24 hours long; otherwise time stays null. Example: 09:00 to
                        // 10:30 gives "9:00 AM - 10:30 AM".
                        if (start != end && end - start != 1000*60*60*24) {
                            time = sdf.format(new Date(start)) + " - " + sdf.format(new Date(end));
                        }
                        events.add(new TimedEvent(title, time, color));
                        // The check comes after the add, so at most two events are kept.
                        if (events.size() >= 2) break;
                    }
                }
                if (events.size() == 0) {
                    // This colour text is not decimal, so TimedEvent's parse fails and the row
                    // gets the 0xFFFF2222 fallback colour.
                    events.add(new TimedEvent(getResources().getString(R.string.no_events), "", "FF0000"));
                }
            }
            catch (Exception e) {
                // Any failure is logged and swallowed; the adapter is still notified below.
                e.printStackTrace();
            }
            finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public AgendaCalendarWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
