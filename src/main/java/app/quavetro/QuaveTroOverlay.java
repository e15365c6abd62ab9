/*
 * Wraps two unrelated jobs in one class: a Google Play billing session (built by the two-argument
 * constructor) and a tinted full-screen overlay (built by getInstance), and most fields hold
 * different types depending on which job the instance does. In billing mode the client connects,
 * runs queued operations once connected, validates and acknowledges purchases, and passes them to
 * the listener Activity. In overlay mode applySchedule decides from preferences and the time of
 * day whether to show or hide a FrameLayout. It shows or hides the view by driving a Toast's
 * hidden TN object through reflection. The showing flag means "connected" for billing and
 * "visible" for the overlay.
 */
package app.quavetro;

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
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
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

import billing.BillingListener;
import billing.PendingOperation;


import weather.WeatherParser;

import tasks.SetupTask;
import app.launcher.task.ConfigInit;
import util.DisplayUtil;

public final class QuaveTroOverlay {
    /**
     * Overlay singleton created lazily by getInstance; billing instances are never stored here.
     */
    public static QuaveTroOverlay instance;
    /**
     * Last portrait overlay height in pixels, shared by all instances and reused as the landscape
     * width; 0 until a portrait layout has run.
     */
    public static int cachedOverlaySize;
    /**
     * Billing: set true by a successful connection and false on disconnect; overlay: set true by
     * showOverlay and false by hideOverlay.
     */
    public boolean showing;
    // Billing: list of verified purchases; overlay: the Toast hosting the view
    public Object toast;
    // Billing: unused list; overlay: the Toast's internal TN object
    public Object tn;
    /**
     * Overlay: the TN's show Method, left null when reflection fails so showOverlay can bail out;
     * billing: an unused list. The same holds for hideMethod with TN's hide.
     */
    public Object showMethod;
    public Object hideMethod;
    /**
     * Overlay: the application context from getInstance; billing: an unused list.
     */
    public Object context;
    // Billing: the owning Activity; overlay: the window layout params
    public Object params;
    // Billing: the purchases listener; overlay: the WindowManager
    public Object manager;
    // Billing: the billing client; overlay: the tinted FrameLayout
    public Object overlayView;
    /**
     * Filled by no code in this class.
     */
    public final java.util.ArrayList<com.android.billingclient.api.ProductDetails> productDetailsList = new java.util.ArrayList<>();

    /**
     * The listener is cast to Activity, so it must be an Activity that implements BillingListener
     * or construction throws ClassCastException.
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
        // The client's update callback goes through handlePurchases, which only forwards OK
        // results while the client is still set.
        this.overlayView = BillingClient.newBuilder(pActivity).setListener((r, list) -> handlePurchases(this, r, list))
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        // Connection starts at once; the SetupTask runs only if setup returns OK.
        startConnection(new SetupTask(this, 26));
    }

    /**
     * Maps the response code to a name and logs it as a "type" attribute on an analytics event; a
     * null result logs nothing.
     */
    public static void reportProcessingResult(QuaveTroOverlay overlay, BillingResult types) {
        if (types != null) {
            //获取 BillingResult中的响应码
            final String primitiveType = "type";
            String idString = "ERROR";

            int responseCode = types.getResponseCode();
            // Codes not listed, such as 6, keep the default name "ERROR".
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
            HashMap map = new HashMap<>(java.util.Collections.singletonMap(primitiveType, idString));
            // 统计所有支付流程里已收到响应的
            try {
                MobclickAgent.onEvent(activity, "click_pay_processing_has_resp", map);
            } catch (Exception | Error ignore) {
            }
        }
    }

    /**
     * Same mapping as reportProcessingResult but logged under the event for a purchase flow where
     * the store UI was not shown.
     */
    public static void reportNotShownResult(QuaveTroOverlay overlay, BillingResult types) {
        if (types != null) {
            //获取 BillingResult中的响应码
            final String primitiveType = "type";
            String idString = "ERROR";
            int responseCode = types.getResponseCode();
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
            HashMap map = new HashMap<>(java.util.Collections.singletonMap(primitiveType, idString));
            // 没有弹uigpui
            try {
                MobclickAgent.onEvent(activity, "click_pay_not_show_gpui_has_resp", map);
            } catch (Exception | Error ignore) {
            }
        }
    }

