/*
 * Binding for the decoration position controls: three labelled seek bars for offset, amount and
 * scale. Each view is kept as a field and also indexed in a static id map.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import com.welrovan.os14.launcher.databinding.DirtyFlagBinding;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import com.welrovan.os14.launcher.R;

/** Views of icon_dec_location_bottom_layout (offset, amount and scale seek bars of the decoration position). */
public class IconDecLocationBottomLayoutBinding extends DirtyFlagBinding {
    /**
     * Indices follow the on-screen grouping. Offset's label, bar and value take 1 to 3, and
     * amount's take 4 to 6. Scale takes only 7 and 8, because it has no value text.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public static final int layoutFlags = 0;
    public final TextView amountLabel;
    public final AppCompatSeekBar amountSeekBar;
    public final TextView offsetValue;
    public final AppCompatSeekBar offsetSeekBar;
    public final TextView offsetLabel;
    public final TextView scaleLabel;
    public final AppCompatSeekBar scaleSeekBar;
    public final TextView amountValue;

    static {
        viewsWithIds.put(R.id.offset_label, 1);
        viewsWithIds.put(R.id.offset_seek_bar, 2);
        viewsWithIds.put(R.id.offset_value, 3);
        viewsWithIds.put(R.id.amount_label, 4);
        viewsWithIds.put(R.id.amount_seek_bar, 5);
        viewsWithIds.put(R.id.amount_value, 6);
        viewsWithIds.put(R.id.scale_label, 7);
        viewsWithIds.put(R.id.scale_seek_bar, 8);
    }

    /**
     * Parameter order follows neither the map order nor the grouping: amount label and bar, offset
     * value, bar and label, scale label and bar, then amount value last. Callers must pass views
     * in exactly this order, since several arguments share a type and a swap still compiles.
     */
    public IconDecLocationBottomLayoutBinding(DataBindingComponent bindingComponent, View root, TextView amountLabel, AppCompatSeekBar amountSeekBar, TextView offsetValue, AppCompatSeekBar offsetSeekBar, TextView offsetLabel, TextView scaleLabel, AppCompatSeekBar scaleSeekBar, TextView amountValue) {
        super(root, bindingComponent);
        this.amountLabel = amountLabel;
        this.amountSeekBar = amountSeekBar;
        this.offsetValue = offsetValue;
        this.offsetSeekBar = offsetSeekBar;
        this.offsetLabel = offsetLabel;
        this.scaleLabel = scaleLabel;
        this.scaleSeekBar = scaleSeekBar;
        this.amountValue = amountValue;
    }
}
