/*
 * Removes a saved icon config by deleting the folder named after its title, with everything in it,
 * under icon_studio/configs in the external files directory; nothing happens when that folder is
 * absent.
 */
package app.icon.load

import android.content.Context
import com.galnerel.edit.studio.bean.IconConfig
import app.ads.StringUtils
import java.io.File

internal suspend fun deleteIconConfig(
    context: Context,
    config: IconConfig
) {
    val configDir = File(
        StringUtils.withSuffix(
            context.getExternalFilesDir(null)?.absolutePath,
            "/icon_studio/configs"
        ),
        config.title
    )
    if (configDir.exists()) {
        configDir.deleteRecursively()
    }
}
