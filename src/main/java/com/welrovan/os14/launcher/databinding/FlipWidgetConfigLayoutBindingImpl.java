/*
 * Binds the flip widget config screen: a RelativeLayout root with thirteen views found by id, five
 * of which are stored in the parent's fields. The constructor maps fourteen slots, passes slots 8,
 * 9, 6, 7 and 5 up in the parent's field order, and keeps the remaining views only in locals. It
 * then clears the root's tag, records this binding on the root and marks it dirty; executeBindings
 * only clears that mark.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welrovan.os14.launcher.widget.WidgetsContainerView;
import com.welrovan.os14.launcher.widget.WidgetsRecyclerView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import androidx.databinding.ViewDataBinding;

public final class FlipWidgetConfigLayoutBindingImpl extends FlipWidgetConfigLayoutBinding  {

    /**
     * Thirteen ids map to slots 1 through 13, each value used once; slot 0 is reserved for the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364468, 1);
        sViewsWithIds.put(2131364406, 2);
        sViewsWithIds.put(2131361918, 3);
        sViewsWithIds.put(2131362623, 4);
        sViewsWithIds.put(2131364728, 5);
        sViewsWithIds.put(2131364711, 6);
        sViewsWithIds.put(2131364724, 7);
        sViewsWithIds.put(2131362728, 8);
        sViewsWithIds.put(2131363759, 9);
        sViewsWithIds.put(2131363170, 10);
        sViewsWithIds.put(2131362227, 11);
        sViewsWithIds.put(2131364735, 12);
        sViewsWithIds.put(2131363148, 13);
    }

    public FlipWidgetConfigLayoutBindingImpl(@NonNull View root) {
        // The count of 14 is the root plus the thirteen mapped ids, so every slot the constructor
        // reads lies inside the array.
        this(root, ViewDataBinding.mapBindings(root, 14, null, sViewsWithIds));
    }
    private FlipWidgetConfigLayoutBindingImpl(View root, Object[] bindings) {
        // The arguments follow the parent's parameter order: slot 8 becomes flipWidgetContainer, 9
        // revealView, 6 widgetCfgProgress, 7 widgetEditPanelContainer and 5 widgetRv.
        super(null, root
            , (WidgetsContainerView) bindings[8]
            , (View) bindings[9]
            , (ProgressBar) bindings[6]
            , (FrameLayout) bindings[7]
            , (SwipeMenuRecyclerView) bindings[5]
            );
        // Slots 1 to 4 and 10 to 13 are cast to their view types and held only in locals.
        TextView mboundView3 = (TextView) bindings[3];
        TextView mboundView11 = (TextView) bindings[11];
        TextView mboundView4 = (TextView) bindings[4];
        ProgressBar mboundView13 = (ProgressBar) bindings[13];
        FrameLayout mboundView10 = (FrameLayout) bindings[10];
        TextView mboundView2 = (TextView) bindings[2];
        RelativeLayout mboundView1 = (RelativeLayout) bindings[1];
        WidgetsRecyclerView mboundView12 = (WidgetsRecyclerView) bindings[12];
        RelativeLayout mboundView0 = (RelativeLayout) bindings[0];
        // The root from slot 0 gets its tag cleared before setRootTag records this binding on it.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Leaves the flag at 0x1, so hasPendingBindings returns true until the requested
                // rebind runs executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
