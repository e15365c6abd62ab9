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
import androidx.core.view.b1;
import androidx.core.view.s0_2;

import app.quavetro.QuaveTroOverlay;
import app.ui2.UiUtils;
import state.ActivityStateChecker;
import compat.ReceiverCompat;
import billing.BillingListener;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class PrimeActivityShow extends AppCompatActivity implements BillingListener, com.android.billingclient.api.j,
        com.android.billingclient.api.p_2 {

    public QuaveTroOverlay mBillingManager;
    private TextView gotoPrime;

    private View rootView;
    private BroadcastReceiver mBroadcastReceiver;

    public static TextView getGotoPrime(PrimeActivityShow show) {
        return show.gotoPrime;
    }

    public static void start(Context context) {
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
            if (((com.android.billingclient.api.b_2) quaveTroOverlay.billingClient).a("fff").a == 0) {
                featureSupported = true;
            }
            if (featureSupported) {
                List arrayList = new ArrayList();
                arrayList.add("os14_prime_all");
                arrayList.add("os14_prime_settings");
                arrayList.add("os14_prime_theme_wp");
                arrayList.add("os14_prime_remove_ad");
                QuaveTroOverlay quaveTroOverlay2 = this.mBillingManager;
                List<SkuDetails> arrayList2 = new ArrayList();
                quaveTroOverlay2.getClass();
                androidx.appcompat.view.menu.g_2 queryTask = new androidx.appcompat.view.menu.g_2(quaveTroOverlay2, arrayList, this, arrayList2);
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
                androidx.media.l_2 queryTask = new androidx.media.l_2(quaveTroOverlay3, arrayList3, this);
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
        int defaultValue = androidx.activity.t_2.a;
        androidx.activity.t_2.b(this);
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
        String savedPrice = ActivityStateChecker.getSavedPrice(this, "os14_prime_all");
        if (!TextUtils.isEmpty(savedPrice)) {
            this.gotoPrime.setText(savedPrice + " VIP forever");
        }
        BroadcastReceiver broadcastReceiver = new PrimeActivityShow$4(this, 0);
        this.mBroadcastReceiver = broadcastReceiver;
        try {
            ReceiverCompat.registerReceiver((Context) this, broadcastReceiver, new IntentFilter(PrimeActivityShow.class.getName() + "com.welrovan.os14.launcher.SEND_PURCHASE_FAIL_INTENT"), 4);
        } catch (Exception unused) {
        }
        this.mBillingManager = new QuaveTroOverlay(this, this);
        this.gotoPrime.setOnClickListener(new Hotseat$3(this, 8));
        findViewById(R.id.back).setOnClickListener(new Hotseat$2(this, 11));
        View view = this.rootView;
        Workspace$25$8 rootViewListener = new Workspace$25$8(this, 7);
        WeakHashMap weakHashMap = b1.a;
        s0_2.n(view, rootViewListener);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        QuaveTroOverlay quaveTroOverlay = this.mBillingManager;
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
    public final void onProductDetailsResponse(com.android.billingclient.api.e_2 eVar, ArrayList list) {
        if (eVar.a == 0 && list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                com.android.billingclient.api.i_2 productDetails = (com.android.billingclient.api.i_2) list.get(i);
                String productId = productDetails.c;
                String price = productDetails.a().a;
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
                if (purchase.a().contains("os14_prime_all")) {
                    ActivityStateChecker.grantPrimeAll(getApplicationContext());
                } else if (purchase.a().contains("os14_prime_settings")) {
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("is_unlock_feature", true).commit();
                } else if (purchase.a().contains("os14_prime_theme_wp")) {
                    ActivityStateChecker.grantThemeWallpaper(getApplicationContext());
                } else if (purchase.a().contains("os14_prime_remove_ad")) {
                    ActivityStateChecker.grantRemoveAd(getApplicationContext());
                } else if(purchase.a().contains("os_launcher_pro_year")) {
                    disscountPrice = true;
                }
            }
        }

        ActivityStateChecker.updateProYear(this,disscountPrice);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public final void onSkuDetailsResponse(com.android.billingclient.api.e_2 e_2, ArrayList skuDetails) {
        if (e_2.a == 0 && skuDetails != null && skuDetails.size() > 0) {
            for (int i = 0; i < skuDetails.size(); i++) {
                SkuDetails skuDetail = (SkuDetails) skuDetails.get(i);
                if (skuDetail != null) {
                    String optString = skuDetail.b.optString("price");
                    runOnUiThread(new PrimeActivityShow$5(this, skuDetail, optString));
                    ActivityStateChecker.savePrice(this, skuDetail.a(), optString);
                }
            }
        }
    }
}
