/*
 * Runs one of ten actions on a single target object, picked by the integer given at construction,
 * so one Runnable type serves many unrelated jobs. run() casts the target to the type its case
 * needs, so a target that does not match the mode fails with a ClassCastException only when the
 * task runs. The cases range from view updates and building sample icon collages to starting an
 * activity and replaying active notifications through the badge service. No state is kept between
 * runs.
 */
package app.ui2;

import com.welrovan.os14.launcher.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.service.notification.StatusBarNotification;
import android.view.View;

import app.anim.DeferredTask;
import app.clockwidget.ClockIos4x4Widget;
import app.clockwidget.ClockSimpleWidget;
import app.theme.util.CollageUpdateTask;
import app.theme.util.IconViews;

import com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment;
import com.welrovan.os14.launcher.graphics.PreviewSurfaceRenderer;
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;
import com.liveeffectlib.edit.EditActivity;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WidgetWeatherActivity;

import java.util.ArrayList;
import java.util.Objects;

public final class ActionRunnable implements Runnable {
	
	
    /**
     * Selects the case in run(); 0 to 8 each pick a specific action, and every other value,
     * negatives included, takes the notification-replay branch.
     */
    public final int keyHeight;

    /**
     * Must be an instance of the type the chosen case casts to, for example IconViews for case 3,
     * an Activity for case 8 or a ShowBadgeListenerService for the default branch.
     */
    public final Object target;

