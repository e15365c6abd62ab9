/*
 * Shows a dialog that edits one colour of a ColorInfo, the entry at position, with a picker, an
 * old and new colour preview and a hex field. Callers must set colorInfo, position and
 * onColorChangeListener before the view is created and before any colour changes. Every change,
 * from the picker or from HexEditorActionListener, goes through onColorChanged. That method writes
 * the colour back into colorInfo.hexCode, refreshes the preview and the hex text, and calls
 * onColorChangeListener. A radio group, handled by CheckedChangeHandler, sets whether the picker
 * container starts visible.
 */
package app.jalrovik

import android.app.Dialog
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.solririo.preferencelib.preferences.colorpicker.ColorPickerPanelView
import com.solririo.preferencelib.preferences.colorpicker.ColorPickerView
import com.solririo.preferencelib.preferences.colorpicker.OnColorChangedListener
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.galnerel.edit.studio.bean.ColorInfo
import app.launcher.ui.CheckedChangeHandler
import java.util.Locale
import app.binding.RadioGroupBindingBase
import com.welrovan.os14.launcher.R

class ColorPickerDialogFragment : DialogFragment(), OnColorChangedListener,
    View.OnClickListener {

    lateinit var binding: RadioGroupBindingBase
    lateinit var colorInfo: ColorInfo
    lateinit var mNewColor: ColorPickerPanelView
    lateinit var mOldColor: ColorPickerPanelView
    lateinit var mHexVal: EditText
    /**
     * Index into both colorInfo.hexCode and colorInfo.colorSource, so both must have an entry
     * here.
     */
    var position = 0
    lateinit var onColorChangeListener: () -> Unit
    /**
     * Filled in onCreateView from the hex field's own colour, so the red set for bad input can be
     * undone.
     */
    var defaultTextColor = -1

    override fun onColorChanged(i: Int) {
        // Stores lowercase eight-digit ARGB; a negative Int formats as its unsigned bits, so
        // 0xFF336699 becomes "#ff336699" while the field shows "#FF336699".
        colorInfo.hexCode[position] = String.format("#%08x", i)
        mNewColor.setColor(i)
        mHexVal.setText(String.format("#%08x", i).uppercase(Locale.getDefault()))
        // Clears any red left by an earlier rejected hex entry.
        mHexVal.setTextColor(defaultTextColor)
        onColorChangeListener()
    }

    /**
     * Shared by the new-colour panel and the action button: either one closes the dialog and then
     * notifies the listener.
     */
    override fun onClick(v: View?) {
        dismiss()
        onColorChangeListener()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            // A dim amount of zero leaves the screen behind the dialog undimmed.
            val amount = 0.0f
            setDimAmount(amount)

            val drawable = MaterialShapeDrawable()
            // 24dp is turned into whole pixels with the system density, e.g. density 2.75 gives
            // 66.
            drawable.setCornerSize(
                AbsoluteCornerSize(
                (24 * Resources.getSystem().displayMetrics.density).toInt().toFloat())
            )
            drawable.setFillColor(ColorStateList.valueOf(-13619152))

            setBackgroundDrawable(drawable)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DataBindingUtil.inflate<RadioGroupBindingBase>(inflater, R.layout.lib_color_select_fragment_layout, container, false)

        return with(b) {
            binding = this
            // Any source other than FIXED or "normal" hides the picker; INVISIBLE keeps its layout
            // space.
            if (colorInfo.colorSource[position] != ColorInfo.FIXED &&
                colorInfo.colorSource[position] != "normal") {
                b.container.visibility = View.INVISIBLE
                b.radioGroup.check(R.id.app_color);
            } else {
                b.container.visibility = View.VISIBLE
                b.radioGroup.check(R.id.custom_color);
            }

            // Attached after the initial check() so that setting up the radio group does not fire
            // the handler.
            b.radioGroup.setOnCheckedChangeListener(CheckedChangeHandler(this@ColorPickerDialogFragment, 2))

            val colorPickerView = b.container.findViewById<ColorPickerView>(2131362303)!!
            mOldColor = b.container.findViewById<ColorPickerPanelView>(R.id.color_picker_old_color)!!
            mNewColor = b.container.findViewById<ColorPickerPanelView>(R.id.color_picker_new_color)!!
            mHexVal = b.container.findViewById<EditText>(R.id.color_picker_hex)!!
            mHexVal.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            // Read before any red is applied, so it is the field's normal colour.
            defaultTextColor = mHexVal.textColors.defaultColor
            mHexVal.visibility = View.VISIBLE
            mHexVal.setOnEditorActionListener(HexEditorActionListener(this@ColorPickerDialogFragment, colorPickerView))

            colorPickerView.setAlphaSliderVisible(true)
            // Nine characters fit "#AARRGGBB", the longest form onColorChanged writes.
            mHexVal.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(9))

            mNewColor.setOnClickListener(this@ColorPickerDialogFragment)
            b.actionButton.setOnClickListener(this@ColorPickerDialogFragment)
            colorPickerView.setOnColorChangedListener(this@ColorPickerDialogFragment)
            val color = colorInfo.hexCode[position]
            // Color.parseColor throws IllegalArgumentException if the stored hex is not a colour
            // it can parse.
            val parsedColor = Color.parseColor(color)

            // The old panel keeps the starting colour; only mNewColor follows later changes.
            mOldColor.setColor(parsedColor)
            colorPickerView.setColor(parsedColor, true)
            return@with root
        }
    }
}
