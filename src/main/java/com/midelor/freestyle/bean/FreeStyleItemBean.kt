package com.midelor.freestyle.bean

import android.os.Parcel
import android.os.Parcelable
import freestyle.FreeStyleItemCreator

/** One free-style widget of the catalogue: its name, preview and zip file, and format version. */
class FreeStyleItemBean() : Parcelable {
    var name: String? = null
    var preview_url: String? = null
    var zip_url: String? = null
    var version: Int = 0
    /** The item's picture in the catalogue's preview archive: its name unless set otherwise. */
    var preview_name: String? = null
        get() = field ?: name

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        preview_url = parcel.readString()
        zip_url = parcel.readString()
        version = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(preview_url)
        dest.writeString(zip_url)
        dest.writeInt(version)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = FreeStyleItemCreator()
    }
}
