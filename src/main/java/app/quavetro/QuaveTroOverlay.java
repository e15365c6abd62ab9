package app.quavetro;

import worker.DispatchTask;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a0_2;
import com.android.billingclient.api.b0_2;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.c0_2;
import com.android.billingclient.api.v_2;
import com.android.billingclient.api.w_2;
import com.android.billingclient.api.y_2;
import com.google.android.gms.internal.play_billing.zzb;
import com.umeng.analytics.MobclickAgent;

import weather.WeatherCard;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

import config.BillingOptions;

import billing.BillingListener;
import billing.PendingOperation;

import org.json.JSONObject;

import util.Helpers;

import parser.WeatherParser;

import tasks.SetupTask;
import app.launcher.task.ConfigInit;
import app.core2.MultiRoleHolder;
import display.DisplayUtils;

/**
 * One class serves two roles, chosen by the constructor. The two-argument constructor fills the
 * fields for billing. getInstance fills them for the tinted overlay. Each field's type therefore
 * depends on the role, and the casts throughout assume the matching role.
 */
public final class QuaveTroOverlay {
    public static QuaveTroOverlay instance;
    /**
     * Full portrait height in pixels from updateLayout. It stays 0 until a portrait layout has
     * run.
     */
    public static int cachedOverlaySize;
    public boolean showing;
    // Billing: list of verified purchases; overlay: the Toast hosting the view
    public Object toast;
    // Billing: unused list; overlay: the Toast's internal TN object
    public Object tn;
    public Object showMethod;
    public Object hideMethod;
    public Object context;
    // Billing: the owning Activity; overlay: the window layout params
    public Object params;
    // Billing: the purchases listener; overlay: the WindowManager
    public Object manager;
    // Billing: the billing client; overlay: the tinted FrameLayout
    public Object overlayView;

    /**
     * Billing role. pListener must also be an Activity, or the cast throws.
     */
    public QuaveTroOverlay(Activity pActivity, BillingListener pListener) {
        this.toast = new ArrayList<>();
        new ArrayList<>();
        this.tn = new ArrayList<>();
        this.showMethod = new ArrayList<>();
        this.hideMethod = new ArrayList<>();
        this.context = new ArrayList<>();
        this.params = pActivity;
        this.manager = (Activity) pListener;
        BillingOptions options = new BillingOptions(14);
        this.overlayView = new b_2(options, pActivity, this);
        // The client must be stored in overlayView first, because startConnection casts that
        // field.
        startConnection(new SetupTask(this, 26));
    }

    /**
     * Maps the response code to a name for analytics. Codes not listed, such as 6, are reported as
     * "ERROR". A null result reports nothing. Failures inside the analytics call are swallowed.
     */
    public static void reportProcessingResult(QuaveTroOverlay overlay, BillingResult types) {
        if (types != null) {
            //获取 BillingResult中的响应码
            final String primitiveType = "type";
            String idString = "ERROR";

            int responseCode = types.a;
            switch (responseCode) {

                case -3:
                    idString = "SERVICE_TIMEOUT";
                    break;

                case -2:
                    idString = "FEATURE_NOT_SUPPORTED";
                    break;

                case -1:
                    idString = "SERVICE_DISCONNECTED";
                    break;

                case 0:
                    idString = "OK";
                    break;

                case 1:
                    idString = "USER_CANCELED";
                    break;

                case 2:
                    idString = "SERVICE_UNAVAILABLE";
                    break;

                case 3:
                    idString = "BILLING_UNAVAILABLE";
                    break;

                case 4:
                    idString = "ITEM_UNAVAILABLE";
                    break;

                case 5:
                    idString = "DEVELOPER_ERROR";
                    break;

                case 7:
                    idString = "ITEM_ALREADY_OWNED";
                    break;

                case 8:
                    idString = "ITEM_NOT_OWNED";
                    break;

                case 12:
                    idString = "NETWORK_ERROR";
                    break;
            }

            Activity activity = (Activity) overlay.params;
            HashMap map = Helpers.singletonMap(primitiveType, idString);
            // 统计所有支付流程里已收到响应的
            try {
                MobclickAgent.onEvent(activity, "click_pay_processing_has_resp", map);
            } catch (Exception | Error ignore) {
            }
        }
    }

