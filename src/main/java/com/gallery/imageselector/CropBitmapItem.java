package com.gallery.imageselector;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.callbacks.ParcelCreator;

/** A picked image (its path and uri) with the file of its crop, once cropped. */
public class CropBitmapItem implements Parcelable {
    public static final Parcelable.Creator<CropBitmapItem> CREATOR = new ParcelCreator(18);
    public String path;
    public String croppedPath;
    public Uri uri;
    public boolean cropped;

    @Override
    public int describeContents() {
        return 0;
    }

    /** In the order ParcelCreator reads them back. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(path);
        out.writeString(croppedPath);
        out.writeByte((byte) (cropped ? 1 : 0));
        out.writeParcelable(uri, flags);
    }
}
