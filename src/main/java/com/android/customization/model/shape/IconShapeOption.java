package com.android.customization.model.shape;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An icon shape offered by the shape section: its title, the drawable shown in the picker and the
 * shape string that IconShapeSaver stores. ParcelCreator kind 17 reads it.
 */
public class IconShapeOption implements Parcelable {
    public String title;
    public int drawableId;
    public String shapeString;

    public IconShapeOption(String title, int drawableId, String shapeString) {
        this.title = title;
        this.drawableId = drawableId;
        this.shapeString = shapeString;
    }

    public IconShapeOption(Parcel parcel) {
        this.title = parcel.readString();
        this.drawableId = parcel.readInt();
        this.shapeString = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeInt(this.drawableId);
        parcel.writeString(this.shapeString);
    }
}
