package selection

/** One choice of a SelectionDialog. */
class SelectionItem(val title: CharSequence)
