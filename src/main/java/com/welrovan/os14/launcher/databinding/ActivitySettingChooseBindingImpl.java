/*
 * Builds the settings chooser binding. mapBindings collects an 11-slot array by the id table, and
 * the constructor casts slots into the base fields, tags the root ScrollView and marks itself
 * dirty. No variables are bound, so executeBindings only clears mDirtyFlags.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrovan.os14.launcher.R;

public final class ActivitySettingChooseBindingImpl extends ActivitySettingChooseBinding  {

    /**
     * Slot 0 is the root ScrollView; the listed ids take slots 1 to 10.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView1, 1);
        sViewsWithIds.put(R.id.total, 2);
        sViewsWithIds.put(R.id.select_manager_desktop, 3);
        sViewsWithIds.put(R.id.select_create_folder, 4);
        sViewsWithIds.put(R.id.select_batch, 5);
        sViewsWithIds.put(R.id.icon_theme, 6);
        sViewsWithIds.put(R.id.setting_button, 7);
        sViewsWithIds.put(R.id.launcher_setting_button, 8);
        sViewsWithIds.put(R.id.app_lock, 9);
        sViewsWithIds.put(R.id.textView6, 10);
    }

    public ActivitySettingChooseBindingImpl(View root) {
        // Eleven slots: the root plus ten ids.
        this(root, ActivitySettingChooseBindingImpl.mapBindings(root, 11, null, sViewsWithIds));
    }
    private ActivitySettingChooseBindingImpl(View root, Object[] bindings) {
        // Arguments are positional: appLock takes slot 9, iconTheme 6, launcherSettingButton 8,
        // managerDesktop 3 (id select_manager_desktop), selectBatch 5, selectCreateFolder 4,
        // settingButton 7, and settingChooseTotal slot 1, the scrollView1 entry.
        super(null, root,
            (LinearLayout) bindings[9],
            (LinearLayout) bindings[6],
            (LinearLayout) bindings[8],
            (LinearLayout) bindings[3],
            (LinearLayout) bindings[5],
            (LinearLayout) bindings[4],
            (LinearLayout) bindings[7],
            (ConstraintLayout) bindings[1]
            );
        // type checks on the layout's views that are not kept as fields
        TextView totalText = (TextView) bindings[2];
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One set bit replaces the all-ones start value, so hasPendingBindings stays true
                // until executeBindings zeroes it.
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

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
