/*
 * Item-click listener shared by two screens, picked by mode and cast from host. Mode 0 treats host
 * as the frame-selection screen. It saves the clicked frame's name with an empty photo list for
 * the widget id from the launching intent, broadcasts to the launcher package and closes the
 * screen. Any other mode treats host as the audio-app settings screen. It marks the clicked row as
 * selected and saves that entry's audio path to shared preferences.
 */
package widget.rahmen;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import androidx.transition.n1_2;

import com.welrovan.os14.widget.rahmen.SelectRahmenActivity;

import settings.AllSupportAudioAppActivity;

import app.jalrovik.MultiRoleHolder;

import music.MusicListAdapter;

import player.MusicTrack;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final int mode;
    public final Activity host;

    public ItemClickHandler(Activity activity, int i) {
        this.mode = i;
        this.host = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        Activity activity = host;
        switch (this.mode) {
            // host must be a SelectRahmenActivity and the clicked view's tag a RahmenItem, or
            // these casts throw.
            case 0: {
                SelectRahmenActivity selectActivity = (SelectRahmenActivity) activity;
                selectActivity.selectionMade = true;
                String str = ((RahmenItem) view.getTag()).resourceName;
                int defaultMode = RahmenWidgetView.DEFAULT_MODE;
                // If the widget_id extra is missing, this yields
                // AppWidgetManager.INVALID_APPWIDGET_ID (0). That value is then saved and
                // broadcast unchanged.
                int widgetId = selectActivity.getIntent().getIntExtra("widget_id", AppWidgetManager.INVALID_APPWIDGET_ID);
                boolean isDropWidget = selectActivity.getIntent().getBooleanExtra("is_drop_widget", false);
                MultiRoleHolder rahmenStorage = new MultiRoleHolder(selectActivity);
                n1_2 slot = new n1_2();
                slot.b = widgetId;
                slot.c = str;
                // No photo yet: saveSlot writes the (empty) file list before the name.
                slot.d = new java.util.ArrayList();
                rahmenStorage.saveSlot(slot);
                Intent intent = new Intent("com.xmodel.rahmen.ACTION_SELECT_RAHMEN_TO_PHOTO");
                intent.putExtra("widget_id", widgetId);
                intent.putExtra("is_drop_widget", isDropWidget);
                // setPackage limits delivery to receivers in that one package.
                intent.setPackage("com.welrovan.os14.launcher");
                selectActivity.sendBroadcast(intent);
                selectActivity.finish();
                break;
            }
            default: {
                AllSupportAudioAppActivity audioSettingsActivity = (AllSupportAudioAppActivity) activity;
                MusicListAdapter adapter = audioSettingsActivity.adapter;
                // selectedPosition is set before notifyDataSetChanged, so every row rebinds
                // against the new choice.
                adapter.selectedPosition = i;
                adapter.notifyDataSetChanged();
                // Position i indexes apps directly, so apps must line up with the adapter's rows,
                // or get throws.
                MusicTrack track = (MusicTrack) audioSettingsActivity.apps.get(i);
                String trackId = track.trackId;
                String audioPath = track.audioPath;
                // The preference file and the key share one name. apply writes in the background
                // and reports no failure.
                SharedPreferences.Editor editor = audioSettingsActivity.getApplicationContext().getSharedPreferences("control_center_music_player", 0).edit();
                editor.putString("control_center_music_player", audioPath).apply();
                int key = AllSupportAudioAppActivity.DEFAULT_POSITION;
                break;
            }
        }
    }
}
