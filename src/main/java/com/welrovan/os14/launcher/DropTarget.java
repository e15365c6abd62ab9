package com.welrovan.os14.launcher;

import android.graphics.Rect;
import android.view.View;

/** A view that takes dropped items. */
public interface DropTarget {
    /** What is being dragged: its item, its source, the floating image and where the touch is (drag-layer pixels). */
    class DragObject {
        public int x = -1;
        public int y = -1;
        /** How far the touch is from the centre of the picture's top-left cell: the item lands on the cell under that centre. */
        public int xOffset, yOffset;
        public Object dragInfo;
        public DragSource dragSource;
        public View dragView;
        public boolean dragComplete;
        public boolean cancelled;
        public boolean deferDragViewCleanupPostAnimation = true;
    }

    boolean isDropEnabled();

    void onDragEnter(DragObject d);

    void onDragOver(DragObject d);

    void onDragExit(DragObject d);

    boolean acceptDrop(DragObject d);

    void onDrop(DragObject d);

    /** The target's bounds in drag-layer pixels. */
    void getHitRectRelativeToDragLayer(Rect outRect);
}
