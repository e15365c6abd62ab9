/*
 * Accepts files whose extension is png or jpg in any letter case; other extensions, such as jpeg,
 * are not accepted.
 */
package app.iconpack

import java.io.File
import java.io.FileFilter

public class PngJpgFileFilter : FileFilter {
    override fun accept(file: File): Boolean {
        return file.extension.equals("png", true) || file.extension.equals("jpg", true)
    }
}
