package launcher.dispatch;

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
import androidx.appcompat.view.menu.i_2;
import androidx.appcompat.view.menu.o_2;
import androidx.appcompat.view.menu.q_2;
import androidx.appcompat.widget.g2_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.j;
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

import colors.ColorChangeListener;

import intents.NotificationIntents;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.android.customization.model.color.ActionRunnable;
import com.android.customization.model.color.ColorSectionController;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.api.AudienceNetworkActivityApi;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;
import com.welrovan.os14.widget.flip.FlipWidgetConfigBottomSheet;
import com.welrovan.os14.widget.flip.FlipWidgetView;
import com.midelor.freestyle.FreeStyleSelectStyleActivity;

import targets.DispatchTarget;

import ads.AdCallback;
import ads.AdManager2;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import colorutil.ColorBlendUtil;

import java.io.FileDescriptor;
import java.io.InputStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;

import stream.RewindableStream;

import slice.SliceBuilderUtils;

import actions.ActionTargetCallback;
import actions.ViewActionHandler;

import observers.ResultObserver;

/**
 * One class serves many callback roles. `kind` picks the role and `target` holds the object that
 * role works on. Every method casts `target` to the type its role expects, so a method reached
 * under a different kind throws ClassCastException.
 */
public class ActionDispatcher implements g2_2, OnApplyWindowInsetsListener, ViewActionHandler, ListChangeListener, LoadCallback, ColorChangeListener, AudienceNetworkActivityApi, ResultObserver, DispatchTarget, OnUserEarnedRewardListener {
    public static volatile ActionDispatcher instance;
    private static ActionDispatcher sBadgePalette = null;
    private static ActionDispatcher sFolderBadgePalette = null;
    public final int kind;
    public Object target;

