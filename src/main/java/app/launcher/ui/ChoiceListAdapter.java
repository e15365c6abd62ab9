/*
 * Feeds a single-choice list in which each row shows labels[position] and a check mark that is on
 * only when ids[position] equals checkedId. Rows are recycled through the convertView passed to
 * getView and are inflated only when it is null. The mode only decides how owner supplies the
 * Context for inflation: mode 0 treats owner as a MaterialAlertDialogBuilder and uses its context,
 * and any other mode treats owner as a ThemeTabActivity. Counts, items and ids are the same in
 * every mode.
 */
package app.launcher.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.theme.store.ThemeTabActivity;
import com.welrovan.os14.launcher.R;

public final class ChoiceListAdapter extends BaseAdapter {
    public final int mode;
    public final Object owner;
    /**
     * ids and labels are parallel arrays, and the row count comes from ids.length, so labels needs
     * at least as many entries or getItem and getView throw ArrayIndexOutOfBoundsException.
     */
    public final int[] ids;
    /**
     * Compared with each ids entry: if no entry matches, no row is checked, and if several match,
     * all of them are.
     */
    public final int checkedId;
    public final String[] labels;

    public ChoiceListAdapter(Object owner, int[] ids, int checkedId, String[] labels, int i) {
        this.mode = i;
        this.owner = owner;
        this.ids = ids;
        this.checkedId = checkedId;
        this.labels = labels;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        switch (this.mode) {
            case 0:
                return this.ids.length;
            default:
                return this.ids.length;
        }
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        switch (this.mode) {
            case 0:
                return this.labels[i];
            default:
                return this.labels[i];
        }
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        // getItemId returns the position itself, so an id names a slot in the arrays, not a
        // particular choice.
        switch (this.mode) {
            case 0:
                return i;
            default:
                return i;
        }
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup viewGroup) {
        switch (mode) {
            case 0:
                {
                    boolean checked = false;
                    if (view == null) {
                        view = LayoutInflater.from(((MaterialAlertDialogBuilder) this.owner).getContext()).inflate(R.layout.choice_list_item, viewGroup, false);
                    }
                    TextView textView = (TextView) view.findViewById(R.id.choice_label);
                    CheckedTextView checkedTextView = (CheckedTextView) view.findViewById(R.id.choice_check);
                    textView.setText(this.labels[position]);
                    // checked starts false on every call and setChecked always runs, so a recycled
                    // view never keeps the previous row's check state.
                    if (this.ids[position] == this.checkedId) {
                        checked = true;
                    }
                    checkedTextView.setChecked(checked);
                    return view;
                }
            default:
                {
                    boolean checked = false;
                    if (view == null) {
                        view = LayoutInflater.from((ThemeTabActivity) owner).inflate(R.layout.choice_list_item, viewGroup, false);
                    }
                    TextView textView = (TextView) view.findViewById(R.id.choice_label);
                    CheckedTextView checkedTextView = (CheckedTextView) view.findViewById(R.id.choice_check);
                    textView.setText(this.labels[position]);
                    if (this.ids[position] == this.checkedId) {
                        checked = true;
                    }
                    checkedTextView.setChecked(checked);
                    return view;
                }
        }
    }
}