    public ActionRunnable(Object target, int i) {
        this.keyHeight = i;
        this.target = target;
    }
	
	
    @Override
    public final void run() {
		ShowBadgeListenerService myService;
		Object obj = this.target;
        switch (this.keyHeight) {
            case 0:
                WallpaperChangeListener wallpaperChangeListener = (WallpaperChangeListener) obj;
                wallpaperChangeListener.onWallpaperChange();
                return;
            case 1:
                LiuDigtalClock liuDigtalClock =(LiuDigtalClock) obj;
                LiuDigtalClock.updateClock(liuDigtalClock);
                return;
            case 2:
                WidgetWeatherActivity widgetWeatherActivity = (WidgetWeatherActivity) obj;
                // Simulates a tap on the activity's actionView, so whatever click listener that
                // view has runs as if the user had tapped it.
                widgetWeatherActivity.actionView.performClick();
                return;
            case 3:
                IconViews iconViews = (IconViews) obj;
                // Builds three collages from bundled sample icons, of four, three and two bitmaps;
                // each decode reads the resource anew, so the photo icon is decoded three times.
                Bitmap bitmapSauAnh = BitmapFactory.decodeResource(iconViews.getResources(), R.drawable.sample_icon_photo);
                Bitmap bitmapBenhVien = BitmapFactory.decodeResource(iconViews.getResources(), R.drawable.sample_icon_hospital);
                Bitmap bitmapDongco = BitmapFactory.decodeResource(iconViews.getResources(), R.drawable.sample_icon_engine);
                Bitmap bitmapBoDoiTren = BitmapFactory.decodeResource(iconViews.getResources(), R.drawable.sample_icon_soldier);
                ArrayList<Bitmap> bitmapArrayList1 = new ArrayList<Bitmap>();
                bitmapArrayList1.add(bitmapSauAnh);
                bitmapArrayList1.add(bitmapBenhVien);
                bitmapArrayList1.add(bitmapDongco);
                bitmapArrayList1.add(bitmapBoDoiTren);

                // A null result from buildCollage skips that post; View.post hands the bitmap to
                // the view's UI thread queue instead of applying it inside this run.
                Bitmap sumCollage = iconViews.buildCollage(bitmapArrayList1);
                if (sumCollage != null) {
                    iconViews.post(new CollageUpdateTask(iconViews, sumCollage, 0));
                }
                ArrayList<Bitmap> bitmapArrayList2 = new ArrayList<Bitmap>();
                bitmapArrayList2.add(BitmapFactory.decodeResource(iconViews.getResources(), R.drawable.sample_icon_photo));
                bitmapArrayList2.add(BitmapFactory.decodeResource(iconViews.getResources(), R.drawable.sample_icon_mail));
                bitmapArrayList2.add(BitmapFactory.decodeResource(iconViews.getResources(), R.drawable.sample_icon_maps));

                // The variable is reused for the second and third collages; the first photo bitmap
                // stays reachable only through the first list.
                bitmapSauAnh = iconViews.buildCollage(bitmapArrayList2);
                if (bitmapSauAnh != null) {
                    // The second collage goes through DeferredTask with code 8, and the other two
                    // go through CollageUpdateTask with indexes 0 and 1.
                    iconViews.post(new DeferredTask(8, iconViews, bitmapSauAnh));
                }

                ArrayList<Bitmap> bitmapArrayList3 = new ArrayList<Bitmap>();
                bitmapArrayList3.add(BitmapFactory.decodeResource(iconViews.getResources(), R.drawable.sample_icon_photo));
                bitmapArrayList3.add(BitmapFactory.decodeResource(iconViews.getResources(), R.drawable.sample_icon_music));

                bitmapSauAnh = iconViews.buildCollage(bitmapArrayList3);
                if (bitmapSauAnh != null) {
                    iconViews.post(new CollageUpdateTask(iconViews, bitmapSauAnh, 1));
                }
                return;
            case 4:
                ColorIconEditBottomDialogFragment.DecorationViewHolder decorationViewHolder = (ColorIconEditBottomDialogFragment.DecorationViewHolder) obj;
                decorationViewHolder.getProgressBar().setVisibility(View.GONE);
                return;
            case 5:
                ClockSimpleWidget clockSimpleWidget = (ClockSimpleWidget) obj;
                // Centre of the widget in window coordinates: at location (40, 300) with size
                // 200×200 it is (140, 400).
                int[] clockLocation = new int[2];
                clockSimpleWidget.getLocationInWindow(clockLocation);
                clockLocation[0] = clockLocation[0] + (clockSimpleWidget.getWidth() / 2);
                clockLocation[1] = clockLocation[1] + (clockSimpleWidget.getHeight() / 2);
                // The tick is posted only while the centre lies inside (0, screenWidth] × (0,
                // screenHeight]; a widget scrolled off-screen, or one not yet laid out (location 0
                // and size 0), posts nothing.
                if (clockLocation[0] > 0 && clockLocation[0] <= clockSimpleWidget.screenWidth && clockLocation[1] > 0 && clockLocation[1] <= clockSimpleWidget.screenHeight) {
                    clockSimpleWidget.post(clockSimpleWidget.tickTask);
                    return;
                } else {
                    return;
                }
            case 6:
                ClockIos4x4Widget clockIos4x4Widget = (ClockIos4x4Widget) obj;
                int[] widgetLocation = new int[2];
                clockIos4x4Widget.getLocationInWindow(widgetLocation);
                widgetLocation[0] = widgetLocation[0] + (clockIos4x4Widget.getWidth() / 2);
                widgetLocation[1] = widgetLocation[1] + (clockIos4x4Widget.getHeight() / 2);
                // Same on-screen test as case 5, for the 4×4 clock and its own tickTask.
                if (widgetLocation[0] > 0 && widgetLocation[0] <= clockIos4x4Widget.screenWidth && widgetLocation[1] > 0 && widgetLocation[1] <= clockIos4x4Widget.screenHeight) {
                    clockIos4x4Widget.post(clockIos4x4Widget.tickTask);
                    return;
                } else {
                    return;
                }
            case 7:
                PreviewSurfaceRenderer previewSurfaceRenderer = (PreviewSurfaceRenderer) obj;
                PreviewSurfaceRenderer.initPreviewState(previewSurfaceRenderer);
                return;
            case 8:
                Activity activity = (Activity) obj;
                // Exceptions from startActivity, such as ActivityNotFoundException, are not caught
                // here and leave run().
                activity.startActivity(new Intent(activity, EditActivity.class));
                return;
            default:
                ShowBadgeListenerService badgeService = (ShowBadgeListenerService) obj;
                myService = ShowBadgeListenerService.myService;
                // A null target throws NullPointerException here, outside the try, so it is not
                // swallowed like the errors below.
                Objects.requireNonNull(badgeService);
                try {
                    // Any exception from fetching or replaying notifications ends the run
                    // silently; a null array is treated as nothing to replay.
                    StatusBarNotification[] activeNotifications = badgeService.getActiveNotifications();
                    if (activeNotifications != null) {
                        for (int index = 0; index < activeNotifications.length; index++) {
                            // Each notification currently shown is fed back through
                            // onNotificationPosted, so the posting logic reruns over the live set
                            // of notifications rather than only over new ones.
                            badgeService.onNotificationPosted(activeNotifications[index]);
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
	
}
