/*
 * Pairs a name with an integer resource id, and equality compares both fields.
 */
package app.jalrovik

data class OptionsItem(
    val name: String,
    val resId: Int
)
