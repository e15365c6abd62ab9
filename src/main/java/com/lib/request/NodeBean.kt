/*
 * Generic data holder pairing a name and a preview string with a resource value of any type.
 */
package com.lib.request

import androidx.annotation.Keep

@Keep
data class NodeBean<RES_TYPE>(

    var name: String,

    var resources: RES_TYPE,

    var preview: String

)
