/*
 * Reflows a screen's items on a grid of countX by countY in the direction of the gravity. Items
 * without requiresDbUpdate keep their cells and are marked on a GridOccupancyMap first. Flagged
 * app items, then flagged widgets, are sorted by row and column and put into the next free spot.
 * When a screen fills, a new screen id is taken from the launcher provider and recorded, and the
 * grid is cleared; widgets always go to a new screen. Call reorder, then getNewScreenIds for the
 * screens it created.
 */
package com.welrovan.os14.launcher;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LayoutReorder {
    final LayoutGravity gravity;
    final int countX;
    final int countY;
    /**
     * Screen ids created by the latest reorder call, in creation order; the list is cleared at the
     * start of each call.
     */
    private final ArrayList newScreenIds;

    public LayoutReorder(LayoutGravity gravity, int countX, int countY) {
        this.gravity = gravity;
        this.countX = countX;
        this.countY = countY;
        this.newScreenIds = new ArrayList();
    }

    /**
     * Returns a new list built with toList, so callers cannot change the internal one.
     */
    public final List<Long> getNewScreenIds() {
        return kotlin.collections.CollectionsKt.toList(this.newScreenIds);
    }

    /**
     * Every element must be an ItemInfo; items are changed in place (cellX, cellY, screenId,
     * requiresDbUpdate) and the list itself is not reordered.
     */
    public final void reorder(ArrayList list) {
        this.newScreenIds.clear();
        ArrayList staticItems = new ArrayList();
        for (Object obj : list) {
            if (!((ItemInfo) obj).requiresDbUpdate) {
                staticItems.add(obj);
            }
        }
        ArrayList movingItems = new ArrayList();
        for (Object obj : list) {
            if (((ItemInfo) obj).requiresDbUpdate) {
                movingItems.add(obj);
            }
        }
        // Static items are flagged too, so after the call every item in the list has
        // requiresDbUpdate set.
        Iterator it = staticItems.iterator();
        while (it.hasNext()) {
            ((ItemInfo) it.next()).requiresDbUpdate = true;
        }
        ArrayList movingWidgets = new ArrayList();
        for (Object obj : movingItems) {
            if (((ItemInfo) obj) instanceof LauncherAppWidgetInfo) {
                movingWidgets.add(obj);
            }
        }
        ArrayList movingAppItems = new ArrayList();
        for (Object obj : movingItems) {
            if (!(((ItemInfo) obj) instanceof LauncherAppWidgetInfo)) {
                movingAppItems.add(obj);
            }
        }
        LayoutReorder$GridOccupancyMap gridOccupancyMap = new LayoutReorder$GridOccupancyMap(this);
        // Moving items land on the first item's screen, or screen 0 for an empty list, until that
        // screen fills.
        ItemInfo first = (ItemInfo) kotlin.collections.CollectionsKt.firstOrNull(list);
        long screenId = first != null ? first.screenId : 0;
        // Items that keep their cells are marked first so the moving ones flow around them
        Iterator<ItemInfo> staticIterator = staticItems.iterator();
        while (staticIterator.hasNext()) {
            ItemInfo info = staticIterator.next();
            // A static item is marked only if its cells are in range and still free, so an
            // overlapping or out-of-range one keeps its cell but blocks nothing.
            if (gridOccupancyMap.canPlace(info.cellX, info.cellY, info.spanX, info.spanY)) {
                gridOccupancyMap.occupy(info.cellX, info.cellY, info.spanX, info.spanY);
            }
        }
        if (!movingAppItems.isEmpty()) {
            // Apps are sorted into the same scan order that findNextFreePosition uses, so earlier
            // rows claim cells first.
            int ordinal = this.gravity.ordinal();
            List<ItemInfo> sortedItems;
            if (ordinal == 0) {
                LayoutReorder$reorder$$inlined$compareBy$1 rowComparator = new LayoutReorder$reorder$$inlined$compareBy$1();
                sortedItems = kotlin.collections.CollectionsKt.sortedWith(movingAppItems, new LayoutReorder$reorder$$inlined$thenBy$1(rowComparator));
            } else if (ordinal == 1) {
                LayoutReorder$reorder$$inlined$compareByDescending$1 rowComparator = new LayoutReorder$reorder$$inlined$compareByDescending$1();
                sortedItems = kotlin.collections.CollectionsKt.sortedWith(movingAppItems, new LayoutReorder$reorder$$inlined$thenBy$2(rowComparator));
            } else {
                throw new NoWhenBranchMatchedException();
            }
            for (ItemInfo info : sortedItems) {
                Position nextFreePos = gridOccupancyMap.findNextFreePosition(info.spanX, info.spanY);
                // Position y at countY is the sentinel for "no fit on this screen".
                if (nextFreePos.getY() >= this.countY) {
                    // No room left on this screen: continue on a fresh one
                    screenId = LauncherAppState.getLauncherProvider().mOpenHelper.generateNewScreenId();
                    this.newScreenIds.add(Long.valueOf(screenId));
                    gridOccupancyMap.reset();
                    info.cellX = gridOccupancyMap.findNextFreePosition(info.spanX, info.spanY).getX();
                    // On the fresh screen the row is forced to the top row or to the bottom band;
                    // for example, countY 6 and spanY 2 under BOTTOM_TOP give cellY 4.
                    info.cellY = this.gravity == LayoutGravity.BOTTOM_TOP ? this.countY - info.spanY : 0;
                } else {
                    info.cellX = nextFreePos.getX();
                    info.cellY = nextFreePos.getY();
                }
                // Set on every moving item, including those that stay on the starting screen.
                info.screenId = screenId;
                info.requiresDbUpdate = true;
                // Marked at once so that later items in the sorted order flow around it.
                gridOccupancyMap.occupy(info.cellX, info.cellY, info.spanX, info.spanY);
            }
        }
        if (!movingWidgets.isEmpty()) {
            // Widgets never share the starting screen: with no new screen yet, one is created and
            // the grid cleared. Otherwise they continue on the last new screen, whose cells the
            // grid still holds from the app placement.
            if (this.newScreenIds.isEmpty()) {
                screenId = LauncherAppState.getLauncherProvider().mOpenHelper.generateNewScreenId();
                this.newScreenIds.add(Long.valueOf(screenId));
                gridOccupancyMap.reset();
            } else {
                screenId = ((Number) kotlin.collections.CollectionsKt.last(this.newScreenIds)).longValue();
            }
            int ordinal = this.gravity.ordinal();
            List<ItemInfo> sortedItems;
            if (ordinal == 0) {
                LayoutReorder$reorder$$inlined$compareBy$2 rowComparator = new LayoutReorder$reorder$$inlined$compareBy$2();
                sortedItems = kotlin.collections.CollectionsKt.sortedWith(movingWidgets, new LayoutReorder$reorder$$inlined$thenBy$3(rowComparator));
            } else if (ordinal == 1) {
                LayoutReorder$reorder$$inlined$compareByDescending$2 rowComparator = new LayoutReorder$reorder$$inlined$compareByDescending$2();
                sortedItems = kotlin.collections.CollectionsKt.sortedWith(movingWidgets, new LayoutReorder$reorder$$inlined$thenBy$4(rowComparator));
            } else {
                throw new NoWhenBranchMatchedException();
            }
            // Widgets are placed the same way as apps, including the overflow to a further new
            // screen.
            for (ItemInfo info : sortedItems) {
                Position nextFreePosition = gridOccupancyMap.findNextFreePosition(info.spanX, info.spanY);
                if (nextFreePosition.getY() >= this.countY) {
                    screenId = LauncherAppState.getLauncherProvider().mOpenHelper.generateNewScreenId();
                    this.newScreenIds.add(Long.valueOf(screenId));
                    gridOccupancyMap.reset();
                    info.cellX = gridOccupancyMap.findNextFreePosition(info.spanX, info.spanY).getX();
                    info.cellY = this.gravity == LayoutGravity.BOTTOM_TOP ? this.countY - info.spanY : 0;
                } else {
                    info.cellX = nextFreePosition.getX();
                    info.cellY = nextFreePosition.getY();
                }
                info.screenId = screenId;
                info.requiresDbUpdate = true;
                gridOccupancyMap.occupy(info.cellX, info.cellY, info.spanX, info.spanY);
            }
        }
        int size = this.newScreenIds.size();
    }
}
