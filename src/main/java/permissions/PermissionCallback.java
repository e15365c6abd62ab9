package permissions;

import android.app.Activity;
import android.content.Intent;

import com.liveeffectlib.edit.EditActivity;
import com.liveeffectlib.picmotion.PicMotionActivity;

/**
 * Opens the screen a wallpaper list row asked for once the storage permission is granted: kind 0
 * the picture-motion editor, 2 the effect editor. started[0] tells that it ran.
 */
public final class PermissionCallback implements Runnable {
    public final boolean[] started;
    public final Activity activity;
    public final int kind;

    public PermissionCallback(boolean[] started, Activity activity, int kind) {
        this.started = started;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        started[0] = true;
        activity.startActivity(new Intent(activity, kind == 0 ? PicMotionActivity.class : EditActivity.class));
    }
}
