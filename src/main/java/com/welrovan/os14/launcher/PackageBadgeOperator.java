/*
 * Visits launcher item views and applies a notification count to every item belonging to one
 * package. It handles suggestion items with infoType 100, app items and shortcut items. For each
 * match it stores a BadgeInfo carrying count in the launcher's badge data provider, refreshes the
 * view's badge, and adds the item's container id to the shared folderIds set, which collects the
 * containers that held a match.
 */
package com.welrovan.os14.launcher;

import android.view.View;

import com.welrovan.os14.launcher.notificationbadge.badge.BadgeInfo;
import com.welrovan.os14.launcher.notificationbadge.badge.PackageKey;

import java.util.HashSet;

final class PackageBadgeOperator implements Workspace.ItemOperator {
    final AppsCustomizePagedView pagedView;
    /**
     * Scratch key overwritten by updateFromItemInfo for each visited item. It is compared but
     * never stored.
     */
    final PackageKey packageKey;
    final String packageName;
    final int count;
    /**
     * Supplied by the caller and added to on every match. Duplicate container ids collapse because
     * it is a set.
     */
    final HashSet folderIds;

    public PackageBadgeOperator(int count, AppsCustomizePagedView pagedView, PackageKey packageKey, String packageName, HashSet folderIds) {
        this.pagedView = pagedView;
        this.packageKey = packageKey;
        this.packageName = packageName;
        this.count = count;
        this.folderIds = folderIds;
    }

    @Override
    public final void evaluate(View view, ItemInfo info) {
        // For a type-100 suggestion item, the shared key is first filled from the item. Only a
        // successful fill leads to the package comparison.
        if (info instanceof SuggestAppInfo && ((SuggestAppInfo) info).infoType == 100
                && this.packageKey.updateFromItemInfo(info)) {
            PackageKey packageKey = this.packageKey;
            String packageName = this.packageName;
            if (packageName.equals(packageKey.mPackageName)) {
                // A fresh key is built for the provider, because the shared scratch key changes on
                // the next visited item.
                PackageKey itemKey = new PackageKey(null);
                itemKey.updateFromItemInfo(info);
                BadgeInfo badgeInfo = new BadgeInfo();
                badgeInfo.setNotificationCount(this.count);
                HashSet hashSet = this.folderIds;
                AppsCustomizePagedView.getLauncher(this.pagedView).getBadgeDataProvider().putBadgeInfo(itemKey, badgeInfo);
                // Only these two view classes get an immediate badge refresh. Other views keep
                // only the stored BadgeInfo.
                if (view instanceof BubbleTextView) {
                    ((BubbleTextView) view).applyBadgeState(info, true);
                } else if (view instanceof PagedViewIcon) {
                    ((PagedViewIcon) view).applyBadgeState(info, true);
                }
                hashSet.add(info.container);
            }
            // A type-100 suggestion whose key was filled stops here whether or not its package
            // matched, so it never reaches the app/shortcut branch.
            return;
        }
        if (info instanceof AppInfo || info instanceof ShortcutInfo) {
            PackageKey packageKey = this.packageKey;
            if (packageKey.updateFromItemInfo(info)) {
                String packageName = this.packageName;
                if (packageName.equals(packageKey.mPackageName)) {
                    PackageKey itemKey = new PackageKey(null);
                    itemKey.updateFromItemInfo(info);
                    BadgeInfo badgeInfo = new BadgeInfo();
                    badgeInfo.setNotificationCount(this.count);
                    HashSet set = this.folderIds;
                    AppsCustomizePagedView.getLauncher(this.pagedView).getBadgeDataProvider().putBadgeInfo(itemKey, badgeInfo);
                    if (view instanceof BubbleTextView) {
                        ((BubbleTextView) view).applyBadgeState(info, true);
                    } else if (view instanceof PagedViewIcon) {
                        ((PagedViewIcon) view).applyBadgeState(info, true);
                    }
                    set.add(info.container);
                }
            }
        }
    }
}
