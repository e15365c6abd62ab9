package androidx.appcompat.app;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.callbacks2.MorePagerController;

/**
 * The app's merged click listener (filed under this package by the shrinker): a is the kind, b the
 * object that set it. Kind 6: a page indicator of the notification toolbar's "more" pager shows
 * its page (indicator child i stands for page i). Kind 9: the recommend screen's close image
 * finishes it. Kind 15: the hint dialog's close button dismisses it. Kind 18: the wallpaper cropper's set button
 * asks where to set the crop (home, lock screen or both; DialogActionListener 3 reads the cropper from b).
 */
public final class b_2 implements View.OnClickListener {
    public final int a;
    public final Object b;

    public b_2(Object b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void onClick(View view) {
        switch (a) {
            case 6: {
                MorePagerController controller = (MorePagerController) b;
                int index = controller.indicatorContainer.indexOfChild(view);
                if (index >= 0) {
                    controller.viewPager.setCurrentItem(index);
                }
                return;
            }
            case 9:
                ((Activity) b).finish();
                return;
            case 18:
                new android.app.AlertDialog.Builder((Activity) b).setTitle(com.welrovan.os14.launcher.R.string.set_wallpaper)
                        .setItems(com.welrovan.os14.launcher.R.array.wallpaper_set_targets, new ui.dialog.DialogActionListener(this, 3)).show();
                return;
            case 15:
                ((Dialog) b).dismiss();
                return;
            default:
                throw new UnsupportedOperationException("b_2 kind " + a);
        }
    }
}
