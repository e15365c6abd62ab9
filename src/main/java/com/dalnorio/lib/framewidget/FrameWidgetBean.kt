package com.dalnorio.lib.framewidget

import com.dalnorio.lib.base.bean.Size

/**
 * One photo frame of the catalogue: its zip (download_url) holding the back image (frame_back),
 * its span ("2x2" or wide), type and photo slots (size); frame_item_crop maps a slot index to the
 * cropped photo's Uri.
 */
class FrameWidgetBean {
    var download_url: String? = null
    var frame_name: String? = null
    var frame_preview: String? = null
    var frame_back: String? = null
    var frame_span: String? = null
    var frame_type: String? = null
    var size: ArrayList<Size>? = null
    var frame_item_crop: HashMap<Int, android.net.Uri?> = HashMap()
    var frame_item_source: String? = null

    /** Takes over the photos picked per slot (an editor's copies) as this frame's crops. */
    fun setCopyFiles(files: HashMap<Int, android.net.Uri?>) {
        frame_item_crop = files
    }
}
