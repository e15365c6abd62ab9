/*
 * A serializable theme entry that pairs a title with an image URL.
 */
package toolbox.adapters

class ThemeItem(
    val title: String,
    val url: String
) : java.io.Serializable
