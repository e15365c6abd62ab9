/*
 * Launcher start-up work, chosen by task id. Id 0 only hands id 1 to BackgroundExecutor. Id 1
 * creates the ad manager if needed, preloads start-up ads and an interstitial. Any other id turns
 * a ranked package list into launchable components and replaces the shared common-apps list.
 */
package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.pm.ResolveInfo;

import com.welrovan.os14.launcher.util.FileUtil;
import com.welrovan.os14.launcher.util.UIUtil;

import app.ads2.IronSourceAdListener;
import app.colors.BackgroundExecutor;
import ads.AdManager;

import java.util.ArrayList;
import java.util.List;

public final class LauncherDeferredTask implements Runnable {
    public final int taskId;
    public final Launcher launcher;

    public LauncherDeferredTask(Launcher launcher, int taskId) {
        this.taskId = taskId;
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        switch (taskId) {
        case 0: {
            Launcher l = launcher;
            // The ad work of id 1 is passed to BackgroundExecutor instead of running here.
            BackgroundExecutor.execute(new LauncherDeferredTask(l, 1));
        } break;
        case 1: {
            Launcher l = launcher;
            if (!UIUtil.isPrimeAdRemove(l)) {
                // The instance is only created when none exists. A constructor failure is ignored,
                // and getInstance is still called below.
                if (AdManager.instance == null) {
                    try {
                        AdManager.instance = new AdManager(l);
                        AdManager.initCalled = true;
                    } catch (Exception ignored) {}
                }
                AdManager.getInstance(l).preloadOnStartup(l);
            }
            // The interstitial preload runs whether or not ads are removed for prime users.
            IronSourceAdListener.getInstance().preLoadInterstitial();
        } break;
        default: {
            Launcher launcher = this.launcher;
            List<String> recommendPackages = FileUtil.readAssetsRankPkgFile(launcher);
            // An empty rank file falls back to a built-in list of twelve packages.
            if (recommendPackages.size() == 0) {
                recommendPackages.add("com.facebook.katana");
                recommendPackages.add("com.twitter.android");
                recommendPackages.add("com.whatsapp");
                recommendPackages.add("com.tencent.mm");
                recommendPackages.add("com.tencent.mobileqq");
                recommendPackages.add("jp.naver.line.android");
                recommendPackages.add("com.skype.rover");
                recommendPackages.add("com.kakao.talk");
                recommendPackages.add("com.instagram.android");
                recommendPackages.add("com.android.vending");
                recommendPackages.add("com.google.android.gm");
                recommendPackages.add("com.evernote");
            }
            List<ComponentName> componentNames = new ArrayList<>();
            for (String recommendPackage : recommendPackages) {
                try {
                    List<ResolveInfo> matches = AllAppsList.findActivitiesForPackage(launcher, recommendPackage);
                    // Only the first matching activity of each package is kept. Packages with no
                    // match or a lookup error are skipped, so the result can be shorter than the
                    // package list.
                    if (matches.size() > 0) {
                        componentNames.add(new ComponentName(matches.get(0).activityInfo.packageName, matches.get(0).activityInfo.name));
                    }
                } catch (Exception ignored) {}
            }
            // Clear and addAll run under the list's own lock, so code that synchronizes on it
            // never sees the list half-filled.
            synchronized (LauncherModel.sCommonAppsCN) {
                LauncherModel.sCommonAppsCN.clear();
                LauncherModel.sCommonAppsCN.addAll(componentNames);
            }
        } break;
        }
    }
}
