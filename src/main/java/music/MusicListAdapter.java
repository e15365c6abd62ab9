/*
 * apps holds MusicTrack entries: trackId is the row text, and audioPath is looked up as a package
 * name for the icon. selectedPosition marks the checked row, with -1 for none. Writing the field
 * does not redraw anything, so the list needs a refresh afterwards.
 */
package music;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.ArrayList;

import player.MusicTrack;

/** Rows of the audio app picker: icon, label and a check on the selected row. */
public final class MusicListAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList apps;
    public int selectedPosition = -1;

    public MusicListAdapter(Context context, ArrayList apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only if it is a CheckedTextView; otherwise the platform
        // single-choice row is inflated, whose root is one.
        CheckedTextView row = convertView instanceof CheckedTextView ? (CheckedTextView) convertView
                : (CheckedTextView) View.inflate(context, android.R.layout.simple_list_item_single_choice, null);
        MusicTrack track = (MusicTrack) apps.get(position);
        row.setText(track.trackId);
        row.setChecked(position == selectedPosition);
        try {
            // This is 32dp in pixels, e.g. 96 px at density 3.0.
            int size = (int) (32 * context.getResources().getDisplayMetrics().density);
            android.graphics.drawable.Drawable icon = context.getPackageManager().getApplicationIcon(track.audioPath);
            icon.setBounds(0, 0, size, size);
            row.setCompoundDrawablesRelative(icon, null, null, null);
        } catch (PackageManager.NameNotFoundException ignored) {
            // If the package is not installed, this clears any icon left from the row's earlier
            // use.
            row.setCompoundDrawablesRelative(null, null, null, null);
        }
        return row;
    }
}
