/*
 * Runs one small deferred action on a target object, chosen by the integer type fixed at
 * construction. Each case casts target to the class that case expects, so a type and target that
 * don't match throw ClassCastException when run() executes. Because both fields are final, an
 * instance always repeats the same action, which lets case 24 post the same instance again to keep
 * ticking. Most cases read or reset flags on the target before or after acting, so that running
 * the task a second time does nothing or acts only once. Any type outside 0 to 28 falls through to
 * the weather-loading default branch.
 */
package app.tasks;

import registry.PackageRegistry;

import app.launcher.task.SharedHolder;

import app.iconpicker.IconDecoratorStore;

import app.ui.ActionClickListener;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.slice.widget.SliceView;

import app.callbacks2.WorkerThread;
import app.callbacks2.NotificationAdapter;
import app.callbacks2.TintViewHolder;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.v_2;
import com.android.billingclient.api.w_2;
import com.android.billingclient.api.y_2;
import com.bumptech.glide.RequestManager;
import com.gallery.imageselector.ImageSelectorActivity;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.R;
import com.welrovan.os14.animation.AVLoadingIndicatorView;
import com.welrovan.os14.draggablegridviewpager.DraggableGridViewPager;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.ThemeEachCategoryActivity;
import com.welrovan.theme.store.ThemeLatestView;
import com.midelor.launcherguide.GuideSetDefaultActivity;
import com.midelor.launcherguide.GuideSetDefaultView;
import com.material.widget.FloatingActionButton;
import com.material.widget.Switch;
import com.tcg.libgdxwallpaper.MainActivity;
import com.weather.widget.WidgetWeatherActivity;

import controlbar.BrightnessControlView;
import controlbar.ControlBarView;
import controlbar.VolumeControlView;

import ads.AdManager;
import ads.InterstitialEventCallback;
import ads.RewardedInterstitialEventCallback;

import app.toolbox.BitmapSaveTarget;

import r2.DeferredRefresher;

import app.launcher.ui.DispatchRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.launcher.panel.ClockWidget;

import weather.WeatherParser;

import app.core2.HourlyForecastList;
import app.core2.PressableView;

import slice.SliceCallbackHolder;

import drawable.RevealDrawable;

import prefs.PreferenceHelper;

import app.quavetro.QuaveTroOverlay;

import billing.BillingListener;

import utils.MathHelper;

public final class DispatchTask implements Runnable {
    /**
     * Selects the switch case; values 0 to 28 have their own branches and every other value runs
     * the default branch.
     */
    public final int type;
    /**
     * The object the chosen case acts on; its runtime class must match the cast in that case.
     */
    public final Object target;

    public DispatchTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ControlBarView v = (ControlBarView) target;
                // Only an active bar is reset. Volume and brightness bars also have their pending
                // auto-hide cancelled and their active and tracking flags cleared. Any other
                // ControlBarView subclass keeps active set and is only redrawn.
                if (v.active) {
                    if (v instanceof VolumeControlView) {
                        if (v.autoHide != null) {
                            v.autoHide.cancel();
                        }
                        v.active = false;
                        v.tracking = false;
                    } else if (v instanceof BrightnessControlView) {
                        if (v.autoHide != null) {
                            v.autoHide.cancel();
                        }
                        v.active = false;
                        v.tracking = false;
                    }
                    v.invalidate();
                }
                break;
            case 1:
                Object object;
                // mPendingData is read and reset to NOT_SET inside one synchronized block, so no
                // value stored between the two steps is lost. setValue then runs after the lock is
                // released. (LiveData's members are package-private: reached by their names.)
                synchronized (LibAccess.get(LiveData.class, "mDataLock", target)) {
                    object = LibAccess.get(LiveData.class, "mPendingData", target);
                    LibAccess.set(LiveData.class, "mPendingData", target, LibAccess.get(LiveData.class, "NOT_SET", null));
                }
                // Runs outside the lock with the value taken inside it, so the lock is not held
                // while setValue runs.
                LibAccess.call(LiveData.class, "setValue", target, object);
                break;
            case 2:
                IconDecoratorStore store = (IconDecoratorStore) target;
                // Without a registered holder there is no content URI to query, so the task ends
                // silently.
                SharedHolder curUri = (SharedHolder) PackageRegistry.getInstance(store.context).holder;
                if (curUri == null) {
                    return;
                }
                Cursor cursor = store.resolver.query(curUri.buildUri
                        ("icon_decorator_name"), null, null, null, null);
                if (cursor == null) {
                    return;
                }

