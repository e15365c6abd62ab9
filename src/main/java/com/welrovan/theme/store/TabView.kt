/*
 * Base FrameLayout for store pages that a host drives through lifecycle-style calls, with every
 * hook an empty default for subclasses to override. onCreate runs initViews before setupLayout, so
 * views are looked up before layout code uses them.
 */
package com.welrovan.theme.store

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

open class TabView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    open fun initViews(bundle: Bundle?) {}

    open fun release() {}

    open fun setupLayout() {}

    open fun onPause() {}

    open fun refresh() {}

    open fun setApply(themeName: String?) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {}

    /** The host's lifecycle, for pages that a fragment holds directly: created pages build their views. */
    open fun onCreate(bundle: Bundle?) {
        initViews(bundle)
        setupLayout()
    }

    open fun onStart() {}

    open fun onResume(bundle: Bundle?) {}

    /**
     * An override that skips super.onDestroy also skips release.
     */
    open fun onDestroy() {
        release()
    }
}