    /**
     * Same mapping as reportProcessingResult, but under a different event name.
     */
    public static void reportNotShownResult(QuaveTroOverlay overlay, BillingResult types) {
        if (types != null) {
            //获取 BillingResult中的响应码
            final String primitiveType = "type";
            String idString = "ERROR";
            int responseCode = types.a;
            switch (responseCode) {

                case -3:
                    idString = "SERVICE_TIMEOUT";
                    break;

                case -2:
                    idString = "FEATURE_NOT_SUPPORTED";
                    break;

                case -1:
                    idString = "SERVICE_DISCONNECTED";
                    break;

                case 0:
                    idString = "OK";
                    break;

                case 1:
                    idString = "USER_CANCELED";
                    break;

                case 2:
                    idString = "SERVICE_UNAVAILABLE";
                    break;

                case 3:
                    idString = "BILLING_UNAVAILABLE";
                    break;

                case 4:
                    idString = "ITEM_UNAVAILABLE";
                    break;

                case 5:
                    idString = "DEVELOPER_ERROR";
                    break;

                case 7:
                    idString = "ITEM_ALREADY_OWNED";
                    break;

                case 8:
                    idString = "ITEM_NOT_OWNED";
                    break;

                case 12:
                    idString = "NETWORK_ERROR";
                    break;
            }

            Activity activity = (Activity) overlay.params;
            HashMap map = Helpers.singletonMap(primitiveType, idString);
            // 没有弹uigpui
            try {
                MobclickAgent.onEvent(activity, "click_pay_not_show_gpui_has_resp", map);
            } catch (Exception | Error ignore) {
            }
        }
    }

    /**
     * Only response code 0 with a live client forwards purchases. result must not be null, because
     * both branches read its code.
     */
    public static void handlePurchases(QuaveTroOverlay overlay, BillingResult result, List<Purchase> purchases) {
        if ((b_2) overlay.overlayView != null && result.a == 0) {
            overlay.processPurchases(result, purchases);
        } else {
            int responseCode = result.a;
        }
    }

    /**
     * Clamps the level to 10..80, then derives the colour. Alpha is level/80*180 and blue is 60 -
     * level/100*60; red 200 and green 180 are fixed. Level 10 gives alpha 22 and blue 54. Level 80
     * gives alpha 180 and blue 12.
     */
    public static int brightnessToColor(int level) {
        int alpha, r, g, b, safeLevel;
        if (level < 10) {
            safeLevel = 10;
        } else if (level > 80) {
            safeLevel = 80;
        } else {
            safeLevel = level;
        }
        float factor = safeLevel;
        alpha = (int) (factor / 80.0f * 180.0f);
        r = 200;
        g = 180;
        b = (int) (60.0f - factor / 100.0f * 60.0f);
        return Color.argb(alpha, r, g, b);
    }

    /**
     * Keeps only the application context, so the singleton does not hold the caller's Activity.
     */
    public static QuaveTroOverlay getInstance(Context pContext) {
        if (instance == null) {
            Context appCtx = pContext.getApplicationContext();
            QuaveTroOverlay overlay = new QuaveTroOverlay();
            overlay.showing = false;
            overlay.context = appCtx;
            instance = overlay;
        }
        return instance;
    }

    /**
     * True only when hour2:min2 is strictly later than hour1:min1 on the same day. Equal times
     * give false.
     */
    public static boolean isTimeBefore(int hour1, int min1, int hour2, int min2) {
        if (hour2 > hour1) {
            return true;
        }
        return hour1 == hour2 && min2 > min1;
    }

    public void applySchedule() {
        Context ctx = (Context) this.context;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        boolean quaveTroEnabled = prefs.getBoolean("pref_eye_protection", false);
        // With the preference off, this returns without calling hideOverlay.
        if (!quaveTroEnabled) {
            return;
        }

        boolean timeToggle = WeatherParser.isScheduleEnabled(ctx);
        String startTime = WeatherParser.getScheduleStart(ctx);
        String endTime = WeatherParser.getScheduleEnd(ctx);

        if (timeToggle) {
            Calendar now = Calendar.getInstance();
            int nowHour = now.get(Calendar.HOUR_OF_DAY);
            int nowMin = now.get(Calendar.MINUTE);

            // Both times must be "H:mm". A value without a colon or with a non-number throws out
            // of this method.
            String[] startParts = startTime.split(":");
            int startHour = Integer.valueOf(startParts[0]);
            int startMinute = Integer.valueOf(startParts[1]);
            String[] endParts = endTime.split(":");
            int endHour = Integer.valueOf(endParts[0]);
            int endMinute = Integer.valueOf(endParts[1]);

            // A window such as 08:00-20:00 hides before 08:00 and from 20:00 on. At exactly 08:00
            // the overlay shows; at exactly 20:00 it hides.
            boolean normalRange = isTimeBefore(startHour, startMinute, endHour, endMinute);
            boolean shouldHide;
            if (normalRange) {
                if (isTimeBefore(nowHour, nowMin, startHour, startMinute)) {
                    shouldHide = true;
                } else {
                    shouldHide = !isTimeBefore(nowHour, nowMin, endHour, endMinute);
                }
            } else if (startHour == endHour && startMinute == endMinute) {
                shouldHide = true;
            } else {
                // An overnight window such as 22:00-06:00 hides from 06:00 through 21:59.
                shouldHide = isTimeBefore(nowHour, nowMin, startHour, startMinute)
                        && !isTimeBefore(nowHour, nowMin, endHour, endMinute);
            }

            if (shouldHide) {
                hideOverlay();
                return;
            }
        }

        // The view is created lazily on first show. When already showing, reshowOverlay re-applies
        // the size, for example after rotation.
        boolean showing = this.showing;
        if (!showing) {
            FrameLayout overlay = (FrameLayout) overlayView;
            if (overlay == null) {
                createOverlayView();
            }
            showOverlay();
        } else if (showing) {
            reshowOverlay();
        }
    }

