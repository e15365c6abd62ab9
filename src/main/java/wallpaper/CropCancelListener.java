/*
 * When the crop dialog is cancelled, shows the WallpaperCropActivity's crop button and its loading
 * spinner again. Kind 0 of ActionClickListener hides the button when a crop starts, and each view
 * is skipped if it is absent.
 */
package wallpaper;

import android.content.DialogInterface;
import android.view.View;

import com.android.wallpaperpicker.WallpaperCropActivity;
import com.welrovan.os14.launcher.R;

/**
 * 裁剪界面的对话框取消事件，重新显示被隐藏的视图
 */
public final class CropCancelListener implements DialogInterface.OnCancelListener {

    public final WallpaperCropActivity activity;

    public CropCancelListener(WallpaperCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        View cropButton = this.activity.cropButton;
        if (cropButton != null) {
            cropButton.setVisibility(View.VISIBLE);
        }
        View progressBar = activity.findViewById(R.id.wallpaper_loading_spinner);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
