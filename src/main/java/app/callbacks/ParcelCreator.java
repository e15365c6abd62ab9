/*
 * Acts as the Parcelable.Creator for many types at once, with kind selecting which one, so
 * createFromParcel and newArray agree on the element type. Some kinds delegate to a type's parcel
 * constructor or its own CREATOR. Others read fields here in a fixed order that must mirror the
 * writer. Kinds 5 to 8 decode SafeParcel-format objects by field id, and kinds 25 to 28 and the
 * default rebuild data-binding observables from one primitive value.
 */
package app.callbacks;

import ads_mobile_sdk.dt0;
import ads_mobile_sdk.ft0;
import ads_mobile_sdk.we0;
import ads_mobile_sdk.wl0;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableChar;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableLong;
import androidx.databinding.ObservableShort;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.iconback.IconBackOption;
import com.android.customization.model.mask.IconMaskOption;
import com.android.customization.model.shadow.IconShadowOption;
import com.android.customization.model.shape.IconShapeOption;
import com.android.customization.model.stroke.IconStrokeOption;
import com.android.wallpaper.model.AppResourceWallpaperInfo;
import com.android.wallpaper.model.DefaultWallpaperInfo;
import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.daasuu.mp4compose.FillModeCustomItem;
import com.example.search.model.HotWordInfo;
import com.gallery.imageselector.CropBitmapItem;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.jaredrummler.android.processes.models.Cgroup;
import com.jaredrummler.android.processes.models.ProcFile;
import com.jaredrummler.android.processes.models.Statm;
import com.liveeffectlib.LiveEffectItem;
import com.liveeffectlib.rgbLight.RGBLightItem;
import com.liveeffectlib.wallpaper.WallpaperItem;

public final class ParcelCreator implements Parcelable.Creator {

    /**
     * 0 to 28 select a type; any other value is treated as ObservableShort in both methods.
     */
    public final int kind;

