package com.android.customization.model.mask;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An icon-back mask: its title, the drawable shown in the picker, the mask's name ("none" for the
 * default shape) and its scale and offset. ParcelCreator kind 15 reads it.
 */
public class IconMaskOption implements Parcelable {
    public String title;
    public int drawableId;
    public String iconMaskName;
    public float scale = 1f;
    public float offsetX;
    public float offsetY;

    public IconMaskOption(String title, int drawableId, String iconMaskName) {
        this.title = title;
        this.drawableId = drawableId;
        this.iconMaskName = iconMaskName;
    }

    public IconMaskOption(Parcel parcel) {
        this(parcel.readString(), parcel.readInt(), parcel.readString());
        this.scale = parcel.readFloat();
        this.offsetX = parcel.readFloat();
        this.offsetY = parcel.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeInt(this.drawableId);
        parcel.writeString(this.iconMaskName);
        parcel.writeFloat(this.scale);
        parcel.writeFloat(this.offsetX);
        parcel.writeFloat(this.offsetY);
    }
}
