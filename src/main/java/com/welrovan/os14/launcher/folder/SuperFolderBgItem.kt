/*
 * A plain mutable record for one folder background item, holding names, URLs, a file path and a
 * version that starts at 1.
 */
package com.welrovan.os14.launcher.folder

import androidx.annotation.Keep

@Keep
class SuperFolderBgItem {
    var grid_type: Int = 0
    var name: String? = null
    var download_url: String? = null
    var previewUrl: String? = null
    var version: Int = 1
    var bg_name: String = ""
    var lt_name: String = ""
    var lb_name: String = ""
    var rt_name: String = ""
    var rb_name: String = ""
    var filePath: String = ""
    var move_action: String = ""
}