    /**
     * Only OK results reach processPurchases, and only while the client has not been released by
     * endConnection; every other code is dropped here.
     */
    public static void handlePurchases(QuaveTroOverlay overlay, BillingResult result, List<Purchase> purchases) {
        if (overlay.overlayView != null && result.getResponseCode() == 0) {
            overlay.processPurchases(result, purchases);
        } else {
            int responseCode = result.getResponseCode();
        }
    }

    /**
     * Turns a tint level into a warm translucent colour: higher levels give more alpha and less
     * blue.
     */
    public static int brightnessToColor(int level) {
        int alpha, r, g, b, safeLevel;
        // Clamps the level to 10..80, so inputs of 0 and 100 give the same colours as 10 and 80.
        if (level < 10) {
            safeLevel = 10;
        } else if (level > 80) {
            safeLevel = 80;
        } else {
            safeLevel = level;
        }
        float factor = safeLevel;
        // Example: level 40 gives alpha 40/80*180 = 90 and blue 60 - 40/100*60 = 36, so argb(90,
        // 200, 180, 36).
        alpha = (int) (factor / 80.0f * 180.0f);
        r = 200;
        g = 180;
        b = (int) (60.0f - factor / 100.0f * 60.0f);
        return Color.argb(alpha, r, g, b);
    }

    /**
     * Later calls return the existing instance and ignore their context argument; the instance
     * keeps only the application context.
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
     * True only when hour2:min2 is strictly later than hour1:min1, e.g. (9,30,10,0) is true while
     * equal times give false.
     */
    public static boolean isTimeBefore(int hour1, int min1, int hour2, int min2) {
        if (hour2 > hour1) {
            return true;
        }
        return hour1 == hour2 && min2 > min1;
    }

    /**
     * Does nothing unless eye protection is enabled; with timing on it hides the overlay outside
     * the window, otherwise it shows or re-lays out the overlay.
     */
    public void applySchedule() {
        Context ctx = (Context) this.context;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        boolean quaveTroEnabled = prefs.getBoolean("pref_eye_protection", false);
        if (!quaveTroEnabled) {
            return;
        }

        boolean timeToggle = WeatherParser.isTimingEnabled(ctx);
        String startTime = WeatherParser.getStartTime(ctx);
        String endTime = WeatherParser.getEndTime(ctx);

        if (timeToggle) {
            Calendar now = Calendar.getInstance();
            int nowHour = now.get(Calendar.HOUR_OF_DAY);
            int nowMin = now.get(Calendar.MINUTE);

            // Start and end must be "H:mm"-style strings; a missing colon or non-number throws
            // here.
            String[] startParts = startTime.split(":");
            int startHour = Integer.valueOf(startParts[0]);
            int startMinute = Integer.valueOf(startParts[1]);
            String[] endParts = endTime.split(":");
            int endHour = Integer.valueOf(endParts[0]);
            int endMinute = Integer.valueOf(endParts[1]);

            // Start earlier than end is a same-day window: hide before start or from end on, e.g.
            // 08:00-18:00 hides at 07:59 and at 18:00.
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
                // Overnight window, e.g. 22:00-06:00: at 12:00 now is before 22:00 and not before
                // 06:00, so hide; at 23:00 or 03:00 it stays shown.
                shouldHide = isTimeBefore(nowHour, nowMin, startHour, startMinute)
                        && !isTimeBefore(nowHour, nowMin, endHour, endMinute);
            }

            if (shouldHide) {
                hideOverlay();
                return;
            }
        }

