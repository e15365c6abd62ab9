/*
 * Shows one page of the fragment's shapeItems as a grid of radio buttons, with pageIndex picking
 * which slice of rows*columns items appears. Each button gets the item's name and icon plus a
 * ShapeCheckListener carrying the page base and position, from which the fragment records the
 * absolute selected index.
 */
package app.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RadioButtonBinding
import app.theme.util.LiveEffectHelper
import com.welrovan.theme.app.R
import kotlin.math.min

class ThemePreviewAdapter(private val fragment: ShapePickerFragment) : RecyclerView.Adapter<ThemeAdapterHolder>() {
    var pageIndex = 0

    /**
     * A full page or the remainder: with 2 rows, 4 columns and 13 items, page 0 shows min(8, 13) =
     * 8 and page 1 shows min(8, 5) = 5.
     */
    override fun getItemCount(): Int {
        return min(fragment.rows * fragment.columns,
            fragment.shapeItems.size - fragment.rows * fragment.columns * pageIndex)
    }

    override fun onBindViewHolder(holder: ThemeAdapterHolder, pos: Int) {
        val layoutParams = holder.itemView.layoutParams
        // Four cells fill 90% of the screen width; at 1080 px a cell is 243 px wide and 267 px
        // tall.
        layoutParams.width = (fragment.displayMetrics.widthPixels * 0.9 / 4).toInt()
        layoutParams.height = (layoutParams.width * 1.1f).toInt()
        holder.itemView.layoutParams = layoutParams
        val dx = pageIndex * fragment.rows * fragment.columns
        val adapter = holder.adapter!!
        val radioButton = adapter.radioButton
        val index = pos + dx
        radioButton.text = fragment.shapeItems[index].name
        // Cleared first so that setting the checked state on a recycled button does not run the
        // previous item's listener.
        radioButton.setOnCheckedChangeListener(null)
        if (index == fragment.selectedIndex) {
            radioButton.isChecked = true
            fragment.checkedButton = radioButton
        } else {
            radioButton.isChecked = false
        }
        var drawable = fragment.shapeItems[index].icon
        // Falls back to a live-effect drawable when the version is positive, then to a default
        // image.
        if (drawable == null && fragment.shapeItems[index].version > 0) {
            drawable = LiveEffectHelper.getDrawable(
                fragment.context!!,
                fragment.shapeItems[index].version)
        }
        if (drawable == null) {
            drawable = fragment.resources.getDrawable(R.drawable.ref2)
        }
        // A square icon at 45% of the cell width, 109 px for a 243 px cell.
        val rBound = (layoutParams.width * 0.45).toInt()
        drawable!!.setBounds(0, 0, rBound, rBound)
        radioButton.setCompoundDrawables(null, drawable, null, null)
        radioButton.tag = fragment.shapeItems[index]
        radioButton.setOnCheckedChangeListener(ShapeCheckListener(fragment, dx, pos))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeAdapterHolder {
        val radioButtonBinding: RadioButtonBinding = DataBindingUtil.inflate(
            LayoutInflater.from(fragment.activity),
            R.layout.icon_shape_item,
            parent, false)
        val view = radioButtonBinding.root
        val holder = ThemeAdapterHolder(view)
        holder.adapter = radioButtonBinding
        return holder
    }
}
