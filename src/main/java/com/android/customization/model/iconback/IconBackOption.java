/*
 * Holds one icon back plate's settings and carries them through a Parcel. The Parcel constructor
 * and writeToParcel must match field for field. maskScale sits between offsetY and index, so this
 * layout differs from IconDecOption's and the two cannot read each other's data.
 */
package com.android.customization.model.iconback;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.customization.model.decorator.IconMarkBean;

/**
 * An icon back plate picked in the theme picker: its name, scale, offset, the icon's scale inside
 * the plate's mask, its slot index and the mark resources. ParcelCreator kind 9 reads it.
 */
public class IconBackOption implements Parcelable {
    public String backTitle;
    /**
     * Both scales start at 1 and index at -1 unless the values are copied or read from a Parcel.
     */
    public float scale = 1f;
    public float offsetX;
    public float offsetY;
    public float maskScale = 1f;
    public int index = -1;
    public IconMarkBean iconMarkBean;
    public boolean primeTag;

    public IconBackOption(String backTitle, IconMarkBean iconMarkBean) {
        this.backTitle = backTitle;
        this.iconMarkBean = iconMarkBean;
    }

    public IconBackOption(IconBackOption other) {
        // Copies every field except the mark bean, whose reference both options then share.
        this(other.backTitle, other.iconMarkBean);
        this.scale = other.scale;
        this.offsetX = other.offsetX;
        this.offsetY = other.offsetY;
        this.maskScale = other.maskScale;
        this.index = other.index;
        this.primeTag = other.primeTag;
    }

    public IconBackOption(Parcel parcel) {
        // Reads in writeToParcel's order: title, scale, x, y, maskScale, index, flag, then the
        // bean marker; reordering either side misreads everything after the change.
        this.backTitle = parcel.readString();
        this.scale = parcel.readFloat();
        this.offsetX = parcel.readFloat();
        this.offsetY = parcel.readFloat();
        this.maskScale = parcel.readFloat();
        this.index = parcel.readInt();
        this.primeTag = parcel.readInt() != 0;
        // A 1 marker means an IconMarkBean follows; a 0 leaves the bean null.
        this.iconMarkBean = parcel.readInt() != 0 ? new IconMarkBean(parcel) : null;
    }

    public void setPrimeTag(boolean primeTag) {
        this.primeTag = primeTag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.backTitle);
        parcel.writeFloat(this.scale);
        parcel.writeFloat(this.offsetX);
        parcel.writeFloat(this.offsetY);
        parcel.writeFloat(this.maskScale);
        parcel.writeInt(this.index);
        parcel.writeInt(this.primeTag ? 1 : 0);
        // Writes 1 or 0 so the reader knows whether bean fields follow; a null bean adds nothing
        // more.
        parcel.writeInt(this.iconMarkBean != null ? 1 : 0);
        if (this.iconMarkBean != null) {
            this.iconMarkBean.writeToParcel(parcel, flags);
        }
    }
}
