/*
 * Tracks which cells of one screen's grid are taken while items are reflowed. The grid has countY
 * rows of countX columns, taken from the owning reorder. canPlace tests a span,
 * findNextFreePosition scans for the first spot that fits in the gravity's direction, occupy marks
 * cells, and reset empties the grid for a new screen.
 */
package com.welrovan.os14.launcher;

import kotlin.NoWhenBranchMatchedException;

import java.util.Arrays;

final class LayoutReorder$GridOccupancyMap {
    private final boolean[][] occupied;
    final LayoutReorder layoutReorder;

    public LayoutReorder$GridOccupancyMap(LayoutReorder layoutReorder) {

        this.layoutReorder = layoutReorder;
        int rowSize = layoutReorder.countY;
        // Indexed as occupied[row][column], with every cell false at first.
        boolean[][] rows = new boolean[rowSize][];
        for (int row = 0; row < rowSize; row++) {
            rows[row] = new boolean[layoutReorder.countX];
        }
        this.occupied = rows;
    }

    /**
     * Despite their names, right and bottom are the span's width and height. For example, on a
     * 4-wide grid, left 3 with width 2 reaches past column 3 (3 + 2 > 4) and is rejected.
     */
    public final boolean canPlace(int left, int top, int right, int bottom) {
        if (left < 0 || top < 0 || left + right > layoutReorder.countX || top + bottom > layoutReorder.countY) {
            return false;
        }
        for (int b = 0; b < bottom; b++) {
            for (int a = 0; a < right; a++) {
                if (this.occupied[top + b][left + a]) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns Position(0, countY), one past the last row, when nothing fits; callers treat any y
     * at or past countY as a full screen.
     */
    public final Position findNextFreePosition(int right, int bottom) {
        int ordinal = layoutReorder.gravity.ordinal();
        if (ordinal == 0) {
            // The last usable top row is countY minus the span height, so 5 rows and height 2
            // allow tops 0 to 3.
            int maxTop = layoutReorder.countY - bottom + 1;
            for (int top = 0; top < maxTop; top++) {
                int maxLeft = layoutReorder.countX - right + 1;
                for (int left = 0; left < maxLeft; left++) {
                    if (canPlace(left, top, right, bottom)) {
                        return new Position(left, top);
                    }
                }
            }
            return new Position(0, layoutReorder.countY);
        } else if (ordinal == 1) {
            // Bottom-up: starts at the lowest row where the span fits and moves upward, still
            // scanning columns left to right.
            for (int minTop = layoutReorder.countY - bottom; -1 < minTop; minTop--) {
                int maxLeft = layoutReorder.countX - right + 1;
                for (int left = 0; left < maxLeft; left++) {
                    if (canPlace(left, minTop, right, bottom)) {
                        return new Position(left, minTop);
                    }
                }
            }
            return new Position(0, layoutReorder.countY);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * No bounds check is done, so the span must already have passed canPlace or come from
     * findNextFreePosition; otherwise an index outside the array throws.
     */
    public final void occupy(int left, int top, int right, int bottom) {
        for (int b = 0; b < right; b++) {
            for (int a = 0; a < bottom; a++) {
                this.occupied[top + a][left + b] = true;
            }
        }
    }

    public final void reset() {
        for (boolean[] row : this.occupied) {
            Arrays.fill(row, 0, row.length, false);
        }
    }
}
