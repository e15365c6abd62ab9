/*
 * Places children on a grid of fixed-size cells. onMeasure turns each child's column, row and
 * margins into a size and a pixel position and stores them in its LayoutParams (width, height,
 * cellX, cellY). onLayout only reads those stored values, so it relies on measure running before
 * layout. columnCount and rowCount drive AT_MOST sizing and horizontal centering.
 */
package com.welrovan.select.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class PageLayout : ViewGroup {
    var columnCount: Int = 0
    var rowCount: Int = 0
    var mCellWidth: Int = 0
    var mCellHeight: Int = 0

    // This constructor leaves the cell size at zero.
    constructor(context: Context) : super(context)
    /**
     * Views inflated from XML start with 200 by 250 pixel cells.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mCellWidth = 200
        mCellHeight = 250
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mCellWidth = 200
        mCellHeight = 250
    }

    /**
     * Example: measuredWidth 1080, 4 columns of 200 and no padding give pageLayoutX 800 and startX
     * 140, so a column-1 child (cellX 200) lands at left 340; tops are cellY unchanged, with no
     * vertical offset.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val paddingX = paddingRight + paddingLeft
        val pageLayoutX = columnCount * mCellWidth + paddingX
        // Centers the grid horizontally
        val startX = (measuredWidth - pageLayoutX) / 2
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                // Every child must carry PageLayout.LayoutParams, or this cast throws
                // ClassCastException.
                val itemLayoutParams = child.layoutParams as LayoutParams
                child.layout(
                    itemLayoutParams.cellX + startX,
                    itemLayoutParams.cellY,
                    itemLayoutParams.cellX + itemLayoutParams.width + startX,
                    itemLayoutParams.cellY + itemLayoutParams.height
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        // Mode 0 is MeasureSpec.UNSPECIFIED; either dimension in that mode throws.
        if (widthSpecMode == 0 || heightSpecMode == 0) {
            throw RuntimeException("SimpleCellLayout cannot have UNSPECIFIED dimensions")
        }
        val paddingLeft = paddingLeft
        val paddingRight = paddingRight
        val paddingTop = paddingTop
        val paddingBottom = paddingBottom

        // Only the width mode is checked: under AT_MOST both sides become grid plus padding, so 4
        // columns and 5 rows of 200 by 250 give 800 by 1250.
        if (widthSpecMode == MeasureSpec.AT_MOST) {
            widthSpecSize = paddingLeft + paddingRight + columnCount * mCellWidth
            heightSpecSize = paddingTop + paddingBottom + rowCount * mCellHeight
        }

        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val itemLayoutParams = child.layoutParams as LayoutParams

            // Size is rewritten on every pass, replacing any XML width or height: a 200-pixel cell
            // with 10-pixel side margins yields width 180.
            itemLayoutParams.width = mCellWidth - itemLayoutParams.leftMargin - itemLayoutParams.rightMargin
            itemLayoutParams.height = mCellHeight - itemLayoutParams.topMargin - itemLayoutParams.bottomMargin

            // Example: paddingLeft 16, column 2 and leftMargin 10 give cellX 16 + 400 + 10 = 426.
            itemLayoutParams.cellX =
                paddingLeft + mCellWidth * itemLayoutParams.column + itemLayoutParams.leftMargin
            itemLayoutParams.cellY =
                paddingTop + mCellHeight * itemLayoutParams.row + itemLayoutParams.topMargin

            val childWidthSpec =
                MeasureSpec.makeMeasureSpec(itemLayoutParams.width, MeasureSpec.EXACTLY)
            val childHeightSpec =
                MeasureSpec.makeMeasureSpec(itemLayoutParams.height, MeasureSpec.EXACTLY)
            child.measure(childWidthSpec, childHeightSpec)
        }
        setMeasuredDimension(widthSpecSize, heightSpecSize)
    }

    override fun generateLayoutParams(attrs: AttributeSet): ViewGroup.LayoutParams {
        return LayoutParams(context, attrs)
    }

    /**
     * This is the (column, row) constructor, so default children sit in cell 0,0.
     */
    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return LayoutParams(0, 0)
    }

    /**
     * column and row are inputs set in code; cellX and cellY are outputs written by onMeasure and
     * read by onLayout.
     */
    class LayoutParams : MarginLayoutParams {
        var column: Int = 0
        var row: Int = 0
        var cellX: Int = 0
        var cellY: Int = 0

        /**
         * Only margins and sizes come from XML here; column and row stay 0.
         */
        constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

        /**
         * -1 is MATCH_PARENT; onMeasure replaces it with the cell size.
         */
        constructor(col: Int, row: Int) : super(-1, -1) {
            column = col
            this.row = row
        }

        override fun toString(): String {
            return "($column, $row)"
        }
    }
}
