package dialog

import androidx.appcompat.app.AppCompatDialogFragment
import selection.SelectionItem

/** A dialog of choices; a picked choice goes to onSelected, then the dialog closes. */
open class SelectionDialog(val onSelected: (SelectionItem) -> Unit) : AppCompatDialogFragment()
