package com.welrovan.os14.launcher;

import java.util.Comparator;

/** Orders items as they read in a grid of numCols columns: row by row, left to right. */
final class Folder$GridComparator implements Comparator<ItemInfo> {
    private final int mNumCols;

    public Folder$GridComparator(int numCols) {
        mNumCols = numCols;
    }

    @Override
    public int compare(ItemInfo lhs, ItemInfo rhs) {
        return Integer.compare(lhs.cellY * mNumCols + lhs.cellX, rhs.cellY * mNumCols + rhs.cellX);
    }
}
