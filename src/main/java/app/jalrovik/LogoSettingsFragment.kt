/*
 * Binds a Logo's rotation, offsets and size to seekbars and shows the current icon pack name.
 * Every seekbar reports to one MultiRoleHolder in mode 0, whose onValueChanged reverses the
 * scaling used here. logo must be set before the view is created.
 */
package app.jalrovik

import app.dialog.ActionClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galnerel.edit.studio.bean.Logo
import app.binding.ButtonSeekbarBindingBase

class LogoSettingsFragment : BaseBottomSheetFragment() {

    lateinit var binding: ButtonSeekbarBindingBase
    lateinit var logo: Logo

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ButtonSeekbarBindingBase.inflate(inflater, container, false)
        val listener = MultiRoleHolder(this, 0)

        with((binding)) {
            // The bar holds rotation plus 180, e.g. rotation -30 gives 150; the listener subtracts
            // 180 again.
            firstSeekbar.binding.seekbar.progress = logo.rotation.toInt() + 180
            // Offsets map as dx*100+50 on a 0–100 bar, so -0.2 gives 30, and the bar spans offsets
            // -0.5 to 0.5.
            thirdSeekbar.binding.seekbar.progress = (logo.offset.dx * 100 + 50).toInt()
            thirdSeekbar.binding.seekbar.max = 100
            fourthSeekbar.binding.seekbar.progress = (logo.offset.dy * 100 + 50).toInt()
            fourthSeekbar.binding.seekbar.max = 100
            // Size is stored in hundredths, e.g. 1.2 gives 120; the listener divides by 100 and
            // keeps it at least 0.1.
            fifthSeekbar.binding.seekbar.progress = (logo.size * 100).toInt()
            firstSeekbar.setOnSeekbarChangeListener(listener)
            fifthSeekbar.setOnSeekbarChangeListener(listener)
            thirdSeekbar.setOnSeekbarChangeListener(listener)
            fourthSeekbar.setOnSeekbarChangeListener(listener)
            seventhSeekbar.setOnSeekbarChangeListener(listener)
            sixthSeekbar.setOnSeekbarChangeListener(listener)

            // A null or empty icon pack name is shown as "Default".
            labelText.text = "当前IconPack: " + ((requireActivity() as com.galnerel.edit.studio.MainActivity).iconConfigFlow.value?.iconPack?.ifEmpty { null } ?: "Default")
            actionButton.setOnClickListener(ActionClickListener(this@LogoSettingsFragment, 25));

            return root
        }
    }
}
