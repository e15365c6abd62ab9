package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/** The launcher's top view: it holds the workspace, the dock and the page indicator, and hands them the insets. */
public class DragLayer extends FrameLayout implements Insettable {
    private final Rect mInsets = new Rect();
    Launcher mLauncher;
    DragController mDragController;

    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Launcher launcher, DragController controller) {
        mLauncher = launcher;
        mDragController = controller;
    }

    /** While an item is dragged, every touch goes to the drag controller, the one taken here too (it reaches no onTouchEvent). */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) clearResizeFrameOutside(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && closeFolderOutside(ev)) return true;
        return mDragController != null && mDragController.isDragging() ? mDragController.onTouchEvent(ev) : super.onInterceptTouchEvent(ev);
    }

    /** Where the finger now down went down (this layer's pixels), null while none is down: a long-press picks its item up there. */
    android.graphics.Point mDownPoint;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) mDownPoint = new android.graphics.Point((int) ev.getX(), (int) ev.getY());
        boolean handled = super.dispatchTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) mDownPoint = null;
        return handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mDragController != null && mDragController.onTouchEvent(ev) || super.onTouchEvent(ev);
    }

    /** descendant's bounds in this layer's pixels. */
    public void getDescendantCoordRectRelativeToSelf(View descendant, Rect r) {
        r.set(0, 0, descendant.getWidth(), descendant.getHeight());
        offsetDescendantRectToMyCoords(descendant, r);
        // only the parents' scroll moves the view: its own (a centred one-line label scrolls its text by half of
        // a very wide line) does not
        r.offset(descendant.getScrollX(), descendant.getScrollY());
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        setInsets(new Rect(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()));
        return insets;
    }

    @Override
    public void setInsets(Rect insets) {
        mInsets.set(insets);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Insettable) ((Insettable) child).setInsets(new Rect(insets));
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof Insettable && !mInsets.isEmpty()) ((Insettable) child).setInsets(new Rect(mInsets));
    }

    // ---- the resize frame of a desktop widget (long-press menu "resize") ----
    private View mResizeFrame;

    /**
     * A frame over widget (in layout) that resizes it: dragging its right or bottom edge grows or shrinks it by whole
     * cells (at least one, within the grid and over free cells only); the new size is saved on release. A touch
     * outside the frame removes it.
     */
    public void addResizeFrame(View widget, CellLayout layout) {
        if (mResizeFrame != null) removeView(mResizeFrame);
        Rect r = new Rect();
        getDescendantCoordRectRelativeToSelf(widget, r);
        android.graphics.drawable.GradientDrawable border = new android.graphics.drawable.GradientDrawable();
        border.setStroke(Math.max(2, getWidth() / 200), 0xFFFFFFFF);
        View frame = new View(getContext());
        frame.setBackground(border);
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(r.width(), r.height());
        flp.leftMargin = r.left;
        flp.topMargin = r.top;
        mResizeFrame = frame;
        addView(frame, flp);
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) widget.getLayoutParams();
        int cellW = Math.max(1, r.width() / Math.max(1, lp.cellHSpan)), cellH = Math.max(1, r.height() / Math.max(1, lp.cellVSpan));
        float[] down = new float[2];
        frame.setOnTouchListener((v, ev) -> {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    down[0] = ev.getRawX();
                    down[1] = ev.getRawY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    flp.width = Math.max(cellW, r.width() + (int) (ev.getRawX() - down[0]));
                    flp.height = Math.max(cellH, r.height() + (int) (ev.getRawY() - down[1]));
                    v.requestLayout();
                    return true;
                case MotionEvent.ACTION_UP:
                    int spanX = Math.min(layout.getCountX() - lp.cellX, Math.max(1, Math.round(flp.width / (float) cellW)));
                    int spanY = Math.min(layout.getCountY() - lp.cellY, Math.max(1, Math.round(flp.height / (float) cellH)));
                    layout.markCellsForView(widget, false);
                    if (layout.isVacant(lp.cellX, lp.cellY, spanX, spanY)) {
                        lp.cellHSpan = spanX;
                        lp.cellVSpan = spanY;
                        if (widget.getTag() instanceof ItemInfo) {
                            ItemInfo info = (ItemInfo) widget.getTag();
                            info.spanX = spanX;
                            info.spanY = spanY;
                            LauncherModel.updateItemInDatabase(getContext(), info);
                        }
                        widget.requestLayout();
                    }
                    layout.markCellsForView(widget, true);
                    r.right = r.left + lp.cellHSpan * cellW;
                    r.bottom = r.top + lp.cellVSpan * cellH;
                    flp.width = r.width();
                    flp.height = r.height();
                    v.requestLayout();
                    return true;
            }
            return false;
        });
    }

    /** A touch going down outside the open folder's panel closes the folder and reaches nothing under it. */
    private boolean closeFolderOutside(MotionEvent ev) {
        Folder folder = mLauncher == null ? null : mLauncher.getWorkspace().openFolder;
        if (folder == null || folder.getParent() != this || mDragController.isDragging()) return false;
        Rect panel = new Rect();
        folder.getHitRect(panel);
        if (panel.contains((int) ev.getX(), (int) ev.getY())) return false;
        mLauncher.closeFolder();
        return true;
    }

    private void clearResizeFrameOutside(MotionEvent ev) {
        if (mResizeFrame == null) return;
        Rect hit = new Rect();
        mResizeFrame.getHitRect(hit);
        if (hit.contains((int) ev.getX(), (int) ev.getY())) return;
        removeView(mResizeFrame);
        mResizeFrame = null;
    }
}