                // Copies the first column of the first row from the icon_decorator_name URI into
                // the preview URI under the key "name". A null cursor, no rows or an empty name
                // leave the preview untouched.
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        String name = cursor.getString(0);
                        if (!TextUtils.isEmpty(name)) {
                            ContentValues values = new ContentValues();
                            values.put("name", name);
                            store.resolver.update(curUri.buildUri
                                    ("icon_decorator_name_preview"), values, null, null);
                        }
                    }
                }
                // Reached on every path where the cursor is non-null, so the cursor is always
                // closed.
                cursor.close();
                break;
            case 3:
                // The holder is reached through two wrappers, WorkerThread.target and then
                // ActionClickListener.target. Setting expandedIndex to -1 leaves no row marked
                // expanded, and notifyDataSetChanged rebinds every row.
                TintViewHolder holder = (TintViewHolder)((ActionClickListener) (((WorkerThread) target).target)).target;
                NotificationAdapter adapter = holder.adapter;
                adapter.expandedIndex = -1;
                adapter.notifyDataSetChanged();
                break;
            case 4:
                v_2 billingTask = (v_2) target;
                billingTask.d.a = 0;
                billingTask.d.g = null;
                BillingResult result = y_2.m;
                billingTask.d.k(w_2.a(24, 6, result));
                billingTask.a(result);
                break;
            case 5:
                ((com.bumptech.glide.manager.Lifecycle) LibAccess.get(RequestManager.class, "lifecycle", target)).addListener((RequestManager) target);
                break;
            case 6:
                DraggableGridViewPager gridViewPager = (DraggableGridViewPager) target;
                // Does nothing unless a long press is still armed, so a press that was released or
                // moved first does not start a drag.
                if (gridViewPager.longPressArmed) {
                    gridViewPager.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                    gridViewPager.dragPosition = gridViewPager.lastDownPosition;
                    ViewParent parentView = gridViewPager.getParent();
                    if (parentView != null) {
                        // Stops ancestors from intercepting the touch stream so that later move
                        // events reach the drag.
                        parentView.requestDisallowInterceptTouchEvent(true);
                    }
                    // Resets the last drop target before the drag starts. The down position is
                    // then cleared and the long press disarmed, so a second run of this task does
                    // nothing.
                    gridViewPager.lastTarget = -1;
                    gridViewPager.startDrag();
                    gridViewPager.lastDownPosition = -1;
                    gridViewPager.longPressArmed = false;
                }
                break;
            case 7:
                View item = (View) target;
                final FloatingActionButton fab = (FloatingActionButton) item;
                fab.hide();
                final View fob = (View) item.getTag(R.id.fab_overlay);
                break;
            case 8:
                Switch switchView = (Switch) target;
                // Elapsed time as a fraction of the duration, capped at 1. For example, 80 ms into
                // a 160 ms animation gives 0.5.
                float progress = Math.min(1.0F, (float) (SystemClock.uptimeMillis() - switchView.animStartTime) / switchView.animDuration);
                float interpolation = switchView.interpolator.getInterpolation(progress);
                switchView.thumbPosition = switchView.targetChecked
                        ? MathHelper.subMulAdd(1.0F, interpolation, switchView.startPosition, interpolation)
                        : (1.0F - interpolation) * switchView.startPosition;
                // At full progress the animation stops, so the check below no longer schedules
                // another frame.
                if (progress == 1.0F) {
                    switchView.stopAnimation();
                }
                if (switchView.running) {
                    if (switchView.getHandler() != null) {
                        Handler handler = switchView.getHandler();
                        // schedule the next animation frame
                        handler.postAtTime(switchView.updater, SystemClock.uptimeMillis() + 16L);
                    } else {
                        // A view with no handler is detached, so the animation is stopped instead
                        // of scheduled.
                        switchView.stopAnimation();
                    }
                }
                switchView.invalidate();
                break;
            case 9:
                ((InterstitialEventCallback) target).manager.load(AdManager.application);
                break;
            case 10:
                ((RewardedInterstitialEventCallback) target).manager.load(AdManager.application);
                break;
            case 11:
                ((app.toolbox.FireworkFragment) ((MainActivity) ((BitmapSaveTarget) target).activityHolder.target).wallpaper).renderer.setBackground(((BitmapSaveTarget) target).path, true);
                break;
            case 12:
                // DrawerLayout.ViewDragCallback's peek runnable: peekDrawer is package-private.
                LibAccess.call(target.getClass(), "peekDrawer", target);
                break;
            case 13:
                String processName = ((SliceCallbackHolder) target).callback;
                // dump the thread stacks before reporting the timeout
                android.os.Process.sendSignal(android.os.Process.myPid(),
                        android.os.Process.SIGNAL_QUIT);
                Log.wtf("SliceProviderCompat", "Timed out while handling slice callback "
                        + processName);
                break;
            case 14:
                try {
                    ((PopupWindow) target).dismiss();
                } catch (Exception e) {
                }
                break;
            case 15:
                ControlCenterPanel controlPanel = (ControlCenterPanel) target;
                // Moves the panel up by its full height before the slide animation starts.
                controlPanel.setTranslationY(-controlPanel.getHeight());
                controlPanel.animateSlide(true);
                break;
            case 16:
                GuideSetDefaultActivity guideActivity = (GuideSetDefaultActivity) target;
                // Makes the content fully opaque before the fade and slide animators start.
                guideActivity.guideContent.setAlpha(1.0F);
                guideActivity.fadeAnimator.start();
                guideActivity.slideAnimator.start();
                GuideSetDefaultView guideSetDefaultView = ((GuideSetDefaultActivity) target).guideView;
                // remainingRepeats counts the guide animation replays that are left. It goes down
                // on each run even when animatorSet is null. For example, a value of 2 allows two
                // more replays and then stops at 0.
                if (guideSetDefaultView != null && guideSetDefaultView.remainingRepeats != 0) {
                    if (guideSetDefaultView.animatorSet != null) {
                        guideSetDefaultView.animatorSet.start();
                    }
                    guideSetDefaultView.remainingRepeats--;
                }
                break;
            case 17:
                DeferredRefresher slidingPanel = (DeferredRefresher) target;
                slidingPanel.refresh();
                // Cleared after the refresh, so a refresh request made from now on can schedule
                // another run.
                slidingPanel.refreshPending = false;
                break;
            case 18:
                SliceView sv = (SliceView) target;
                if (sv.A) {
                    View.OnLongClickListener listener = sv.c;
                    if (listener != null) {
                        sv.B = true;
                        listener.onLongClick(sv);
                        sv.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                    }
                }
                break;
            case 19:
                ImageSelectorActivity imageSelectorActivity = (ImageSelectorActivity) target;
                // The hint fades only while it is marked visible, from alpha 1 to 0 over 300 ms.
                // The flag is then cleared, so repeated runs start no new animators.
                if (imageSelectorActivity.hintVisible) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(imageSelectorActivity.hintView, "alpha", 1.0f, 0.0f).setDuration(300L);
                    animator.start();
                    imageSelectorActivity.hintVisible = false;
                    break;
                }
                break;
            case 20:
                ((ThemeApplyActivity) target).layoutReady = true;
                break;
            case 21:
                ThemeEachCategoryActivity mActivity = (ThemeEachCategoryActivity) target;
                // Dismisses the loading dialog when a timeout fires.
                if (mActivity.loadingDialog != null) {
                    mActivity.loadingDialog.dismiss();
                }
                ArrayList categoryThemes = mActivity.themes;
                // The toast is shown only when a theme list exists and is empty. A null list or
                // any loaded theme ends the case silently.
                if (categoryThemes == null || categoryThemes.size() > 0) {
                    break;
                }
                Toast.makeText(mActivity, "Time out, please check later", Toast.LENGTH_SHORT).show();
                break;
            case 22:
                ThemeLatestView themeLatestView = (ThemeLatestView) target;
                try {
                    // Same timeout handling as case 21, except that the dialog must also be
                    // showing. Exceptions thrown while dismissing or showing the toast are caught
                    // and ignored.
                    if (themeLatestView.loadingDialog != null && themeLatestView.loadingDialog.isShowing()) {
                        themeLatestView.loadingDialog.dismiss();
                    }
                    ArrayList themes = themeLatestView.themes;
                    if (themes == null || themes.size() > 0) {
                        break;
                    }
                    Toast.makeText(themeLatestView.getContext(), "Time out, please check later", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
                break;
            case 23:
                ((RevealDrawable) target).animate(true);
                ((RevealDrawable) target).invalidateSelf();
                break;
            case 24:
                ClockWidget clockWidget = (ClockWidget) target;
                // Posts one tick to the widget's handler only when the runnable and handler exist
                // and the widget is attached.
                if (clockWidget.tickRunnable != null && clockWidget.handler != null && clockWidget.attached) {
                    clockWidget.handler.post(clockWidget.tickRunnable);
                }
                try {
                    if (clockWidget.attached) {
                        // Re-posts this same task after 1000 ms while the widget stays attached.
                        // After detaching, the next run posts nothing and the chain ends.
                        clockWidget.postDelayed(this, 1000L);
                        break;
                    }
                    break;
                } catch (Exception e) {
                    break;
                }
            case 25:
                Iterator<SharedPreferences.Editor> it = ((HashMap<String, SharedPreferences.Editor>) ((PreferenceHelper) target).editors).values().iterator();
                while (it.hasNext()) {
                    // Commits every editor in the map synchronously on the calling thread.
                    it.next().commit();
                }
                break;
            case 26:
                QuaveTroOverlay overlay = (QuaveTroOverlay) target;
                ((BillingListener) ((Activity) overlay.manager)).onBillingClientSetupFinished();
                DispatchRunnable connectedTask = new DispatchRunnable(overlay, 6);
                if (overlay.showing) {
                    // When the overlay is showing, the type-6 DispatchRunnable runs at once.
                    // Otherwise it is passed to startConnection.
                    connectedTask.run();
                } else {
                    overlay.startConnection(connectedTask);
                }
                break;
            case 27:
                ((AVLoadingIndicatorView) target).setVisibility(View.GONE);
                break;
            case 28:
                PressableView pressable = (PressableView) target;
                // Fires a long click only if the host is long-clickable, attached (has a parent),
                // has window focus and has not fired yet in this press.
                if (pressable.host.isLongClickable() && pressable.host.getParent() != null && pressable.host.hasWindowFocus() && !pressable.longPressed) {
                    if (pressable.host.performLongClick()) {
                        pressable.host.setPressed(false);
                        // Set only after a long click that was handled, so the next run of this
                        // task in the same press does nothing.
                        pressable.longPressed = true;
                    }
                }
                break;
            default:
                WidgetWeatherActivity activity = (WidgetWeatherActivity) target;
                try {
                    // Parses the stored weather data for the activity's location key. The city
                    // name and id are copied onto the result only when the result is non-null and
                    // the name is non-empty.
                    HourlyForecastList hols = WeatherParser.parse(WidgetWeatherActivity.loadWeatherData(activity.locationKey));
                    if (hols != null && !TextUtils.isEmpty(activity.city.name)) {
                        hols.city = activity.city.name;
                        hols.cityId = activity.city.cityId;
                    }
                    Message msg = Message.obtain();
                    msg.what = 105;
                    msg.obj = hols;
                    // Sends message 105 to the activity's handler even when parsing returned null.
                    // If an exception is thrown, it is printed and no message is sent.
                    activity.handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

}
