/*
 * Turns this widget view into an icon-style shortcut: a single title TextView fills the cell, with
 * a blank, icon-sized drawable placed above the text in portrait and to its left in landscape. The
 * constructor inflates and styles the title and creates the shared blank bitmap. onMeasure then
 * sizes the view and the title to exactly the cell, and pads the title so that the icon slot plus
 * one line of text sit centred vertically. When a subclass supplies drawableView, onMeasure places
 * it over the icon slot at the same size as the blank drawable. onMeasure reads blankBitmap with
 * !!, so it relies on the constructor having run first.
 */
package com.dalnorio.lib.base

import com.welrovan.os14.launcher.R

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.welrovan.os14.launcher.LauncherAppState
import qe.BaseWidgetView

abstract class ShortcutStyleWidgetView : BaseWidgetView {
    lateinit var mWidgetTitleView: TextView
    /**
     * Null by default. When a subclass sets it, onMeasure centres it horizontally and sizes it to
     * the icon slot. Its layout params must be FrameLayout.LayoutParams, or the cast in onMeasure
     * throws.
     */
    open var drawableView: View? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context) {
        // The layout is inflated without attaching it to this view, so the addView call below is
        // the one step that puts it in the hierarchy.
        mWidgetTitleView = mInflater.inflate(
            R.layout.shortcut_brief, this, false
        ) as TextView
        addView(mWidgetTitleView)
        // Looks the title up again by id in this view's hierarchy. The !! throws if no view with
        // that id was added.
        mWidgetTitleView = this.findViewById<TextView>(R.id.title)!!

        // The bitmap lives in the companion object, so all instances share the one created first.
        // It is the size of a desktop icon, which the title's icon slot stands for.
        val iconSize = LauncherAppState.getInstance(context).dynamicGrid.deviceProfile.iconSizePx
        if (blankBitmap == null) blankBitmap = Bitmap.createBitmap(
            iconSize, iconSize, Bitmap.Config.ALPHA_8
        )
        val blankDrawable: Drawable = BitmapDrawable(context.resources, blankBitmap)
        // setCompoundDrawables uses the drawable's bounds as given, so they are set to an iconSize
        // square. onMeasure reads this height back to size drawableView.
        blankDrawable.bounds.set(0, 0, iconSize, iconSize)
        // The slot goes on top in portrait and on the left otherwise. onMeasure checks index 1
        // (top) first, then index 0 (left), to find it.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mWidgetTitleView.setCompoundDrawables(null, blankDrawable, null, null)
            mWidgetTitleView.compoundDrawablePadding = 0
        } else {
            mWidgetTitleView.setCompoundDrawables(blankDrawable, null, null, null)
            mWidgetTitleView.compoundDrawablePadding = 0
        }

        mWidgetTitleView.textSize = 12f
        mWidgetTitleView.text = title
        // This replaces the 12 sp size set two lines above, so the text ends up 12 pixels tall
        // whatever the font scale.
        mWidgetTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12f)
        mWidgetTitleView.setTextColor(ColorStateList.valueOf(Color.WHITE))
        // A zero radius with a transparent colour removes any text shadow.
        mWidgetTitleView.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
    }

    /**
     * Marked final so subclasses cannot change layout. It only delegates to the superclass.
     */
    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * Uses the spec sizes whatever their mode, so the view and title always take exactly the size
     * they are offered. Subclasses cannot override this.
     */
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val cellWidth = MeasureSpec.getSize(widthMeasureSpec)
        val cellHeight = MeasureSpec.getSize(heightMeasureSpec)

        this.setMeasuredDimension(cellWidth, cellHeight)

        // The title's layout params are also set to the cell size, so later layout passes see the
        // same size as this measure.
        val titleLayoutParams = mWidgetTitleView.layoutParams
        titleLayoutParams.width = cellWidth
        titleLayoutParams.height = cellHeight
        mWidgetTitleView.measure(
            MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY)
        )

        // Center the title content (the icon slot above one line of text) vertically within the cell
        val contentHeight = minOf(blankBitmap!!.height + mWidgetTitleView.lineHeight, cellHeight)
        // Cell height 100 with content 60 gives padding (100-60)/2 = 20. Negative results are
        // clamped to 0.
        var topPadding = (titleLayoutParams.height - contentHeight) / 2
        if (topPadding < 0) topPadding = 0

        // Left, right and bottom padding are reset to 0 on every measure; only the top offset is
        // kept.
        mWidgetTitleView.setPadding(0, topPadding, 0, 0)

        val iconView = drawableView
        if (iconView != null) {
            val ilp = iconView.layoutParams as FrameLayout.LayoutParams
            ilp.gravity = Gravity.CENTER_HORIZONTAL
            // A top margin equal to the title's top padding lines the view up with the icon slot.
            ilp.topMargin = topPadding
            // Takes the top drawable's height in portrait, else the left one's. For example,
            // iconSizePx 96 measures drawableView at exactly 96×96.
            val iconSize =
                (mWidgetTitleView.compoundDrawables[1] ?: mWidgetTitleView.compoundDrawables[0]).bounds.height()
            iconView.measure(
                MeasureSpec.makeMeasureSpec(iconSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(iconSize, MeasureSpec.EXACTLY)
            )
        }
    }

    /**
     * @return null if no background drawable should be drawn
     */
    val iconBackgroundDrawable: BitmapDrawable?
        get() = null

    companion object {
        /**
         * Exposed to Java as a static field. It stays null until the first constructor runs, and
         * is never replaced after that.
         */
        @JvmField
        var blankBitmap: Bitmap? = null
    }
}
