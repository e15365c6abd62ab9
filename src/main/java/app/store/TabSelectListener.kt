/*
 * When a tab's ripple finishes, this switches the store fragment's pager to page 0 for mode 0, and
 * to page 2 for any other mode.
 */
package app.store

import com.welrovan.theme.store.RippleView
import app.launcher.ui.RippleCompleteListener

class TabSelectListener(val fragment: WallpaperStoreFragment, val mode: Int) : RippleCompleteListener {

  override fun onComplete(rippleView: RippleView) {
    when (mode) {
      0 -> {
        fragment.binding.viewPager.currentItem = 0
      }
      else -> {
        fragment.binding.viewPager.currentItem = 2
      }
    }
  }
}
