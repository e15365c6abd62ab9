/*
 * Holds one listed image, its file name and absolute path; the path is used to load and to return
 * the file.
 */
package app.iconpack

public data class ImageItem(
    val name: String,
    val path: String
)
