package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.welrovan.os14.launcher.setting.data.SettingData;

/** An app icon on the desktop or the dock: its icon above its label, in the label colour and size the settings give. */
public class BubbleTextView extends TextView {
    private Drawable mIcon;
    private int mIconSize;
    private boolean mTextVisible = true;

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        DeviceProfile grid = LauncherAppState.getInstance(context).getDynamicGrid().getDeviceProfile();
        setTextSize(TypedValue.COMPLEX_UNIT_PX, grid.iconTextSizePx);
        setTextColor(SettingData.getDesktopIconLabelColor(context));
        setShadowsEnabled(SettingData.getDesktopEnableFontShadows(context));
        setIncludeFontPadding(false);
        mIconSize = grid.iconSizePx;
        setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
        if (SettingData.getDesktopHideIconLabel(context)) setTextVisibility(false);
    }

    /** Shows the item's icon above its title; the view's tag becomes the item. */
    public void applyFromShortcutInfo(ShortcutInfo info, IconCache iconCache) {
        Bitmap bitmap = info.getIcon(iconCache);
        mIcon = bitmap == null ? null : new BitmapDrawable(getResources(), bitmap);
        if (mIcon != null) mIcon.setBounds(0, 0, mIconSize, mIconSize);
        setCompoundDrawables(null, mIcon, null, null);
        setText(info.title);
        setContentDescription(info.title);
        setTag(info);
        applyBadgeState(info, false);
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public void setTextVisibility(boolean visible) {
        mTextVisible = visible && !SettingData.getDesktopHideIconLabel(getContext());
        setTextColor(mTextVisible ? SettingData.getDesktopIconLabelColor(getContext()) : Color.TRANSPARENT);
        setShadowsEnabled(mTextVisible && SettingData.getDesktopEnableFontShadows(getContext()));
    }

    public void setShadowsEnabled(boolean enabled) {
        if (enabled) setShadowLayer(4f, 0f, 1f, 0x99000000);
        else setShadowLayer(0f, 0f, 0f, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The icon and label are centred in the cell, vertically too.
        int content = mIconSize + getCompoundDrawablePadding() + (mTextVisible ? getLineHeight() : 0);
        int top = Math.max(0, (h - content) / 2);
        setPadding(getPaddingLeft(), top, getPaddingRight(), 0);
    }

    /** Drops the top padding that centring in a cell added, so the icon starts at the top again. */
    public void resetCompoundPaddingTop() {
        setPadding(getPaddingLeft(), 0, getPaddingRight(), getPaddingBottom());
    }

    /** Set on icons that never show a pressed or selected state (the cells of an expanded folder). */
    public boolean mNoSelectedState;

    /** Shows icon (a stack of icons, say) above the label in place of the item's own icon. */
    public void applyCompoundDrawables(BitmapDrawable icon) {
        mIcon = icon;
        mIcon.setBounds(0, 0, mIconSize, mIconSize);
        setCompoundDrawables(null, mIcon, null, null);
    }

    /** Draws the icon at scale times the grid's icon size. */
    public void updateIconScale(float scale) {
        mIconSize = (int) (LauncherAppState.getInstance(getContext()).getDynamicGrid().getDeviceProfile().iconSizePx * scale);
        if (mIcon != null) {
            mIcon.setBounds(0, 0, mIconSize, mIconSize);
            setCompoundDrawables(null, mIcon, null, null);
        }
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed && !mNoSelectedState);
    }

    /** The notification count drawn on the icon; 0 draws none. */
    private int mBadgeCount;
    private android.graphics.Paint mBadgePaint;

    /** Redraws the icon for the item's badge count (kept by the launcher's badge data). */
    public void applyBadgeState(ItemInfo info, boolean animate) {
        com.welrovan.os14.launcher.backup.LayoutBackupManager badges = getContext() instanceof Launcher
                ? ((Launcher) getContext()).getBadgeDataProvider() : null;
        com.welrovan.os14.launcher.notificationbadge.badge.BadgeInfo badge = badges == null ? null : badges.getBadgeInfoForItem(info);
        mBadgeCount = badge == null ? 0 : badge.notificationCount;
        invalidate();
    }

    /** The icon, then the badge: a red circle with the count at the icon's top right. */
    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        if (mBadgeCount <= 0 || mIcon == null) return;
        if (mBadgePaint == null) {
            mBadgePaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
            mBadgePaint.setTextAlign(android.graphics.Paint.Align.CENTER);
        }
        float radius = mIconSize * 0.2f;
        float cx = getScrollX() + (getWidth() + mIconSize) / 2f - radius / 2, cy = getScrollY() + getPaddingTop() + radius / 2;
        mBadgePaint.setColor(0xFFFF3B30);
        canvas.drawCircle(cx, cy, radius, mBadgePaint);
        mBadgePaint.setColor(Color.WHITE);
        mBadgePaint.setTextSize(radius * 1.2f);
        canvas.drawText(mBadgeCount > 99 ? "99+" : String.valueOf(mBadgeCount), cx, cy - (mBadgePaint.ascent() + mBadgePaint.descent()) / 2, mBadgePaint);
    }
}
