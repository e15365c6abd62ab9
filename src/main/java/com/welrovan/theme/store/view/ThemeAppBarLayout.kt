/*
 * A vertical LinearLayout app bar whose children carry a flag bit set and an optional interpolator
 * in a custom LayoutParams. From those flags, the children's measured heights and margins, and the
 * top system window inset, it computes four scroll ranges: total scroll, total scale, down nested
 * pre-scroll and down nested scroll. Each range is cached in a field until onMeasure or onLayout
 * resets it to -1. Window insets arrive through a listener set in init and are kept in lastInsets,
 * which topInset reads. onLayout also scans for a child with bit 1 plus bit 2 or 8, and refreshes
 * drawable state when that result changes.
 */
package com.welrovan.theme.store.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import blur.BlurViewConfig
import com.welrovan.theme.R

import kotlin.math.max

class ThemeAppBarLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Every child must use this type: checkLayoutParams accepts nothing else, and every range
     * getter casts to it.
     */
    class LayoutParams : LinearLayout.LayoutParams {
        var flags: Int = 0
        var scrollInterpolator: Interpolator? = null

        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: ViewGroup.LayoutParams?) : super(source)
        constructor(source: ViewGroup.MarginLayoutParams?) : super(source)
        constructor(source: LinearLayout.LayoutParams?) : super(source)

        /**
         * flags come from index LAYOUT_SCROLL_FLAGS (1). The interpolator is loaded only when
         * index LAYOUT_SCROLL_INTERPOLATOR (0) has a value, otherwise it stays null.
         */
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ThemeAppBarLayout_Layout)
            this.flags = a.getInt(LAYOUT_SCROLL_FLAGS, 0)
            if (a.hasValue(LAYOUT_SCROLL_INTERPOLATOR)) {
                val resId = a.getResourceId(LAYOUT_SCROLL_INTERPOLATOR, 0)
                scrollInterpolator =
                    AnimationUtils.loadInterpolator(context, resId)
            }
            a.recycle()
        }

        companion object {
            const val LAYOUT_SCROLL_FLAGS: Int = 1
            const val LAYOUT_SCROLL_INTERPOLATOR: Int = 0
        }
    }

    /**
     * -1 marks a cached range as stale. onMeasure and onLayout reset the cached ranges to it.
     */
    private val invalidScrollRange = -1

    /**
     * Cached ranges. Any value other than invalidScrollRange is returned as is, without
     * recomputing.
     */
    private var totalScrollRange = -1
    private var downNestedPreScrollRange = -1
    private var downNestedScrollRange = -1

    private val offsetListeners = ArrayList<Any>()
    private var drawableStateTmp: IntArray? = IntArray(2)
    private val scrollListeners = ArrayList<Any>()

    private var totalScaleRange = -1

    /**
     * Result of the last collapsible-child scan in onLayout. It is compared there so
     * refreshDrawableState runs only when the result flips.
     */
    private var hasCollapsingChild = false
    /**
     * Null until the first insets dispatch, so topInset is 0 before then.
     */
    private var lastInsets: WindowInsetsCompat? = null
    private var blurView: View? = null

    init {
        orientation = VERTICAL

        setOutlineProvider(ViewOutlineProvider.BOUNDS)
        // Custom attributes
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.ThemeAppBarLayout, 0,
            R.style.Widget_Iconify_AppBarLayout
        )

        // If the attribute is present but resolves to no id, or loading throws, the background is
        // set to null and replaces any existing one.
        if (a.hasValue(0)) {
            var background: Drawable? = null
            try {
                val resId = a.getResourceId(0, -1)
                if (resId != -1) {
                    background = AppCompatResources.getDrawable(context, resId)
                }
            } catch (ignored: Exception) {
            }
            ViewCompat.setBackground(this, background)
        }

        if (a.hasValue(2)) {
            a.getBoolean(2, false)
            requestLayout()
        }

        a.recycle()

        // Records the latest insets for topInset and returns them as given.
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            lastInsets = insets
            insets
        }
    }

    /**
     * Because only this LayoutParams passes, ViewGroup converts any other params a child brings
     * through generateLayoutParams(lp), which calls convertLayoutParams.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is LayoutParams
    }

    /**
     * Children added without params fill the width and wrap their height.
     */
    override fun generateDefaultLayoutParams(): LinearLayout.LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LinearLayout.LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): LinearLayout.LayoutParams {
        return convertLayoutParams(lp)
    }

    /**
     * Walks children bottom-up. A child with both bits 1 and 4 set (flags and 5 == 5) adds its
     * margins. It then adds its min height if bit 8 is set, otherwise its height minus its min
     * height (if bit 2 is set) or minus topInset. Non-matching children are skipped until
     * something has been added, then the first one ends the walk. For example, a bottom child 100
     * high with flags 5 and topInset 24 gives 76, and a non-matching child above it stops there.
     */
    fun getDownNestedPreScrollRange(): Int {
        if (downNestedPreScrollRange != invalidScrollRange) {
            // We already have a range, return it
            return downNestedPreScrollRange
        }

        var range = 0
        for (i in childCount - 1 downTo 0) {
            val child: View = getChildAt(i)
            val lp: LayoutParams = child.layoutParams as LayoutParams
            val childHeight: Int = child.measuredHeight
            val flags = lp.flags

            if ((flags and 5) == 5) {
                // We're set to scroll in, so add the child's margins
                range += lp.topMargin + lp.bottomMargin

                if ((flags and 8) != 0) {
                    // Only the collapsed height of the child counts
                    range += ViewCompat.getMinimumHeight(child)
                } else {
                    // Otherwise it's the child's height minus its collapsed height or the top inset
                    val minHeight = if ((flags and 2) != 0) ViewCompat.getMinimumHeight(child) else topInset
                    range += childHeight - minHeight
                }
            } else if (range > 0) {
                // We've hit the end of the down scrolling children
                break
            }
        }

        // Clamps a negative sum (for example a min height larger than the child's height) to 0
        // before caching.
        range = max(0.0, range.toDouble()).toInt()
        downNestedPreScrollRange = range
        return range
    }

    fun setBlurView(view: View?) {
        blurView = view
    }

    fun setBlurViewConfig(blurViewConfig: BlurViewConfig?) {
    }

    fun setGaussianBlurEffect(enable: Boolean) {

        invalidate()
    }

    fun setRegionHeight(height: Int) {
    }

    /**
     * Walks children top-down, adding height plus margins for each child with bit 1, and ends at
     * the first child without it. A child with bit 2 also subtracts its min height and topInset,
     * then ends the walk. For example, child A is 200 high with flags 1, child B is 56 high with
     * min height 56 and flags 3, and the inset is 24: 200 + 56 - 56 - 24 = 176.
     */
    fun getDownNestedScrollRange(): Int {
        if (downNestedScrollRange != invalidScrollRange) {
            // We already have a range, return it
            return downNestedScrollRange
        }

        var range = 0
        var i = 0
        val count = childCount

        while (i < count) {
            val child: View = getChildAt(i)
            val lp: LayoutParams = child.layoutParams as LayoutParams
            var childHeight: Int = child.measuredHeight
            childHeight += lp.topMargin + lp.bottomMargin

            val flags = lp.flags

            if ((flags and 1) != 0) {
                // We're set to scroll so add the child's height
                range += childHeight

                if ((flags and 2) != 0) {
                    // For a collapsing exit scroll, we to take the collapsed height
                    // into account.
                    range -= ViewCompat.getMinimumHeight(child) + topInset
                    break
                }
            } else {
                // As soon as a view doesn't have the scroll flag, we end the range calculation
                break
            }
            i++
        }

        range = max(0.0, range.toDouble()).toInt()
        downNestedScrollRange = range
        return range
    }

    /**
     * Picks the first available source: the bar's own min height times 2 plus topInset, then the
     * last child's min height times 2 plus topInset, then a third of the current height. For
     * example, with no bar min height, a last child min height of 56 and an inset of 24, the
     * result is 136.
     */
    fun getMinimumHeightForVisibleOverlappingContent(): Int {
        val topInset = this.topInset
        val minHeight = minimumHeight
        if (minHeight != 0) {
            // If we have a minimum height use it
            return minHeight * 2 + topInset
        }

        // Otherwise, we'll use twice the min height of our last child
        val childCount = this.childCount
        val lastChildMinHeight = if (childCount >= 1) getChildAt(childCount - 1).minimumHeight else 0
        if (lastChildMinHeight != 0) {
            return lastChildMinHeight * 2 + topInset
        }

        // If we reach here then we don't have a min height explicitly set. Instead we'll take a
        // guess at 1/3 of our height being visible
        return height / 3
    }

    fun getTargetElevation(): Float {
        return 0f
    }

    fun setTargetElevation(elevation: Float) {
    }

    /**
     * Unlike getTotalScrollRange, this never stops early. It sums every child with bit 1 anywhere
     * in the list, subtracts the min height of those that also have bit 2, then removes topInset
     * once and clamps to 0. Children whose layoutParams is null are skipped.
     */
    fun getTotalScaleRange(): Int {
        if (totalScaleRange != invalidScrollRange) {
            // We already have a range, return it
            return totalScaleRange
        }

        var range = 0
        var i = 0
        while (i < childCount) {
            val view = getChildAt(i)
            if (view != null && view.layoutParams != null) {
                val lp = view.layoutParams as LayoutParams
                val childHeight = view.measuredHeight
                val childFlags = lp.flags
                if ((childFlags and 1) != 0) {
                    range += childHeight + lp.topMargin + lp.bottomMargin
                    if ((childFlags and 2) != 0) {
                        range -= ViewCompat.getMinimumHeight(view)
                    }
                }
            }
            i++
        }

        range = max(0.0, (range - topInset).toDouble()).toInt()
        totalScaleRange = range
        return range
    }

    /**
     * Same top-down walk as getDownNestedScrollRange, except that a bit 2 child subtracts only its
     * min height, and topInset is removed once at the end in every case. The same A and B as above
     * with inset 24 give 200 - 24 = 176. A first child without bit 1 gives 0 - 24, clamped to 0.
     */
    fun getTotalScrollRange(): Int {
        if (totalScrollRange != invalidScrollRange) {
            // We already have a range, return it
            return totalScrollRange
        }

        var range = 0
        var i = 0
        val count = childCount
        while (i < count) {
            val child: View = getChildAt(i)
            val lp: LayoutParams = child.layoutParams as LayoutParams
            val childHeight: Int = child.measuredHeight
            val flags = lp.flags

            if ((flags and 1) != 0) {
                // We're set to scroll so add the child's height
                range += childHeight + lp.topMargin + lp.bottomMargin

                if ((flags and 2) != 0) {
                    // For a collapsing scroll, we to take the collapsed height
                    // into account.
                    range -= ViewCompat.getMinimumHeight(child)
                    break
                }
            } else {
                // As soon as a view doesn't have the scroll flag, we end the range calculation
                break
            }
            i++
        }

        range = max(0.0, (range - topInset).toDouble()).toInt()
        totalScrollRange = range
        return range
    }

    /**
     * Returns true as soon as any child has a scrollInterpolator.
     */
    private fun hasCollapsedChildren(): Boolean {
        val count = childCount
        for (i in 0 until count) {
            val childLp = (getChildAt(i).layoutParams as LayoutParams)
            val childAnimator = childLp.scrollInterpolator
            if (childAnimator != null) {
                return true
            }
        }
        return false
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray? {
        if (drawableStateTmp == null) {
            drawableStateTmp = IntArray(2)
        }
        return super.onCreateDrawableState(extraSpace)
    }

    /**
     * Top system window inset from the last dispatched insets, or 0 if none have arrived.
     */
    private val topInset: Int
        get() {
            return lastInsets?.systemWindowInsetTop ?: 0
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    /**
     * Layout can change measured heights, so all four caches are reset after super.onLayout and
     * recomputed on the next getter call.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Invalidate the scroll ranges
        totalScaleRange = invalidScrollRange
        totalScrollRange = invalidScrollRange
        // The chained assignments copy the -1 just stored, so all four fields end at
        // invalidScrollRange.
        downNestedPreScrollRange = totalScrollRange
        downNestedScrollRange = downNestedPreScrollRange

        hasCollapsedChildren()

        // Check if we have a collapsing child
        var hasCollapsibleChild = false
        val count = childCount
        for (i in 0 until count) {
            val flags = (getChildAt(i).layoutParams as LayoutParams).flags
            // 0xa is bits 2 and 8. A child counts when it has bit 1 and at least one of them:
            // flags 3 or 9 count, flags 1 or 8 alone do not.
            if ((flags and 1) == 1 && (flags and 0xa) != 0) {
                hasCollapsibleChild = true
                break
            }
        }

        if (hasCollapsingChild != hasCollapsibleChild) {
            hasCollapsingChild = hasCollapsibleChild

            refreshDrawableState()
        }
    }

    /**
     * Measuring can change child heights too, so the caches are reset here as well.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Invalidate the scroll ranges
        totalScaleRange = invalidScrollRange
        totalScrollRange = invalidScrollRange
        downNestedPreScrollRange = totalScrollRange
        downNestedScrollRange = downNestedPreScrollRange
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        height
    }

    fun setExpanded(expanded: Boolean) {
        ViewCompat.isLaidOut(this)
        requestLayout()
    }

    companion object {
        const val defaultFlags = 0

        /**
         * LinearLayout.LayoutParams is checked first because it is also a MarginLayoutParams; this
         * keeps weight and gravity as well as margins. An existing ThemeAppBarLayout.LayoutParams
         * goes through the LinearLayout copy constructor, so its flags come back as 0 and its
         * interpolator as null.
         */
        @JvmStatic
        fun convertLayoutParams(lp: ViewGroup.LayoutParams?): LayoutParams {
            if (lp is LinearLayout.LayoutParams) {
                return LayoutParams((lp))
            } else if (lp is ViewGroup.MarginLayoutParams) {
                return LayoutParams((lp))
            } else {
                return LayoutParams(lp)
            }
        }
    }
}
