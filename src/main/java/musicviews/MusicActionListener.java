package musicviews;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import musicplayer.MusicControlView;
import musicplayer.MusicPlayComponentView;
import settings.AllSupportAudioAppActivity;
import tasks.BackgroundTaskRunner;

/**
 * Mode 0 (the cover) opens the chosen audio app, mode 1 toggles play and pause; with no audio app
 * chosen yet, both open the audio app picker.
 */
public final class MusicActionListener implements View.OnClickListener {
    public final MusicControlView view;
    public final int mode;

    public MusicActionListener(MusicControlView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    /** Opens the audio app picker when none is chosen; true when it did. */
    static boolean openPickerIfNone(MusicControlView view) {
        Context context = view.getContext();
        if (BackgroundTaskRunner.getSelectedPackage(context) != null) return false;
        Intent intent = new Intent(context, AllSupportAudioAppActivity.class);
        intent.putExtra("isOpenByCenter", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    @Override
    public void onClick(View v) {
        if (openPickerIfNone(view)) return;
        if (mode == 1) {
            MusicPlayComponentView.sendMediaCommand(85);
            return;
        }
        Context context = view.getContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(BackgroundTaskRunner.getSelectedPackage(context));
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
        }
    }
}
