/*
 * Binding for a layout of radio buttons and groups, a seek bar, a RecyclerView, a ViewPager2 and
 * header views, all forwarded unchanged to SettingsBindingBase. Its state is one long of dirty
 * flags shared by the three overrides. invalidateAll sets 0x1 under the lock and then requests a
 * rebind, executeBindings clears the flags without writing any view, and hasPendingBindings
 * reports any nonzero value. Because the constructor never calls invalidateAll, a new instance
 * reports nothing pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class SettingsBinding extends SettingsBindingBase {

    /**
     * Nineteen view ids mapped to slots 1 to 19; SparseIntArray keeps its keys sorted and looks
     * them up by binary search, and a repeated id would replace the earlier slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362337, 1);
        sViewsWithIds.put(2131362058, 2);
        sViewsWithIds.put(2131362032, 3);
        sViewsWithIds.put(2131362544, 4);
        sViewsWithIds.put(2131362332, 5);
        sViewsWithIds.put(2131362945, 6);
        sViewsWithIds.put(2131362987, 7);
        sViewsWithIds.put(2131363927, 8);
        sViewsWithIds.put(2131362941, 9);
        sViewsWithIds.put(2131363688, 10);
        sViewsWithIds.put(2131361929, 11);
        sViewsWithIds.put(2131362390, 12);
        sViewsWithIds.put(2131362944, 13);
        sViewsWithIds.put(2131363687, 14);
        sViewsWithIds.put(2131363336, 15);
        sViewsWithIds.put(2131364492, 16);
        sViewsWithIds.put(2131364208, 17);
        sViewsWithIds.put(2131364200, 18);
        sViewsWithIds.put(2131364204, 19);
    }

    /**
     * Zero until invalidateAll sets it; executeBindings returns it to zero.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Arguments go to SettingsBindingBase in its declared order; swapping two of the same type,
     * such as the AppCompatRadioButton or RadioGroup ones, still compiles but binds the wrong
     * views.
     */
    public SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, RadioButton all, ImageView behaviour, ImageView homeScreens, ConstraintLayout galleryIcon, RadioButton day, RecyclerView recyclerView, TextView previewHeader, TextView title, ViewPager2 viewPager, LinearLayout titleBg, AppCompatRadioButton radioButton1, RadioGroup radioGroup1, RadioGroup radioGroup2, AppCompatSeekBar indicator, AppCompatRadioButton style, AppCompatRadioButton auto, AppCompatRadioButton content, AppCompatRadioButton icon) {
        super(bindingComponent, root, all, behaviour, homeScreens, galleryIcon, day, recyclerView, previewHeader, title, viewPager, titleBg, radioButton1, radioGroup1, radioGroup2, indicator, style, auto, content, icon);
    }
}
