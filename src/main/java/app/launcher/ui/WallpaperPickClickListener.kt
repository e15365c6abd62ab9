/*
 * Handles clicks in the mine wallpaper list by action code. Code 1 starts image picking, code 2
 * opens a chooser of apps that set wallpapers, and any other code opens the wallpaper set screen
 * for an entry of the host view's wallpapers.
 */
package app.launcher.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.welrovan.theme.store.SimpleStoreActivity
import com.welrovan.theme.store.WallpaperSetActivity
import java.io.File
import com.welrovan.os14.launcher.R

class WallpaperPickClickListener(
    val host: MineWallpaperAdapter,
    val action: Int,
    val itemIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            1 -> {
                val wallpaperView = host.view
                // Inside SimpleStoreActivity, the activity's photo-picker launcher is used and
                // must already be registered. Elsewhere, a system intent with request code 1 and
                // multiple selection is started.
                if (wallpaperView.context is SimpleStoreActivity) {
                    val launcher = (wallpaperView.context as SimpleStoreActivity).permissionLauncher
                    launcher!!.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                } else if (!TextUtils.equals("Xiaomi", Build.BRAND)) {
                    val intent = Intent("android.intent.action.OPEN_DOCUMENT")
                    intent.addCategory("android.intent.category.OPENABLE")
                    intent.setType("image/*")
                    intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
                    wallpaperView.activity.startActivityForResult(intent, 1)
                } else {
                    // Xiaomi devices use GET_CONTENT instead of the document picker
                    val intent = Intent("android.intent.action.GET_CONTENT")
                    intent.setType("image/*")
                    intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
                    wallpaperView.activity.startActivityForResult(intent, 1)
                }
            }
            2 -> {
                val wallpaperView = host.view
                val chooser = Intent.createChooser(
                    Intent("android.intent.action.SET_WALLPAPER"),
                    wallpaperView.resources.getString(R.string.choose_wallpaper_app)
                )
                // Any failure to start the chooser is ignored, so the click then does nothing.
                try {
                    wallpaperView.activity.startActivity(chooser)
                } catch (e: Exception) {
                }
            }
            else -> {
                // Positions are offset by 2 against wallpapers, e.g. itemIndex 2 reads index
                // 0.
                val wallpaperInfo = host.view.wallpapers[itemIndex - 2]
                // Only entries of type normal react, and other types ignore the click.
                if (wallpaperInfo.type == "normal") {
                    val wallpaperView = host.view
                    val intent = Intent(wallpaperView.context, WallpaperSetActivity::class.java)
                    // The stored path is turned into the full image path, so /w/thumb/a.png
                    // becomes /w/a.jpg; replace changes every occurrence, not only the first.
                    val path = wallpaperInfo.path.replace("thumb/", "").replace(".png", ".jpg")
                    intent.setData(Uri.fromFile(File(path)))
                    wallpaperView.activity.startActivityForResult(intent, 1)
                }
            }
        }
    }
}
