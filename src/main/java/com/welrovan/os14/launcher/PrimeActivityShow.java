/*
 * Purchase screen for the prime features. onCreate shows a cached price, registers a
 * purchase-refresh receiver and creates the billing manager with this activity as its listener.
 * The setup callback queries four in-app product ids, and each price answer is posted to the UI
 * thread to relabel the buy button and is saved for the next launch. onPurchasesUpdated turns
 * owned purchases into stored unlocks, and onDestroy ends the billing connection and unregisters
 * the receiver.
 */
package com.welrovan.os14.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import app.quavetro.QuaveTroOverlay;
import app.ui2.UiUtils;
import state.ActivityStateChecker;
import compat.ReceiverCompat;
import billing.BillingListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PrimeActivityShow extends AppCompatActivity implements BillingListener, ProductDetailsResponseListener,
        SkuDetailsResponseListener {

    public QuaveTroOverlay mBillingManager;
    private TextView gotoPrime;

    private View rootView;
    private BroadcastReceiver mBroadcastReceiver;

    /**
     * Static accessor through which the price runnables reach the private button field.
     */
    public static TextView getGotoPrime(PrimeActivityShow show) {
        return show.gotoPrime;
    }

    public static void start(Context context) {
        // This screen opens only for the OS14 build flag or one of the two listed application ids.
        // Every other build is sent to ABCPrimeFeaturesPrefActivity instead.
        if (Utilities.IS_OS14_LAUNCHER || TextUtils.equals(BuildConfig.APPLICATION_ID, "com.welrovan.os.launcher") || TextUtils.equals(BuildConfig.APPLICATION_ID, "com.one.s20.launcher")) {
            Intent intent = new Intent(context, PrimeActivityShow.class);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ABCPrimeFeaturesPrefActivity.startActivity(context);
        }
    }

    @Override
    public final void onBillingClientSetupFinished() {
        QuaveTroOverlay quaveTroOverlay = this.mBillingManager;
        boolean featureSupported = false;
        if (quaveTroOverlay != null) {
            // A response code of 0 from the feature check selects the SKU-details query. Any other
            // code selects the product-details query.
            if (((BillingClient) quaveTroOverlay.overlayView).isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS).getResponseCode() == 0) {
                featureSupported = true;
            }
            if (featureSupported) {
                List arrayList = new ArrayList();
                arrayList.add("os14_prime_all");
                arrayList.add("os14_prime_settings");
                arrayList.add("os14_prime_theme_wp");
                arrayList.add("os14_prime_remove_ad");
                QuaveTroOverlay quaveTroOverlay2 = this.mBillingManager;
                quaveTroOverlay2.getClass();
                Runnable queryTask = () -> ((BillingClient) quaveTroOverlay2.overlayView).querySkuDetailsAsync(
                        SkuDetailsParams.newBuilder().setSkusList(arrayList).setType(BillingClient.ProductType.INAPP).build(), this);
                // The query runs at once only while the manager's showing flag is set. Otherwise
                // it is handed to startConnection as its argument.
                if (quaveTroOverlay2.showing) {
                    queryTask.run();
                } else {
                    quaveTroOverlay2.startConnection(queryTask);
                }
            } else {
                List arrayList3 = new ArrayList();
                arrayList3.add("os14_prime_all");
                arrayList3.add("os14_prime_settings");
                arrayList3.add("os14_prime_theme_wp");
                arrayList3.add("os14_prime_remove_ad");
                QuaveTroOverlay quaveTroOverlay3 = this.mBillingManager;
                quaveTroOverlay3.getClass();
                List<QueryProductDetailsParams.Product> products = new ArrayList<>();
                // Each id is wrapped as an INAPP product, because the product-details query takes
                // Product objects rather than plain strings.
                for (Object id : arrayList3) products.add(QueryProductDetailsParams.Product.newBuilder().setProductId((String) id)
                        .setProductType(BillingClient.ProductType.INAPP).build());
                Runnable queryTask = () -> ((BillingClient) quaveTroOverlay3.overlayView).queryProductDetailsAsync(
                        QueryProductDetailsParams.newBuilder().setProductList(products).build(), this);
                if (quaveTroOverlay3.showing) {
                    queryTask.run();
                } else {
                    quaveTroOverlay3.startConnection(queryTask);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int defaultValue = EdgeToEdgeCompat.DefaultLightScrim;
        LauncherUtils.enableEdgeToEdge(getWindow(), EdgeToEdgeCompat.SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
                EdgeToEdgeCompat.SystemBarStyle.auto(EdgeToEdgeCompat.DefaultLightScrim, EdgeToEdgeCompat.DefaultDarkScrim));
        UiUtils.enableImmersive(getWindow());
        UiUtils.setShortEdgesMode(getWindow());
        Window window = getWindow();
        window.clearFlags(201326592);
        window.getDecorView().setSystemUiVisibility(1792);
        window.addFlags(Integer.MIN_VALUE);
        window.setNavigationBarColor(Color.TRANSPARENT);
        setContentView((int) R.layout.act_prime);
        this.gotoPrime = (TextView) findViewById(R.id.goto_prime);
        this.rootView = findViewById(R.id.root_container);
        // Shows the price cached by an earlier response before any network answer arrives. The key
        // matches because the responses save prices under their product ids. This path joins with
        // one space, while the runnables use two.
        String savedPrice = ActivityStateChecker.getSavedPrice(this, "os14_prime_all");
        if (!TextUtils.isEmpty(savedPrice)) {
            this.gotoPrime.setText(savedPrice + " VIP forever");
        }
        // Mode 0 makes the receiver refresh purchases through this activity. Senders must build
        // the same action string, which is this class's name with the constant appended.
        BroadcastReceiver broadcastReceiver = new PrimeActivityShow$4(this, 0);
        this.mBroadcastReceiver = broadcastReceiver;
        try {
            ReceiverCompat.registerReceiver((Context) this, broadcastReceiver, new IntentFilter(PrimeActivityShow.class.getName() + "com.welrovan.os14.launcher.SEND_PURCHASE_FAIL_INTENT"), 4);
        } catch (Exception unused) {
        }
        // The manager is created after the receiver is registered. A broadcast handled before this
        // assignment finds it null and does nothing.
        this.mBillingManager = new QuaveTroOverlay(this, this);
        this.gotoPrime.setOnClickListener(new Hotseat$3(this, 8));
        findViewById(R.id.back).setOnClickListener(new Hotseat$2(this, 11));
        View view = this.rootView;
        Workspace$25$8 rootViewListener = new Workspace$25$8(this, 7);
        ViewCompat.setOnApplyWindowInsetsListener(view, rootViewListener);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        QuaveTroOverlay quaveTroOverlay = this.mBillingManager;
        // The null check covers the case where onCreate did not reach the manager's creation.
        if (quaveTroOverlay != null) {
            quaveTroOverlay.endConnection();
        }
        try {
            unregisterReceiver(this.mBroadcastReceiver);
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onProductDetailsResponse(BillingResult eVar, List<ProductDetails> list) {
        // Acts only on response code 0 with a non-empty list. Each product's one-time formatted
        // price is posted to the UI thread for the button and saved under its id.
        if (eVar.getResponseCode() == 0 && list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ProductDetails productDetails = list.get(i);
                String productId = productDetails.getProductId();
                String price = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                runOnUiThread(new PrimeActivityShow$6(this, productId, price));
                ActivityStateChecker.savePrice(this, productId, price);
            }
        }

    }

    @Override
    public final void onPurchasesUpdated(ArrayList purchases) {

        boolean disscountPrice = false;
        if (purchases != null) {
            for (int i = 0; i < purchases.size(); i++) {
                Purchase purchase = (Purchase) purchases.get(i);
                if (purchase.getOriginalJson().contains("os14_prime_all")) {
                    ActivityStateChecker.grantPrimeAll(getApplicationContext());
                } else if (purchase.getOriginalJson().contains("os14_prime_settings")) {
                    // commit() writes the unlock flag synchronously, before the loop goes on.
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("is_unlock_feature", true).commit();
                } else if (purchase.getOriginalJson().contains("os14_prime_theme_wp")) {
                    ActivityStateChecker.grantThemeWallpaper(getApplicationContext());
                } else if (purchase.getOriginalJson().contains("os14_prime_remove_ad")) {
                    ActivityStateChecker.grantRemoveAd(getApplicationContext());
                } else if(purchase.getOriginalJson().contains("os_launcher_pro_year")) {
                    disscountPrice = true;
                }
            }
        }

        // This runs even for a null list, and then passes false.
        ActivityStateChecker.updateProYear(this,disscountPrice);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult e_2, List<SkuDetails> skuDetails) {
        // Null entries are skipped. The price is saved under getSku(), the key that onCreate reads
        // on the next launch.
        if (e_2.getResponseCode() == 0 && skuDetails != null && skuDetails.size() > 0) {
            for (int i = 0; i < skuDetails.size(); i++) {
                SkuDetails skuDetail = (SkuDetails) skuDetails.get(i);
                if (skuDetail != null) {
                    String optString = skuDetail.getPrice();
                    runOnUiThread(new PrimeActivityShow$5(this, skuDetail, optString));
                    ActivityStateChecker.savePrice(this, skuDetail.getSku(), optString);
                }
            }
        }
    }
}