    /**
     * Acts only while the client reports itself connected. Afterwards overlayView is null, so a
     * fresh client is needed before startConnection.
     */
    public void endConnection() {
        b_2 billingClient = (b_2) overlayView;
        if (billingClient != null && billingClient.b()) {
            b_2 bc = (b_2) this.overlayView;
            bc.l(w_2.c(12));
            try {
                if (bc.d != null) {
                    b0_2 localPurchasesUpdatedListener = bc.d;
                    ((a0_2) localPurchasesUpdatedListener.e).b((Context) localPurchasesUpdatedListener.b);
                    ((a0_2) localPurchasesUpdatedListener.f).b((Context) localPurchasesUpdatedListener.b);
                }
                if (bc.h != null) {
                    v_2 connection = bc.h;
                    // The listener is cleared and the flag set together under the connection's
                    // lock.
                    synchronized (connection.a) {
                        connection.c = null;
                        connection.b = true;
                    }
                }
                if ((bc.h != null) && (bc.g != null)) {
                    zzb.zzj("BillingClient", "Unbinding from service.");
                    bc.e.unbindService(bc.h);
                    bc.h = null;
                }
                bc.g = null;
                // The shared executor is stopped and cleared so the next client does not reuse it.
                ExecutorService service = app.freestyle.B;
                if (service != null) {
                    service.shutdownNow();
                    app.freestyle.B = null;
                }
            } catch (Exception e) {
                com.google.android.gms.internal.play_billing.zzb.zzl("BillingClient", "There was an exception while ending connection!", e);
            } finally {
                // In finally so the client is marked closed even if teardown throws.
                // startConnection rejects state 3.
                bc.a = 3;
            }
            this.overlayView = null;
        }
    }

    public void createOverlayView() {
        this.overlayView = new FrameLayout((Context) this.context);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences((Context) this.context);
        int colorLevel = prefs.getInt("pref_eye_protection_color", 64);
        ((FrameLayout) this.overlayView).setBackgroundColor(brightnessToColor((int) (colorLevel / 2.55)));
    }

