/*
 * Sorts launcher items by the drawer order saved in DrawerResortManager. That order is read once,
 * when the comparator is built, so an existing instance does not see later saves. With no saved
 * rows it orders items by app name. Otherwise items with a saved entry come first, in ascending
 * sIndex, and unsaved items follow.
 */
package com.welrovan.os14.draggablegridviewpager;

import android.content.Context;

import com.welrovan.os14.launcher.ItemInfo;
import com.welrovan.os14.launcher.LauncherModel;
import com.welrovan.os14.launcher.data.DrawerResortManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

public class SavedOrderComparator implements Comparator {
    public final HashMap savedIndexMap ;
    public final boolean nameOrdered ;

    public SavedOrderComparator(Context ctx) {
        DrawerResortManager resortManager = DrawerResortManager.getInstance(ctx);
        savedIndexMap = new HashMap();
        ArrayList list = resortManager.getSortApps();
        // An empty saved list switches every comparison to name order.
        nameOrdered = list.size() == 0;
        Iterator it = list.iterator();
        while (it.hasNext()) {
        	com.welrovan.os14.launcher.data.DrawerResortManager.SortApps sortApp = (com.welrovan.os14.launcher.data.DrawerResortManager.SortApps) it.next();
            savedIndexMap.put(sortApp.sComponentName, sortApp);
        }
    }

    public int compare(Object o1, Object o2) {
        final ItemInfo i1 = (ItemInfo) o1;
        final ItemInfo i2 = (ItemInfo) o2;
        if (nameOrdered) {
            return LauncherModel.getAppNameComparator().compare(i1, i2);
        } else if (savedIndexMap.get(i1.componentName.flattenToString()) != null) {
        	if (savedIndexMap.get(i2.componentName.flattenToString()) == null) {
                // Saved items sort ahead of unsaved ones.
                return -1;
                }
        	int i1Index = ((com.welrovan.os14.launcher.data.DrawerResortManager.SortApps) savedIndexMap.get(i1.componentName.flattenToString())).sIndex;
            int i2Index = ((com.welrovan.os14.launcher.data.DrawerResortManager.SortApps) savedIndexMap.get(i2.componentName.flattenToString())).sIndex;
            // For example, sIndex 2 against 5 gives -1, so the first item stays ahead.
            return i1Index > i2Index ? 1 : i1Index < i2Index ? -1 : 0;
        } else {
            // Two unsaved items compare equal, and an unsaved first item against a saved one
            // returns 1.
            return savedIndexMap.get(i2.componentName.flattenToString()) == null ? 0 : 1;
        }
    }
}
