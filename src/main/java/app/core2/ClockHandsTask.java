/*
 * Runs one of several unrelated UI and data jobs, chosen by the kind value given at construction,
 * with target cast to whatever class that job needs. Several kinds refresh clock widgets: the
 * digital ones write hour and minute as two digits, and the analog ones turn hand views by angles
 * taken from the current time. Kinds 9 and 11 repost this same task every second, so ticking
 * continues until posting throws. Other kinds reload weather or top-site data, rebuild a frame
 * widget editor, step a drawable animation frame by frame, flush data bindings or collect app
 * icons, and in each case the target must match the kind or the cast throws ClassCastException.
 */
package app.core2;

import android.animation.Animator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solririo.iconshape.activity.IconShapeSettingActivity;
import com.welrovan.os14.blurfilter.TeachingView;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.Workspace;
import com.welrovan.os14.launcher.databinding.ClockWidgetIos4x4Binding;
import com.welrovan.os14.widget.SamsungWeatherClockView;
import com.welrovan.os14.widget.clock.ClockView;
import com.lib.request.Request;
import com.weather.widget.WidgetWeatherActivity;
import com.dalnorio.lib.base.bean.Size;
import com.dalnorio.lib.framewidget.AddImageView;
import com.dalnorio.lib.framewidget.FrameWidgetBean;

import app.clockwidget.ClockIos4x2Widget;
import app.clockwidget.ClockIos4x4Widget;
import app.clockwidget.ClockSimpleWidget;
import app.clockwidget.ClockUpdateTask;
import app.search.widget.SearchWidgetView;
import app.switches.SystemSettingSwitch;
import app.theme.IndexedClickListener;
import app.theme.util.ActionClickListener2;
import app.theme.util.BatteryClockWidget;
import app.theme.util.DigitalClockWidgetView;
import app.theme.util.LiveEffectHelper;
import app.theme.util.WeatherWidgetView;
import app.ui2.UiUtils;
import androidx.databinding.ViewDataBinding;
import drawable.AnimatedStateDrawable;
import weather.WeatherParser;
import frame.edit.FrameEditLoader;
import frame.edit.FrameEditState;
import items.IconItem;
import parse.TextParser;
import com.welrovan.os14.launcher.util.FileUtil;
import suggest.SuggestionListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

// Shared runnable: kind selects the work, target is the object it acts on.
public final class ClockHandsTask implements Runnable {
    /**
     * Selects the job in run(): 0 to 16 pick a numbered case, and any other value runs the icon
     * collection in the default branch.
     */
    public final int kind;
    /**
     * Object the job acts on; run() casts it to a different class for each kind, so a target of
     * the wrong type fails at the cast.
     */
    public final Object target;

