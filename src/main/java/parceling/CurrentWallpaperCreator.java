package parceling;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.wallpaper.model.CurrentWallpaperInfoVN;

/**
 * Reads a CurrentWallpaperInfoVN back (kind 1, the only one the code makes): the parent's fields
 * through its constructor, then the rest in the order its writeToParcel wrote them.
 */
public final class CurrentWallpaperCreator implements Parcelable.Creator<CurrentWallpaperInfoVN> {
    public CurrentWallpaperCreator(int kind) {
    }

    @Override
    public CurrentWallpaperInfoVN createFromParcel(Parcel parcel) {
        CurrentWallpaperInfoVN info = new CurrentWallpaperInfoVN(parcel);
        info.attributions = parcel.createStringArrayList();
        info.version = parcel.readInt();
        info.actionUrl = parcel.readString();
        info.attributionTitle = parcel.readString();
        info.width = parcel.readInt();
        info.height = parcel.readInt();
        return info;
    }

    @Override
    public CurrentWallpaperInfoVN[] newArray(int size) {
        return new CurrentWallpaperInfoVN[size];
    }
}
