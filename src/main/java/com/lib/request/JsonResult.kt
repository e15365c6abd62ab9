package com.lib.request

/** A catalogue answer of the resource server: its entries ("nodes") and the data version that is cached with it. */
class JsonResult<T> {
    var nodes: ArrayList<T>? = null
    var version: String? = null
}
