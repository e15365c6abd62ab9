/*
 * Asks the package manager for activities that view an audio file, keeps one row per package in
 * first-seen order, and marks the row of the saved package before the list shows.
 */
package settings;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import music.MusicListAdapter;
import player.MusicTrack;
import tasks.BackgroundTaskRunner;
import widget.rahmen.ItemClickHandler;

/**
 * Picks the audio app that the control center's player controls: every app that plays audio
 * files, the saved one checked. A tap saves the choice (ItemClickHandler mode 1).
 */
public class AllSupportAudioAppActivity extends AppCompatActivity {
    /** The selected row before anything is picked. */
    public static final int DEFAULT_POSITION = -1;
    public MusicListAdapter adapter;
    public final ArrayList apps = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackageManager pm = getPackageManager();
        // The file URI only pairs with the audio MIME type to make queryIntentActivities return
        // players; nothing is opened.
        Intent audio = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("file:///sdcard/a.mp3"), "audio/*");
        ArrayList<String> seen = new ArrayList<>();
        String selected = BackgroundTaskRunner.getSelectedPackage(this);
        adapter = new MusicListAdapter(this, apps);
        adapter.selectedPosition = DEFAULT_POSITION;
        for (ResolveInfo info : pm.queryIntentActivities(audio, 0)) {
            String pkg = info.activityInfo.packageName;
            // An app with several matching activities appears once, under its first activity's
            // label.
            if (seen.contains(pkg)) continue;
            seen.add(pkg);
            // Read before the add, apps.size() is the new row's index: a saved app that is the
            // third distinct package gives 2. No match leaves DEFAULT_POSITION.
            if (pkg.equals(selected)) adapter.selectedPosition = apps.size();
            apps.add(new MusicTrack(String.valueOf(info.loadLabel(pm)), pkg));
        }
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new ItemClickHandler(this, 1));
        setContentView(list);
    }
}
