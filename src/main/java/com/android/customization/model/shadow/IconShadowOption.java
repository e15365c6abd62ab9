package com.android.customization.model.shadow;

import android.os.Parcel;
import android.os.Parcelable;

/** An icon shadow offered by the picker: its title and the shadow it stores. ParcelCreator kind 16 reads it. */
public class IconShadowOption implements Parcelable {
    public String title;
    public String shadow;

    public IconShadowOption(Parcel parcel) {
        this.title = parcel.readString();
        this.shadow = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeString(this.shadow);
    }
}
