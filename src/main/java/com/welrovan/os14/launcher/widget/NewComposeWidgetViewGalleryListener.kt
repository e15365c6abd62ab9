/*
 * Passes an image-picker result to the widget view: a non-null picked Uri goes, with the mask
 * bitmap, name and target ImageView, to a MultiTaskRunnable on the background executor, and a null
 * Uri is ignored.
 */
package com.welrovan.os14.launcher.widget

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import app.bridge.ImagePickedListener
import app.picker.customization.MultiTaskRunnable
import app.colors.BackgroundExecutor

class NewComposeWidgetViewGalleryListener(private val view: NewComposeWidgetView, private val iv: ImageView, private val maskBitmap: Bitmap, private val name: String) : ImagePickedListener {
    override fun onImagePicked(uri: Uri?) {
        uri?.let {
            // last argument selects the task to run
            BackgroundExecutor.execute(MultiTaskRunnable(view, it, maskBitmap, name, iv, 3))
        }
    }
}
