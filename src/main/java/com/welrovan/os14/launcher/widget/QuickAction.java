package com.welrovan.os14.launcher.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welrovan.os14.launcher.DropTarget;

/**
 * The long-press menu of a desktop item: a popup by the item (above it, or below when there is no room) with one
 * row per action; a tap hands the action's id, the item's view (the anchor) and the drag object to the listener and
 * closes the menu.
 */
public class QuickAction {
    /** What a menu's actions do. */
    public interface onActionListener {
        void onActionClick(int action, View view, Object data);
    }

    private final Context mContext;
    private final DropTarget.DragObject mDragObject;
    private final Rect mAnchorRect;
    private final View mAnchor;
    private final onActionListener mListener;
    private final LinearLayout mItems;
    private final PopupWindow mWindow;
    /** The view blurred behind the menu while it shows, if any. */
    public View blurView;
    /** The colour the item icons are tinted with (0: none). */
    public int colorFilter;

    public QuickAction(Context context, DropTarget.DragObject dragObject, Rect anchorRect, View anchor,
            onActionListener listener) {
        mContext = context;
        mDragObject = dragObject;
        mAnchorRect = anchorRect;
        mAnchor = anchor;
        mListener = listener;
        mItems = new LinearLayout(context);
        mItems.setOrientation(LinearLayout.VERTICAL);
        mWindow = new PopupWindow(mItems, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mWindow.setOutsideTouchable(true);
        updateBackgroundColor(true);
    }

    /** Adds the row of action id with its icon and title; divider puts a line above it. */
    public void addItem(int id, int iconRes, int titleRes, boolean divider) {
        TextView row = new TextView(mContext);
        row.setText(titleRes);
        Drawable icon = iconRes == 0 ? null : mContext.getDrawable(iconRes);
        if (icon != null && colorFilter != 0) icon.setColorFilter(colorFilter, PorterDuff.Mode.SRC_IN);
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null);
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        row.setPadding(pad * 2, pad, pad * 2, pad);
        row.setId(id);
        row.setOnClickListener(v -> {
            mWindow.dismiss();
            mListener.onActionClick(id, mAnchor, mDragObject);
        });
        if (divider && mItems.getChildCount() > 0) {
            View line = new View(mContext);
            line.setBackgroundColor(0x33000000);
            mItems.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        mItems.addView(row);
    }

    public void addBlurView(View v) {
        blurView = v;
    }

    public void setColorFilter(int color) {
        colorFilter = color;
    }

    /** opaque: a light card (no live wallpaper behind), else a see-through one. */
    public void updateBackgroundColor(boolean opaque) {
        mWindow.setBackgroundDrawable(new ColorDrawable(opaque ? Color.WHITE : 0xccffffff));
    }

    public boolean isShowing() {
        return mWindow.isShowing();
    }

    public View getContentView() {
        return mItems;
    }

    public void show() {
        mItems.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int h = mItems.getMeasuredHeight();
        int y = mAnchorRect.top - h >= 0 ? mAnchorRect.top - h : mAnchorRect.bottom;
        mWindow.showAtLocation(mAnchor, Gravity.TOP | Gravity.START, mAnchorRect.left, y);
    }

    public void dismiss() {
        mWindow.dismiss();
    }
}
