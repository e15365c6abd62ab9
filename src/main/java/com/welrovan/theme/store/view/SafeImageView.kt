/*
 * Draws an image like AppCompatImageView, but any Throwable thrown by super.onDraw is caught and
 * passed to CrashReporter.report instead of propagating, leaving that frame as far as it got.
 */
package com.welrovan.theme.store.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import crash.CrashReporter

class SafeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Throwable) {
            CrashReporter.report(e)
        }
    }
}
