/*
 * Concrete binding for the settings layout; it passes every view up to SettingsLayoutBinding and
 * tracks a single pending-bindings value. invalidateAll marks the binding dirty and requests a
 * rebind, and hasPendingBindings reports whether a mark remains. executeBindings only clears the
 * mark, so a rebind changes no view. The static viewIdToIndex table pairs 57 view ids, two of them
 * framework ids, with indexes 1 to 57.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.welrovan.os14.launcher.R;

import androidx.databinding.DataBindingComponent;

public final class SettingsLayoutBindingImpl extends SettingsLayoutBinding {
    /**
     * Filled once in the static block when the class loads, before any instance exists. Indexes
     * start at 1, so the 0 that SparseIntArray.get returns for an unlisted id never matches a real
     * entry.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Every read and write synchronizes on this object, so calls from different threads see one
     * consistent value.
     */
    public long pendingFlags;

    /**
     * Adds nothing of its own: the arguments go to SettingsLayoutBinding in the same order, so the
     * two parameter lists must stay aligned.
     */
    public SettingsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView, FrameLayout frameLayout, LinearLayout linearLayout, LinearLayout linearLayout2, RelativeLayout relativeLayout, SwitchCompat switchCompat, LinearLayout linearLayout3, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5, RadioButton radioButton6, RadioButton radioButton7, RadioButton radioButton8, RadioButton radioButton9, RadioButton radioButton10, RadioButton radioButton11, RadioButton radioButton12, RadioButton radioButton13, RadioButton radioButton14, RadioButton radioButton15, RadioButton radioButton16, RadioButton radioButton17, RadioButton radioButton18, RadioButton radioButton19, RadioButton radioButton20, RadioButton radioButton21, RadioButton radioButton22, RadioButton radioButton23, RadioButton radioButton24, RadioButton radioButton25, RadioButton radioButton26, RadioButton radioButton27, RadioButton radioButton28, RadioButton radioButton29, GridLayout gridLayout, RadioButton radioButton30, RadioButton radioButton31, RadioButton radioButton32, RadioButton radioButton33, RadioButton radioButton34, RadioButton radioButton35, TextView textView, RadioButton radioButton36, RadioButton radioButton37, RadioButton radioButton38, RadioButton radioButton39, RadioButton radioButton40, RadioButton radioButton41, RadioButton radioButton42, RadioButton radioButton43, RadioButton radioButton44) {
        super(bindingComponent, root, imageView, frameLayout, linearLayout, linearLayout2, relativeLayout, switchCompat, linearLayout3, radioButton, radioButton2, radioButton3, radioButton4, radioButton5, radioButton6, radioButton7, radioButton8, radioButton9, radioButton10, radioButton11, radioButton12, radioButton13, radioButton14, radioButton15, radioButton16, radioButton17, radioButton18, radioButton19, radioButton20, radioButton21, radioButton22, radioButton23, radioButton24, radioButton25, radioButton26, radioButton27, radioButton28, radioButton29, gridLayout, radioButton30, radioButton31, radioButton32, radioButton33, radioButton34, radioButton35, textView, radioButton36, radioButton37, radioButton38, radioButton39, radioButton40, radioButton41, radioButton42, radioButton43, radioButton44);
    }

    static {
        // Indexes follow put order and run contiguously from 1 to 57, and each id name appears
        // once. A repeated id would overwrite its earlier index rather than add an entry.
        viewIdToIndex.put(R.id.tv_description, 1);
        viewIdToIndex.put(R.id.arrow, 2);
        viewIdToIndex.put(R.id.rv_custom, 3);
        viewIdToIndex.put(R.id.fl_title, 4);
        viewIdToIndex.put(R.id.ns_app, 5);
        viewIdToIndex.put(R.id.ll_icon, 6);
        viewIdToIndex.put(R.id.content, 7);
        // These two entries use framework ids from android.R, not the app's R class.
        viewIdToIndex.put(android.R.id.title, 8);
        viewIdToIndex.put(android.R.id.widget_frame, 9);
        viewIdToIndex.put(R.id.ll_top_style_tag, 10);
        viewIdToIndex.put(R.id.iv_top_tag_others, 11);
        viewIdToIndex.put(R.id.ll_top_style, 12);
        viewIdToIndex.put(R.id.iv_top_style_1, 13);
        viewIdToIndex.put(R.id.iv_top_style_2, 14);
        viewIdToIndex.put(R.id.iv_top_style_3, 15);
        viewIdToIndex.put(R.id.iv_top_style_4, 16);
        viewIdToIndex.put(R.id.iv_top_style_5, 17);
        viewIdToIndex.put(R.id.iv_top_style_6, 18);
        viewIdToIndex.put(R.id.iv_top_style_7, 19);
        viewIdToIndex.put(R.id.iv_top_style_8, 20);
        viewIdToIndex.put(R.id.iv_top_style_9, 21);
        viewIdToIndex.put(R.id.ll_top_tag_others, 22);
        viewIdToIndex.put(R.id.iv_top_style_10, 23);
        viewIdToIndex.put(R.id.iv_top_style_11, 24);
        viewIdToIndex.put(R.id.ll_top_tag_blur, 25);
        viewIdToIndex.put(R.id.ll_top_tag_first_clear, 26);
        viewIdToIndex.put(R.id.iv_blur_none, 27);
        viewIdToIndex.put(R.id.ll_top_list_blur, 28);
        viewIdToIndex.put(R.id.iv_blur_low, 29);
        viewIdToIndex.put(R.id.ll_bg, 30);
        viewIdToIndex.put(R.id.ll_control_center_tag_first_clear, 31);
        viewIdToIndex.put(R.id.iv_control_center_transparent, 32);
        viewIdToIndex.put(R.id.ll_quick_settings_tag, 33);
        viewIdToIndex.put(R.id.ib_settings_juxing, 34);
        viewIdToIndex.put(R.id.iv_custom_setting_juxing, 35);
        viewIdToIndex.put(R.id.ll_quick_settings_list, 36);
        viewIdToIndex.put(R.id.ll_music_tag, 37);
        viewIdToIndex.put(R.id.rl_music, 38);
        viewIdToIndex.put(R.id.big_top_style_layout, 39);
        viewIdToIndex.put(R.id.big_top_style_scroll, 40);
        viewIdToIndex.put(R.id.big_top_style_parent, 41);
        viewIdToIndex.put(R.id.iv_big_top_close, 42);
        viewIdToIndex.put(R.id.ll_music_theme, 43);
        viewIdToIndex.put(R.id.rl_icon, 44);
        viewIdToIndex.put(R.id.ll_icon_shape, 45);
        viewIdToIndex.put(R.id.ll_icon_shape_inner, 46);
        viewIdToIndex.put(R.id.iv_square, 47);
        viewIdToIndex.put(R.id.iv_rounding, 48);
        viewIdToIndex.put(R.id.iv_circle, 49);
        viewIdToIndex.put(R.id.iv_squircle, 50);
        viewIdToIndex.put(R.id.iv_teardrop, 51);
        viewIdToIndex.put(R.id.ll_icon_shape_style, 52);
        viewIdToIndex.put(R.id.ll_icon_style_first, 53);
        viewIdToIndex.put(R.id.iv_clear, 54);
        viewIdToIndex.put(R.id.iv_outline, 55);
        viewIdToIndex.put(R.id.iv_frame, 56);
        viewIdToIndex.put(R.id.iv_no, 57);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any other pending bits are replaced by the
            // single value 2.
            pendingFlags = 2;
        }

        // requestRebind is called after the lock is released, so the monitor is not held while the
        // rebind is scheduled.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending; after executeBindings it stays false until the
            // next invalidateAll.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind; no view is touched.
            pendingFlags = 0;
        }
    }
}
