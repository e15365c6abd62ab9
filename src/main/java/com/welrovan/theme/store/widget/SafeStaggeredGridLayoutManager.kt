/*
 * Wraps StaggeredGridLayoutManager so that a NullPointerException raised inside a horizontal or
 * vertical scroll step is caught instead of propagating to RecyclerView.
 */
package com.welrovan.theme.store.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

// StaggeredGridLayoutManager 滚动时可能抛出 NullPointerException，这里直接忽略
class SafeStaggeredGridLayoutManager : StaggeredGridLayoutManager {
    /**
     * Offers the same two construction paths as the superclass: from XML attributes, or from a
     * span count and an orientation.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    constructor(spanCount: Int, orientation: Int) : super(spanCount, orientation)

    /**
     * Returning 0 tells RecyclerView that this pass consumed no distance.
     */
    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ) = try {
        super.scrollHorizontallyBy(dx, recycler, state)
    } catch (e: NullPointerException) {
        // Ignored; report that nothing was scrolled
        0
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ) = try {
        super.scrollVerticallyBy(dy, recycler, state)
    } catch (e: NullPointerException) {
        // Ignored; report that nothing was scrolled
        0
    }

}
