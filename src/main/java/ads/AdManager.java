/*
 * Builds the app's list of full-screen ad slots from the JSON config held in AdGate, picks and
 * shows slots, and keeps daily ad counters. getInstance returns a placeholder EmptyAdManager until
 * managerReady is set, and then creates one cached instance. The constructor starts a background
 * config refresh when the cache is stale, fills ads, adsById and adsByPlace through loadConfig,
 * rolls the daily counters over, and reads the request, show and click caps. The picker methods
 * scan ads in order for a loaded slot of the wanted kind and post staggered load calls for slots
 * that are not ready. showAd then hands the chosen slot to the AdMob, Facebook or zmob display
 * path. Static fields hold the singleton, the main handler, the application and the caps that
 * every caller shares.
 */
package ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.da.config.activity.AppRecommendActivity;
import com.facebook.ads.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.MobileAds;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig;
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;
import com.welrovan.theme.store.SimpleStoreActivity;

import adconfig.AdGate;
import adconfig.AdInfo;
import adconfig.ConfigLoadTask;
import app.callbacks2.StartupTask;
import app.ui2.AdProvider;
import app.colors.BackgroundExecutor;
import app.theme.util.LiveEffectHelper;
import config.AdConfigs;
import prefs.PreferenceHelper;
import app.launcher.task.ConfigInit;
import tasks.BackgroundTaskRunner;
import theme.ThemePaths;

