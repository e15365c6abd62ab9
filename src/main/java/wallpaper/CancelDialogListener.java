/*
 * Cancels the dialog whose button was clicked, which also fires any cancel listener set on that
 * dialog.
 */
package wallpaper;

import android.content.DialogInterface;

/**
 * 对话框点击 OK 后的取消事件
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
