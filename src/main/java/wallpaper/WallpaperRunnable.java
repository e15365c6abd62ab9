/*
 * Runs one of three jobs chosen by mode. Mode 0 hides the picker's crop view or clears the
 * window's show-wallpaper flag, mode 1 steps an alpha value for the theme tab activity through its
 * handler, and any other mode passes the flag to a preview activity. target must be the type the
 * chosen mode casts it to, and flag picks the direction or state within that mode. Mode 1 sleeps
 * between steps, so it blocks whichever thread runs it for the whole fade.
 */
package wallpaper;

import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.liveeffectlib.preview.PreviewActivity;

public final class WallpaperRunnable implements Runnable {

    public final int mode;
    public final Object target;
    public final boolean flag;

    public WallpaperRunnable(Object target, boolean flag, int mode) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public void run() {
        boolean flag = this.flag;
        Object target = this.target;
        switch (mode) {
            case 0:
                // With flag true, mode 0 only hides the crop view; with flag false, it changes the
                // window flags instead.
                WallpaperPickerActivity activity = (WallpaperPickerActivity) target;
                if (flag) {
                    activity.cropView.setVisibility(View.INVISIBLE);
                } else {
                    activity.getClass();
                    int wallpaperFlag = 0;
                    // flag is always false on this path, so wallpaperFlag stays 0 and the code below only
                    // clears FLAG_SHOW_WALLPAPER (0x100000).
                    if (flag) {
                        wallpaperFlag = 0 | WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER;
                    }
                    // setFlags is called only when the current FLAG_SHOW_WALLPAPER bit differs
                    // from the wanted one, so nothing is updated when the bit already matches.
                    if (wallpaperFlag != (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER)) {
                        activity.getWindow().setFlags(wallpaperFlag,
                                WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER);
                    }
                }
                break;
            case 1:
                NewThemeTabActivity themeActivity = (NewThemeTabActivity) target;
                if (flag) {
                    // The fade down waits 4 ms per step, lowers alpha by 0.01 and sends it as
                    // message what 1. It goes from 1.0 to about 0.5 in roughly 50 messages, about
                    // 200 ms in all.
                    float alpha = 1.0f;
                    while (alpha > 0.5f) {
                        try {
                            Thread.sleep(4);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // obtainMessage takes a pooled message already targeted at this handler;
                        // obj carries the alpha as a boxed Float.
                        Message msg = themeActivity.handler.obtainMessage();
                        msg.what = 1;
                        alpha -= 0.01f;
                        msg.obj = alpha;
                        themeActivity.handler.sendMessage(msg);
                    }
                } else {
                    // The fade up mirrors the fade down, going from 0.5 to about 0.99 in steps of
                    // 0.01, roughly 49 messages.
                    float alpha = 0.5f;
                    while (alpha < 0.99f) {
                        try {
                            Thread.sleep(4);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        Message msg = themeActivity.handler.obtainMessage();
                        msg.what = 1;
                        alpha += 0.01f;
                        msg.obj = alpha;
                        themeActivity.handler.sendMessage(msg);
                    }
                }
                break;
            default:
                // For any other mode, target is a PreviewTask whose host is the PreviewActivity,
                // and that activity receives the flag through updateState.
                PreviewActivity previewActivity = (PreviewActivity) ((hd.PreviewTask) target).host;
                int requestCode = PreviewActivity.REQUEST_CODE;
                previewActivity.updateState(flag);
        }
    }
}
