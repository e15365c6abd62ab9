/*
 * Shows a home-screen calendar card: a month grid of weekday initials and day numbers, plus a list
 * of upcoming events. onWindowVisibilityChanged rebuilds the grid labels for the current month and
 * calls updateData. When read-calendar permission is granted, updateData runs CalendarLoadTask to
 * fill events. onMeasure derives the cell and row sizes and rebinds the two adapters when those
 * sizes change. Tapping the header either requests the calendar permission or opens the calendar
 * app.
 */
package app.theme.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.PermissionUtils;
import app.ads.StringUtils;
import app.adapter.MultiItemAdapter;
import app.callbacks.CallbackDispatcher;
import app.callbacks.MultiTypeAdapter;
import tasks.BackgroundTaskRunner;

import com.welrovan.os14.R;
import com.welrovan.os14.launcher.CellLayout;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.util.UIUtil;
import com.welrovan.os14.widget.OSBasicWidget;

import java.util.ArrayList;
import java.util.Calendar;

public final class CalendarWidget extends OSBasicWidget implements View.OnClickListener {
    public View headerView;
    public TextView monthText;
    public TextView dayText;
    public RecyclerView eventList;
    public RecyclerView dayGrid;
    public TextView permissionView;
    public MultiTypeAdapter dayAdapter;
    public MultiItemAdapter eventAdapter;
    public Typeface typeface;

    /**
     * Day of month captured when the window last became visible; 0 until then.
     */
    public int today = 0;
    /**
     * Seven weekday initials, then blanks and day numbers, filled row by row for a grid whose
     * weeks start on Sunday.
     */
    public final ArrayList dayLabels = new ArrayList<String>();

    /**
     * DayEvent rows that CalendarLoadTask replaces while holding this list's lock.
     */
    public final ArrayList events = new ArrayList<DayEvent>();
    /**
     * This width and the two row heights below are derived in onMeasure; a change in either row
     * height triggers a refresh of its adapter.
     */
    public int dayCellWidth = 0;
    public int gridRowHeight = 0;
    public int eventRowHeight = 0;

    public CalendarWidget(Context context) {
        super(context, null);
    }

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
        inflater.inflate(R.layout.homepage_calendar_widget, mWidgetContainer);
        headerView = findViewById(R.id.header_view);
        monthText = findViewById(R.id.month_text);
        dayText = findViewById(R.id.day_text);
        permissionView = findViewById(R.id.permission_view);

        typeface = Typeface.createFromAsset(launcher.getAssets(), "fonts/Aileron-Bold.ttf");
        if (dayText != null) dayText.setTypeface(typeface);
        eventList = findViewById(R.id.event_list);
        dayGrid = findViewById(R.id.day_grid);
        // Seven columns, one per weekday, matching the seven initials at the start of dayLabels.
        dayGrid.setLayoutManager(new GridLayoutManager(getContext(), 7));
        dayAdapter = new MultiTypeAdapter(this, 4);
        dayGrid.setAdapter(dayAdapter);

        PackageManager packageManager = launcher.getPackageManager();
        UIUtil.getCalenderIntent(packageManager);
        // A header click goes to onClick, which checks permission before opening the calendar.
        headerView.setOnClickListener(this);

