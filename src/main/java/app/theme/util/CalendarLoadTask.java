/*
 * Either loads upcoming calendar events for a CalendarWidget or refreshes its event list,
 * depending on the task type given at construction. Type 0 queries the calendar provider for
 * events in the next seven days and turns up to five rows into DayEvent objects. It passes them to
 * showEvents, which swaps them into the widget's events list through a post to the widget. Every
 * other type only notifies the widget's eventAdapter. CalendarWidget.updateData runs a type 0 task
 * through BackgroundTaskRunner.
 */
package app.theme.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;

import app.palette.CalendarQueryHelper;

import com.welrovan.os14.R;
import com.welrovan.os14.launcher.Utilities;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class CalendarLoadTask implements Runnable {
    public final CalendarWidget widget;
    /**
     * 0 selects the event load; any other value selects the adapter refresh.
     */
    public final int taskType;

    public CalendarLoadTask(CalendarWidget widget, int taskType) {
        this.taskType = taskType;
        this.widget = widget;
    }

    /**
     * Swaps the widget's events for rows on the main thread, where the list lays out, ahead of the
     * notify step posted after the load.
     */
    private void showEvents(List<DayEvent> rows) {
        widget.post(() -> {
            synchronized (widget.events) {
                widget.events.clear();
                widget.events.addAll(rows);
            }
        });
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                widget.getClass();
                Cursor cursor = null;
                try {
                    ArrayList<DayEvent> data = new ArrayList<>();

                    long now = System.currentTimeMillis();
                    // The window is the next seven days from now: 7 * 1000 * 60 * 60 * 24 =
                    // 604,800,000 ms. That product fits in an int before it is added to the long
                    // now.
                    String[] selectionArgs = new String[]{"" + now, "" + (now + 7 * 1000 * 60 * 60 * 24)};

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date());
                    calendar.set(Calendar.HOUR_OF_DAY, 8);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);

                    String[] PROJECTION = new String[]{CalendarContract.Events.TITLE, CalendarContract.Events.CALENDAR_COLOR, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND};
                    // From Android R on, the selection, its arguments and the sort order go in a
                    // Bundle through CalendarQueryHelper. Earlier versions use the classic query
                    // call with the same selection and sort.
                    if (Utilities.ATLEAST_R) {
                        ContentResolver cr2 = widget.getContext().getContentResolver();
                        Bundle queryArgs = new Bundle();
                        String sortOrder = CalendarContract.Events.DTSTART;
                        queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, "dtstart >= ? and dtend <= ? ");
                        queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);
                        queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder);
                        cursor = CalendarQueryHelper.queryEvents(cr2, CalendarContract.Events.CONTENT_URI.buildUpon().build(), PROJECTION, queryArgs);
                        // On devices reporting the brand checked here, a null or empty result from
                        // the standard provider is closed. The query is then retried against the
                        // alternative events URI with the same arguments.
                        if ("realme".equalsIgnoreCase(Build.BRAND)) {
                            if (cursor == null || cursor.getCount() == 0) {
                                if (cursor != null) cursor.close();
                                cursor = CalendarQueryHelper.queryEvents(cr2, Uri.parse("content://com.coloros." +
                                        "calendar/events").buildUpon().build(), PROJECTION, queryArgs);
                            }
                        }
                    }
                    else cursor = widget.getContext().getContentResolver().query(CalendarContract.Events.CONTENT_URI, PROJECTION, "dtstart >= ? and dtend <= ? ", selectionArgs, CalendarContract.Events.DTSTART);
                    if (cursor != null) {
                        SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
                        while (cursor.moveToNext()) {
                            String title = cursor.getString(0);
                            String color = cursor.getString(1);
                            long start = cursor.getLong(2);
                            long end = cursor.getLong(3);
                            String time = null;
                            // Zero-length events and events exactly 24 hours long keep time null.
                            // All others get an English "h:mm a - h:mm a" range.
                            if (start != end && end - start != 1000 * 60 * 60 * 24) {
                                time = sdf.format(new Date(start)) + " - " + sdf.format(new Date(end));
                            }
                            DayEvent ent = new DayEvent();
                            ent.title = title;
                            ent.time = time;
                            try {
                                // The colour column is read as text and parsed as a decimal int;
                                // if parsing fails, the colour falls back to 0xFFFF2222.
                                ent.color = Integer.parseInt(color);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ent.color = 0xFFFF2222;
                            }

                            data.add(ent);
                            // The check comes after adding, so at most five events are loaded.
                            if (data.size() >= 5) break;
                        }
                    }
                    // An empty result still produces one placeholder row, whose time is null and
                    // whose colour is 0.
                    if (data.size() == 0) {
                        String title = widget.getResources().getString(R.string.calender_empty_event);
                        DayEvent ent = new DayEvent();
                        ent.title = title;
                        data.add(ent);
                    }
                    showEvents(data);
                }
                catch (Exception e) {
                    // On any error, the list is replaced by the same single placeholder row, so
                    // old events do not stay on screen.
                    e.printStackTrace();
                    DayEvent ent = new DayEvent();
                    ent.title = widget.getResources().getString(R.string.calender_empty_event);
                    showEvents(Collections.singletonList(ent));
                }
                finally {
                    // The cursor is closed on every path. After a retry, the first cursor was
                    // already closed before being replaced.
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                break;

            default:
                // eventAdapter is null until CalendarWidget.init has run.
                if (widget.eventAdapter != null) {
                    widget.eventAdapter.notifyDataSetChanged();
                }
        }
    }
}
