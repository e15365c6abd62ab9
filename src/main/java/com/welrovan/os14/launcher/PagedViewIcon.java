package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** An app of the edit-mode tray and the drawer pages: its icon above its title; a press is told to its callback. */
public class PagedViewIcon extends TextView {
    private PagedViewIcon$PressedCallback mPressedCallback;

    public PagedViewIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
    }

    /** Shows info's icon (scaled up to the grid's icon size when scaleUp) and title; the tag becomes info. */
    public void applyFromApplicationInfo(AppInfo info, boolean scaleUp, PagedViewIcon$PressedCallback cb) {
        BitmapDrawable icon = new BitmapDrawable(getResources(), info.iconBitmap);
        int size = scaleUp ? LauncherAppState.getInstance(getContext()).getDynamicGrid().getDeviceProfile().iconSizePx
                : icon.getIntrinsicWidth();
        icon.setBounds(0, 0, size, size);
        setCompoundDrawables(null, icon, null, null);
        setText(info.title);
        setTag(info);
        mPressedCallback = cb;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (pressed && mPressedCallback != null) mPressedCallback.iconPressed(this);
    }

    /** Back to the unpressed look after another icon took the press. */
    public void resetDrawableState() {
        setPressed(false);
        refreshDrawableState();
    }

    /** Redraws the icon for the item's badge count (kept by the launcher's badge data). */
    public void applyBadgeState(ItemInfo info, boolean animate) {
        invalidate();
    }
}
