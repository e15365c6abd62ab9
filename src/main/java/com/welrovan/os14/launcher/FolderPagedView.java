/*
 * Rebuilds a folder's pages from an ordered list of item views. Each page is a CellLayout of
 * mGridCountX by mGridCountY cells. arrangeChildren writes each item's rank and cell into its
 * ItemInfo tag and keeps the list, so getItemAt indexes by rank. Call setGridSize before
 * arrangeChildren, because pages take the size in force when they are built. The scroll methods
 * move one page and stop at the first and last page.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/** The open folder's content: its items in pages of folderNumColumns x folderNumRows cells. */
public class FolderPagedView extends PagedView {
    private int mGridCountX = 3;
    private int mGridCountY = 3;
    private final ArrayList<View> mItems = new ArrayList<>();

    public FolderPagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGridSize(int countX, int countY) {
        // Counts below 1 become 1, so perPage is never zero and rank % perPage cannot divide by
        // zero.
        mGridCountX = Math.max(1, countX);
        mGridCountY = Math.max(1, countY);
    }

    /** Lays out the views in their order, filling page after page, and gives each item its rank and cell. */
    public void arrangeChildren(ArrayList<View> views) {
        removeAllViews();
        mItems.clear();
        mItems.addAll(views);
        int perPage = mGridCountX * mGridCountY;
        CellLayout page = null;
        for (int rank = 0; rank < views.size(); rank++) {
            // A new page starts every perPage items: on a 3x3 grid, ranks 0, 9 and 18 each open a
            // page.
            if (rank % perPage == 0) {
                page = new CellLayout(getContext());
                page.setGridSize(mGridCountX, mGridCountY);
                addView(page, new PagedView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            View v = views.get(rank);
            int pos = rank % perPage;
            // A view without an ItemInfo tag is still placed in its cell but gets no rank or cell
            // stored.
            if (v.getTag() instanceof ItemInfo) {
                ItemInfo info = (ItemInfo) v.getTag();
                info.rank = rank;
                // The rank is split row by row: with 3 columns, rank 10 has pos 1, so cellX is 1
                // and cellY is 0 on the second page.
                info.cellX = pos % mGridCountX;
                info.cellY = pos / mGridCountX;
            }
            page.addViewToCellLayout(v, -1, -1, new CellLayout.LayoutParams(pos % mGridCountX, pos / mGridCountX, 1, 1), true);
        }
        // With fewer items than before, the current page can lie past the last one, so it is moved
        // back to the last page; an empty list moves it to page 0.
        if (mCurrentPage >= getPageCount()) setCurrentPage(Math.max(0, getPageCount() - 1));
    }

    public int getItemCount() {
        return mItems.size();
    }

    public View getItemAt(int index) {
        return mItems.get(index);
    }

    public void scrollLeft() {
        if (mCurrentPage > 0) snapToPage(mCurrentPage - 1);
    }

    public void scrollRight() {
        if (mCurrentPage < getPageCount() - 1) snapToPage(mCurrentPage + 1);
    }
}
