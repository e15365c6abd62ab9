/*
 * Companion to the other multi-purpose click class: an integer fixed at construction picks the
 * branch, and the stored object is cast to that branch's owner. Most branches confirm or commit
 * something, such as starting voice search, returning chosen apps as an activity result, saving
 * the used-app selection, buying the premium unlock, making the launcher default or opening
 * workspace overview. One branch ends the whole process.
 */
package com.welrovan.os14.launcher;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.welrovan.os14.launcher.gesture.AppChooserActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.UIUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Iterator;

final class Hotseat$3 implements View.OnClickListener {
    /**
     * Values 0 to 9 each have a case; any other value treats the target as a Workspace and enters
     * overview mode.
     */
    public final int type;
    final Object target;

    public Hotseat$3(Object obj, int value) {
        this.type = value;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ActivityContext activityContext = ((Hotseat) this.target).mLauncher;
                if (activityContext instanceof Launcher) {
                    ((Launcher) activityContext).startVoice();
                }
                return;
            case 1:
                ABCChoseAppsActivity aBCChoseAppsActivity = (ABCChoseAppsActivity) this.target;
                // The apps mode decides how results go back. Every mode that reaches break
                // finishes the activity afterwards, while a failed check returns early and leaves
                // it open.
                int appsMode = ABCChoseAppsActivity.getAppsMode(aBCChoseAppsActivity);
                switch (appsMode) {
                    case 33:
                        aBCChoseAppsActivity.returnAppsJsonString();
                        break;
                    case 34:
                    case 35:
                    case 36:
                        // Modes 34 to 36 need at least two apps: with one or none a toast shows
                        // and the screen stays open.
                        if (aBCChoseAppsActivity.mSelectApps == null || aBCChoseAppsActivity.mSelectApps.size() < 2) {
                            Toast.makeText(aBCChoseAppsActivity, R.string.select_at_least_two_apps, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (aBCChoseAppsActivity.mSelectApps == null) {
                            aBCChoseAppsActivity.setResult(0);
                        } else {
                            Intent intent = new Intent();
                            intent.putParcelableArrayListExtra("intent_key_apps", aBCChoseAppsActivity.mSelectApps);
                            // Result code -1 is Activity.RESULT_OK; the chosen apps travel as a
                            // parcelable list under "intent_key_apps".
                            aBCChoseAppsActivity.setResult(-1, intent);
                        }
                        break;
                    case 68:
                        aBCChoseAppsActivity.returnAppsStr();
                        break;
                    case 69:
                        aBCChoseAppsActivity.returnAppsJsonString();
                        break;
                    case 71:
                        aBCChoseAppsActivity.returnAppsStr();
                        break;
                    case 72:
                        // Mode 72 needs one app; with none the click is silently ignored.
                        if (aBCChoseAppsActivity.mSelectApps == null || aBCChoseAppsActivity.mSelectApps.size() < 1) {
                            return;
                        }
                        if (aBCChoseAppsActivity.mSelectApps == null) {
                            aBCChoseAppsActivity.setResult(0);
                        } else {
                            Intent intent = new Intent();
                            intent.putParcelableArrayListExtra("intent_key_apps", aBCChoseAppsActivity.mSelectApps);
                            aBCChoseAppsActivity.setResult(-1, intent);
                        }
                        break;
                    // Unlisted modes finish without setting a result here.
                    default:
                        break;
                }
                aBCChoseAppsActivity.finish();
                return;
            case 2:
                AppChooserActivity.showAppChooserAcivity(DockGesturesInfo.getLauncher((DockGesturesInfo) this.target), null, 3);
                return;
            case 3:
                IOSSelectUsedAppsActivity iOSSelectUsedAppsActivity2 = (IOSSelectUsedAppsActivity) this.target;
                // Rejected when the select list is empty, or when it has reached the minimum while
                // selectedInfos is below it; with a minimum of 4, a select list of 5 and 3
                // selected infos shows the toast.
                if (IOSSelectUsedAppsActivity.getSelectList(iOSSelectUsedAppsActivity2).size() == 0 || (IOSSelectUsedAppsActivity.getSelectList(iOSSelectUsedAppsActivity2).size() >= IOSSelectUsedAppsActivity.mMinSelected && iOSSelectUsedAppsActivity2.selectedInfos.size() < IOSSelectUsedAppsActivity.mMinSelected)) {
                    Toast.makeText(iOSSelectUsedAppsActivity2.getApplicationContext(), iOSSelectUsedAppsActivity2.getResources().getString(R.string.select_at_least_apps, new Object[]{Integer.valueOf(IOSSelectUsedAppsActivity.mMinSelected)}), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent2 = new Intent();
                // The select list goes back under "selected_apps" with RESULT_OK before any saving
                // below.
                intent2.putParcelableArrayListExtra("selected_apps", iOSSelectUsedAppsActivity2.select);
                iOSSelectUsedAppsActivity2.setResult(-1, intent2);
                // Outside remove mode on the OS14 build, the apps left unselected are saved as
                // short component names, each followed by ";", giving for example "{a/b};{c/d};".
                if (!IOSSelectUsedAppsActivity.isOS14RemoveMode(iOSSelectUsedAppsActivity2) && Utilities.IS_OS14_LAUNCHER) {
                    StringBuffer stringBuffer = new StringBuffer();
                    Iterator it = iOSSelectUsedAppsActivity2.unselectedInfos.iterator();
                    while (it.hasNext()) {
                        AppInfo appInfo = (AppInfo) it.next();
                        stringBuffer.append(appInfo.componentName.toShortString());
                        stringBuffer.append(";");
                    }
                    String stringBuffer2 = stringBuffer.toString();
                    SettingData.setOS14RemoveAppsComponentName(iOSSelectUsedAppsActivity2.getApplicationContext(), stringBuffer2);
                }
                iOSSelectUsedAppsActivity2.finish();
                return;
            case 4:
                Launcher$3 callback = (Launcher$3) this.target;
                // The overlay is removed only while it sits inside a ShortcutAndWidgetContainer;
                // an overlay that is detached or has another parent is left alone.
                if (Launcher.getOverlayView(callback.outer).getParent() != null) {
                    if (Launcher.getOverlayView(callback.outer).getParent() instanceof ShortcutAndWidgetContainer) {
                        callback.layoutParent.removeView(Launcher.getOverlayView(callback.outer));
                    }
                }
                return;
            case 5:
                ABCPrimeFeaturesPrefActivity.startActivity((LauncherSetting) this.target);
                return;
            case 6:
                // Analytics is told first because killProcess ends the app's own process and
                // nothing after it runs.
                MobclickAgent.onKillProcess(((LauncherStateTransitionAnimation$1) this.target).outer.mLauncher);
                android.os.Process.killProcess(android.os.Process.myPid());
                return;
            case 7:
                int currentPage = PageIndicator.getWorkspace((PageIndicator) this.target).getCurrentPage();
                // The tapped marker's position in the markers list is the target page, and a view
                // not in that list yields -1. The workspace page is set before the marker update,
                // which gets the old page captured above, and then the workspace scrolls to the
                // new page.
                PageIndicator.getWorkspace((PageIndicator) this.target).mCurrentPage = PageIndicator.getMarkers((PageIndicator) this.target).indexOf(view);
                ((PageIndicator) this.target).setActiveMarker(PageIndicator.getMarkers((PageIndicator) this.target).indexOf(view), currentPage);
                PageIndicator.getWorkspace((PageIndicator) this.target).moveToScreen(PageIndicator.getMarkers((PageIndicator) this.target).indexOf(view));
                return;
            case 8:
                // Without a billing manager the click does nothing; a user who is already prime
                // gets a toast instead of a second purchase.
                if (((PrimeActivityShow) this.target).mBillingManager != null) {
                    if (UIUtil.isPrimeUser((PrimeActivityShow) this.target)) {
                        Toast.makeText((PrimeActivityShow) this.target, R.string.prime_already_unlocked, 0).show();
                    } else {
                        ((PrimeActivityShow) this.target).mBillingManager.purchase("os14_prime_all");
                    }
                }
                return;
            case 9:
                if (SetDefaultLauncherDialog.getHolder((SetDefaultLauncherDialog) this.target) != null) {
                    Launcher16 dialogCallback = (Launcher16) SetDefaultLauncherDialog.getHolder((SetDefaultLauncherDialog) this.target);
                    // The dialog is dismissed before the default-launcher request is made through
                    // the holder's outer object.
                    dialogCallback.dialog.dismiss();
                    LauncherSetting.makeDefaultLauncherPre(dialogCallback.outer);
                }
                return;
            default:
                ((Workspace) this.target).enterOverviewMode(false);
                return;
        }
    }
}
