package com.welrovan.os14.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

/** Runs the drags of launcher items between their sources and the views that take drops. */
public class DragController {
    final Launcher mLauncher;
    private final ArrayList<DropTarget> mDropTargets = new ArrayList<>();
    private final Rect mRect = new Rect();
    private DropTarget.DragObject mDragObject;
    private DropTarget mLastDropTarget;
    private int mOffsetX, mOffsetY;
    /** The cell of the dragged item that the finger picked it up on (drag-layer pixels), empty once the finger has left it. */
    private final Rect mStartRect = new Rect();

    public DragController(Launcher launcher) {
        mLauncher = launcher;
    }

    public void addDropTarget(DropTarget target) {
        mDropTargets.add(target);
    }

    public void removeDropTarget(DropTarget target) {
        mDropTargets.remove(target);
    }

    public boolean isDragging() {
        return mDragObject != null;
    }

    /** Starts dragging v's item from source: an image of v follows the finger, v itself is hidden. */
    public void startDrag(View v, DragSource source, Object dragInfo) {
        DragLayer layer = mLauncher.getDragLayer();
        layer.getDescendantCoordRectRelativeToSelf(v, mRect);
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        ImageView image = new ImageView(mLauncher);
        image.setImageBitmap(b);
        layer.addView(image, new FrameLayout.LayoutParams(v.getWidth(), v.getHeight()));
        image.setTranslationX(mRect.left);
        image.setTranslationY(mRect.top);
        mDragObject = new DropTarget.DragObject();
        mDragObject.dragInfo = dragInfo;
        mDragObject.dragSource = source;
        mDragObject.dragView = image;
        // the picture keeps the point the long-press went down on (the item's centre when no finger is down), and
        // the item's cell under it is where a lift counts as in place
        android.graphics.Point down = layer.mDownPoint;
        boolean grabbed = down != null && mRect.contains(down.x, down.y);
        mDragObject.x = grabbed ? down.x : mRect.centerX();
        mDragObject.y = grabbed ? down.y : mRect.centerY();
        mOffsetX = mDragObject.x - mRect.left;
        mOffsetY = mDragObject.y - mRect.top;
        ItemInfo item = dragInfo instanceof ItemInfo ? (ItemInfo) dragInfo : null;
        int cellW = Math.max(1, mRect.width() / (item == null ? 1 : item.spanX));
        int cellH = Math.max(1, mRect.height() / (item == null ? 1 : item.spanY));
        mStartRect.set(0, 0, cellW, cellH);
        mStartRect.offset(mRect.left + mOffsetX / cellW * cellW, mRect.top + mOffsetY / cellH * cellH);
        mDragObject.xOffset = mOffsetX - cellW / 2;
        mDragObject.yOffset = mOffsetY - cellH / 2;
        v.setVisibility(View.INVISIBLE);
        for (DropTarget t : mDropTargets) if (t instanceof DeleteDropTarget) ((View) t).setVisibility(View.VISIBLE);
    }

    /** Touches of the drag layer while a drag runs: move the image, tell the targets, drop on release. */
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDragObject == null) return false;
        int x = (int) ev.getX(), y = (int) ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                moveTo(x, y);
                drop(mStartRect.contains(x, y) ? null : findDropTarget(x, y)); // lifted in place: nothing moves
                break;
            case MotionEvent.ACTION_CANCEL:
                mDragObject.cancelled = true;
                drop(null);
                break;
        }
        return true;
    }

    /** The drag running now, or null. */
    public DropTarget.DragObject getDragObject() {
        return mDragObject;
    }

    /** The image follows the finger to (x, y); once it leaves the cell it picked the item up on, the item's quick-action menu closes. */
    private void moveTo(int x, int y) {
        com.welrovan.os14.launcher.widget.QuickAction menu = mLauncher.getWorkspace().mQuickAction;
        if (!mStartRect.contains(x, y)) { // it has left: its menu closes and its lift is a drop
            if (menu != null) menu.dismiss();
            mStartRect.setEmpty();
        }
        mDragObject.x = x;
        mDragObject.y = y;
        mDragObject.dragView.setTranslationX(x - mOffsetX);
        mDragObject.dragView.setTranslationY(y - mOffsetY);
        DropTarget target = findDropTarget(x, y);
        if (target != mLastDropTarget) {
            if (mLastDropTarget != null) mLastDropTarget.onDragExit(mDragObject);
            if (target != null) target.onDragEnter(mDragObject);
            mLastDropTarget = target;
        }
        if (target != null) target.onDragOver(mDragObject);
    }

    private DropTarget findDropTarget(int x, int y) {
        for (int i = mDropTargets.size() - 1; i >= 0; i--) {
            DropTarget target = mDropTargets.get(i);
            if (!target.isDropEnabled()) continue;
            target.getHitRectRelativeToDragLayer(mRect);
            if (mRect.contains(x, y)) return target;
        }
        return null;
    }

    private void drop(DropTarget target) {
        DropTarget.DragObject d = mDragObject;
        mDragObject = null;
        if (mLastDropTarget != null) mLastDropTarget.onDragExit(d);
        mLastDropTarget = null;
        d.dragComplete = true;
        boolean accepted = target != null && !d.cancelled && target.acceptDrop(d);
        if (accepted) target.onDrop(d);
        mLauncher.getDragLayer().removeView(d.dragView);
        for (DropTarget t : mDropTargets) if (t instanceof DeleteDropTarget) ((View) t).setVisibility(View.GONE);
        d.dragSource.onDropCompleted(target instanceof View ? (View) target : null, d, false, accepted);
    }
}
