/*
 * Dispatches one click to one of many unrelated owners, chosen by an integer fixed at
 * construction. Each branch casts the stored object to the owner it expects and runs that owner's
 * action, such as opening search, toggling a checkbox, cancelling a selection screen or adding a
 * workspace screen. Instances share no state. Only the branch that deselects an app reads the
 * clicked view, taking the AppInfo from its tag.
 */
package com.welrovan.os14.launcher;

import android.graphics.Color;
import android.view.View;

import com.welrovan.os14.launcher.gesture.AppChooserActivity;

import java.util.ArrayList;
import java.util.Collections;

final class Hotseat$2 implements View.OnClickListener {
    /**
     * Values 0 to 11 each have their own case; any other value reaches the default branch, which
     * treats the target as a Workspace.
     */
    public final int type;
    /**
     * Every branch casts this afresh, so pairing a type with the wrong owner fails with
     * ClassCastException only when the view is clicked.
     */
    final Object target;

    public Hotseat$2(Object obj, int value) {
        this.type = value;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ActivityContext activityContext = ((Hotseat) this.target).mLauncher;
                // Search starts only when the host is a full Launcher; other activity contexts
                // ignore the click.
                if (activityContext instanceof Launcher) {
                    ((Launcher) activityContext).onSearchRequested();
                }
                return;
            case 1:
                ABCChoseAppsActivity chooseActivity = (ABCChoseAppsActivity) this.target;
                // If the checkbox is absent the click does nothing; otherwise it flips the current
                // checked state.
                if (ABCChoseAppsActivity.getCheckBox(chooseActivity) != null) {
                    ABCChoseAppsActivity.getCheckBox(chooseActivity).setChecked(!ABCChoseAppsActivity.getCheckBox(chooseActivity).isChecked());
                }
                return;
            case 2:
                AppChooserActivity.showAppChooserAcivity(DockGesturesInfo.getLauncher((DockGesturesInfo) this.target), null, 4);
                return;
            case 3:
                FolderExpandLayout$Adapter adapter = (FolderExpandLayout$Adapter) this.target;
                Launcher launcher = (Launcher) FolderExpandLayout.getLauncher(adapter.expandLayout);
                // Forwards the tap as if the folder's own icon had been clicked, so the launcher's
                // normal folder click handling runs.
                launcher.onClick(FolderExpandLayout.getFolderIcon(adapter.expandLayout));
                return;
            // Result code 0 is Activity.RESULT_CANCELED, so the guide's activity reports a cancel
            // before closing; the next case does the same on the selection activity itself.
            case 4:
                ((IOSGuideFragmentFour) this.target).getActivity().setResult(0);
                ((IOSGuideFragmentFour) this.target).getActivity().finish();
                return;
            case 5:
                ((IOSSelectUsedAppsActivity) this.target).setResult(0);
                ((IOSSelectUsedAppsActivity) this.target).finish();
                return;
            case 6:
                // The stored status flag decides the toggle: a running wave is cleared and the
                // flag set false, otherwise the wave starts and the flag set true, so the flag
                // must track the animation for taps to alternate.
                if (LauncherLoadingRippleBackground.getAnimationStatus((LauncherLoadingRippleBackground) this.target)) {
                    ((LauncherLoadingRippleBackground) this.target).clearWaveAnimation();
                    LauncherLoadingRippleBackground.setAnimationStatus((LauncherLoadingRippleBackground) this.target, false);
                    return;
                }
                ((LauncherLoadingRippleBackground) this.target).showWaveAnimation();
                LauncherLoadingRippleBackground.setAnimationStatus((LauncherLoadingRippleBackground) this.target, true);
                return;
            case 7:
                LauncherLoadingTermsView.getLauncher((LauncherLoadingTermsView) this.target).finish();
                return;
            case 8:
                Object tag = view.getTag();
                // Only views tagged with an AppInfo react, and the app moves only if it was still
                // in the select list, so a second tap on an already removed app changes nothing.
                if (tag instanceof AppInfo) {
                    IOSSelectUsedAppsActivity iOSSelectUsedAppsActivity = ((MostUsedListAdapter) this.target).mCallback;
                    AppInfo appInfo = (AppInfo) tag;
                    if (iOSSelectUsedAppsActivity.select.remove(appInfo.componentName)) {
                        ArrayList<AppInfo> arrayList = iOSSelectUsedAppsActivity.selectedInfos;
                        arrayList.indexOf(appInfo);
                        // The app moves from the selected list to the unselected one, then the
                        // count label is rebuilt from the new selected size.
                        iOSSelectUsedAppsActivity.unselectedInfos.add(appInfo);
                        arrayList.remove(appInfo);
                        String string = iOSSelectUsedAppsActivity.getResources().getString(R.string.apps_selected_count);
                        iOSSelectUsedAppsActivity.selectAppsNumber.setText(String.format(string, new Object[]{Integer.valueOf(arrayList.size())}));
                        // Below the minimum the count turns red; with a minimum of 4, removing one
                        // of four apps leaves 3 and shows red.
                        if (arrayList.size() < IOSSelectUsedAppsActivity.mMinSelected) {
                            iOSSelectUsedAppsActivity.selectAppsNumber.setTextColor(Color.RED);
                        } else {
                            iOSSelectUsedAppsActivity.selectAppsNumber.setTextColor(-12409355);
                        }
                        // Unselected apps are re-sorted by name so the removed app lands in order,
                        // then both adapters redraw.
                        Collections.sort(iOSSelectUsedAppsActivity.unselectedInfos, LauncherModel.getAppNameComparator());
                        iOSSelectUsedAppsActivity.selectedAdapter.notifyDataSetChanged();
                        iOSSelectUsedAppsActivity.unselectedAdapter.notifyDataSetChanged();
                    }
                }
                return;
            case 9:
                ((OSAppLibraryLayout) this.target).showSearch(true);
                return;
            case 10:
                // Dismisses only while the dialog still has a holder.
                if (ParallelSpaceTipsDialog.getHolder((ParallelSpaceTipsDialog) this.target) != null) {
                    ((ParallelSpaceTipsDialog) ((Launcher17) ParallelSpaceTipsDialog.getHolder((ParallelSpaceTipsDialog) this.target)).dialog).dismiss();
                }
                return;
            case 11:
                ((PrimeActivityShow) this.target).finish();
                return;
            default:
                ((Workspace) this.target).addEmptyScreenBeforeSpecialScreen();
                return;
        }
    }
}
