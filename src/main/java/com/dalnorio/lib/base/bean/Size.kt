package com.dalnorio.lib.base.bean

/** One photo slot of a frame, as fractions of the frame's width and height. */
class Size {
    var x: Float = 0f
    var y: Float = 0f
    var width: Float = 0f
    var height: Float = 0f
}