    public ActionDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 16:
                this.target = null;
                return;
            // A Handler on the main looper with async set to true. Its messages are not held back
            // by synchronization barriers.
            case 19:
                Looper mainLooper = Looper.getMainLooper();
                if (Build.VERSION.SDK_INT >= 28) {
                    this.target = j.b(mainLooper);
                    return;
                }
                // Before API 28 the async Handler constructor is hidden, so it is called reflectively.
                try {
                    this.target = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class).newInstance(mainLooper, null, true);
                    return;
                } catch (IllegalAccessException | InstantiationException | NoSuchMethodException unused) {
                    // If the hidden constructor cannot be reached, this falls back to an ordinary
                    // synchronous Handler.
                    this.target = new Handler(mainLooper);
                    return;
                } catch (InvocationTargetException e) {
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

    public ActionDispatcher(Context context) {
        kind = 1;
        this.target = (UserManager) context.getSystemService("user");
    }

    public ActionDispatcher(Context context, GestureDetector.OnGestureListener onGestureListener) {
        kind = 5;
        // A null handler makes GestureDetector use the calling thread's Looper, so this must run
        // on a thread that has one.
        this.target = new GestureDetector(context, onGestureListener, null);
    }

    public ActionDispatcher(InputStream inputStream, ArrayPool arrayPool) {
        kind = 20;
        RewindableStream rewindableStream = new RewindableStream(inputStream, arrayPool);
        this.target = rewindableStream;
        // The read limit is 5,242,880 bytes (5 × 1024 × 1024). `rewind()` returns the stream to
        // this mark.
        rewindableStream.mark(5242880);
    }

    /**
     * With `lighten`, white at alpha (int) 221.85f = 221 (about 87%) is composited over
     * `baseColor` before the filter is built. The second pass uses (int) 137.7f = 137.
     */
    public ActionDispatcher(int baseColor, boolean lighten) {
        kind = 17;
        int color = baseColor;
        if (lighten) {
            int overlay = ColorBlendUtil.withAlpha(-1, (int) 221.85f);
            color = ColorBlendUtil.composite(overlay, baseColor);
        }
        ColorMatrix colorMatrix = new ColorMatrix();
        setColorScaleOnMatrix(color, colorMatrix);
        this.target = new ColorMatrixColorFilter(colorMatrix);
        if (lighten) {
            int lightOverlay = ColorBlendUtil.withAlpha(-1, (int) 137.7f);
            setColorScaleOnMatrix(ColorBlendUtil.composite(lightOverlay, baseColor), colorMatrix);
            new ColorMatrixColorFilter(colorMatrix);
        }
        // Contrast search: white is tried first, then black, at 4.5:1 and at 1.5:1. A negative
        // alpha counts as unreachable, and if neither colour reaches the ratio, opaque white (-1)
        // is used.
        int whiteAlpha = ColorBlendUtil.minimumAlpha(4.5f, -1, color);
        int blackAlpha = ColorBlendUtil.minimumAlpha(4.5f, -16777216, color);
        int contrastColor = whiteAlpha >= 0 ? ColorBlendUtil.withAlpha(-1, whiteAlpha) : blackAlpha >= 0 ? ColorBlendUtil.withAlpha(-16777216, blackAlpha) : -1;
        ColorBlendUtil.composite(contrastColor, color);
        int whiteAlphaLow = ColorBlendUtil.minimumAlpha(1.5f, -1, color);
        int blackAlphaLow = ColorBlendUtil.minimumAlpha(1.5f, -16777216, color);
        int lowContrastColor = whiteAlphaLow >= 0 ? ColorBlendUtil.withAlpha(-1, whiteAlphaLow) : blackAlphaLow >= 0 ? ColorBlendUtil.withAlpha(-16777216, blackAlphaLow) : -1;
        ColorBlendUtil.composite(lowContrastColor, color);
    }

    public ActionDispatcher(AdManager2 adManager2, AdCallback adCallback) {
        kind = 21;
        this.target = adCallback;
    }

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public ActionDispatcher(Context context, Uri uri) {
        kind = 25;
        this.target = SliceBuilderUtils.createSliceMetrics(context, uri);
    }

    /**
     * Double-checked locking. `instance` is volatile so another thread never sees the object
     * before its SparseArray target is set.
     */
    public static ActionDispatcher getSharedMap() {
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
     * Each channel is scaled by its component over 255, so the filter multiplies pixels by the
     * colour. For example, red 128 gives a factor of 128 / 255 ≈ 0.502, and alpha 255 keeps alpha
     * unchanged.
     */
    public static void setColorScaleOnMatrix(int i, ColorMatrix colorMatrix) {
        colorMatrix.setScale(Color.red(i) / 255.0f, Color.green(i) / 255.0f, Color.blue(i) / 255.0f, Color.alpha(i) / 255.0f);
    }

    /**
     * Returns null when the resource colour is 0. The palette is cached after the first call, so
     * later calls ignore `resources`.
     */
    public static ActionDispatcher getBadgePalette(Resources resources) {
        int color = resources.getColor(2131099702);
        if (color == 0) {
            return null;
        }
        if (sBadgePalette == null) {
            sBadgePalette = new ActionDispatcher(color, false);
        }
        return sBadgePalette;
    }

    /**
     * Unlike the badge palette, there is no zero check. The first colour read is cached for all
     * later calls.
     */
    public static ActionDispatcher getFolderBadgePalette(Resources resources) {
        if (sFolderBadgePalette == null) {
            sFolderBadgePalette = new ActionDispatcher(resources.getColor(2131099910), false);
        }
        return sFolderBadgePalette;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The CoordinatorLayout's returned insets are what this listener hands back.
        return ((CoordinatorLayout) this.target).setWindowInsets(insets);
    }

    @Override
    public void onError(Throwable th) {
        // Errors are ignored.
    }

    /**
     * Kind 11 finishes the host activity if it is still attached, and swallows any exception. Kind
     * 14 posts through the controller's handler. Kind 23 and every other kind post on the section
     * view. Nothing is posted while `callback` is null.
     */
    @Override
    public void onSuccess() {
        switch (this.kind) {
            case 11:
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
                if (((ColorSectionController) checkedChangeListener.controller).callback != null) {
                    boolean enabled = ConfigInit.getInstance().getConfig(((ColorSectionController) checkedChangeListener.controller).sectionView.getContext()).isEnabled();
                    ((ColorSectionController) checkedChangeListener.controller).handler.post(new ActionRunnable(this, enabled, 0));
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
                // Every kind other than 11, 14 and 23 lands here and must hold a GridData.
                GridData gridData = (GridData) this.target;
                if (gridData.callback != null) {
                    boolean enabled3 = ConfigInit.getInstance().getConfig(gridData.sectionView.getContext()).isEnabled();
                    gridData.sectionView.post(new ActionRunnable(this, enabled3, 3));
                    break;
                }
                break;
        }
    }

    @Override
    public boolean perform(View view, ActionTargetCallback actionTargetCallback) {
        // Kind 9 returns true even when the pager ignores input, so the action counts as handled.
        switch (this.kind) {
            case 9:
                // Moves to the next page when user input is enabled.
                int nextItem = ((ViewPager2) view).getCurrentItem() + 1;
                ViewPager2 viewPager2 = (ViewPager2) ((m_2) this.target).d;
                if (viewPager2.r) {
                    viewPager2.i(nextItem, true);
                }
                return true;
            default:
                // Reports handled only after calling `b(view, true)`. Otherwise it returns false.
                DrawerLayout drawerLayout = (DrawerLayout) this.target;
                boolean handled = false;
                if (!DrawerLayout.k(view) || drawerLayout.g(view) == 2) {
                    return false;
                }
                handled = true;
                drawerLayout.b(view, true);
                return handled;
        }
    }

    /**
     * All pending callbacks are cleared first, so only the latest hover is scheduled. If `menu` is
     * not in `h`, nothing is posted. `nextInfo` is null when `menu` is the last entry.
     */
    @Override
    public void c(o_2 menu, q_2 item) {
        int i;
        androidx.appcompat.view.menu.h_2 nextInfo;
        i_2 popup = (i_2) this.target;
        popup.f.removeCallbacksAndMessages(null);
        ArrayList arrayList = popup.h;
        int size = arrayList.size();
        int i2 = 0;
        while (true) {
            if (i2 >= size) {
                i = -1;
                break;
            } else {
                if (menu == ((androidx.appcompat.view.menu.h_2) arrayList.get(i2)).b) {
                    i = i2;
                    break;
                }
                i2++;
            }
        }
        if (i == -1) {
            return;
        }
        int i3 = i + 1;
        if (i3 < arrayList.size()) {
            nextInfo = (androidx.appcompat.view.menu.h_2) arrayList.get(i3);
        } else {
            nextInfo = null;
        }
        androidx.appcompat.view.menu.g_2 hoverRunnable = new androidx.appcompat.view.menu.g_2(this, nextInfo, item, menu, 0);
        // Posting with `menu` as the token lets `l()` cancel exactly this menu's runnable. It runs
        // 200 ms after the hover.
        popup.f.postAtTime(hoverRunnable, menu, SystemClock.uptimeMillis() + 200);
    }

    @Override
    public void l(o_2 menu, q_2 item) {
        ((i_2) this.target).f.removeCallbacksAndMessages(menu);
    }

    /**
     * The new list is applied on the UI thread only when its size differs. A list of equal size
     * with other contents is not applied.
     */
    @Override
    public void onItemsLoaded(ArrayList arrayList) {
        FreeStyleSelectStyleActivity freeStyleSelectStyleActivity = (FreeStyleSelectStyleActivity) this.target;
        if (freeStyleSelectStyleActivity.styles.size() != arrayList.size()) {
            freeStyleSelectStyleActivity.runOnUiThread(new u_2(4, this, arrayList));
        }
    }

    /**
     * Resets to the mark set in the constructor and returns the same stream, not a copy.
     */
    @Override
    public Object rewind() {
        RewindableStream rewindableStream = (RewindableStream) this.target;
        rewindableStream.reset();
        return rewindableStream;
    }

    @Override
    public void release() {
        ((RewindableStream) this.target).release();
    }

    /**
     * These lifecycle methods forward each call and its arguments to the wrapped activity.
     */
    @Override
    public void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        AudienceNetworkActivity.access$1201((AudienceNetworkActivity) this.target, str, fileDescriptor, printWriter, strArr);
    }

    @Override
    public void finish(int i) {
        // The int argument is ignored.
        AudienceNetworkActivity.access$601((AudienceNetworkActivity) this.target);
    }

    /**
     * Kind 13 handles a billing activity result. Any other kind treats `obj` as a picked image
     * Uri.
     */
    @Override
    public void onResult(Object obj) {
        switch (this.kind) {
            case 13:
                ActivityResult activityResult = (ActivityResult) obj;
                ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
                Intent intent = activityResult.b;
                int responseCode = zzb.zze(intent, "ProxyBillingActivityV2").a;
                ResultReceiver resultReceiver = proxyBillingActivityV2.f;
                if (resultReceiver != null) {
                    // The receiver gets the response code before the activity finishes. Extras are
                    // null when no intent came back.
                    resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
                }
                int i = activityResult.a;
                // Logged unless the result is RESULT_OK (-1) and the response code is 0.
                if (i != -1 || responseCode != 0) {
                    zzb.zzk("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + i + " and billing's responseCode: " + responseCode);
                }
                proxyBillingActivityV2.finish();
                break;
            default:
                Uri uri = (Uri) obj;
                Launcher launcher = (Launcher) this.target;
                // The Uri is dropped when no bridge is registered for this launcher or the bridge
                // has no listener.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AudienceNetworkActivity.access$1101((AudienceNetworkActivity) this.target, requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        AudienceNetworkActivity.access$801((AudienceNetworkActivity) this.target);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        AudienceNetworkActivity.access$901((AudienceNetworkActivity) this.target, configuration);
    }

    @Override
    public void onCreate(Bundle bundle) {
        AudienceNetworkActivity.access$001((AudienceNetworkActivity) this.target, bundle);
    }

    @Override
    public void onDestroy() {
        AudienceNetworkActivity.access$701((AudienceNetworkActivity) this.target);
    }

    @Override
    public void onItemDismiss(RecyclerView.ViewHolder viewHolder) {
        int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
        FlipWidgetConfigBottomSheet.removeWidgetAt((FlipWidgetConfigBottomSheet) this.target, bindingAdapterPosition);
    }

    /**
     * Rows of view type 1 are never moved, and nothing is dropped onto them.
     */
    @Override
    public boolean onItemMove(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (viewHolder.getItemViewType() != 1 && target.getItemViewType() != 1) {
            int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
            int bindingAdapterPosition2 = target.getBindingAdapterPosition();
            FlipWidgetConfigBottomSheet flipWidgetConfigBottomSheet = (FlipWidgetConfigBottomSheet) this.target;
            // The four lists are swapped at the same indexes so entries stay aligned across them.
            // Keep these swaps together.
            if (bindingAdapterPosition < FlipWidgetConfigBottomSheet.getWidgetItemList(flipWidgetConfigBottomSheet).size() && bindingAdapterPosition2 < FlipWidgetConfigBottomSheet.getWidgetItemList(flipWidgetConfigBottomSheet).size()) {
                Collections.swap(FlipWidgetConfigBottomSheet.getWidgetItemList(flipWidgetConfigBottomSheet), bindingAdapterPosition, bindingAdapterPosition2);
                Collections.swap(FlipWidgetConfigBottomSheet.getAppWidgetIds(flipWidgetConfigBottomSheet), bindingAdapterPosition, bindingAdapterPosition2);
                Collections.swap(FlipWidgetConfigBottomSheet.getCustomWidgetIds(flipWidgetConfigBottomSheet), bindingAdapterPosition, bindingAdapterPosition2);
                Collections.swap(FlipWidgetConfigBottomSheet.getViews(flipWidgetConfigBottomSheet), bindingAdapterPosition, bindingAdapterPosition2);
            }
            FlipWidgetConfigBottomSheet.getFlipWidgetAdapter(flipWidgetConfigBottomSheet).notifyItemMoved(bindingAdapterPosition, bindingAdapterPosition2);
            // Every accepted move is persisted immediately.
            FlipWidgetView.saveWidgetEntries(FlipWidgetConfigBottomSheet.getHostContext(flipWidgetConfigBottomSheet), FlipWidgetConfigBottomSheet.getCustomWidgetIds(flipWidgetConfigBottomSheet), FlipWidgetConfigBottomSheet.getAppWidgetIds(flipWidgetConfigBottomSheet), FlipWidgetConfigBottomSheet.getFlipWidgetId(flipWidgetConfigBottomSheet));
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        AudienceNetworkActivity.access$201((AudienceNetworkActivity) this.target);
    }

    @Override
    public void onResume() {
        AudienceNetworkActivity.access$301((AudienceNetworkActivity) this.target);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        AudienceNetworkActivity.access$501((AudienceNetworkActivity) this.target, bundle);
    }

    @Override
    public void onStart() {
        AudienceNetworkActivity.access$101((AudienceNetworkActivity) this.target);
    }

    @Override
    public void onStop() {
        AudienceNetworkActivity.access$401((AudienceNetworkActivity) this.target);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return AudienceNetworkActivity.access$1001((AudienceNetworkActivity) this.target, motionEvent);
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        ((AdCallback) this.target).onAdReward();
    }

    /**
     * This also launches the content intent and collapses the panel before cancelling. Any
     * Throwable is printed and swallowed, so a failed send also skips the cancel and the collapse.
     */
    public void cancelNotification(StatusBarNotification statusBarNotification) {
        boolean atLeastKitKat;
        try {
            atLeastKitKat = Utilities.ATLEAST_KITKAT;
        } catch (Throwable th) {
            th.printStackTrace();
            return;
        }
        NotificationCenterView notificationCenterView = (NotificationCenterView) this.target;
        try {
            if (atLeastKitKat && statusBarNotification.getNotification().contentIntent != null) {
                // Options allowing background activity starts, so the content intent can open an
                // activity.
                ActivityOptions activityOptions = ApiCompat.allowCreatorBackgroundStart(ApiCompat.allowBackgroundStart(ActivityOptions.makeBasic()));
                NotificationIntents.send(statusBarNotification.getNotification().contentIntent, notificationCenterView.getContext(), activityOptions.toBundle());
            }
            notificationCenterView.showPanel(false);
            // Lollipop and later cancel by key. KitKat cancels by package, tag and id. Older
            // releases cancel nothing.
            if (Utilities.ATLEAST_LOLLIPOP) {
                ShowBadgeListenerService.myService.cancelNotification(statusBarNotification.getKey());
            } else {
                if (atLeastKitKat) {
                    ShowBadgeListenerService.myService.cancelNotification(statusBarNotification.getPackageName(), statusBarNotification.getTag(), statusBarNotification.getId());
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
