package app.jalrovik

import android.view.View

/**
 * flag 0 opens image selection under "texture"; any other value opens a color picker seeded with
 * the texture fill.
 */
class PickerClickListener(val fragment: TextureFragment, val flag: Int)
    : View.OnClickListener {

    override fun onClick(view: View?) {
        when (flag) {
            0 -> {
                ImageSelectDialog().apply {
                    // The base is set before show so the dialog has it when it opens.
                    base = "texture"
                }.show(fragment.parentFragmentManager, "ImageSelectDialog")
            }
            else -> {
                fragment.run {
                    ColorPickerDialogFragment.get(
                        0,
                        texture.fill,
                        androidx.activity.e_2(this, 11)
                    ).show(fragment.parentFragmentManager, "ColorSelectFragment")
                }
            }
        }
    }
}
