/*
 * Remembers the listener last passed to the deprecated setOnScrollListener in scrollListener, so
 * other code can read it back. removeOnScrollListener only delegates.
 */
package com.welrovan.theme.store.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class CustomRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {
    var scrollListener: OnScrollListener? = null

    override fun removeOnScrollListener(listener: OnScrollListener) {
        super.removeOnScrollListener(listener)
    }

    /**
     * Passing null also clears scrollListener. Listeners added through addOnScrollListener are not
     * recorded here.
     */
    override fun setOnScrollListener(listener: OnScrollListener?) {
        super.setOnScrollListener(listener)
        scrollListener = listener
    }
}
