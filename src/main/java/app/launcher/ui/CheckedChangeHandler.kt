/*
 * A single RadioGroup listener that serves three screens, selected by kind. Kind 1 toggles the
 * folder swipe-open gesture, kind 0 switches the store's tab fragments, and any other kind sets a
 * color slot's source in the color picker. target is cast to the activity or fragment that each
 * branch needs, so pairing a kind with the wrong target throws ClassCastException.
 */
package app.launcher.ui

import com.welrovan.os14.launcher.R

import android.view.View
import android.widget.RadioGroup
import app.jalrovik.ColorPickerDialogFragment
import app.store.MineFragment
import app.store.ThemeMainFragment
import app.store.WallpaperFragment
import app.store.WallpaperStoreFragment
import com.galnerel.edit.studio.bean.ColorInfo
import com.welrovan.os14.launcher.folder.FolderSuperConfigActivity
import com.welrovan.theme.store.SimpleStoreActivity

class CheckedChangeHandler(
    val target: Any,
    val kind: Int
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, i: Int) {
        when (kind) {
            1 -> {
                // Any other checked id turns the gesture off, including -1 when the group is
                // cleared.
                val isOpen = i == R.id.swipeOpen

                val b = target as FolderSuperConfigActivity
                b.swipeOpenGesture = isOpen
                // The flag is stored on the activity first and then pushed to the layout. update()
                // runs after the setter, so the layout acts on the new value.
                b.folderSuperLayout.setSwiperOpen(b.swipeOpenGesture)
                b.folderSuperLayout.update()
            }
            0 -> {
                val b = target as SimpleStoreActivity

                var currentFragment = b.currentFragment
                // When the activity has not recorded a current fragment, the one in
                // fragment_container is passed as the fragment to leave. That can still be null.
                if (currentFragment == null) {
                    currentFragment = b.supportFragmentManager.findFragmentById(R.id.fragment_container)
                }

                when (i) {
                    R.id.tab_theme -> {
                        // Each tab's fragment is created on first selection and kept on the
                        // activity, so later switches reuse the same instance. The string is the
                        // tag passed to switchFragment. An id matching no tab does nothing.
                        if (b.themeFragment == null) b.themeFragment = ThemeMainFragment()
                        b.switchFragment(currentFragment, b.themeFragment!!, "THEME")
                    }
                    R.id.tab_wallpaper -> {
                        if (b.wallpaperFragment == null) b.wallpaperFragment = WallpaperFragment()
                        b.switchFragment(currentFragment, b.wallpaperFragment!!, "WALLPAPER")
                    }
                    R.id.tab_live_wallpaper -> {
                        if (b.liveWallpaperFragment == null) b.liveWallpaperFragment = WallpaperStoreFragment()
                        b.switchFragment(currentFragment, b.liveWallpaperFragment!!, "LIVE_WALLPAPER")
                    }
                    R.id.tab_mine -> {
                        if (b.mineFragment == null) b.mineFragment = MineFragment()
                        b.switchFragment(currentFragment, b.mineFragment!!, "MINE")
                    }
                }
            }
            else -> {
                val b = target as ColorPickerDialogFragment
                when (i) {
                    R.id.custom_color -> {
                        // INVISIBLE, unlike GONE, keeps the container's space in the layout.
                        // b.position selects which entry of colorSource is set to FIXED or SOURCE.
                        b.binding.container.visibility = View.VISIBLE
                        b.colorInfo.colorSource[b.position] = ColorInfo.FIXED
                    }
                    R.id.app_color -> {
                        b.binding.container.visibility = View.INVISIBLE
                        b.colorInfo.colorSource[b.position] = ColorInfo.SOURCE
                    }
                }

                // Runs for every checked id, including one that matches neither branch.
                b.onColorChangeListener.invoke()
            }
        }
    }
}
