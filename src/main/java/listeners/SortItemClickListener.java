package listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

/**
 * A row of the theme store's sort dialog (kind 2): saves the row's sort code as the latest-themes
 * sort and closes the dialog.
 */
public final class SortItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity activity;
    public final int[] sortTypes;
    public final Dialog dialog;
    public final int kind;

    public SortItemClickListener(Activity activity, int[] sortTypes, Dialog dialog, int kind) {
        this.activity = activity;
        this.sortTypes = sortTypes;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.getSharedPreferences("store_pref_file", 0).edit().putInt("theme_latest_sort", sortTypes[position]).apply();
        dialog.dismiss();
    }
}