        eventAdapter = new MultiItemAdapter(this, 5);
        eventList.setLayoutManager(new LinearLayoutManager(getContext()));
        eventList.setAdapter(eventAdapter);
    }

    @Override
    public final void onClick(View view) {
        if (Utilities.ATLEAST_MARSHMALLOW) {
            Launcher launcher = mLauncher;
            // Without permission, the tap becomes a permission request and the widget is recorded
            // on the launcher as the view that asked; the calendar app is not opened.
            boolean granted = PermissionUtils.checkLauncherCalendarPermission(launcher) == 0;
            if (!granted) {
                PermissionUtils.requestCalendarPermissions(launcher, new String[]{Manifest.permission.READ_CALENDAR});
                launcher.mPermissionReqBaseView = this;
                return;
            }
        }
        // The intent is resolved again and started on each tap. Failures, for example when no
        // activity handles it, are swallowed.
        try {
            Launcher launcher = mLauncher;
            PackageManager packageManager = launcher.getPackageManager();
            Intent intent = UIUtil.getCalenderIntent(packageManager);
            launcher.startActivity(intent);
        }
        catch (Exception e) {}
    }

    @Override
    public final void onMeasure(int width, int height) {
        super.onMeasure(width, height);

        ViewGroup.LayoutParams params = mWidgetContainer.getLayoutParams();
        Math.min(params.width, params.height);
        int h = params.height;
        int w = params.width;

        // Walk up at most six levels looking for the cell layout params
        ViewGroup.LayoutParams lp = getLayoutParams();
        int depth = 0;
        View view = this;
        // Ends at the first CellLayout.LayoutParams, at a null parent, or after six steps.
        while (depth < 6 && !(lp instanceof CellLayout.LayoutParams)) {
            view = (ViewGroup) view.getParent();
            if (view == null) break;
            lp = view.getLayoutParams();
            depth++;
        }

        // Width scales by 4 here. Example: a measured width of 1000, a horizontal span of 4 and
        // params.width 960 give w = 1000 / 4 * 4 - 40 = 960.
        if (this.mCellHSpan > 0 && this.mCellVSpan > 0) {
            h = (params.height / this.mCellVSpan) * 2;
            w = (View.MeasureSpec.getSize(width) / this.mCellHSpan * 4) - (View.MeasureSpec.getSize(width) - params.width);
            Math.min(h, w);
        }
        else if (lp instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams params2 = (CellLayout.LayoutParams) lp;
            h = (params.height / params2.cellVSpan * 2);
            w = (params.width / params2.cellHSpan * 4);
            Math.min(h, w);
        }

        int SPEC_WIDTH = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);
        int SPEC_HEIGHT = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY);
        headerView.measure(SPEC_WIDTH, SPEC_HEIGHT);

        int oldRowHeight = gridRowHeight;
        // Half the width, less 10%, split over seven columns. Example: w = 920 gives 460 * 0.9 / 7
        // = 59 after truncation.
        int maxWidth = (int) ((w / 2) * 0.90 / 7);
        dayCellWidth = maxWidth;

        double height2 = h * 0.88;
        int headerHeight = monthText.getMeasuredHeight();
        // More than 42 labels means the initials row plus six week rows, so seven rows share the
        // height; otherwise six rows do.
        int rowCount = dayLabels.size() > 42 ? 7 : 6;

        // monthText's measured height comes from the header measure above. Example: h = 200 gives
        // 176; minus a 38 px month label that leaves 138, and 138 / 6 rows = 23.
        gridRowHeight = (int) ((height2 - headerHeight) / (double) rowCount);
        int oldEventRowHeight = eventRowHeight;
        // Three event rows share the 88% height. Example: 176 / 3 = 58.
        eventRowHeight = (int) (height2 / 3.0);

        // Each adapter is rebound only when its own row height changed.
        if (gridRowHeight != oldRowHeight && dayAdapter != null) {
            dayAdapter.notifyDataSetChanged();
        }
        if (eventRowHeight != oldEventRowHeight && eventAdapter != null) {
            eventAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        if (visibility == VISIBLE) {
            Calendar calendar = Calendar.getInstance();
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH);
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

            today = day;
            if (dayText != null) dayText.setText("" + today);
            String[] months = new String[]{"JANUARY", "FEBRUARY", "MARCH", "APRIL", "MAY", "JUNE", "JULY", "AUGUST", "SEPTEMBER", "OCTOBER", "NOVEMBER", "DECEMBER"};
            // Calendar.MONTH is zero-based, so index 0 is January.
            if (month < 12) monthText.setText(months[month]);

            dayLabels.clear();
            dayLabels.add("S");
            dayLabels.add("M");
            dayLabels.add("T");
            dayLabels.add("W");
            dayLabels.add("T");
            dayLabels.add("F");
            dayLabels.add("S");

            // Finds the column of day 1 in a grid whose weeks start on Sunday. Day 1 shares its
            // weekday with every day numbered one more than a multiple of 7. Example: the 15th on
            // a Wednesday (DAY_OF_WEEK 4) gives (4 - 1 + 7) % 7 = 3, the Wednesday column.
            int startBlank = (dayOfWeek - (today % 7) + 7) % 7;
            int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            int totalCells = StringUtils.linearOffset((daysInMonth + startBlank) / 7, (daysInMonth + startBlank) % 7 > 0 ? 1 : 0, 7, 7);
            // i counts label positions including the seven initials, so totalCells includes them
            // too. Cells before the start column or after the last day stay blank.
            for (int i = 7, day2 = 1; i < totalCells; i++) {
                if (i < 7 + startBlank || day2 > daysInMonth) dayLabels.add("");
                else {
                    dayLabels.add("" + day2);
                    day2++;
                }
            }

            // The grid is refreshed here, before updateData starts the event load, which may
            // finish later.
            dayAdapter.notifyDataSetChanged();
            updateData();
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final void updateData() {
        if (Utilities.ATLEAST_MARSHMALLOW) {
            int permission = PermissionUtils.checkReadCalendarPermission(getContext());
            boolean granted = permission == 0;
            // A missing permission shows the permission view and returns, so no load is started.
            if (!granted) {
                if (permissionView != null) {
                    permissionView.setVisibility(View.VISIBLE);
                }
                return;
            }
            else if (permissionView != null) {
                // Once permission is granted, the view is removed from its parent and the field is
                // cleared, so this runs only once.
                ViewGroup parent = (ViewGroup) permissionView.getParent();
                if (parent != null) {
                    parent.removeView(permissionView);
                    permissionView = null;
                }
            }
        }
        // Each call starts a new type 0 load; its rows reach events through a post to this widget.
        BackgroundTaskRunner.execute(new CalendarLoadTask(this, 0), new CallbackDispatcher(this, 15));
    }
}
