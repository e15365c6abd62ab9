package com.welrovan.theme.store

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.launcher.ui.RippleCompleteListener

/**
 * Tab strip of the store pages: one RippleView per tab, keyed by the index given to addTab. The
 * listener decides what a tap does; the strip marks the current tab and follows the pager.
 */
class ThemeTab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    @JvmField var currentTab = -1
    private val titles = LinkedHashMap<Int, TextView>()

    fun addTab(index: Int, title: String, listener: RippleCompleteListener) {
        val ripple = RippleView(context)
        val text = TextView(context).apply { this.text = title; gravity = Gravity.CENTER }
        ripple.addView(text, RelativeLayout.LayoutParams(-1, -1))
        ripple.setOnRippleCompleteListener(listener)
        addView(ripple, LayoutParams(0, -1, 1f))
        titles[index] = text
        mark(index, text)
    }

    fun setCurrentTab(index: Int) {
        currentTab = index
        for ((i, t) in titles) mark(i, t)
    }

    fun setViewPager(pager: ViewPager) {
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = setCurrentTab(position)
        })
    }

    private fun mark(index: Int, text: TextView) {
        text.isSelected = index == currentTab
        text.alpha = if (index == currentTab) 1f else 0.6f
    }
}
