/*
 * Binding for the download progress dialog. It keeps no view fields, so its eight views are known
 * only by id through the static index map.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import com.welrovan.os14.launcher.databinding.DirtyFlagBinding;
import com.welrovan.os14.launcher.R;

/** Views of dialog_download_progress (download progress dialog). */
public class DownloadProgressDialogBinding extends DirtyFlagBinding {
    /**
     * Maps download_progress_1 through download_progress_8 to indices 1 to 8, in matching order,
     * once at class load. Because indices begin at 1, a lookup of an unlisted id returns 0.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.download_progress_1, 1);
        viewsWithIds.put(R.id.download_progress_2, 2);
        viewsWithIds.put(R.id.download_progress_3, 3);
        viewsWithIds.put(R.id.download_progress_4, 4);
        viewsWithIds.put(R.id.download_progress_5, 5);
        viewsWithIds.put(R.id.download_progress_6, 6);
        viewsWithIds.put(R.id.download_progress_7, 7);
        viewsWithIds.put(R.id.download_progress_8, 8);
    }

    public DownloadProgressDialogBinding(int localFieldCount, View root, Object bindingComponent) {
        super(root, bindingComponent);
    }
}
