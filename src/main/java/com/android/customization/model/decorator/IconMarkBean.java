package com.android.customization.model.decorator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * Resources of a server icon mark (back plate or decoration): its image paths, preview url and tag
 * ("dec" for decorations). Read from the node's JSON by Gson and written back with toJson().
 * ParcelCreator kind 4 reads it from a Parcel.
 */
public class IconMarkBean implements Parcelable {
    public String[] data;
    public String previewUrl;
    public String tag;

    public IconMarkBean(Parcel parcel) {
        this.data = parcel.createStringArray();
        this.previewUrl = parcel.readString();
        this.tag = parcel.readString();
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringArray(this.data);
        parcel.writeString(this.previewUrl);
        parcel.writeString(this.tag);
    }
}
