/*
 * A GifImageView that passes its two constructors through to the library view, using defStyle 0
 * for the two-argument form; attach and detach only call super.
 */
package com.welrovan.os14.launcher.folder

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import pl.droidsonroids.gif.GifImageView

class GifView : GifImageView {
    /**
     * Handler() binds to the looper of the thread that constructs the view.
     */
    private val mHandler = Handler()

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
