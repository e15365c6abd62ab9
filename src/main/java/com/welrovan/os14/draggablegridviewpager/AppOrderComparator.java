/*
 * Orders AppInfo entries by the sIndex saved for their component in the activity's appsByComponent
 * map, and places apps without a saved entry after those that have one. Comparing has a side
 * effect: each unsaved app it meets is queued once in the activity's newApps list, with an index
 * past maxSortIndex, and saveNewApps later writes that queue out.
 */
package com.welrovan.os14.draggablegridviewpager;

import com.welrovan.os14.launcher.AppInfo;
import com.welrovan.os14.launcher.data.DrawerResortManager.SortApps;

import java.util.Comparator;
import java.util.Iterator;

public class AppOrderComparator implements Comparator {

    public final DraggableGridViewPagerTestActivity activity;

    public AppOrderComparator(DraggableGridViewPagerTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        int i = 0;
        final AppInfo i1 = (AppInfo) lhs;
        final AppInfo i2 = (AppInfo) rhs;
        final DraggableGridViewPagerTestActivity a = activity;
        try {
            SortApps sort1 = (SortApps) a.appsByComponent.get(i1.componentName.flattenToString());
            SortApps sort2 = (SortApps) a.appsByComponent.get(i2.componentName.flattenToString());
            // Apps without a saved position are queued once for insertion
            if (sort1 == null) {
                SortApps unSortApp = new SortApps();
                unSortApp.sAppName = i1.title.toString();
                unSortApp.sComponentName = i1.componentName.flattenToString();
                // Indexes grow with the queue: maxSortIndex 40 with two apps already queued gives
                // 43. The value is computed before the duplicate check, so a repeated app is
                // simply not added.
                unSortApp.sIndex = (a.maxSortIndex + a.newApps.size()) + 1;
                boolean has = false;
                Iterator it = a.newApps.iterator();
                while (it.hasNext()) {
                	SortApps sortApp = (SortApps) it.next();
                    if (sortApp.sComponentName.equals(unSortApp.sComponentName)) {
                        has = true;
                        break;
                    }
                }
                if (!has) {
                    a.newApps.add(unSortApp);
                }
                // Two unsaved apps compare equal, while an unsaved first app against a saved one
                // sorts second. Only i1 is queued on this path.
                return sort2 == null ? 0 : 1;
            } else if (sort2 == null) {
                SortApps unSortApp = new SortApps();
                unSortApp.sAppName = i2.title.toString();
                unSortApp.sComponentName = i2.componentName.flattenToString();
                unSortApp.sIndex = (a.maxSortIndex + a.newApps.size()) + 1;
                boolean has = false;
                Iterator it = a.newApps.iterator();
                while (it.hasNext()) {
                	SortApps sortApp = (SortApps) it.next();
                    if (sortApp.sComponentName.equals(unSortApp.sComponentName)) {
                        has = true;
                        break;
                    }
                }
                if (!has) {
                    a.newApps.add(unSortApp);
                }
                return -1;
            } else {
            	 i = sort1.sIndex > sort2.sIndex ? 1 : (sort1.sIndex < sort2.sIndex ? -1 : 0);
            }
        } catch (Exception e) {
        }
        // i stays 0 when an exception was swallowed, for example a null componentName or title, so
        // such a pair compares equal.
        return i;
    }
}
