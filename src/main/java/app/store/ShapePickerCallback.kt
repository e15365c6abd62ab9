package app.store

/** The shape picker's view-model lookup lambda: it only keeps the fragment; making one does nothing else. */
class ShapePickerCallback(val fragment: ShapePickerFragment)
