/*
 * Draws an analog clock widget and keeps it current while it is on screen. The constructor
 * prepares two update tasks, a handler to run them and a clock-app launch intent. init reads the
 * screen size, inflates the clock content and looks up the hand and overlay images. Attaching
 * posts both tasks and registers for time ticks and an update broadcast; detaching and hiding undo
 * this. The second-hand task is created lazily and is reposted on a time change only while the
 * view's centre is on screen; a static flag shared by all instances can pause it.
 */
package com.welrovan.os14.widget.clock;

import app.receiver.DispatchReceiver;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welrovan.os14.launcher.IconCache;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.widget.OSBasicWidget;

import app.core.Pair2;

import app.clockwidget.ClockUpdateTask;

import app.ui2.TimeChangeListener;
import app.ui2.TimeTickRegistry;

import wallpaper2.WallpaperTask;

import app.core2.ClockHandsTask;

import v4.ColorScheme;

import compat.ReceiverCompat;

import java.util.ArrayList;
import java.util.List;

public class ClockView extends OSBasicWidget implements TimeChangeListener, View.OnClickListener {
    public ImageView hourImage;
    public ImageView minuteImage;
    public ImageView secondImage;
    public ImageView shadowImage;
    public ImageView overlayImage;
    public View dateView;
    /**
     * Screen size captured in init and used as the bounds test in onTimeChange.
     */
    public int screenWidth;
    public int screenHeight;
    public Pair2 iconPackPair;
    public ClockHandsTask secondTickTask;
    public final Handler handler;
    /**
     * Receives the action_clock_view_update broadcast registered in onAttachedToWindow.
     */
    public final DispatchReceiver updateReceiver = new DispatchReceiver(this,20);
    /**
     * Resolved once in the constructor; when null, taps do nothing.
     */
    public final Intent launchIntent;
    /**
     * Set through setCustomThemeKey, which also reposts themeUpdateTask.
     */
    public String themeKey = "";
    public final ClockUpdateTask themeUpdateTask;
    public final ClockUpdateTask timeUpdateTask;
    /**
     * Static, so pausing or resuming second updates from one ClockView decides whether every
     * instance creates its second-hand task on attach.
     */
    public static boolean sSecondUpdatesPaused;
    public ClockView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public ClockView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        themeUpdateTask = new ClockUpdateTask(this,0);
        timeUpdateTask = new ClockUpdateTask(this,1);
        handler = new Handler();
        launchIntent = findClockAppIntent(getContext());
        // The view and its overlay image both route taps to onClick.
        setOnClickListener(this);
        this.overlayImage.setOnClickListener(this);
    }

    // Returns a launcher intent for the last exported clock activity found, or null if none is installed.
    public static Intent findClockAppIntent(final Context context) {
        PackageManager pm = context.getPackageManager();
        // MAIN/LAUNCHER intent whose component is filled in only when a candidate is found.
        Intent main = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER");
        List<ComponentName> listComponent = new ArrayList();
        listComponent.add( new ComponentName("com.htc.android.worldclock","com.htc.android.worldclock.WorldClockTabControl"));
        listComponent.add(new ComponentName("com.android.deskclock", "com.android.deskclock.DeskClockTabActivity"));
        listComponent.add(new ComponentName("com.android.deskclock", "com.android.deskclock.DeskClockTabActivity"));
        listComponent.add(new ComponentName("com.google.android.deskclock", "com.android.deskclock.DeskClock"));
        listComponent.add(new ComponentName("com.motorola.blur.alarmclock", "com.motorola.blur.alarmclock.AlarmClock"));
        listComponent.add(new ComponentName("com.sec.android.app.clockpackage", "com.sec.android.app.clockpackage.ClockPackage"));
        listComponent.add(new ComponentName("com.android.deskclock", "com.android.deskclock.DeskClock"));
        listComponent.add(new ComponentName("com.android.deskclock", "com.android.deskclock.DeskClock"));
        listComponent.add(new ComponentName("com.android.alarmclock", "com.android.alarmclock.AlarmClock"));
        listComponent.add(new ComponentName("com.google.android.deskclock", "com.android.deskclock.AlarmClock"));
        listComponent.add(new ComponentName("com.android.deskclock", "com.android.deskclock.AlarmsMainActivity"));
        listComponent.add(new ComponentName("com.lge.alarm", "com.lge.alarm.Super_Clock"));
        listComponent.add(new ComponentName("com.lge.clock", "com.lge.clock.Clock"));
        listComponent.add(new ComponentName("com.android.deskclock", "com.android.deskclock.DeskClockMainActivity"));
        listComponent.add(new ComponentName("com.android.BBKClock", "com.android.BBKClock.Timer"));
        listComponent.add(new ComponentName("com.yulong.android.xtime", "yulong.xtime.ui.main.XTimeActivity"));
        boolean isExportedActivity = false;
        // Each candidate is probed with getActivityInfo; a package that is not installed throws
        // NameNotFoundException and is skipped.
        for (int index = 0; index < listComponent.size(); ++index) {
            try {
                ComponentName component = listComponent.get(index);
                ActivityInfo info = pm.getActivityInfo(component, PackageManager.GET_META_DATA);
                // Activities that exist but are not exported are passed over, because another app
                // cannot start them.
                if (info != null && info.exported) {
                    main.setComponent(component);
                    isExportedActivity = true;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return isExportedActivity ? main : null;
    }


    public final void setSecondUpdatesPaused(boolean paused) {
        // Written before acting so every instance sees the new state.
        sSecondUpdatesPaused = paused;
        // Resuming shows the overlay, creates the second-hand task if needed and posts it at once.
        // Pausing removes any pending run and drops the task, so the next resume builds a new one.
        if (!paused) {
            overlayImage.setVisibility(View.VISIBLE);
            if (secondTickTask == null) {
                secondTickTask = new ClockHandsTask(this,9);
            }

            ClockHandsTask task = secondTickTask;
            if (task != null) {
                post(task);
            }
        } else {
            removeCallbacks(secondTickTask);
            this.secondTickTask = null;
        }
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public final void init() {
        super.init();
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
        this.mWidgetContainer.setStartColor(0x00000000);
        this.mWidgetContainer.setEndColor(0x00000000);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_clock_content_view, mWidgetContainer);


        int padding = (int) getResources().getDimension(R.dimen.grid_padding_xdroid);
        int padding2 = (int) getResources().getDimension(R.dimen.grid_padding_xdroid_24);
        // Horizontal padding uses grid_padding_xdroid and vertical padding uses
        // grid_padding_xdroid_24, each cut to whole pixels.
        setPadding(padding, padding2, padding, padding2);

        this.hourImage = findViewById(R.id.widget_big_clock_hour);
        this.minuteImage = findViewById(R.id.widget_big_clock_min);
        this.secondImage = findViewById(R.id.widget_big_clock_second);
        this.shadowImage = findViewById(R.id.widget_big_clock_shadow);
        this.overlayImage = findViewById(R.id.widget_big_clock_overlay);
        this.dateView = findViewById(R.id.clock_date_view);
        ArrayList secondaryAdjustments = new ArrayList();
        ArrayList primaryAdjustments = new ArrayList();

        IconCache iconCache = LauncherAppState.INSTANCE.getNoCreate().getIconCache();
        ColorScheme colorScheme = iconCache.getColorScheme();
        // Without a colour scheme, the icon pack colour pair is built from two empty adjustment
        // lists.
        if (colorScheme != null) {
            primaryAdjustments = colorScheme.primaryAdjustments;
            secondaryAdjustments = colorScheme.secondaryAdjustments;
        }
        this.iconPackPair = iconCache.getIconPackConfig().createColorPair(getContext(), primaryAdjustments, secondaryAdjustments);
    }
    @Override
    public final void onAttachedToWindow() {
        // The time task is posted without clearing earlier posts. The theme task is removed before
        // it is posted, so at most one theme run is pending on the handler.
        Handler handler = this.handler;
        ClockUpdateTask timeUpdateTask = this.timeUpdateTask;
        if (handler != null && timeUpdateTask != null) {
            handler.post(timeUpdateTask);
        }

        handler = this.handler;
        ClockUpdateTask localClockSettings = this.themeUpdateTask;
        if (handler != null && localClockSettings != null ) {
            handler.removeCallbacks(localClockSettings);
            handler.post(localClockSettings);
        }

        // When second updates are not paused, the second-hand task is created here but not posted,
        // and a WallpaperTask is queued on the view two seconds later.
        if (!ClockView.sSecondUpdatesPaused) {
            if (secondTickTask == null) {
                secondTickTask = new ClockHandsTask(this,9);
            }
            postDelayed(new WallpaperTask(this,6), 2000L);
        }
        // These registrations are undone in onDetachedFromWindow; onWindowVisibilityChanged also
        // toggles the TimeTickRegistry registration.
        TimeTickRegistry.register(getContext(), this);
        ReceiverCompat.registerReceiver(getContext(), this.updateReceiver, new IntentFilter("action_clock_view_update"), 2);
        super.onAttachedToWindow();
    }

    @Override
    public final void onClick(View v) {
        if (this.launchIntent != null) {
            try {
                // Failures to start the clock app, such as the app having been removed since
                // construction, are swallowed.
                getContext().startActivity(this.launchIntent);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onDateChange() {
    }

    @Override
    public final void onDetachedFromWindow() {
        TimeTickRegistry.unregister(this);
        try {
            // unregisterReceiver throws when the receiver is not registered, so that exception is
            // ignored.
            getContext().unregisterReceiver(this.updateReceiver);
        } catch (Exception ignored) {
        }

        // Pending theme and time runs are removed so they do not fire against a detached view.
        Handler handler = this.handler;
        ClockUpdateTask localClockSettings2 = this.themeUpdateTask;
        if (handler != null && localClockSettings2 != null) {
            handler.removeCallbacks(localClockSettings2);
        }

        handler = this.handler;
        ClockUpdateTask timeUpdateTask = this.timeUpdateTask;
        if (handler != null && timeUpdateTask != null) {
            handler.removeCallbacks(timeUpdateTask);
        }
        super.onDetachedFromWindow();
    }
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The container is measured again as a square of its smaller side, so 300 by 200 becomes
        // 200 by 200. It is then centred with no top margin.
        int size = Math.min(this.mWidgetContainer.getMeasuredWidth(), this.mWidgetContainer.getMeasuredHeight());
        this.mWidgetContainer.measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
        // The container's layout params must be FrameLayout.LayoutParams, or this cast throws.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.mWidgetContainer.getLayoutParams();
        params.gravity = Gravity.CENTER;
        params.topMargin = 0;
    }
    @Override
    public final void onTimeChange() {
        Handler handler = this.handler;
        ClockUpdateTask timeUpdateTask = this.timeUpdateTask;
        if (handler != null && timeUpdateTask != null) {
            // With no handler or time task nothing happens, so the second hand is only restarted
            // along with a time update.
            handler.post(timeUpdateTask);
            ClockHandsTask task = this.secondTickTask;
            if (task != null) {
                // Any pending second-hand run is removed before the possible repost, so this path
                // never queues a second copy.
                removeCallbacks(task);
                // Only restart the second hand while the view's centre is on screen.
                int[] location = new int[2];
                getLocationInWindow(location);
                // The centre is the window position plus half the size. A view at x = -500 with
                // width 400 has its centre at x = -300, fails the > 0 test and stays stopped. The
                // bounds are (0, screenWidth] by (0, screenHeight].
                location[0] = location[0] + getWidth() / 2;
                location[1] = location[1] + getHeight() / 2;
                if (location[0] > 0 && location[0] <= this.screenWidth && location[1] > 0 && location[1] <= this.screenHeight) {
                    post(this.secondTickTask);
                }
            }
        }
    }
    @Override
    public final void onTimeTick() {
        // Each time tick is handled exactly like a time change.
        onTimeChange();
    }
    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        Handler handler = this.handler;
        ClockUpdateTask timeUpdateTask = this.timeUpdateTask;
        // Becoming visible posts a time update and registers for ticks. Becoming GONE (8)
        // unregisters and drops the pending time task. INVISIBLE matches neither branch, so ticks
        // and the queued task stay as they are.
        if (visibility == View.VISIBLE) {
            if (timeUpdateTask != null && handler != null) {
                this.handler.post(timeUpdateTask);
                TimeTickRegistry.register(getContext(), this);
            }
        } else if (8 == visibility && timeUpdateTask != null && handler != null) {
            TimeTickRegistry.unregister(this);
            this.handler.removeCallbacks(timeUpdateTask);
        }
        super.onWindowVisibilityChanged(visibility);
    }
    @Override
    public final void removeSecondUpdate() {
        // Only the pending run is removed; the task object is kept, so the next onTimeChange can
        // post it again.
        ClockHandsTask task = this.secondTickTask;
        if (task != null) {
            removeCallbacks(task);
        }
    }
    public void setCustomThemeKey(String key) {
        // The theme task is removed and then posted again, so repeated calls, such as those from
        // ClockDateView after each inflation, leave one pending run.
        this.themeKey = key;
        Handler handler = this.handler;
        ClockUpdateTask localClockSettings = this.themeUpdateTask;
        if (handler != null && localClockSettings != null) {
            handler.removeCallbacks(localClockSettings);
            handler.post(localClockSettings);
        }
    }
}
