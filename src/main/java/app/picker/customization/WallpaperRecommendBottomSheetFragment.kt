package app.picker.customization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.wallpaper.picker.WallpaperRecommendSectionView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Shows the picker's recommended-wallpaper section in a bottom sheet. */
class WallpaperRecommendBottomSheetFragment : BottomSheetDialogFragment() {
    var sectionView: WallpaperRecommendSectionView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The section lives in the picker's page; it is moved into the sheet while the sheet shows.
        sectionView?.let { (it.parent as ViewGroup?)?.removeView(it) }
        return sectionView
    }
}