    /**
     * Argument order is target first and kind second, the reverse of the field order.
     */
    public ClockHandsTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Turns three hand views to the time in timeZone, or to the default zone when it is null or
     * empty. The hour hand moves 30° per hour plus 0.5° per minute plus 1/120° per second, the
     * minute hand 6° per minute plus 0.1° per second, and the second hand 6° per second. At
     * 3:30:00 that gives 90 + 15 = 105° for the hour hand and 180° for the minute hand.
     */
    public void rotateClockHands(String timeZone, View hour, View minute, View second) {
        int hh, mm, ss;
        // Calendar.HOUR is the 12-hour field (0 to 11), so noon and midnight both read 0 and put
        // the hour hand at 0°.
        if (TextUtils.isEmpty(timeZone)) {
            hh = Calendar.getInstance().get(Calendar.HOUR);
            mm = Calendar.getInstance().get(Calendar.MINUTE);
            ss = Calendar.getInstance().get(Calendar.SECOND);
        } else {
            // The zone id goes to TimeZone.getTimeZone, which accepts custom ids such as GMT+9:00
            // and returns GMT for an id it cannot parse.
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(timeZone));
            hh = cal.get(Calendar.HOUR);
            mm = cal.get(Calendar.MINUTE);
            ss = cal.get(Calendar.SECOND);
        }
        ((ClockIos4x4Widget) this.target).getClass();
        hour.setRotation((hh * 30) + (mm / 2f) + (ss / 120f));
        minute.setRotation((mm * 6) + (ss / 10f));
        second.setRotation(ss * 6);
    }

    @Override
    public final void run() {
        // Cases 5 to 7 use this as the hour. Kind 13 and the default branch loop with it from 0,
        // because only cases 5 to 7 assign it and those cases return.
        int i = 0;
        switch (this.kind) {
            case 0:
                // Weather reload for the picker's location key. The stored data is parsed, the
                // current city and country are stamped onto the result when a city is known, and
                // the result goes to the activity's handler as message 105. A null parse result is
                // still sent, and any exception is printed and leaves the message unsent.
                LocationPicker picker = (LocationPicker) this.target;
                try {
                    HourlyForecastList weatherTimelyList = WeatherParser.parse(WidgetWeatherActivity.loadWeatherData(picker.activity.locationKey));
                    WidgetWeatherActivity widgetWeatherActivity = picker.activity;
                    try {
                        if (weatherTimelyList != null && !TextUtils.isEmpty(widgetWeatherActivity.currentLocation.city)) {
                            weatherTimelyList.city = widgetWeatherActivity.currentLocation.city;
                            weatherTimelyList.country = widgetWeatherActivity.currentLocation.country;
                        }
                        Message obtainMessage = Message.obtain();
                        obtainMessage.what = 105;
                        obtainMessage.obj = weatherTimelyList;
                        widgetWeatherActivity.handler.sendMessage(obtainMessage);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 1:
                // Resets the switch icon to the first entry of its icon resource array.
                SystemSettingSwitch systemSettingSwitch = (SystemSettingSwitch) this.target;
                systemSettingSwitch.icon.setImageResource(systemSettingSwitch.iconResIds[0]);
                return;
            case 2:
                TeachingView teachingView = (TeachingView) this.target;
                Launcher launcher = teachingView.launcher;
                // The guide is reset only while the launcher flag is set. The guide and arrow
                // reappear, the finish view leaves the layout, the text returns to the welcome
                // string, and finished is cleared so the guide can run again.
                if (Launcher.isShowTeachingView) {
                    View view = teachingView.guideView;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                    View view2 = teachingView.guideArrow;
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                    }
                    View view3 = teachingView.finishView;
                    if (view3 != null) {
                        view3.setVisibility(View.GONE);
                    }
                    TextView textView = teachingView.guideText;
                    if (textView != null) {
                        textView.setText(R.string.welcome_back);
                    }
                    teachingView.finished = false;
                    return;
                }
                return;
            // Leaves overview mode, passing these fixed arguments on to the workspace.
            case 3:
                ((Workspace) this.target).exitOverviewMode(-1, true);
                return;
            case 4:
                SuggestionListener suggestionListener = (SuggestionListener) this.target;
                // Top sites are read from TopSites.txt, and a missing file and an empty text both
                // take the hide branch below.
                File topSitesFile = FileUtil.findFile(suggestionListener.activity, "TopSites.txt");
                String topSitesText = topSitesFile != null ? FileUtil.readText(topSitesFile) : null;
                if (!TextUtils.isEmpty(topSitesText)) {
                    suggestionListener.activity.topSitesHolder.container.setVisibility(View.VISIBLE);
                    // The parsed list is shared by reference as the adapter's items, and
                    // notifyDataSetChanged makes the list redraw.
                    suggestionListener.activity.topSites = TextParser.parseList(topSitesText);
                    suggestionListener.activity.topSitesAdapter.items = suggestionListener.activity.topSites;
                    suggestionListener.activity.topSitesAdapter.notifyDataSetChanged();
                    return;
                }
                suggestionListener.activity.topSitesHolder.container.setVisibility(View.GONE);
                return;
            case 5:
                // 12-hour mode shows 12 for hour 0
                i = 12;
                int minute = Calendar.getInstance().get(Calendar.MINUTE);
                // In 24-hour mode the hour is 0 to 23 from HOUR_OF_DAY; otherwise it is 1 to 12
                // from HOUR.
                if (DateFormat.is24HourFormat(((BatteryClockWidget) this.target).getContext())) {
                    i = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                } else {
                    int hour = Calendar.getInstance().get(Calendar.HOUR);
                    if (hour != 0) {
                        i = hour;
                    }
                }
                BatteryClockWidget batteryClockWidget = (BatteryClockWidget) this.target;
                // Each number is built from its tens and units digits, so 7 becomes 07 and 12
                // stays 12. Weekday and date always use English names, with the full month name
                // and a two-digit day.
                batteryClockWidget.titleText.setText(i / 10 + "" + (i % 10));
                batteryClockWidget.subtitleText.setText((minute / 10) + "" + (minute % 10));
                batteryClockWidget.getClass();
                batteryClockWidget.timeText.setText(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                batteryClockWidget.dateText.setText(new SimpleDateFormat("MMMM dd", Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                return;
            case 6:
                // Same time formatting as kind 5, written to the weather widget's hour, minute,
                // weekday and date views.
                i = 12;
                int minute2 = Calendar.getInstance().get(Calendar.MINUTE);
                if (DateFormat.is24HourFormat(((WeatherWidgetView) this.target).getContext())) {
                    i = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                } else {
                    int hour2 = Calendar.getInstance().get(Calendar.HOUR);
                    if (hour2 != 0) {
                        i = hour2;
                    }
                }
                WeatherWidgetView weatherWidgetView = (WeatherWidgetView) this.target;
                weatherWidgetView.hourText.setText(i / 10 + "" + (i % 10));
                weatherWidgetView.minuteText.setText((minute2 / 10) + "" + (minute2 % 10));
                weatherWidgetView.getClass();
                weatherWidgetView.weekdayText.setText(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                weatherWidgetView.dateText.setText(new SimpleDateFormat("MMMM dd", Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                return;
            case 7:
                // Same time formatting as kind 5, written to the digital clock widget's views.
                i = 12;
                int minute3 = Calendar.getInstance().get(Calendar.MINUTE);
                if (DateFormat.is24HourFormat(((DigitalClockWidgetView) this.target).getContext())) {
                    i = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                } else {
                    int hour3 = Calendar.getInstance().get(Calendar.HOUR);
                    if (hour3 != 0) {
                        i = hour3;
                    }
                }
                DigitalClockWidgetView digitalClockWidgetView = (DigitalClockWidgetView) this.target;
                digitalClockWidgetView.hourText.setText(i / 10 + "" + (i % 10));
                digitalClockWidgetView.minuteText.setText((minute3 / 10) + "" + (minute3 % 10));
                digitalClockWidgetView.getClass();
                digitalClockWidgetView.weekdayText.setText(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                digitalClockWidgetView.dateText.setText(new SimpleDateFormat("MMMM dd", Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                return;
            case 8:
                // Ending a running animator jumps it to its final values, so refreshClock starts
                // from a settled view.
                SamsungWeatherClockView samsungWeatherClockView = (SamsungWeatherClockView) this.target;
                Animator animator = samsungWeatherClockView.animator;
                if (animator != null) {
                    animator.end();
                }
                samsungWeatherClockView.refreshClock();
                return;
            case 9:
                // Per-second tick: the clock's update task is posted to its handler, then this
                // task reposts itself on the view one second later. The loop repeats until
                // postDelayed throws, and the catch then ends it without a trace.
                ClockView clockView = (ClockView) this.target;
                ClockUpdateTask updateTask = clockView.timeUpdateTask;
                if (updateTask != null && clockView.handler != null) {
                    clockView.handler.post(updateTask);
                }
                try {
                    clockView.postDelayed(this, 1000L);
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 10:
                // Analog hands in local time, using the same angles as rotateClockHands.
                int hour4 = Calendar.getInstance().get(Calendar.HOUR);
                int minute4 = Calendar.getInstance().get(Calendar.MINUTE);
                int second = Calendar.getInstance().get(Calendar.SECOND);
                ClockSimpleWidget clockSimpleWidget = (ClockSimpleWidget) this.target;
                clockSimpleWidget.getClass();
                clockSimpleWidget.hourImage.setRotation((hour4 * 30) + (minute4 / 2f) + (second / 120f));
                clockSimpleWidget.minuteImage.setRotation((minute4 * 6) + (second / 10f));
                clockSimpleWidget.secondImage.setRotation(second * 6);
                return;
            case 11:
                // Same one-second loop as kind 9, driving the 4x2 widget's tick task.
                if (((ClockIos4x2Widget) this.target).tickTask != null && ((ClockIos4x2Widget) this.target).handler != null) {
                    ((ClockIos4x2Widget) this.target).handler.post(((ClockIos4x2Widget) this.target).tickTask);
                }
                try {
                    ((ClockIos4x2Widget) this.target).postDelayed(this, 1000L);
                    return;
                } catch (Exception unused2) {
                    return;
                }
            case 12:
                // Four world clocks at the fixed offsets GMT-7, GMT+9, GMT+10 and GMT+2, which,
                // being fixed offsets, do not follow daylight saving.
                ClockIos4x4Widget clockIos4x4Widget = (ClockIos4x4Widget) this.target;
                ClockWidgetIos4x4Binding bind = clockIos4x4Widget.binding;
                rotateClockHands("GMT-7:00", bind.clockHour1, bind.clockMinute1, bind.clockSecond1);
                rotateClockHands("GMT+9:00", bind.clockHour2, bind.clockMinute2, bind.clockSecond2);
                rotateClockHands("GMT+10:00", bind.clockHour3, bind.clockMinute3, bind.clockSecond3);
                rotateClockHands("GMT+2:00", bind.clockHour4, bind.clockMinute4, bind.clockSecond4);
                return;
            case 13:
                // Rebuilds the frame widget editor preview, and does nothing when no widget bean
                // is selected.
                FrameEditState frameEditState = ((FrameEditLoader) this.target).editState;
                FrameWidgetBean frameWidgetBean = frameEditState.widgetBean;
                if (frameWidgetBean != null) {
                    String download_url = frameWidgetBean.getDownload_url();
                    // The folder name is the last path segment of the download URL without its
                    // extension, so …/frames/abc.zip gives abc. The URL needs a dot after its last
                    // slash for substring to succeed.
                    String substring = download_url.substring(download_url.lastIndexOf("/") + 1, download_url.lastIndexOf("."));
                    Context context = frameEditState.context;
                    Bitmap bitmap = null;
                    // Frame parts are read from res/frame_widget/<name> under the app's external
                    // files directory.
                    File file = new File(new File(context.getExternalFilesDir(null), "res").getAbsolutePath() + "/frame_widget/" + substring);
                    RelativeLayout rl = (RelativeLayout) frameEditState.findViewById(R.id.frame_item_ly);
                    // Every slot container is emptied first so a rebuild does not stack views left
                    // from the previous selection.
                    for (int containerId : frameEditState.containerIds) {
                        ((ViewGroup) frameEditState.findViewById(containerId)).removeAllViews();
                    }
                    try {
                        Request.Companion.getClass();
                        // The preview image, when it is found and decodes, becomes the frame
                        // background.
                        File findResourceFile = Request.Companion.findResourceFile(context, frameEditState.widgetBean.getFrame_name(), frameEditState.widgetBean.getFrame_preview());
                    if (findResourceFile != null) {
                        try {
                            bitmap = BitmapFactory.decodeStream(new FileInputStream(findResourceFile));
                        } catch (FileNotFoundException unused3) {
                        }
                        if (bitmap != null) {
                            rl.setBackground(new BitmapDrawable(bitmap));
                            rl.setVisibility(View.VISIBLE);
                        }
                    }
                    // A saved photo, when set and not the default marker, is read from app-private
                    // storage and replaces the preview background because it is applied later.
                    if (!TextUtils.isEmpty(frameEditState.photoPath) && !TextUtils.equals(frameEditState.photoPath, "photo_path_def")) {
                        Bitmap decodeStream = null;
                        try {
                            decodeStream = BitmapFactory.decodeStream(context.openFileInput(frameEditState.photoPath));
                        } catch (FileNotFoundException e4) {
                            e4.printStackTrace();
                        } catch (Exception unused4) {
                        }
                        if (decodeStream != null) {
                            rl.setBackground(new BitmapDrawable(decodeStream));
                            rl.setVisibility(View.VISIBLE);
                        }
                    }
                    // The back image is opened outside any inner catch, so if that file is missing
                    // the outer catch returns and all the sizing and image setup below is skipped.
                    Bitmap decodeStream2 = BitmapFactory.decodeStream(new FileInputStream(new File(file, frameEditState.widgetBean.getFrame_back() + ".png")));
                    if (decodeStream2 != null) {
                        View findViewById = frameEditState.findViewById(R.id.frame_radio_view_ly);
                        findViewById.setBackground(new BitmapDrawable(decodeStream2));
                        findViewById.setVisibility(View.VISIBLE);
                    }
                    // Frame height is 150 dp, and width is 150 dp for span 2x2 and 312 dp
                    // otherwise, both scaled by system density: at density 2.0 that is 300 px high
                    // and 300 or 624 px wide.
                    float f = 150.0f * Resources.getSystem().getDisplayMetrics().density;
                    int frameHeight = (int) f;
                    int frameWidth = (int) (TextUtils.equals(frameEditState.widgetBean.getFrame_span(), "2x2") ? f : 312.0f * Resources.getSystem().getDisplayMetrics().density);
                    rl.getLayoutParams().width = frameWidth;
                    rl.getLayoutParams().height = frameHeight;
                    // With no size entries the frame holds one image: the single image view shows
                    // the first crop if there is one and gets an ActionClickListener2 with action
                    // 4.
                    if (LiveEffectHelper.isNullOrEmpty(frameEditState.widgetBean.getSize())) {
                        ImageView imageView = frameEditState.singleImage;
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setImageBitmap(null);
                        if (LiveEffectHelper.isNotEmptyMap(frameEditState.widgetBean.getFrame_item_crop())) {
                            Uri uri = (Uri) frameEditState.widgetBean.getFrame_item_crop().get(0);
                            if (uri != null) {
                                Bitmap decodeFile = BitmapFactory.decodeFile(uri.getPath());
                                if (decodeFile != null) {
                                    imageView.setImageBitmap(decodeFile);
                                }
                            }
                        }
                        imageView.setOnClickListener(new ActionClickListener2(frameEditState, 4));
                        return;
                    }
                    // With size entries, each Size holds fractions of the frame that are
                    // multiplied by its pixels. At 624 by 300 px, a Size of width 0.5, height 1, x
                    // 0.5 and y 0 gives a 312 by 300 view shifted 312 px right. Crops are read at
                    // the same index, so the crop list needs at least as many entries as sizes.
                    rl.removeAllViews();
                    frameEditState.singleImage.setVisibility(View.GONE);
                    while (i < frameEditState.widgetBean.getSize().size()) {
                        Size size = (Size) frameEditState.widgetBean.getSize().get(i);
                        AddImageView addImageView = new AddImageView(context, null);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (size.getWidth() * frameWidth), (int) (size.getHeight() * frameHeight));
                        addImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        Uri uri2 = (Uri) frameEditState.widgetBean.getFrame_item_crop().get(i);
                        if (uri2 != null) {
                            Bitmap decodeFile2 = BitmapFactory.decodeFile(uri2.getPath());
                            if (decodeFile2 != null) {
                                addImageView.setImageBitmap(decodeFile2);
                            }
                        }
                        // Each view is pinned to the top-left corner and placed by translation
                        // rather than by margins.
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        addImageView.setTranslationX(size.getX() * frameWidth);
                        addImageView.setTranslationY(size.getY() * frameHeight);
                        rl.addView(addImageView, layoutParams);
                        // Each listener carries its slot index, so a click can tell which slot was
                        // tapped.
                        addImageView.setOnClickListener(new IndexedClickListener(i, 3, frameEditState));
                        i++;
                    }
                    } catch (FileNotFoundException e5) {
                        e5.printStackTrace();
                        return;
                    }
                }
                return;
            case 14:
                // One animation frame: progress is elapsed time over duration, capped at 1, so 150
                // ms into a 300 ms run gives 0.5 before interpolation.
                AnimatedStateDrawable stateDrawable = (AnimatedStateDrawable) this.target;
                stateDrawable.getClass();
                float min = Math.min(1.0f, ((float) (SystemClock.uptimeMillis() - stateDrawable.startTime)) / stateDrawable.duration);
                // At full progress the exact final value is applied without interpolation and
                // running is cleared, which stops the rescheduling below.
                if (min == 1.0f) {
                    stateDrawable.applyProgress(1.0f, stateDrawable.targetState);
                    stateDrawable.running = false;
                } else {
                    stateDrawable.applyProgress(stateDrawable.interpolator.getInterpolation(min), stateDrawable.targetState);
                }
                if (stateDrawable.running) {
                    // Next frame about 16 ms later, close to 60 frames per second.
                    stateDrawable.scheduleSelf(stateDrawable.updater, SystemClock.uptimeMillis() + 16);
                    return;
                }
                return;
            // Refreshes the search widget's date and clock text.
            case 15:
                ((SearchWidgetView) this.target).updateDateAndClock();
                return;
            case 16:
                // This first step runs while holding this task's own lock.
                synchronized (this) {
                    ViewDataBinding.access$202((ViewDataBinding) this.target);
                }
                ViewDataBinding._access$300();
                // When the root is detached, binding waits for reattachment; removing the listener
                // before adding it keeps it registered once. When the root is attached, pending
                // bindings run at once.
                if (!((ViewDataBinding) this.target).mRoot.isAttachedToWindow()) {
                    ((ViewDataBinding) this.target).mRoot.removeOnAttachStateChangeListener(ViewDataBinding.ROOT_REATTACHED_LISTENER);
                    ((ViewDataBinding) this.target).mRoot.addOnAttachStateChangeListener(ViewDataBinding.ROOT_REATTACHED_LISTENER);
                } else {
                    ((ViewDataBinding) this.target).executePendingBindings();
                }
                return;
            default:
                // Collects one icon bitmap per icon item, in order. The first activity that
                // resolves the item's intent supplies its icon, rendered to a bitmap; if none
                // resolves, a copy of the item's default bitmap is used. showIcons runs only after
                // every item has been added.
                IconShapeSettingActivity iconShapeSettingActivity = (IconShapeSettingActivity) this.target;
                PackageManager packageManager = iconShapeSettingActivity.getPackageManager();
                while (i < IconShapeSettingActivity.iconItems.size()) {
                    IconItem iconItem = (IconItem) IconShapeSettingActivity.iconItems.get(i);
                    List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(iconItem.intent, 0);
                    if (queryIntentActivities.size() > 0) {
                        iconShapeSettingActivity.iconBitmaps.add(UiUtils.renderDrawableToBitmap(queryIntentActivities.get(0).loadIcon(packageManager), iconShapeSettingActivity.getApplicationContext()));
                    } else {
                        iconShapeSettingActivity.iconBitmaps.add(Bitmap.createBitmap(iconItem.defaultIcon));
                    }
                    i++;
                }
                iconShapeSettingActivity.showIcons();
                return;
        }
    }
}