        // Already showing means the view exists, so only the layout and show call are redone, e.g.
        // after a rotation.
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
     * Releases the client only when it is ready; otherwise the field is kept and the client stays
     * set.
     */
    public void endConnection() {
        BillingClient billingClient = (BillingClient) overlayView;
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            this.overlayView = null;
        }
    }

    public void createOverlayView() {
        this.overlayView = new FrameLayout((Context) this.context);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences((Context) this.context);
        // The preference is on a 0-255 scale and is divided by 2.55 to reach 0-100; the default 64
        // becomes 25, giving argb(56, 200, 180, 45).
        int colorLevel = prefs.getInt("pref_eye_protection_color", 64);
        ((FrameLayout) this.overlayView).setBackgroundColor(brightnessToColor((int) (colorLevel / 2.55)));
    }

    /**
     * Sizes the window past the reported display by adding status and navigation bar heights, so
     * the tint also covers the system bar areas.
     */
    public void updateLayout() {
        Context ctx = (Context) this.context;
        boolean isLandscape = ctx.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) this.manager).getDefaultDisplay().getMetrics(dm);
        if (isLandscape) {
            ((WindowManager.LayoutParams) this.params).gravity = Gravity.START;
            ((WindowManager.LayoutParams) this.params).height = WindowManager.LayoutParams.MATCH_PARENT;
            int width = cachedOverlaySize;
            // Landscape reuses the cached portrait height unless none exists or the screen is
            // wider. Example: a portrait height of 2200 + 130 nav + 80 status caches 2410; a
            // landscape width of 2200 keeps 2410.
            if (width == 0 || dm.widthPixels > width) {
                width = dm.widthPixels + DisplayUtil.getStatusBarHeight(ctx) + DisplayUtil.getNavigationBarHeight(ctx.getResources());
            }
            ((WindowManager.LayoutParams) this.params).width = width;
        } else {
            ((WindowManager.LayoutParams) this.params).gravity = Gravity.TOP;
            ((WindowManager.LayoutParams) this.params).width = WindowManager.LayoutParams.MATCH_PARENT;
            ((WindowManager.LayoutParams) this.params).height = dm.heightPixels + DisplayUtil.getNavigationBarHeight(ctx.getResources()) + DisplayUtil.getStatusBarHeight(ctx);
            cachedOverlaySize = ((WindowManager.LayoutParams) this.params).height;
        }
    }

    /**
     * Must run after the Toast has its view. Any failure, including a missing hidden field or a
     * failed cast, leaves showMethod null and aborts the show.
     */
    public void setupToastReflection() {
        Context ctx = (Context) this.context;
        try {
            // The Toast's hidden TN object shows and hides the view and owns the window params
            Field mTNField = ((Toast) this.toast).getClass().getDeclaredField("mTN");
            mTNField.setAccessible(true);
            this.tn = mTNField.get((Toast) this.toast);
            this.showMethod = this.tn.getClass().getMethod("show");
            this.hideMethod = this.tn.getClass().getMethod("hide");
            // From here on the overlay fields hold real window objects, replacing whatever the
            // constructor stored.
            this.manager = (WindowManager) ctx.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            Field mParamsField = this.tn.getClass().getDeclaredField("mParams");
            mParamsField.setAccessible(true);
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) mParamsField.get(this.tn);
            this.params = layoutParams;
            // Not touchable and not focusable, so all input passes through the tint to the apps
            // beneath.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            // Only this branch sets FLAG_DIM_BEHIND, and dimAmount has effect only with that flag,
            // so the brightness preference dims only on these devices.
            if (DisplayUtil.isLegacyDevice) {
                layoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            }
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
            ((WindowManager.LayoutParams) this.params).dimAmount = prefs.getFloat("pref_eye_protection_brightness", 0.0f);
            updateLayout();
            Field mNextViewField = this.tn.getClass().getDeclaredField("mNextView");
            mNextViewField.setAccessible(true);
            // TN attaches whatever mNextView holds when show runs, so this hands it the overlay
            // view.
            mNextViewField.set(this.tn, ((Toast) this.toast).getView());
        } catch (Exception e) {
            e.printStackTrace();
            this.showMethod = null;
        }
    }

    public void purchase(String productId) {
        runAfterConnect(productId);
    }

    /**
     * While connected the operation runs at once; otherwise it waits for the new connection's OK
     * result, and on failure it is never run.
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
     * Appends to the list in the toast field, which this method does not clear, so the listener
     * receives all purchases accepted so far, even when the update list is null.
     */
    public void processPurchases(BillingResult result, List<Purchase> pPurchases) {
        if (result.getResponseCode() == 0) {
            ArrayList processed = (ArrayList) this.toast;
            if (pPurchases != null) {
                for (Purchase p : pPurchases) {
                    boolean isValid;
                    try {
                        // Purchases whose signature check fails or throws IOException are skipped
                        // and never reach the listener.
                        isValid = ConfigInit.validatePurchase(p.getOriginalJson(), p.getSignature());
                    } catch (IOException e) {
                        Log.e("BillingManager", "Got an exception trying to validate a purchase: " + e);
                        isValid = false;
                    }
                    if (!isValid) {
                        p.toString();
                        continue;
                    }
                    // purchaseState 4 is pending, anything else counts as purchased
                    int state = p.getPurchaseState();
                    // Only state 1 purchases not yet acknowledged are acknowledged; all other
                    // valid purchases are added without it.
                    if (state == 1 && !p.isAcknowledged()) {
                        String token = p.getPurchaseToken();
                        if (token == null) {
                            // A null token aborts the whole loop, and the listener is not called
                            // for this update.
                            throw new IllegalArgumentException("Purchase token must be set");
                        } else {
                            AcknowledgePurchaseParams ackParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                            BillingClient client = (BillingClient) this.overlayView;
                            if (client != null) {
                                // The acknowledgement runs asynchronously; its result only goes to the listener.
                                client.acknowledgePurchase(ackParams, new WeatherCard(11));
                            }
                        }
                    }

                    p.toString();
                    processed.add(p);
                }
            }
            // The listener stored at construction is cast back to BillingListener; it must
            // implement that interface.
            BillingListener listener = (BillingListener) (Activity) this.manager;
            listener.onPurchasesUpdated(processed);
        }
    }

    /**
     * Does nothing unless showing; with no view, one is built and shown first and then hidden by
     * the TN hide call.
     */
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
                // Cleared even when the hide call threw, so the next applySchedule takes the show
                // path again.
                showing = false;
            }
        }
    }

    /**
     * The Toast is only a carrier: reflection pulls out its TN and params, and calling TN.show
     * adds the view as a window.
     */
    public void showOverlay() {
        if (showing) return;
        if ((Toast) toast == null) {
            toast = new Toast((Context) context);
        }
        ((Toast) toast).setView((FrameLayout) this.overlayView);
        setupToastReflection();
        // Reflection failed, so showing stays false and the next applySchedule retries the whole
        // setup.
        if (this.showMethod == null) return;
        try {
            ((Method) this.showMethod).invoke(this.tn);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception ignore) {
        }
        // Set even when invoke threw, since only reflection failure returns early.
        showing = true;
    }

    /**
     * On success showing is set and onBillingSetupFinished runs. When that is a PendingOperation,
     * the purchase-fail broadcast is sent as well, whatever the result.
     */
    public void startConnection(Runnable onBillingSetupFinished) {
        BillingClient api = (BillingClient) this.overlayView;
        api.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // Only an OK setup marks the client connected and runs the queued callback.
                if (result.getResponseCode() == 0) {
                    showing = true;
                    onBillingSetupFinished.run();
                }
                if (onBillingSetupFinished instanceof PendingOperation && params != null) {
                    ((Activity) params).sendBroadcast(new Intent(params.getClass().getName()
                            + "com.welrovan.os14.launcher.SEND_PURCHASE_FAIL_INTENT").setPackage("com.welrovan.os14.launcher"));
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A later runAfterConnect will start a new connection because showing is now
                // false.
                showing = false;
            }
        });
    }

    /**
     * Leaves showing unchanged and refreshes the size for the current orientation before showing
     * again.
     */
    public void reshowOverlay() {
        if ((Toast) toast == null) {
            toast = new Toast((Context) context);
            ((Toast) toast).setView((FrameLayout) overlayView);
        }
        // Reflection is redone only when the window params or manager were never obtained.
        if ((WindowManager.LayoutParams) params == null || (WindowManager) this.manager == null) {
            setupToastReflection();
        }
        if ((WindowManager.LayoutParams) params != null && (WindowManager) this.manager != null) {
            updateLayout();
        }
        // If reflection had failed, showMethod is null and the resulting NullPointerException is
        // swallowed by the last catch.
        try {
            ((Method) this.showMethod).invoke(this.tn);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception ignore) {
        }
    }

    /**
     * Used only by getInstance for overlay mode; no billing client or lists are created.
     */
    public QuaveTroOverlay() {
    }
}
