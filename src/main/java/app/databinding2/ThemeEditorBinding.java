/*
 * Binding for an editor layout of two image views, a BackEditText, five FlowLayouts interleaved
 * with four TextViews, a RecyclerView and a ScrollView, all forwarded to ThemeEditorBindingBase.
 * Its rebind state is one dirty-flag word. invalidateAll sets 0x1 and requests a rebind,
 * executeBindings clears it without writing to any view, and hasPendingBindings reports any
 * nonzero value. A new instance starts with the word at 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.util.FlowLayout;
import com.liveeffectlib.views.BackEditText;

public final class ThemeEditorBinding extends ThemeEditorBindingBase {

    /**
     * Twenty-two ids mapped to slots 1 to 22; many ids are close neighbours, but each key appears
     * once, so no put overwrites another.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131363873, 1);
        sViewsWithIds.put(2131362058, 2);
        sViewsWithIds.put(2131363845, 3);
        sViewsWithIds.put(2131362613, 4);
        sViewsWithIds.put(2131362167, 5);
        sViewsWithIds.put(2131363741, 6);
        sViewsWithIds.put(2131364390, 7);
        sViewsWithIds.put(2131363536, 8);
        sViewsWithIds.put(2131363538, 9);
        sViewsWithIds.put(2131363537, 10);
        sViewsWithIds.put(2131363533, 11);
        sViewsWithIds.put(2131363535, 12);
        sViewsWithIds.put(2131363534, 13);
        sViewsWithIds.put(2131363524, 14);
        sViewsWithIds.put(2131363526, 15);
        sViewsWithIds.put(2131363525, 16);
        sViewsWithIds.put(2131363527, 17);
        sViewsWithIds.put(2131363529, 18);
        sViewsWithIds.put(2131363528, 19);
        sViewsWithIds.put(2131363530, 20);
        sViewsWithIds.put(2131363532, 21);
        sViewsWithIds.put(2131363531, 22);
    }

    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1; any earlier bits are replaced, which makes no difference
                // since only zero versus nonzero is ever tested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Several parameters share a type (two ImageViews, five FlowLayouts, four TextViews), so only
     * their position tells them apart; keep the order matching ThemeEditorBindingBase.
     */
    public ThemeEditorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView imageView, ImageView imageView2, BackEditText backEditText, FlowLayout flowLayout, FlowLayout flowLayout2, TextView textView, FlowLayout flowLayout3, TextView textView2, FlowLayout flowLayout4, TextView textView3, FlowLayout flowLayout5, TextView textView4, RecyclerView recyclerView, ScrollView scrollView) {
        super(bindingComponent, root, imageView, imageView2, backEditText, flowLayout, flowLayout2, textView, flowLayout3, textView2, flowLayout4, textView3, flowLayout5, textView4, recyclerView, scrollView);
    }
}
