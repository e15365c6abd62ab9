/*
 * Base bottom sheet whose dialog is the standard one with window dimming set to zero;
 * onCreateDialog is final, so subclasses keep this.
 */
package app.jalrovik

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheetFragment : BottomSheetDialogFragment() {
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setDimAmount(0.0f)
        }
    }
}
