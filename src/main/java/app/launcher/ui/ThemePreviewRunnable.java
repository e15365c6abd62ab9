/*
 * UI step for a ThemePreviewActivity: mode 0 hides the loading view and shows a long toast saying
 * the theme was applied, and any other mode hides the tip view when the activity's theme util has
 * hideTip set.
 */
package app.launcher.ui;

import android.view.View;
import android.widget.Toast;

import com.welrovan.theme.store.ThemePreviewActivity;

import java.util.ArrayList;

public final class ThemePreviewRunnable implements Runnable {
    public final int mode;
    public final ThemePreviewActivity activity;

    public ThemePreviewRunnable(ThemePreviewActivity themePreviewActivity, int i) {
        this.mode = i;
        this.activity = themePreviewActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ThemePreviewActivity themePreviewActivity = this.activity;
        switch (mode) {
            case 0:
                ArrayList arrayList = ThemePreviewActivity.loadedThemes;
                themePreviewActivity.getBinding().loadingView.setVisibility(View.GONE);
                Toast.makeText(themePreviewActivity, "Theme applied, go back to desktop to use", Toast.LENGTH_LONG).show();
                return;
            default:
                // When hideTip is false, the tip view is left as it is.
                if (themePreviewActivity.getThemeUtil().hideTip) {
                    themePreviewActivity.getBinding().tipView.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
