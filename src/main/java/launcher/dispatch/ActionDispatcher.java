/*
 * Each ActionDispatcher instance fills one role, chosen by the int kind, and keeps the object that
 * role works on in target. The constructors set both fields. The many interface methods then cast
 * target to the type their role expects and forward to it, often through LibAccess.call by member
 * name. A caller must therefore build an instance with the constructor or kind that matches the
 * callback it will receive, since most methods neither check kind nor guard the cast. Static state
 * is limited to one lazily made shared instance and two cached badge palettes.
 */
package launcher.dispatch;

import com.welrovan.os14.launcher.R;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.os.UserManager;
import android.service.notification.StatusBarNotification;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.u_2;
import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.os.HandlerCompat;
import androidx.core.graphics.ColorUtils;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.m_2;

import app.freestyle.ListChangeListener;

import app.layout.base.LoadCallback;

import app.launcher.task.ConfigInit;

import app.picker.customization.ThemePickerFragment;

import app.callbacks2.ApiCompat;
import app.callbacks2.CheckedChangeListener;

import app.picker.IconMaskSectionController;

import app.theme.GridData;

import bridge.BridgeRegistry;
import app.bridge.ImagePickedListener;
import bridge.PickerBridge;

import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;


import com.android.billingclient.api.ProxyBillingActivityV2;
import com.android.customization.model.color.ActionRunnable;
import com.android.customization.model.color.ColorSectionController;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.api.AudienceNetworkActivityApi;
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;
import com.welrovan.os14.widget.flip.FlipWidgetConfigBottomSheet;
import com.welrovan.os14.widget.flip.FlipWidgetView;
import com.midelor.freestyle.FreeStyleSelectStyleActivity;

import com.bumptech.glide.load.data.DataRewinder;

import ads.AdCallback;
import ads.AdManager2;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;


import java.io.FileDescriptor;
import java.io.InputStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import app.tasks.LibAccess;

import slice.SliceBuilderUtils;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import callback.ColorChangeListener;

public class ActionDispatcher implements MenuItemHoverListener, OnApplyWindowInsetsListener, AccessibilityViewCommand, ListChangeListener, LoadCallback, OnItemMoveListener, AudienceNetworkActivityApi, ColorChangeListener, DataRewinder<Object>, OnUserEarnedRewardListener {
    /**
     * Shared instance built by getSharedMap; it is volatile so the double-checked lock there sees
     * a fully built object.
     */
    public static volatile ActionDispatcher instance;
    /**
     * Cached palette for the badge colour, built once from whichever Resources is passed first and
     * reused after that.
     */
    private static ActionDispatcher sBadgePalette = null;
    private static ActionDispatcher sFolderBadgePalette = null;
    /**
     * Role selector; onSuccess, perform and onResult switch on it, and the other methods assume
     * the matching target type.
     */
    public final int kind;
    /**
     * Object the current role acts on; it is public and mutable, and getSharedMap replaces it
     * after construction.
     */
    public Object target;

