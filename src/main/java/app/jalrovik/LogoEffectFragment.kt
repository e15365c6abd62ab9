/*
 * Handles entries chosen from the inherited icon list by opening an editor for the matching part
 * of iconConfig.logo. The shadow, inner shadow, long shadow and stroke entries switch their effect
 * on before their sheet opens, so choosing one turns it on even if the sheet is dismissed at once.
 * Blur and Logo open their sheets without changing any flag. Color makes sure that a first colour
 * exists. The mode entry sets the mode and saves it here, while the other branches leave saving to
 * the sheets they open. Names that match no case are ignored, and every branch fails with a
 * NullPointerException if iconConfig is null.
 */
package app.jalrovik

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnerel.edit.studio.bean.ColorInfo
import theme.ThemePaths

class LogoEffectFragment : IconListFragment(), EntryListener {

    /**
     * Entry names are compared exactly. A name that matches no case does nothing.
     */
    override fun onEntryChosen(entry: NamedEntry) {
        when (entry.name) {
            "Blur" -> {
                val fragmentManager = childFragmentManager
                val blurSettingsFragment = BlurSettingsFragment().apply {
                    blur = iconConfig!!.logo.blur
                }
                blurSettingsFragment.show(
                    fragmentManager,
                    "BlurBottomSheetFragment"
                )
            }

            "Shadow" -> {
                // The effect is enabled before the sheet exists, so the sheet's switch starts out
                // checked.
                iconConfig!!.logo.shadow.enabled = true
                val fragmentManager = childFragmentManager
                val shadowFragment = ShadowSheetFragment().apply {
                    shadow = iconConfig!!.logo.shadow
                }
                shadowFragment.show(
                    fragmentManager,
                    "ShadowBottomSheetFragment"
                )
            }

            "InnerShadow" -> {
                // Same steps as Shadow, applied to the inner shadow object.
                iconConfig!!.logo.innerShadow.enabled = true
                val fragmentManager = childFragmentManager
                val shadowFragment = ShadowSheetFragment().apply {
                    shadow = iconConfig!!.logo.innerShadow
                }
                shadowFragment.show(
                    fragmentManager,
                    "ShadowBottomSheetFragment"
                )
            }

            "LongShadow" -> {
                iconConfig!!.logo.longShadow.enabled = true
                val fragmentManager = childFragmentManager
                val shadowFragment = LongShadowSheetFragment().apply {
                    shadow = iconConfig!!.logo.longShadow
                }
                shadowFragment.show(
                    fragmentManager,
                    "ShadowBottomSheetFragment"
                )
            }

            "Stroke" -> {
                iconConfig!!.logo.stroke.enabled = true
                val fragmentManager = childFragmentManager
                val strokeSettingsFragment = StrokeSettingsFragment().apply {
                    stroke = iconConfig!!.logo.stroke
                }
                strokeSettingsFragment.show(
                    fragmentManager,
                    "StrokeBottomSheetFragment"
                )
            }

            "Logo" -> {
                val fragmentManager = childFragmentManager
                val logoSettingsFragment = LogoSettingsFragment().apply {
                    logo = iconConfig!!.logo
                }
                logoSettingsFragment.show(
                    fragmentManager,
                    "LogoDisplayBottomSheetFragment"
                )
            }

            "Color" -> {
                val fragmentManager = childFragmentManager
                // An empty colour list gets one default ColorInfo, so index 0 below always exists.
                if (iconConfig!!.logo.colors.isEmpty())
                    iconConfig!!.logo.colors.add(ColorInfo())
                val colorInfo = iconConfig!!.logo.colors[0]
                val colorEditBottomSheet = ColorEditBottomSheet().apply {
                    this.colorInfo = colorInfo
                }
                colorEditBottomSheet.show(
                    fragmentManager,
                    "ColorEditBottomSheetFragment"
                )
            }

            "第三方前景图" -> {
                // The order of the items sets the mode value, because position i is stored as mode
                // i.
                val items = arrayOf(
                    "只有描边",
                    "轮廓提取前景图",
                    "原图灰阶图上色",
                    "Sobel白色背景线条",
                    "Sobel提取描边",
                    "第三方图标延伸裁剪",
                    "第三方图标延伸裁剪，不取前景图",
                )
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Select Logo Mode")
                    .setItems(items) { dialog, which ->
                        iconConfig!!.logo.mode = intArrayOf(0, 1, 2, 3, 4, 5, 6)[which]
                        dialog.dismiss()
                        // Only this branch saves directly, since no sheet is opened that could
                        // save later.
                        ThemePaths.saveConfig(requireContext())
                    }
                    .show()
            }
        }
    }

    init {
        // Registers this fragment as the list's entry listener when it is constructed, so choices
        // reach onEntryChosen without further setup.
        entryListener = this
    }
}
