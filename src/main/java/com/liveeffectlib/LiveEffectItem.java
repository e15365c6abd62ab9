package com.liveeffectlib;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One live effect of a wallpaper: its key, the name of its folder of files, its list icon and name,
 * and the frame rate it asks for (order). Items from resources carry resIds, others filePaths.
 */
public class LiveEffectItem implements Parcelable {
    public String key;
    public String name;
    public int iconRes;
    public int nameRes;
    public int order;
    public String[] filePaths;
    public boolean fromResource;
    public int[] resIds;

    public LiveEffectItem(String key) {
        this.key = key;
        this.name = key;
    }

    public LiveEffectItem(Parcel in) {
        key = in.readString();
        name = in.readString();
        iconRes = in.readInt();
        nameRes = in.readInt();
        order = in.readInt();
        filePaths = in.createStringArray();
        fromResource = in.readByte() != 0;
        resIds = in.createIntArray();
    }

    public String getKey() {
        return key;
    }

    public int getOrder() {
        return order;
    }

    public String getLabel() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(key);
        out.writeString(name);
        out.writeInt(iconRes);
        out.writeInt(nameRes);
        out.writeInt(order);
        out.writeStringArray(filePaths);
        out.writeByte((byte) (fromResource ? 1 : 0));
        out.writeIntArray(resIds);
    }
}
