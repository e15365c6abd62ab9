package listener;

import android.app.Activity;
import android.view.View;

/**
 * Click listener whose kind picks the action on its target. Kind 1: a tap on the backdrop of a guide
 * screen (SetDefaultLauncherActivity) closes that screen.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) ((Activity) target).finish();
    }
}