    public void updateLayout() {
        Context ctx = (Context) this.context;
        boolean isLandscape = ctx.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) this.manager).getDefaultDisplay().getMetrics(dm);
        if (isLandscape) {
            ((WindowManager.LayoutParams) this.params).gravity = Gravity.START;
            ((WindowManager.LayoutParams) this.params).height = WindowManager.LayoutParams.MATCH_PARENT;
            int width = cachedOverlaySize;
            // The metrics here exclude the system bars, so the status and navigation bar heights
            // are added back. The portrait height cached at 394 is reused when nothing is cached
            // yet or when it is not smaller than the current width. Example: 2200 + 80 + 130 =
            // 2410.
            if (width == 0 || dm.widthPixels > width) {
                width = dm.widthPixels + DisplayUtils.getStatusBarHeight(ctx.getResources()) + DisplayUtils.getNavigationBarHeight(ctx);
            }
            ((WindowManager.LayoutParams) this.params).width = width;
        } else {
            ((WindowManager.LayoutParams) this.params).gravity = Gravity.TOP;
            ((WindowManager.LayoutParams) this.params).width = WindowManager.LayoutParams.MATCH_PARENT;
            ((WindowManager.LayoutParams) this.params).height = dm.heightPixels + DisplayUtils.getNavigationBarHeight(ctx) + DisplayUtils.getStatusBarHeight(ctx.getResources());
            // Caches the full portrait height so a later landscape layout can reuse the long side.
            cachedOverlaySize = ((WindowManager.LayoutParams) this.params).height;
        }
    }

    public void setupToastReflection() {
        Context ctx = (Context) this.context;
        try {
            // The Toast's hidden TN object shows and hides the view and owns the window params
            Field mTNField = ((Toast) this.toast).getClass().getDeclaredField("mTN");
            mTNField.setAccessible(true);
            this.tn = mTNField.get((Toast) this.toast);
            this.showMethod = this.tn.getClass().getMethod("show");
            this.hideMethod = this.tn.getClass().getMethod("hide");
            this.manager = (WindowManager) ctx.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            Field mParamsField = this.tn.getClass().getDeclaredField("mParams");
            mParamsField.setAccessible(true);
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) mParamsField.get(this.tn);
            this.params = layoutParams;
            // A non-touchable, non-focusable full-screen window lets every touch and key pass
            // through to the app beneath.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            if (DisplayUtils.isLegacyDevice) {
                // This replaces the flag set rather than adding to it. FLAG_DIM_BEHIND is what
                // makes the dimAmount set below take effect.
                layoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            }
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
            ((WindowManager.LayoutParams) this.params).dimAmount = prefs.getFloat("pref_eye_protection_brightness", 0.0f);
            // Must run after params and manager are assigned above, because it casts both.
            updateLayout();
            Field mNextViewField = this.tn.getClass().getDeclaredField("mNextView");
            mNextViewField.setAccessible(true);
            // mNextView is the view TN shows, so setView must have been called before this method.
            mNextViewField.set(this.tn, ((Toast) this.toast).getView());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the operation at once when showing is set. Otherwise it is passed to startConnection to
     * run after setup finishes.
     */
    public void runAfterConnect(String pPurchaseType) {
        PendingOperation billingOpListener = new PendingOperation(this, pPurchaseType);
        if (this.showing) {
            billingOpListener.run();
        } else {
            startConnection(billingOpListener);
        }
    }

    /**
     * The result list is the toast field. It is never cleared here, so each call appends to what
     * earlier calls added, and the listener receives the whole list.
     */
    public void processPurchases(BillingResult result, List<Purchase> pPurchases) {
        if (result.a == 0) {
            ArrayList processed = (ArrayList) this.toast;
            if (pPurchases != null) {
                for (Purchase p : pPurchases) {
                    boolean isValid;
                    try {
                        // A purchase that fails validation or throws IOException is skipped and
                        // not reported.
                        isValid = ConfigInit.validatePurchase(p.a, p.b);
                    } catch (IOException e) {
                        Log.e("BillingManager", "Got an exception trying to validate a purchase: " + e);
                        isValid = false;
                    }
                    if (!isValid) {
                        p.toString();
                        continue;
                    }
                    JSONObject o = p.c;
                    // purchaseState 4 is pending, anything else counts as purchased
                    int state = o.optInt("purchaseState", 1) != 4 ? 1 : 2;
                    if (state == 1 && !o.optBoolean("acknowledged", true)) {
                        // Both lookups fall back to a string, so an absent token arrives empty and
                        // is caught by the isEmpty check below.
                        String token = o.optString("token", o.optString("purchaseToken"));
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        } else {
                            AcknowledgePurchaseParams ackParams = new AcknowledgePurchaseParams();
                            ackParams.a = token;
                            b_2 client = (b_2) this.overlayView;
                            if (client != null) {
                                WeatherCard ackListener = new WeatherCard(11);
                                // Each failure path only reports a code through k. The
                                // acknowledgement itself runs asynchronously with a 30-second
                                // timeout, and j returning null means it could not be scheduled.
                                if (!client.b()) {
                                    client.k(w_2.a(2, 3, y_2.l));
                                } else if (TextUtils.isEmpty(ackParams.a)) {
                                    com.google.android.gms.internal.play_billing.zzb.zzk("BillingClient", "Please provide a valid purchase token.");
                                    client.k(w_2.a(26, 3, y_2.i));
                                } else if (!client.n) {
                                    client.k(w_2.a(27, 3, y_2.b));
                                } else if (client.j(new c0_2(client, ackParams, ackListener), 30000L, new DispatchTask(client, 7, ackListener, false), client.g()) == null) {
                                    client.k(w_2.a(25, 3, client.i()));
                                }
                            }
                        }
                    }

                    // The purchase is recorded whether or not its acknowledgement succeeds,
                    // because nothing here waits for it.
                    p.toString();
                    processed.add(p);
                }
            }
            BillingListener listener = (BillingListener) (Activity) this.manager;
            listener.onPurchasesUpdated(processed);
        }
    }

    public void hideOverlay() {
        if (showing) {
            FrameLayout overlay = (FrameLayout) overlayView;
            if (overlay == null) {
                createOverlayView();
                showOverlay();
            }
            if (showing) {
                try {
                    ((Method) this.hideMethod).invoke(this.tn);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (Exception ignore) {
                }
                // Cleared even when the reflective hide call failed.
                showing = false;
            }
        }
    }

    /**
     * setView must come before setupToastReflection, which copies getView() into TN.
     */
    public void showOverlay() {
        if (showing) return;
        if ((Toast) toast == null) {
            toast = new Toast((Context) context);
        }
        ((Toast) toast).setView((FrameLayout) this.overlayView);
        setupToastReflection();
        try {
            ((Method) this.showMethod).invoke(this.tn);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception ignore) {
        }
        // Set even when the reflective show call failed, so a later showOverlay call will not
        // retry.
        showing = true;
    }

    /**
     * Client state: 1 is connecting, 3 is closed, and 0 follows a failed setup so a later call can
     * retry. Failure codes are 41 for no service, 40 for a wrong package and 39 for a refused
     * bind.
     */
    public void startConnection(Runnable onBillingSetupFinished) {
        b_2 api = (b_2) this.overlayView;
        MultiRoleHolder bpApi = new MultiRoleHolder(this, 25, onBillingSetupFinished, false);

        // When already connected, the callback runs immediately with a success result.
        if (api.b()) {
            zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
            api.l(w_2.c(6));
            bpApi.onBillingFinished(y_2.k);
            return;
        }
        if (api.a != 1) {
            if (api.a != 3) {
                api.a = 1;
                zzb.zzj("BillingClient", "Starting in-app billing setup.");
                api.h = new v_2(api, bpApi);

                Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                serviceIntent.setPackage("com.android.vending");
                List<ResolveInfo> intentServices = api.e.getPackageManager().queryIntentServices(serviceIntent, 0);
                int code = 1;
                if (intentServices == null || intentServices.isEmpty()) {
                    code = 41;
                } else {
                    // Only the first resolved service is used, and it must belong to
                    // com.android.vending.
                    ServiceInfo serviceInfo = intentServices.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String className = serviceInfo.name;
                        if (packageName == null || className == null || !"com.android.vending".equals(packageName)) {
                            zzb.zzk("BillingClient", "The device doesn't have valid Play Store.");
                            code = 40;
                        } else {
                            ComponentName component = new ComponentName(packageName, className);
                            Intent explicitServiceIntent = new Intent(serviceIntent);
                            explicitServiceIntent.setComponent(component);
                            explicitServiceIntent.putExtra("playBillingLibraryVersion", api.b);
                            // Flag 1 is Context.BIND_AUTO_CREATE. On success the callback is not
                            // run here; it was handed to the connection object created above.
                            if (api.e.bindService(explicitServiceIntent, api.h, 1)) {
                                zzb.zzj("BillingClient", "Service was bonded successfully.");
                                return;
                            } else {
                                zzb.zzk("BillingClient", "Connection to Billing service is blocked.");
                                code = 39;
                            }
                        }
                    }
                }
                api.a = 0;
                zzb.zzj("BillingClient", "Billing service unavailable on device.");
                BillingResult result = y_2.c;
                api.k(w_2.a(code, 6, result));
                bpApi.onBillingFinished(result);
            } else {
                zzb.zzk("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                BillingResult result = y_2.l;
                api.k(w_2.a(38, 6, result));
                bpApi.onBillingFinished(result);
            }
        } else {
            zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
            BillingResult result = y_2.d;
            api.k(w_2.a(37, 6, result));
            bpApi.onBillingFinished(result);
        }
    }

    /**
     * The reflection lookup is repeated only when params or manager is missing. The size is
     * re-applied on every call, and show is invoked even while already showing.
     */
    public void reshowOverlay() {
        if ((Toast) toast == null) {
            toast = new Toast((Context) context);
            ((Toast) toast).setView((FrameLayout) overlayView);
        }
        if ((WindowManager.LayoutParams) params == null || (WindowManager) this.manager == null) {
            setupToastReflection();
        }
        if ((WindowManager.LayoutParams) params != null && (WindowManager) this.manager != null) {
            updateLayout();
        }
        try {
            ((Method) this.showMethod).invoke(this.tn);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception ignore) {
        }
    }

    public QuaveTroOverlay() {
    }
}
