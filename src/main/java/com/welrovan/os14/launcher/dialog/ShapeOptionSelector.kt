/*
 * Applies a picked icon shape by looking it up by name and making it the only shape in the
 * fragment's icon pack config before calling updateTheme. Nothing happens when that config is
 * null.
 */
package com.welrovan.os14.launcher.dialog

import app.wrapper.IconShapeUtils

class ShapeOptionSelector(
    private val holder: ColorIconEditBottomDialogFragment.ShapeViewHolder
) : (ColorIconEditBottomDialogFragment.IconShapeOption) -> Unit {
    override fun invoke(option: ColorIconEditBottomDialogFragment.IconShapeOption) {
        val f = holder.fragment

        val config = f.colorCache.iconPackConfig
        if (config != null) {
            val shape = IconShapeUtils.getIconShapeByName(option.shapeType)
            config.iconShapes = listOf(shape)
            // A selected id of 0 becomes 1003 before the theme update.
            if (f.colorIconCheckButtonId == 0) {
                f.colorIconCheckButtonId = 1003
            }
            f.updateTheme()
        }
    }
}