import java.util.Objects;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdManager implements AdProvider {

    /**
     * Daily caps stay 0 until the constructor reads them from damixgg_pref.
     */
    public static int adClickMax = 0;
    public static int adReqMax = 0;
    public static int adShowMax = 0;
    /**
     * Cached singleton; getInstance fills it only after a constructor run that does not throw.
     */
    public static AdManager instance;
    /**
     * getInstance only logs when this is false; a false value does not block creation.
     */
    public static boolean initCalled = false;
    /**
     * getInstance hands out EmptyAdManager while this is false; the constructor sets it true as
     * its last step.
     */
    public static boolean managerReady = false;
    /**
     * Taken from the first constructor's context while still null; AdLoadTask passes it to load.
     */
    public static Application application;
    /**
     * Main-looper handler made by the constructor; the pickers and preloadAds post delayed load
     * calls through it, and preloadAds needs it to be non-null.
     */
    public static Handler mainHandler;

    /**
     * initAds returns this as it stands, without waiting for the config task it may start.
     */
    public static boolean ready;
    /**
     * While true, initAds starts no further ConfigLoadTask.
     */
    public static boolean configLoaded;
    public static boolean requestEnabled = true;
    public static boolean showEnabled = false;


    public static boolean loadOnStart = true;

    /**
     * Starts a mode-1 config task unless the config is already loaded. On the main thread the task
     * runs later, so the returned ready value does not yet reflect it.
     */
    public static boolean initAds(Context ctx) {
        if (!configLoaded) {
            ConfigLoadTask task = new ConfigLoadTask(ctx, 1);
            // on the main thread the task is handed to the background executor, elsewhere it runs inline
            if (Looper.myLooper() == Looper.getMainLooper()) {
                BackgroundExecutor.execute(task);
            } else {
                task.run();
            }
        }
        return ready;
    }

    /**
     * A null context or a missing key both give 0.
     */
    public static int getPrefInt(Context context, String key) {
        if (context == null) return 0;
        return context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).getInt(key, 0);
    }



    /**
     * Fallback app id for MobileAds; a non-empty ad_g_appid in the config takes its place, and
     * when both are empty initialization is skipped.
     */
    public static String defaultAppId = "";
    /**
     * Set by the first initialization attempt, whether it fails or is skipped.
     */
    public boolean mobileAdsInitialized;
    /**
     * Maps ad_place to that place's slots in config order. An empty map makes the constructor and
     * the preload methods call loadConfig, and showRewardAd reads the reward_1 and reward_2 lists.
     */
    public final HashMap adsByPlace = new HashMap();
    /**
     * Keeps the first slot seen for each pid; a later slot with the same pid points to it through
     * duplicateOf.
     */
    public final HashMap adsById = new HashMap();
    /**
     * All accepted slots, reordered by priority after parsing; the pickers scan them in this
     * order.
     */
    public final ArrayList ads = new ArrayList();
    /**
     * Holds ad_priority_source; "0" keeps config order.
     */
    public String priority = "0";
    public final LinkedList pendingQueue = new LinkedList();

    /**
     * Leaves every list empty and runs none of the setup that the context constructor does.
     */
    public AdManager() {
    }

    public AdManager(Context context) {
        // Keeps the first application seen; later instances do not replace it.
        if (application == null) {
            Context appContext = context.getApplicationContext();
            if (appContext instanceof Application) {
                application = (Application) appContext;
            }
        }

        HashMap configMap = AdConfigs.configs;
        Context applicationContext = context.getApplicationContext();

        // 检查缓存文件是否过期
        long lastRequestTime = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).
                getLong("last_req_times", -1);
        // With no external cache dir, the staleness check is skipped and no refresh starts.
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir != null) {
            File cacheDir = new File(externalCacheDir, "da_cache");
            File cacheFile = new File(cacheDir, "da_mix.json");
            // 检查缓存文件是否存在，或者上次请求时间是否已超过12小时
            if (!cacheFile.exists() || System.currentTimeMillis() - lastRequestTime > 12 * 60 * 60 * 1000) {
                // The refresh runs in mode 4 on the background runner, and construction does not
                // wait for it.
                BackgroundTaskRunner.execute(new ConfigLoadTask(applicationContext, 4), null);
            }
        }


        // A new handler replaces any earlier one; StartupTask(3) runs on the main thread 5 seconds
        // later.
        mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.postDelayed(new StartupTask(3), 5000);
        // A new instance always has an empty map here, so loadConfig parses whatever config AdGate
        // holds now. A JSONException only prints a stack trace and leaves the manager with no
        // slots.
        if (adsByPlace.size() == 0) {
            try {
                loadConfig(context);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ConfigInit.init(context);

        // report and reset the daily ad counters when the day changes
        SharedPreferences uploadPref = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        int uploadDay = uploadPref.getInt("upload_current_day", 0);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // On a first run, today's day of year is only recorded; no report is sent.
        if (uploadDay == 0) {
            PreferenceHelper.getInstance(context).saveInt(today, "damixgg_pref", "upload_current_day");
        } else if (today != uploadDay) {
            uploadPref = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
            String reqFilled = "" + uploadPref.getInt("daily_req_ad_filled", 0);
            uploadPref = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
            String reqNotFilled = "" + uploadPref.getInt("daily_req_ad_no_filled", 0);
            uploadPref = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
            String showAd = "" + uploadPref.getInt("daily_show_ad", 0);
            uploadPref = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
            String clickAd = "" + uploadPref.getInt("daily_click_ad", 0);
            ThemePaths.report(context, "ad_req_filled_para", reqFilled);
            ThemePaths.report(context, "ad_req_no_filled_para", reqNotFilled);
            ThemePaths.report(context, "ad_show_para", showAd);
            ThemePaths.report(context, "ad_click_para", clickAd);
            PreferenceHelper persistence = PreferenceHelper.getInstance(context);
            persistence.putInt(today, "damixgg_pref", "upload_current_day");
            persistence.remove("damixgg_pref", "daily_click_ad");
            persistence.remove("damixgg_pref", "daily_show_ad");
            persistence.remove("damixgg_pref", "daily_req_ad_no_filled");
            persistence.remove("damixgg_pref", "daily_req_ad_filled");
            persistence.commit("damixgg_pref");
        }
        SharedPreferences configPref = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        // Each cap uses its stored value when the key exists, even 0, and otherwise its default:
        // 200 requests, 80 shows, 20 clicks.
        adReqMax = configPref.contains("ad_req_max") ? configPref.getInt("ad_req_max", 200) : 200;
        configPref = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        adShowMax = configPref.contains("ad_show_max") ? configPref.getInt("ad_show_max", 80) : 80;
        configPref = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        adClickMax = configPref.contains("ad_click_max") ? configPref.getInt("ad_click_max", 20) : 20;
        // The result of initAds is ignored here; the call only may start another config task.
        initAds(context);
        // Set last, so a constructor that throws earlier leaves it as it was.
        AdManager.managerReady = true;
    }


    public static AdManager getInstance(Context context) {
        if (!AdManager.initCalled) {
            // Only a warning: a false initCalled does not stop the call.
            Log.e("AdBean", "需要先调用initAdManager方法");
            Log.e("AdBean", "需要先调用initAdManager方法");
            Log.e("AdBean", "需要先调用initAdManager方法");
            Log.e("AdBean", "需要先调用initAdManager方法");
            Log.e("AdBean", "需要先调用initAdManager方法");
        }
        if (!AdManager.managerReady) return new EmptyAdManager();
        if (instance != null) return instance;

        try {
            AdManager adManager = new AdManager(context);
            instance = adManager;
            return AdManager.instance;
        } catch (Exception ignored) {
            return new EmptyAdManager();
        }
    }

    /**
     * Returns the first loaded reward_interstitial slot, or null; when gate is false the
     * AdGate.canShow check is skipped. Each unloaded match before it gets a delayed load at 2 s, 4
     * s, 6 s and so on, and slots after the returned one are not touched.
     */
    public AdBean getRewardInterstitialAd(ContextWrapper ctx, boolean gate) {
        ArrayList adList = ads;
        Handler handler;
        if (adList.size() > 0 && (!gate || AdGate.canShow(ctx))) {
            int i = 1;
            for (int i2 = 0; i2 < adList.size(); i2++) {
                AdBean ad = (AdBean) adList.get(i2);
                if (Objects.equals(ad.type, "reward_interstitial")) {
                    if (ad.isLoaded()) {
                        return ad;
                    } else {
                        handler = mainHandler;
                        if (handler != null) {
                            handler.postDelayed(() -> ad.load(ctx), i * 2000);
                        }
                        i++;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same scan as getRewardInterstitialAd, but only for interstitial slots whose place is
     * setting, and always gated by AdGate.canShow.
     */
    public AdBean getSettingInterstitialAd(SimpleStoreActivity activity) {
        Handler handler;
        ArrayList adList = ads;
        if (adList.size() != 0 && AdGate.canShow(activity)) {
            int i = 1;
            for (int i2 = 0; i2 < adList.size(); i2++) {
                AdBean ad = (AdBean) adList.get(i2);
                if (Objects.equals(ad.type, "interstitial") && Objects.equals(ad.place, "setting")) {
                    if (ad.isLoaded()) {
                        return ad;
                    } else {
                        handler = mainHandler;
                        if (handler != null) {
                            handler.postDelayed(() -> ad.load(activity), i * 2000);
                        }
                        i++;
                    }
                }
            }
        }
        return null;
    }

    /**
     * A loaded admob or fb interstitial is returned at once. Loaded zmob slots are only
     * remembered, the last one winning, and any other slot, even a loaded one of another type,
     * gets a delayed load. For [admob interstitial unloaded, zmob loaded, fb interstitial loaded],
     * the admob slot gets a load at 2 s, the zmob slot is stored and the fb slot is returned.
     */
    public AdBean pickInterstitialAd(Activity activity) {
        Handler handler;
        ArrayList adList = ads;
        if (adList.size() > 0 && AdGate.canShow(activity)) {
            int i = 1;
            int j = 0;
            AdBean zmobAd = null;
            for (int i2 = 0; i2 < adList.size(); i2++) {
                j = i;
                AdBean ad = (AdBean) adList.get(i2);
                if (Objects.equals(ad.source, "zmob")) {
                    if (ad.isLoaded()) {
                        zmobAd = ad;
                        // a loaded zmob ad does not advance the retry delay
                        continue;
                    } else {
                        handler = mainHandler;
                        if (handler != null) {
                            handler.postDelayed(() -> ad.load(activity), j * 2000);
                        }
                    }
                } else if ((Objects.equals(ad.source, "admob") || Objects.equals(ad.source, "fb")) && Objects.equals(ad.type, "interstitial") && ad.isLoaded()) {
                    return ad;
                } else {
                    handler = mainHandler;
                    if (handler != null) {
                        handler.postDelayed(() -> ad.load(activity), j * 2000);
                    }
                }
                i = j + 1;
            }
            if (zmobAd != null) {
                // With the default factor of 20, nextInt(20) == 0 gives a 1-in-20 chance to return
                // the zmob slot; a factor of 0 or less never returns it.
                int randomFactor = activity.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).getInt("ad_ourapp_showout_ramdon_factor", 20);
                if (randomFactor > 0 && new Random().nextInt(randomFactor) == 0) {
                    return zmobAd;
                }
            }
        }
        return null;
    }

    /**
     * Starts a mode-0 config task in the background and then parses the config AdGate holds at
     * that moment, so text fetched by that task may only be seen on a later call.
     */
    public final void loadConfig(Context context) throws JSONException {
        BackgroundExecutor.execute(new ConfigLoadTask(context, 0));
        String configJson;
        String appId;
        JSONArray adsArray;
        AdBean adBean;
        // Only the read of configJson is under AdGate.lock; parsing runs outside it.
        synchronized (AdGate.lock) {
            configJson = AdGate.configJson;
        }

        appId = defaultAppId;
        if (!TextUtils.isEmpty(configJson)) {
            try {
                // A failure here is only logged; the same text is parsed again below, and there
                // the JSONException propagates.
                JSONObject jsonConfig = new JSONObject(configJson);
                String adGAppId = jsonConfig.optString("ad_g_appid");
                if (!TextUtils.isEmpty(adGAppId)) {
                    appId = adGAppId;
                }
            } catch (Exception ignored) {
                Log.e("AdBean", "Failed to parse ad config for app ID: " + ignored.getMessage());
            }
        }

        // Runs at most once per instance and only while admobEnabled; with no app id the flag is
        // still set, so initialization is not retried.
        if (!mobileAdsInitialized && AdManager2.admobEnabled) {
            if (!TextUtils.isEmpty(appId)) {
                try {
                    InitializationConfig config = new InitializationConfig.Builder(appId).build();
                    MobileAds.initialize(context.getApplicationContext(), config, new MobileAdsInitListener());
                } catch (Exception ignored) {
                    Log.e("AdBean", "MobileAds initialization failed: " + ignored.getMessage());
                }
            }
            this.mobileAdsInitialized = true;
        }

        int i = 0;
        if (!TextUtils.isEmpty(configJson)) {
            JSONObject configObj = new JSONObject(configJson);
            // A missing key gives an empty string. That is not "0" and matches no sort rule, so
            // config order is kept.
            this.priority = configObj.optString("ad_priority_source");
            // Keys are tried in the order vo, ads_v3, ads_v2, ads and the first non-empty one
            // wins. If none has a value, the method returns before the priority step and adds no
            // slots.
            String adsJson = configObj.optString("vo");
            if (TextUtils.isEmpty(adsJson)) {
                // 解析广告信息
                adsJson = configObj.optString("ads_v3");
            }
            if (TextUtils.isEmpty(adsJson)) adsJson = configObj.optString("ads_v2");
            if (TextUtils.isEmpty(adsJson)) adsJson = configObj.optString("ads");
            if (TextUtils.isEmpty(adsJson)) return;
            // optString returns the array as text, so it is parsed again here.
            adsArray = new JSONArray(adsJson);
            for (; i < adsArray.length(); ++i) {
                JSONObject adObj = adsArray.optJSONObject(i);
                // Entries that are not JSON objects are skipped.
                if (adObj != null) {
                    String adPlace = adObj.optString("ad_place");
                    String adSource = adObj.optString("ad_source");
                    String adType = adObj.optString("ad_type");
                    String adPid = adObj.optString("ad_pid");
                    adObj.optInt("ad_req_tongyi", 1);
                    String adPid2 = adObj.optString("ad_pid_2");
                    // For admob, every _ in both ids becomes /; for example x_y_z becomes x/y/z.
                    if (Objects.equals(adSource, "admob")) {
                        adPid = adPid.replace("_", "/");
                        adPid2 = adPid2.replace("_", "/");
                    }

                    // A zmob slot stores ad_pid as an integer count and starts with an empty apps
                    // list; a pid that is not numeric drops the slot.
                    if (Objects.equals(adSource, "zmob")) {
                        adBean = new ZmobAd();
                        ((ZmobAd) adBean).count = 0;
                        ((ZmobAd) adBean).apps = new ArrayList();
                        adBean.pid = adPid;
                        try {
                            ((ZmobAd) adBean).count = Integer.parseInt(adPid);
                            adBean.source = adSource;
                            adBean.place = adPlace;
                            adBean.type = adType;
                        } catch (Exception ignored) {
                            adBean = null;
                        }
                    } else {
                        // Other sources need a non-empty source, pid, place and type, and a pid
                        // other than "0". Only admob and fb are built; any other source is
                        // skipped.
                        if (!TextUtils.isEmpty(adSource) && !TextUtils.isEmpty(adPid) && !TextUtils.isEmpty(adPlace) && !TextUtils.isEmpty(adType) && !Objects.equals(adPid, "0")) {
                            if (Objects.equals(adSource, "admob")) {
                                adBean = new AdManager2();
                            } else if (Objects.equals(adSource, "fb")) {
                                adBean = new FacebookAd();
                            } else {
                                continue;
                            }
                            adBean.pid = adPid;
                            // ad_pid_2 becomes the backup id unless it is empty or "0".
                            if (!TextUtils.isEmpty(adPid2) && !Objects.equals(adPid2, "0")) {
                                adBean.backupPid = adPid2;
                            }
                            adBean.source = adSource;
                            adBean.place = adPlace;
                            adBean.setType(adType);
                        } else {
                            adBean = null;
                        }
                    }

                    // banner and native_banner slots are dropped. So are admob slots while
                    // admobEnabled is off, and fb slots when the package name is in a fixed list.
                    if (adBean != null && !Objects.equals("banner", adBean.type) && !Objects.equals("native_banner", adBean.type)) {
                        if (!AdManager2.admobEnabled && Objects.equals("admob", adBean.source)) {
                            continue;
                        }

                        String pkgName = context.getPackageName();
                        if ((Objects.equals(pkgName, "launcher.super.p.launcher") || Objects.equals(pkgName, "com.s9launcher.galaxy.launcher") || Objects.equals(pkgName, "com.s10launcher.galaxy.launcher") || Objects.equals(pkgName, "com.model.x.launcher") || Objects.equals(pkgName, "com.model.s10.launcher") || Objects.equals(pkgName, "com.model.creative.launcher")) && Objects.equals("fb", adBean.source)) {
                            continue;
                        }
                        // The process name is looked up by pid. A name that differs from the
                        // package or is not found drops the slot; a missing ActivityManager or an
                        // exception during lookup keeps it.
                        if (Objects.equals("app_open", adBean.type)) {
                            try {
                                String processName = null;
                                int myPid = android.os.Process.myPid();
                                ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                                if (activityManager == null) {
                                    processName = context.getPackageName();
                                } else {
                                    List processList = activityManager.getRunningAppProcesses();
                                    if (processList != null) {
                                        Iterator processIter = processList.iterator();
                                        while (true) {
                                            if (!processIter.hasNext()) {
                                                break;
                                            }
                                            ActivityManager.RunningAppProcessInfo processInfo = (ActivityManager.RunningAppProcessInfo) processIter.next();
                                            if (processInfo.pid == myPid) {
                                                processName = processInfo.processName;
                                                break;
                                            }
                                        }
                                    }
                                }
                                // app open ads are only kept in the main process
                                if (!Objects.equals(processName, context.getPackageName())) {
                                    continue;
                                }
                            } catch (Exception ignored) {
                            }
                        }
                        // Each accepted slot goes into ads and its place list even when its pid
                        // repeats; only adsById keeps the first one.
                        ads.add(adBean);
                        AdBean existingAd = (AdBean) adsById.get(adBean.pid);
                        if (existingAd != null) {
                            adBean.duplicateOf = existingAd;
                        } else {
                            adsById.put(adBean.pid, adBean);
                        }

                        ArrayList arrayList = (ArrayList) adsByPlace.get(adPlace);
                        if (arrayList == null) {
                            arrayList = new ArrayList();
                            adsByPlace.put(adPlace, arrayList);
                        }
                        arrayList.add(adBean);
                    }
                }
            }
        }

        // Reordering needs two or more slots and a priority other than "0".
        if (ads.size() > 1) {
            if (Objects.equals(priority, "0")) return;
            if (Objects.equals(priority, "admob") || Objects.equals(priority, "fb")) {
                // Collections.sort is stable, so slots the comparator ranks equal keep config
                // order.
                Collections.sort(ads, new AdPriorityComparator(this, 0));
            } else if (Objects.equals(priority, "admob_fb") || Objects.equals(priority, "fb_admob")) {
                // Interleaves the two sources. With admob_fb, admob [A1, A2, A3] and fb [F1], the
                // result is A1, F1, A2, A3, followed by zmob and other slots in config order.
                boolean isAdmobFirst = Objects.equals(priority, "admob_fb");
                ArrayList<AdBean> admobAds = new ArrayList();
                ArrayList<AdBean> fbAds = new ArrayList();
                ArrayList<AdBean> otherAds = new ArrayList();

                for (int i2 = 0; i2 < ads.size(); ++i2) {
                    adBean = (AdBean) ads.get(i2);
                    if (TextUtils.equals("fb", adBean.source)) {
                        // group into facebook group
                        fbAds.add(adBean);
                    } else if (TextUtils.equals("admob", adBean.source)) {
                        // group into admob group
                        admobAds.add(adBean);
                    } else {
                        // group into other group
                        otherAds.add(adBean);
                    }
                }

                // ads is cleared only once the three groups hold every slot, so none is lost.
                ads.clear();
                for (i = 0; i < Math.max(admobAds.size(), fbAds.size()); ++i) {
                    if (isAdmobFirst) {
                        if (i < admobAds.size()) ads.add(admobAds.get(i));
                        if (i < fbAds.size()) ads.add(fbAds.get(i));
                    } else {
                        if (i < fbAds.size()) ads.add(fbAds.get(i));
                        if (i < admobAds.size()) ads.add(admobAds.get(i));
                    }
                }

                ads.addAll(otherAds);
            }
        }
    }

    /**
     * Shows the given slot, or the one pickInterstitialAd chooses when it is null. AdGate records
     * a show only after a display call is made. Non-interstitial admob or fb slots, missing ad
     * objects and unknown sources return without showing anything.
     */
    public void showAd(AdBean ad, Activity activity, ViewGroup container) {
        AdBean adToShow = ad;
        if (adToShow == null) {
            adToShow = pickInterstitialAd(activity);
        }
        Objects.toString(adToShow);
        if (adToShow != null) {
            String adSource = adToShow.source;
            switch (adSource) {
                case "admob":
                    if ("interstitial".equals(adToShow.type)) {
                        com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd admobInterstitial = (com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd) adToShow.getAd();
                        if (admobInterstitial != null) {
                            admobInterstitial.show(activity);
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                case "fb":
                    if (Objects.equals("interstitial", adToShow.type)) {
                        Object fbObj = adToShow.getAd();
                        if (fbObj instanceof InterstitialAd) {
                            ((InterstitialAd) fbObj).show();
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                case "zmob":
                    ZmobAd zmobAd = (ZmobAd) adToShow;
                    // A zmob slot shows nothing without a container.
                    if (container == null) {
                        return;
                    }
                    if (zmobAd.apps.size() > 0 && zmobAd.count > 0) {
                        AdInfo adInfo = null;
                        // The index is random below the smaller of count and the number of apps;
                        // count 3 with 5 apps gives 0 to 2.
                        int i = new Random().nextInt(Math.min(zmobAd.count, zmobAd.apps.size()));
                        if (i < zmobAd.apps.size()) {
                            adInfo = (AdInfo) zmobAd.apps.get(i);
                        } else {
                            adInfo = (AdInfo) zmobAd.apps.get(0);
                        }

                        // An app with an empty package name shows nothing. Otherwise the
                        // recommendation screen opens in a new task with the AdInfo as extra_data.
                        if (!TextUtils.isEmpty(adInfo.packageName)) {
                            Intent intent = new Intent(activity, AppRecommendActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("extra_data", adInfo);
                            activity.startActivity(intent);
                            AdGate.recordShow(activity);
                            break;
                        }
                    }
                    return;
                default:
                    return;
            }

            AdGate.recordShow(activity);

        }
    }

    /**
     * Tries only the first slot of reward_1 and then of reward_2, showing it if loaded. Returns
     * false when ads is empty or neither first slot is loaded.
     */
    public boolean showRewardAd(Activity activity, AdCallback listener) {
        if (LiveEffectHelper.isEmpty(ads)) return false;
        HashMap m = adsByPlace;
        List list = (List) m.get("reward_1");
        if (LiveEffectHelper.isNotEmpty(list)) {
            AdBean adBean = (AdBean) list.get(0);
            if (adBean.isLoaded()) {
                return adBean.showReward(activity, listener);
            }
        }
        list = (List) m.get("reward_2");
        if (LiveEffectHelper.isNotEmpty(list)) {
            AdBean adBean = (AdBean) list.get(0);
            if (adBean.isLoaded()) {
                return adBean.showReward(activity, listener);
            }
        }
        return false;
    }

    /**
     * For an AdManager2 slot with admobEnabled and a rewardedInterstitialAd present, stores the
     * callback, sets loadTime to -1 and shows the ad, passing the reward on to onAdReward. Returns
     * the slot even when nothing was shown, and null for any other slot type.
     */
    public AdBean showRewardedInterstitial(AdBean adBean, Activity activity, AdCallback callback) {
        if (adBean instanceof AdManager2) {
            AdManager2 admobAd = (AdManager2) adBean;
            boolean check = AdManager2.admobEnabled;
            if (check) {
                RewardedInterstitialAd rewardedInterstitialAd = ((AdManager2) adBean).rewardedInterstitialAd;
                if (rewardedInterstitialAd != null) {
                    admobAd.listener = callback;
                    admobAd.loadTime = -1L;
                    rewardedInterstitialAd.show(activity, reward -> callback.onAdReward());
                }
            }
            return adBean;
        }
        return null;
    }


    /**
     * Schedules a load for each unloaded slot at 0 s, 2 s, 4 s and so on; loaded slots take no
     * delay step, unlike the pickers, whose first delay is 2 s.
     */
    public void preloadAds(Context context) {
        if (adsByPlace.isEmpty()) {
            try {
                loadConfig(context);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (!ads.isEmpty()) {
            int i = 0;
            for (int i2 = 0; i2 < ads.size(); i2++) {
                AdBean ad = (AdBean) ads.get(i2);
                if (!ad.isLoaded()) {
                    mainHandler.postDelayed(() -> ad.load(context), i * 2000);
                    i++;
                }
            }
        }
    }

    public void preloadOnStartup(Context context) {
        if (adsByPlace.size() == 0) {
            try {
                loadConfig(context);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        SharedPreferences preferences = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        // A missing request_ad_at_startup_f counts as true, so preloading happens unless false is
        // stored.
        if (preferences.contains("request_ad_at_startup_f") ? preferences.getBoolean("request_ad_at_startup_f", true) : true) {
            preloadAds(context);
        }
    }

    /**
     * Adds one to the int under the key, reading an absent key as 0, so the first call stores 1; a
     * null application is ignored.
     */
    public static void incrementDailyCount(Application context, String str) {
        if (context == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        PreferenceHelper persistence = PreferenceHelper.getInstance(context);
        persistence.saveInt(preferences.getInt(str, 0) + 1, "damixgg_pref", str);
    }
}