    public ParcelCreator(int i) {
        this.kind = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                AppResourceWallpaperInfo appResourceWallpaperInfo = new AppResourceWallpaperInfo(parcel);
                // These reads start wherever the constructor leaves the parcel position, so the
                // writer must put resourceName, resourceId and thumbnailResId after the data the
                // constructor reads.
                appResourceWallpaperInfo.resourceName = parcel.readString();
                appResourceWallpaperInfo.resourceId = parcel.readInt();
                appResourceWallpaperInfo.thumbnailResId = parcel.readInt();
                return appResourceWallpaperInfo;
            case 1:
                return new DefaultWallpaperInfo(parcel);
            case 2:
                return new NetworkWallpaperInfo(parcel);
            case 3:
                return new IconDecOption(parcel);
            case 4:
                return new IconMarkBean(parcel);
            case 5:
                // validateObjectHeader returns this object's end position, and the loop reads
                // field headers until the parcel position reaches it.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                String str = null;
                String str2 = null;
                int i = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(readHeader);
                    // Field 1 is the int, 2 the first string and 3 the second; unknown ids are
                    // skipped, so extra fields still parse, and absent fields keep their null or 0
                    // defaults.
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                SafeParcelReader.skipUnknownField(parcel, readHeader);
                            } else {
                                str2 = SafeParcelReader.createString(parcel, readHeader);
                            }
                        } else {
                            str = SafeParcelReader.createString(parcel, readHeader);
                        }
                    } else {
                        i = SafeParcelReader.readInt(parcel, readHeader);
                    }
                }
                // Throws when the parcel position is not exactly at the object's end, rather than
                // returning a partly read object.
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // Arguments follow field ids: i from field 1, str from field 2, str2 from field 3.
                return new dt0(i, str, str2);
            case 6:
                int validateObjectHeader2 = SafeParcelReader.validateObjectHeader(parcel);
                byte[] bArr = null;
                int i2 = 0;
                while (parcel.dataPosition() < validateObjectHeader2) {
                    int readHeader2 = SafeParcelReader.readHeader(parcel);
                    int fieldId2 = SafeParcelReader.getFieldId(readHeader2);
                    // Field 1 is an int and field 2 a byte array, which stays null when the parcel
                    // lacks it.
                    if (fieldId2 != 1) {
                        if (fieldId2 != 2) {
                            SafeParcelReader.skipUnknownField(parcel, readHeader2);
                        } else {
                            bArr = SafeParcelReader.createByteArray(parcel, readHeader2);
                        }
                    } else {
                        i2 = SafeParcelReader.readInt(parcel, readHeader2);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader2);
                return new ft0(i2, bArr);
            case 7:
                int validateObjectHeader3 = SafeParcelReader.validateObjectHeader(parcel);
                String str3 = null;
                while (parcel.dataPosition() < validateObjectHeader3) {
                    int readHeader3 = SafeParcelReader.readHeader(parcel);
                    // Only field 1 is known; str3 stays null when it is absent.
                    if (SafeParcelReader.getFieldId(readHeader3) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader3);
                    } else {
                        str3 = SafeParcelReader.createString(parcel, readHeader3);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader3);
                return new we0(str3);
            case 8:
                int validateObjectHeader4 = SafeParcelReader.validateObjectHeader(parcel);
                String str4 = null;
                int i3 = 0;
                while (parcel.dataPosition() < validateObjectHeader4) {
                    int readHeader4 = SafeParcelReader.readHeader(parcel);
                    int fieldId3 = SafeParcelReader.getFieldId(readHeader4);
                    // Here field 1 is the string and field 2 the int, the reverse of kind 5, and
                    // wl0 takes them as string then int.
                    if (fieldId3 != 1) {
                        if (fieldId3 != 2) {
                            SafeParcelReader.skipUnknownField(parcel, readHeader4);
                        } else {
                            i3 = SafeParcelReader.readInt(parcel, readHeader4);
                        }
                    } else {
                        str4 = SafeParcelReader.createString(parcel, readHeader4);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader4);
                return new wl0(str4, i3);
            case 9:
                return new IconBackOption(parcel);
            case 10:
                // The same WallpaperColorWrap type that ColorUpdateTask compares and stores in the
                // static cache.
                return new WallpaperColorWrap(parcel);
            case 11:
                // Kinds 11 to 14 forward to each class's own CREATOR and add no reading of their
                // own.
                return AndroidAppProcess.CREATOR.createFromParcel(parcel);
            case 12:
                return Cgroup.CREATOR.createFromParcel(parcel);
            case 13:
                return ProcFile.CREATOR.createFromParcel(parcel);
            case 14:
                return Statm.CREATOR.createFromParcel(parcel);
            case 15:
                return new IconMaskOption(parcel);
            case 16:
                return new IconShadowOption(parcel);
            case 17:
                return new IconShapeOption(parcel);
            case 18:
                CropBitmapItem cropBitmapItem = new CropBitmapItem();
                // Fields are read as path, croppedPath, cropped, then uri, matching the writer's order.
                // readParcelable with a null loader falls back to the default class loader.
                cropBitmapItem.path = parcel.readString();
                cropBitmapItem.croppedPath = parcel.readString();
                // Any nonzero byte, not only 1, reads as true.
                cropBitmapItem.cropped = parcel.readByte() != 0;
                cropBitmapItem.uri = (Uri) parcel.readParcelable(null);
                return cropBitmapItem;
            case 19:
                return new IconStrokeOption(parcel);
            case 20:
                // Each default assigned below is replaced by a parcel read further down, so the
                // parcel's values always win.
                RGBLightItem rGBLightItem = new RGBLightItem(parcel);
                rGBLightItem.topRadius = 30;
                rGBLightItem.bottomRadius = 30;
                rGBLightItem.borderWidth = 20;
                rGBLightItem.notchEnabled = false;
                rGBLightItem.notchTopWidth = 300;
                rGBLightItem.notchBottomWidth = 300;
                rGBLightItem.notchHeight = 100;
                rGBLightItem.notchTopRadius = 50;
                rGBLightItem.notchBottomRadius = 50;
                // Order after the constructor: cycleTime, the colors array, borderType, then the
                // nine border and notch fields, then usePrefs; the writer must use the same
                // sequence.
                rGBLightItem.cycleTime = parcel.readInt();
                // createIntArray reads a length and then that many ints; a negative length gives
                // null.
                rGBLightItem.colors = parcel.createIntArray();
                rGBLightItem.borderType = parcel.readInt();
                rGBLightItem.topRadius = parcel.readInt();
                rGBLightItem.bottomRadius = parcel.readInt();
                rGBLightItem.borderWidth = parcel.readInt();
                rGBLightItem.notchEnabled = parcel.readByte() != 0;
                rGBLightItem.notchTopWidth = parcel.readInt();
                rGBLightItem.notchBottomWidth = parcel.readInt();
                rGBLightItem.notchHeight = parcel.readInt();
                rGBLightItem.notchTopRadius = parcel.readInt();
                rGBLightItem.notchBottomRadius = parcel.readInt();
                rGBLightItem.usePrefs = parcel.readByte() != 0;
                return rGBLightItem;
            case 21:
                return new FillModeCustomItem(parcel);
            case 22:
                return new LiveEffectItem(parcel);
            case 23:
                // Built with the no-argument constructor, so every field comes from the reads
                // below, in this exact order.
                WallpaperItem wallpaperItem = new WallpaperItem();
                wallpaperItem.name = parcel.readString();
                wallpaperItem.thumbnailUrl = parcel.readString();
                wallpaperItem.localPath = parcel.readString();
                wallpaperItem.isNew = parcel.readByte() != 0;
                // Both string arrays are length-prefixed; a negative length gives null.
                wallpaperItem.filePaths = parcel.createStringArray();
                wallpaperItem.imagePaths = parcel.createStringArray();
                wallpaperItem.id = parcel.readString();
                // size, updateTime and downloadTime are longs; reading any of them as an int would
                // shift every later field.
                wallpaperItem.size = parcel.readLong();
                wallpaperItem.likeCount = parcel.readInt();
                wallpaperItem.version = parcel.readInt();
                // type is read after version, as WallpaperItem.writeToParcel writes it.
                wallpaperItem.type = parcel.readInt();
                wallpaperItem.category = parcel.readInt();
                wallpaperItem.thumbnailPath = parcel.readString();
                wallpaperItem.favoriteData = parcel.readString();
                wallpaperItem.preview = parcel.readString();
                wallpaperItem.updateTime = parcel.readLong();
                wallpaperItem.isHot = parcel.readByte() != 0;
                wallpaperItem.downloadTime = parcel.readLong();
                wallpaperItem.alwaysShowBadge = parcel.readByte() != 0;
                return wallpaperItem;
            case 24:
                HotWordInfo hotWordInfo = new HotWordInfo();
                // The nine strings a to i are read in that order, and any of them may be null.
                hotWordInfo.a = parcel.readString();
                hotWordInfo.b = parcel.readString();
                hotWordInfo.c = parcel.readString();
                hotWordInfo.d = parcel.readString();
                hotWordInfo.e = parcel.readString();
                hotWordInfo.f = parcel.readString();
                hotWordInfo.g = parcel.readString();
                hotWordInfo.h = parcel.readString();
                hotWordInfo.i = parcel.readString();
                return hotWordInfo;
            case 25:
                // Only exactly 1 reads as true; any other int, including 2, gives false.
                boolean value = parcel.readInt() == 1;
                return new ObservableBoolean(value);
            case 26:
                // The char was written as an int, and the cast keeps its low 16 bits.
                char readChar = (char) parcel.readInt();
                return new ObservableChar(readChar);
            case 27:
                float readFloat = parcel.readFloat();
                return new ObservableFloat(readFloat);
            case 28:
                long readLong = parcel.readLong();
                return new ObservableLong(readLong);
            default:
                // The short was written as an int, and the cast keeps its low 16 bits; for example
                // 65537 becomes 1.
                short parseShort = (short) parcel.readInt();
                return new ObservableShort(parseShort);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (kind) {
            case 0:
                return new AppResourceWallpaperInfo[i];
            case 1:
                return new DefaultWallpaperInfo[i];
            case 2:
                return new NetworkWallpaperInfo[i];
            case 3:
                return new IconDecOption[i];
            case 4:
                return new IconMarkBean[i];
            case 5:
                return new dt0[i];
            case 6:
                return new ft0[i];
            case 7:
                return new we0[i];
            case 8:
                return new wl0[i];
            case 9:
                return new IconBackOption[i];
            case 10:
                return new WallpaperColorWrap[i];
            case 11:
                return new AndroidAppProcess[i];
            case 12:
                return new Cgroup[i];
            case 13:
                return new ProcFile[i];
            case 14:
                return new Statm[i];
            case 15:
                return new IconMaskOption[i];
            case 16:
                return new IconShadowOption[i];
            case 17:
                return new IconShapeOption[i];
            case 18:
                return new CropBitmapItem[i];
            case 19:
                return new IconStrokeOption[i];
            case 20:
                return new RGBLightItem[i];
            case 21:
                return new FillModeCustomItem[i];
            case 22:
                return new LiveEffectItem[i];
            case 23:
                return new WallpaperItem[i];
            case 24:
                return new HotWordInfo[i];
            case 25:
                return new ObservableBoolean[i];
            case 26:
                return new ObservableChar[i];
            case 27:
                return new ObservableFloat[i];
            case 28:
                return new ObservableLong[i];
            default:
                // Kinds outside 0 to 28 land here, matching the default in createFromParcel.
                return new ObservableShort[i];
        }
    }
}
