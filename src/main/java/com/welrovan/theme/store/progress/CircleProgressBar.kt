/*
 * Shows progress as a circle: a ProgressBar whose drawable is a CircleProgressDrawable built from
 * styled attributes. The init block reads mode, two colors, stroke width and max, then creates the
 * drawable. It installs the drawable as either the indeterminate drawable or the progress
 * drawable, and pushes colors and stroke width into it. The color setters update the stored field
 * and the drawable together. If processTv is set, each progress change writes a percent label into
 * it and hides its parent when the bar is full.
 */
package com.welrovan.theme.store.progress

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import circleprogress.BaseCircleDrawable
import circleprogress.CircleProgressDrawable
import com.welrovan.theme.R

class CircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ProgressBar(context, attrs, defStyleAttr) {
    val circleProgressDrawable: BaseCircleDrawable

    var mode = 0
    var circleBackgroundColor = 0
    var circleBarColor = 0
    var strokeWidth = 0f
    var cr_max = 0

    var processTv: TextView? = null

    fun setBgColor(color: Int) {
        circleBackgroundColor = color
        circleProgressDrawable.setBgColor(color)
    }

    fun setCircleColor(color: Int) {
        circleBarColor = color
        circleProgressDrawable.setCircleColor(color)
    }

    /**
     * The label is the raw progress value followed by "%", so it reads as a true percentage only
     * when max is 100 (the default for cr_max). For example, progress 50 with max 200 shows "50%".
     * The parent is hidden only when progress equals max exactly, and nothing here shows it again.
     */
    override fun setProgress(progress: Int) {
        super.setProgress(progress)

        processTv?.text = "$progress%"
        if (progress == max) {
            (processTv?.parent as? View)?.visibility = GONE
        }
    }

    init {
        val attributes = context.obtainStyledAttributes(
            attrs, R.styleable.CircleProgressBar, defStyleAttr, 0
        )
        // Indexes are positions in R.styleable.CircleProgressBar: 0 is mode, 2 is background
        // color, 1 is bar color, 5 is stroke width and 3 is max. Each falls back to a resource
        // value, or to 100 for max.
        mode = attributes.getInteger(0, 0)
        circleBackgroundColor = attributes.getColor(
            2,
            ResourcesCompat.getColor(context.resources, R.color.theme_progress_background, null)
        )
        circleBarColor = attributes.getColor(
            1,
            ResourcesCompat.getColor(context.resources, R.color.theme_progress_forground, null)
        )
        strokeWidth = attributes.getDimension(5, context.resources.getDimension(R.dimen.progress_bar_stroke_width))
        cr_max = attributes.getInt(3, 100)
        // isIndeterminate has already been set by the ProgressBar constructor. It decides which
        // drawable slot the circle fills; in the indeterminate case max and progress are left at
        // their defaults.
        circleProgressDrawable = CircleProgressDrawable(context, isIndeterminate)
        if (isIndeterminate) {
            indeterminateDrawable = circleProgressDrawable
        } else {
            progressDrawable = circleProgressDrawable
            max = cr_max
            progress = 0
        }

        // Colors and stroke width are applied after the drawable is in place. setBgColor and
        // setCircleColor later keep the fields and the drawable in step.
        circleProgressDrawable.setBgColor(circleBackgroundColor)
        circleProgressDrawable.setCircleColor(circleBarColor)
        circleProgressDrawable.setStrokeWidth(strokeWidth)
        attributes.recycle()
    }
}
