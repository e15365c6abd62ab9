/*
 * Holds one icon decoration's settings and carries them through a Parcel. The Parcel constructor
 * and writeToParcel must keep the same field order.
 */
package com.android.customization.model.decorator;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An icon decoration picked in the theme picker: its name, scale, offset, slot index and the mark
 * resources it draws. ParcelCreator kind 3 reads it from a Parcel.
 */
public class IconDecOption implements Parcelable {
    public String decTitle;
    /**
     * Scale starts at 1 and index at -1 unless the values are copied or read from a Parcel.
     */
    public float decScale = 1f;
    public float offsetX;
    public float offsetY;
    public int index = -1;
    public IconMarkBean iconMarkBean;
    public boolean primeTag;

    public IconDecOption(String decTitle, IconMarkBean iconMarkBean) {
        this.decTitle = decTitle;
        this.iconMarkBean = iconMarkBean;
    }

    public IconDecOption(IconDecOption other) {
        // The mark bean reference is shared, not copied, so both options point to the same
        // IconMarkBean.
        this(other.decTitle, other.iconMarkBean);
        this.decScale = other.decScale;
        this.offsetX = other.offsetX;
        this.offsetY = other.offsetY;
        this.index = other.index;
        this.primeTag = other.primeTag;
    }

    public IconDecOption(Parcel parcel) {
        // Reads in writeToParcel's order: title, scale, x, y, index, flag, then the bean marker;
        // changing one side without the other misreads every later field.
        this.decTitle = parcel.readString();
        this.decScale = parcel.readFloat();
        this.offsetX = parcel.readFloat();
        this.offsetY = parcel.readFloat();
        this.index = parcel.readInt();
        this.primeTag = parcel.readInt() != 0;
        // An int 1 or 0 written before the optional bean lets a null bean come back as null.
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
        parcel.writeString(this.decTitle);
        parcel.writeFloat(this.decScale);
        parcel.writeFloat(this.offsetX);
        parcel.writeFloat(this.offsetY);
        parcel.writeInt(this.index);
        parcel.writeInt(this.primeTag ? 1 : 0);
        parcel.writeInt(this.iconMarkBean != null ? 1 : 0);
        if (this.iconMarkBean != null) {
            this.iconMarkBean.writeToParcel(parcel, flags);
        }
    }
}
