/*
 * Parcelable creator for FreeStyleItemBean. It rebuilds an item through its Parcel constructor and
 * makes null-filled arrays when a typed array is unparcelled.
 */
package freestyle

import android.os.Parcel
import android.os.Parcelable
import com.midelor.freestyle.bean.FreeStyleItemBean

class FreeStyleItemCreator : Parcelable.Creator<FreeStyleItemBean> {
    override fun createFromParcel(parcel: Parcel): FreeStyleItemBean {
        return FreeStyleItemBean(parcel)
    }

    override fun newArray(size: Int): Array<FreeStyleItemBean?> {
        return arrayOfNulls(size)
    }
}