    /**
     * Only kinds 16 and 19 do work here; every other kind leaves target null until a caller
     * assigns it.
     */
    public ActionDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 16:
                this.target = null;
                return;
            case 19:
                // Kind 19 ends with target holding a Handler on the main looper whose messages are
                // asynchronous where the platform allows it.
                Looper mainLooper = Looper.getMainLooper();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    this.target = HandlerCompat.createAsync(mainLooper);
                    return;
                }
                // Before API 28 the async Handler constructor is hidden, so it is called reflectively.
                try {
                    this.target = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class).newInstance(mainLooper, null, true);
                    return;
                } catch (IllegalAccessException | InstantiationException | NoSuchMethodException unused) {
                    // If the hidden constructor cannot be reached, a plain, non-async main-thread
                    // Handler is used instead.
                    this.target = new Handler(mainLooper);
                    return;
                } catch (InvocationTargetException e) {
                    // A failure thrown inside the constructor is rethrown unwrapped when it is
                    // unchecked, and wrapped otherwise.
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw ((RuntimeException) cause);
                    }
                    if (cause instanceof Error) {
                        throw ((Error) cause);
                    }
                    throw new RuntimeException(cause);
                }
            default:
                return;
        }
    }

    private final void ignoreError(Throwable th) {
    }

    private final void ignoreException(Throwable th) {
    }

    private final void ignoreFailure(Throwable th) {
    }

    private final void ignoreThrowable(Throwable th) {
    }

    /**
     * Kind 1 holds the system UserManager for the given context.
     */
    public ActionDispatcher(Context context) {
        kind = 1;
        this.target = (UserManager) context.getSystemService(Context.USER_SERVICE);
    }

    /**
     * Kind 5 wraps the listener in a GestureDetector with no Handler argument.
     */
    public ActionDispatcher(Context context, GestureDetector.OnGestureListener onGestureListener) {
        kind = 5;
        this.target = new GestureDetector(context, onGestureListener, null);
    }

    /**
     * Kind 20 backs the DataRewinder methods: the stream is buffered from the pool and marked at
     * once, so rewindAndGet can return to its start.
     */
    public ActionDispatcher(InputStream inputStream, ArrayPool arrayPool) {
        kind = 20;
        RecyclableBufferedInputStream rewindableStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        this.target = rewindableStream;
        // 5242880 bytes is 5 × 1024 × 1024, the read-ahead limit within which reset can still
        // return to this mark.
        rewindableStream.mark(5242880);
    }

    /**
     * Kind 17: target becomes a colour filter that scales each channel by the chosen colour. When
     * lighten is false that colour is baseColor itself.
     */
    public ActionDispatcher(int baseColor, boolean lighten) {
        kind = 17;
        int color = baseColor;
        if (lighten) {
            // The float cast truncates 221.85 to alpha 221, so the white overlay is about 87%
            // opaque over baseColor.
            int overlay = ColorUtils.setAlphaComponent(Color.WHITE, (int) 221.85f);
            color = ColorUtils.compositeColors(overlay, baseColor);
        }
        ColorMatrix colorMatrix = new ColorMatrix();
        // The matrix is set before the filter is built, so target reflects color and not the later
        // rescaling.
        setColorScaleOnMatrix(color, colorMatrix);
        this.target = new ColorMatrixColorFilter(colorMatrix);
        if (lighten) {
            // 137.7 truncates to alpha 137, a lighter white wash used for the second matrix.
            int lightOverlay = ColorUtils.setAlphaComponent(Color.WHITE, (int) 137.7f);
            setColorScaleOnMatrix(ColorUtils.compositeColors(lightOverlay, baseColor), colorMatrix);
            new ColorMatrixColorFilter(colorMatrix);
        }
        // Contrast search: white is tried first, then black, at 4.5:1 and at 1.5:1. A negative
        // alpha counts as unreachable, and if neither colour reaches the ratio, opaque white
        // is used.
        int whiteAlpha = ColorUtils.calculateMinimumAlpha(Color.WHITE, color, 4.5f);
        int blackAlpha = ColorUtils.calculateMinimumAlpha(Color.BLACK, color, 4.5f);
        int contrastColor = whiteAlpha >= 0 ? ColorUtils.setAlphaComponent(Color.WHITE, whiteAlpha) : blackAlpha >= 0 ? ColorUtils.setAlphaComponent(Color.BLACK, blackAlpha) : Color.WHITE;
        ColorUtils.compositeColors(contrastColor, color);
        int whiteAlphaLow = ColorUtils.calculateMinimumAlpha(Color.WHITE, color, 1.5f);
        int blackAlphaLow = ColorUtils.calculateMinimumAlpha(Color.BLACK, color, 1.5f);
        int lowContrastColor = whiteAlphaLow >= 0 ? ColorUtils.setAlphaComponent(Color.WHITE, whiteAlphaLow) : blackAlphaLow >= 0 ? ColorUtils.setAlphaComponent(Color.BLACK, blackAlphaLow) : Color.WHITE;
        ColorUtils.compositeColors(lowContrastColor, color);
    }

    /**
     * Kind 21 keeps only the callback, which onUserEarnedReward notifies; the manager argument is
     * not stored.
     */
    public ActionDispatcher(AdManager2 adManager2, AdCallback adCallback) {
        kind = 21;
        this.target = adCallback;
    }

    /**
     * General form for roles without a dedicated constructor, such as the section controllers, the
     * drawer and the flip-widget sheet.
     */
    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 25 holds the slice metrics object built for this context and uri.
     */
    public ActionDispatcher(Context context, Uri uri) {
        kind = 25;
        this.target = SliceBuilderUtils.createSliceMetrics(context, uri);
    }

    /**
     * Lazily builds one kind-0 instance whose target is an empty SparseArray; later calls return
     * that same object.
     */
    public static ActionDispatcher getSharedMap() {
        // The first check skips the lock once the instance exists. The second check, under the
        // lock, stops two threads that both saw null from building twice.
        if (instance == null) {
            synchronized (ActionDispatcher.class) {
                if (instance == null) {
                    ActionDispatcher actionDispatcher = new ActionDispatcher(0);
                    actionDispatcher.target = new SparseArray();
                    instance = actionDispatcher;
                }
            }
        }
        return instance;
    }

    /**
     * Sets a scale matrix from the colour's channels, each divided by 255. For example, 0x80FF8000
     * scales red by 1.0, green by about 0.502, blue by 0 and alpha by about 0.502.
     */
    public static void setColorScaleOnMatrix(int i, ColorMatrix colorMatrix) {
        colorMatrix.setScale(Color.red(i) / 255.0f, Color.green(i) / 255.0f, Color.blue(i) / 255.0f, Color.alpha(i) / 255.0f);
    }

    public static ActionDispatcher getBadgePalette(Resources resources) {
        int color = resources.getColor(R.color.badge_color);
        // A resource value of 0 (fully transparent) means no badge palette, and null is returned
        // without caching.
        if (color == 0) {
            return null;
        }
        if (sBadgePalette == null) {
            sBadgePalette = new ActionDispatcher(color, false);
        }
        return sBadgePalette;
    }

    /**
     * Unlike getBadgePalette there is no zero check, so a transparent folder colour still yields a
     * palette.
     */
    public static ActionDispatcher getFolderBadgePalette(Resources resources) {
        if (sFolderBadgePalette == null) {
            sFolderBadgePalette = new ActionDispatcher(resources.getColor(R.color.folder_badge_color), false);
        }
        return sFolderBadgePalette;
    }

    /**
     * Forwards the insets to CoordinatorLayout's setWindowInsets on the target layout and returns
     * what that call produces.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return (WindowInsetsCompat) LibAccess.call(CoordinatorLayout.class, "setWindowInsets", this.target, insets);
    }

    @Override
    public void onError(Throwable th) {
        // Errors are ignored.
    }

    /**
     * Load-complete callback. Kind 11 closes the picker's host activity. Kinds 14 and 23, and
     * every other kind, read the enabled flag and post an ActionRunnable whose last argument (0, 2
     * or 3) tells it which section it serves.
     */
    @Override
    public void onSuccess() {
        switch (this.kind) {
            case 11:
                // Any failure while finishing is swallowed, and a detached fragment (null
                // activity) is skipped.
                try {
                    Activity activity = ((ThemePickerFragment) this.target).getActivity();
                    if (activity != null) {
                        activity.finish();
                        break;
                    }
                } catch (Exception unused) {
                }
                break;
            case 14:
                CheckedChangeListener checkedChangeListener = (CheckedChangeListener) this.target;
                // Nothing is posted when the controller has no callback. The flag is read on the
                // calling thread and delivered later on the controller's handler.
                if (((ColorSectionController) checkedChangeListener.target).callback != null) {
                    boolean enabled = ConfigInit.getInstance().getConfig(((ColorSectionController) checkedChangeListener.target).sectionView.getContext()).isEnabled();
                    ((ColorSectionController) checkedChangeListener.target).handler.post(new ActionRunnable(this, enabled, 0));
                    break;
                }
                break;
            case 23:
                IconMaskSectionController iconMaskSectionController = (IconMaskSectionController) this.target;
                if (iconMaskSectionController.callback != null) {
                    boolean enabled2 = ConfigInit.getInstance().getConfig(iconMaskSectionController.sectionView.getContext()).isEnabled();
                    iconMaskSectionController.sectionView.post(new ActionRunnable(this, enabled2, 2));
                    break;
                }
                break;
            default:
                // Every kind other than 11, 14 and 23 expects a GridData target here.
                GridData gridData = (GridData) this.target;
                if (gridData.callback != null) {
                    boolean enabled3 = ConfigInit.getInstance().getConfig(gridData.sectionView.getContext()).isEnabled();
                    gridData.sectionView.post(new ActionRunnable(this, enabled3, 3));
                    break;
                }
                break;
        }
    }

    /**
     * Accessibility action. Kind 9 pages a ViewPager2 forward, and every other kind closes the
     * drawer holding view.
     */
    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments actionTargetCallback) {
        switch (this.kind) {
            case 9:
                // Moves to the next page when user input is enabled.
                int nextItem = ((ViewPager2) view).getCurrentItem() + 1;
                // The pager whose input flag is checked and which is moved comes from the target,
                // while the page number comes from the view passed in.
                ViewPager2 viewPager2 = (ViewPager2) ((m_2) this.target).d;
                if (viewPager2.isUserInputEnabled()) {
                    viewPager2.setCurrentItem(nextItem, true);
                }
                // True is returned even when input is disabled and the page does not change.
                return true;
            default:
                DrawerLayout drawerLayout = (DrawerLayout) this.target;
                boolean handled = false;
                // Lock mode 2 is DrawerLayout.LOCK_MODE_LOCKED_OPEN. A drawer that is closed, or
                // locked open, is left alone and the action reports unhandled.
                if (!drawerLayout.isDrawerOpen(view) || drawerLayout.getDrawerLockMode(view) == 2) {
                    return false;
                }
                handled = true;
                drawerLayout.closeDrawer(view, true);
                return handled;
        }
    }

    /**
     * All pending callbacks are cleared first, so only the latest hover is scheduled. If `menu` is
     * not in mShowingMenus, nothing is posted. `nextInfo` is null when `menu` is the last entry.
     */
    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
        int menuIndex;
        Object nextInfo;
        // The target's submenu handler and list of showing menus are read by field name.
        Handler hoverHandler = (Handler) LibAccess.get(this.target.getClass(), "mSubMenuHoverHandler", this.target);
        hoverHandler.removeCallbacksAndMessages(null);
        java.util.List arrayList = (java.util.List) LibAccess.get(this.target.getClass(), "mShowingMenus", this.target);
        int size = arrayList.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                menuIndex = -1;
                break;
            } else {
                // Each entry's own menu field is compared by identity; equal but distinct menus do
                // not match.
                if (menu == LibAccess.get(arrayList.get(index).getClass(), "menu", arrayList.get(index))) {
                    menuIndex = index;
                    break;
                }
                index++;
            }
        }
        if (menuIndex == -1) {
            return;
        }
        // With showing menus [A, B, C], hovering in B gives nextInfo C, while hovering in C gives
        // null.
        int nextIndex = menuIndex + 1;
        if (nextIndex < arrayList.size()) {
            nextInfo = arrayList.get(nextIndex);
        } else {
            nextInfo = null;
        }
        androidx.appcompat.view.menu.g_2 hoverRunnable = new androidx.appcompat.view.menu.g_2(this, nextInfo, item, menu, 0);
        // The menu is the message token, so onItemHoverExit can cancel just this post. It runs 200
        // ms after the hover unless cleared first.
        hoverHandler.postAtTime(hoverRunnable, menu, SystemClock.uptimeMillis() + 200);
    }

    /**
     * Cancels only callbacks posted with this menu as token, leaving others queued.
     */
    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem item) {
        ((Handler) LibAccess.get(this.target.getClass(), "mSubMenuHoverHandler", this.target)).removeCallbacksAndMessages(menu);
    }

    /**
     * Kind for the free-style picker: new styles reach the UI thread only when their count differs
     * from the shown list, so a same-size list with other contents is ignored.
     */
    @Override
    public void onItemsLoaded(ArrayList arrayList) {
        FreeStyleSelectStyleActivity freeStyleSelectStyleActivity = (FreeStyleSelectStyleActivity) this.target;
        if (freeStyleSelectStyleActivity.styles.size() != arrayList.size()) {
            freeStyleSelectStyleActivity.runOnUiThread(new u_2(4, this, arrayList));
        }
    }

    /**
     * Rewinds to the mark set in the constructor, so each caller reads the data from its start.
     */
    @Override
    public Object rewindAndGet() throws java.io.IOException {
        RecyclableBufferedInputStream rewindableStream = (RecyclableBufferedInputStream) this.target;
        rewindableStream.reset();
        return rewindableStream;
    }

    /**
     * Gives the stream's buffer back to the pool; the stream should not be rewound after this.
     */
    @Override
    public void cleanup() {
        ((RecyclableBufferedInputStream) this.target).release();
    }

    public void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        ((AudienceNetworkActivity) this.target).dump(str, fileDescriptor, printWriter, strArr);
    }

    /**
     * The int argument is ignored, and the target activity's finish accessor is called.
     */
    @Override
    public void finish(int i) {
        LibAccess.call(AudienceNetworkActivity.class, "access$601", null, this.target);
    }

    /**
     * Result callback. Kind 13 hands the result to the billing activity; every other kind treats
     * it as a picked image Uri for the launcher.
     */
    @Override
    public void onResult(Object obj) {
        switch (this.kind) {
            case 13:
                // The served billing activity's own handler of the external offer dialog's result:
                // it sends the response code to the receiver, logs a failed dialog and finishes.
                LibAccess.call(ProxyBillingActivityV2.class, "zzb", this.target, obj);
                break;
            default:
                Uri uri = (Uri) obj;
                Launcher launcher = (Launcher) this.target;
                // The bridge is looked up by the launcher object, and a missing bridge or listener
                // drops the Uri silently.
                PickerBridge pickerBridge = (PickerBridge) BridgeRegistry.bridges.get(launcher);
                if (pickerBridge != null) {
                    ImagePickedListener imagePickedListener = pickerBridge.listener;
                    if (imagePickedListener != null) {
                        imagePickedListener.onImagePicked(uri);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Passes the result straight to the target activity's onActivityResult.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        LibAccess.call(Activity.class, "onActivityResult", this.target, requestCode, resultCode, intent);
    }

    /**
     * This and the lifecycle methods below forward each event to the wrapped
     * AudienceNetworkActivity through its static accessor, passing the activity first.
     */
    @Override
    public void onBackPressed() {
        LibAccess.call(AudienceNetworkActivity.class, "access$801", null, this.target);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        LibAccess.call(AudienceNetworkActivity.class, "access$901", null, this.target, configuration);
    }

    @Override
    public void onCreate(Bundle bundle) {
        LibAccess.call(AudienceNetworkActivity.class, "access$001", null, this.target, bundle);
    }

    @Override
    public void onDestroy() {
        LibAccess.call(AudienceNetworkActivity.class, "access$701", null, this.target);
    }

    /**
     * Removes the swiped row; the adapter position is passed unchanged, including -1 when the
     * holder has no position.
     */
    @Override
    public void onItemDismiss(RecyclerView.ViewHolder viewHolder) {
        int bindingAdapterPosition = viewHolder.getAdapterPosition();
        FlipWidgetConfigBottomSheet.removeWidgetAt((FlipWidgetConfigBottomSheet) this.target, bindingAdapterPosition);
    }

    /**
     * Drag handler for the flip-widget sheet. Rows of view type 1 can neither move nor be a drop
     * target, and false rejects the move.
     */
    @Override
    public boolean onItemMove(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (viewHolder.getItemViewType() != 1 && target.getItemViewType() != 1) {
            int bindingAdapterPosition = viewHolder.getAdapterPosition();
            int bindingAdapterPosition2 = target.getAdapterPosition();
            FlipWidgetConfigBottomSheet flipWidgetConfigBottomSheet = (FlipWidgetConfigBottomSheet) this.target;
            // The item and view lists are swapped at the rows, the two id lists at the rows' entries
            // (rows skip entries that list no widget). Keep these swaps together.
            if (bindingAdapterPosition < FlipWidgetConfigBottomSheet.getWidgetItemList(flipWidgetConfigBottomSheet).size() && bindingAdapterPosition2 < FlipWidgetConfigBottomSheet.getWidgetItemList(flipWidgetConfigBottomSheet).size()) {
                Collections.swap(FlipWidgetConfigBottomSheet.getWidgetItemList(flipWidgetConfigBottomSheet), bindingAdapterPosition, bindingAdapterPosition2);
                int idIndex = FlipWidgetConfigBottomSheet.getItemIdIndexes(flipWidgetConfigBottomSheet).get(bindingAdapterPosition);
                int idIndex2 = FlipWidgetConfigBottomSheet.getItemIdIndexes(flipWidgetConfigBottomSheet).get(bindingAdapterPosition2);
                Collections.swap(FlipWidgetConfigBottomSheet.getAppWidgetIds(flipWidgetConfigBottomSheet), idIndex, idIndex2);
                Collections.swap(FlipWidgetConfigBottomSheet.getCustomWidgetIds(flipWidgetConfigBottomSheet), idIndex, idIndex2);
                // The views list may be shorter than the item list, so views are swapped only when
                // both rows exist in it.
                if (Math.max(bindingAdapterPosition, bindingAdapterPosition2) < FlipWidgetConfigBottomSheet.getViews(flipWidgetConfigBottomSheet).size()) {
                    Collections.swap(FlipWidgetConfigBottomSheet.getViews(flipWidgetConfigBottomSheet), bindingAdapterPosition, bindingAdapterPosition2);
                }
            }
            // The adapter is told of the move, and the id order is saved, even when a position
            // lies past the item list and no swap was made.
            FlipWidgetConfigBottomSheet.getFlipWidgetAdapter(flipWidgetConfigBottomSheet).notifyItemMoved(bindingAdapterPosition, bindingAdapterPosition2);
            FlipWidgetView.saveWidgetEntries(FlipWidgetConfigBottomSheet.getHostContext(flipWidgetConfigBottomSheet), FlipWidgetConfigBottomSheet.getCustomWidgetIds(flipWidgetConfigBottomSheet), FlipWidgetConfigBottomSheet.getAppWidgetIds(flipWidgetConfigBottomSheet), FlipWidgetConfigBottomSheet.getFlipWidgetId(flipWidgetConfigBottomSheet));
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        LibAccess.call(AudienceNetworkActivity.class, "access$201", null, this.target);
    }

    @Override
    public void onResume() {
        LibAccess.call(AudienceNetworkActivity.class, "access$301", null, this.target);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        LibAccess.call(AudienceNetworkActivity.class, "access$501", null, this.target, bundle);
    }

    @Override
    public void onStart() {
        LibAccess.call(AudienceNetworkActivity.class, "access$101", null, this.target);
    }

    @Override
    public void onStop() {
        LibAccess.call(AudienceNetworkActivity.class, "access$401", null, this.target);
    }

    /**
     * Returns the activity's own touch result, unboxed from the forwarded call.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return (Boolean) LibAccess.call(AudienceNetworkActivity.class, "access$1001", null, this.target, motionEvent);
    }

    /**
     * Kind 21: a reward earned by the user is reported to the stored AdCallback.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        ((AdCallback) this.target).onAdReward();
    }

    /**
     * Opens a notification from the notification center, then hides the panel and removes the
     * notification through the badge listener service.
     */
    public void cancelNotification(StatusBarNotification statusBarNotification) {
        boolean atLeastKitKat;
        // If reading the version flag fails, nothing else is done.
        try {
            atLeastKitKat = Utilities.ATLEAST_KITKAT;
        } catch (Throwable th) {
            th.printStackTrace();
            return;
        }
        NotificationCenterView notificationCenterView = (NotificationCenterView) this.target;
        try {
            // The content intent is sent only when there is one, with ActivityOptions that let it
            // start activities from the background.
            if (atLeastKitKat && statusBarNotification.getNotification().contentIntent != null) {
                ActivityOptions activityOptions = ApiCompat.allowCreatorBackgroundStart(ApiCompat.allowBackgroundStart(ActivityOptions.makeBasic()));
                statusBarNotification.getNotification().contentIntent.send(notificationCenterView.getContext(), 0, null, null, null, null, activityOptions.toBundle());
            }
            notificationCenterView.showPanel(false);
            // Cancels by key on Lollipop and later, and by package, tag and id on KitKat; on older
            // versions the notification is left in place.
            if (Utilities.ATLEAST_LOLLIPOP) {
                ShowBadgeListenerService.myService.cancelNotification(statusBarNotification.getKey());
            } else {
                if (atLeastKitKat) {
                    ShowBadgeListenerService.myService.cancelNotification(statusBarNotification.getPackageName(), statusBarNotification.getTag(), statusBarNotification.getId());
                }
            }
        } catch (Throwable th) {
            // Any failure in sending, hiding or cancelling is printed, and the remaining steps are
            // skipped.
            th.printStackTrace();
        }
    }
}
