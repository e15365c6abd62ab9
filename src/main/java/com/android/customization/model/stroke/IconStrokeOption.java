/*
 * Holds one icon stroke setting and moves it through an Android Parcel. The setting is a
 * strokeShape flag, three auto-fit colour flags, a stroke colour and a stroke type. The Parcel
 * constructor reads six ints in exactly the order writeToParcel writes them, so the two must
 * change together. The Tile methods return fixed values: no layout, an empty title, no thumbnail
 * binding, and always active.
 */
package com.android.customization.model.stroke;

import app.callbacks.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Keep;

import app.layout.base.OptionContext;
import app.layout.base.Tile;

@Keep
public class IconStrokeOption implements Tile, Parcelable {
    public boolean autoFitColor;
    public boolean autoFitColorOption;
    public boolean autoFitSourceColor;
    public boolean strokeShape;
    /**
     * Both start at -1 when built with the no-argument constructor; the Parcel constructor
     * overwrites them with the stored values.
     */
    public int strokeColor = -1;
    public int strokeType = -1;
    public static final int STROKE_TYPE_NO_MONO_AUTO_FIT_SOURCE_COLOR = 1;
    public static final int STROKE_TYPE_NO_MONO_AUTO_FIT_COLOR_OPTION = 2;
    /**
     * Parcelable requires this public static CREATOR field for unparcelling; here it is a
     * ParcelCreator instance.
     */
    public static final Parcelable.Creator<IconStrokeOption> CREATOR = new ParcelCreator(19);

    public IconStrokeOption() {
        this.strokeShape = false;
        this.autoFitColor = false;
        this.autoFitColorOption = false;
        this.autoFitSourceColor = false;
    }

    public IconStrokeOption(Parcel parcel) {
        // The flags are first set to false, as in the default constructor, and then replaced by
        // the values read from the parcel.
        this.strokeShape = false;
        this.autoFitColor = false;
        this.autoFitColorOption = false;
        this.autoFitSourceColor = false;
        // Read order is strokeShape, autoFitColor, strokeColor, autoFitColorOption,
        // autoFitSourceColor, strokeType, mirroring writeToParcel; any non-zero int reads back as
        // true.
        this.strokeShape = parcel.readInt() != 0;
        this.autoFitColor = parcel.readInt() != 0;
        this.strokeColor = parcel.readInt();
        this.autoFitColorOption = parcel.readInt() != 0;
        this.autoFitSourceColor = parcel.readInt() != 0;
        this.strokeType = parcel.readInt();
    }

    @Override // app.layout.base.Tile
    public void bindThumbnailTile(View view) {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // app.layout.base.Tile
    public int getLayoutResId() {
        return 0;
    }

    @Override // app.layout.base.Tile
    public String getTitle() {
        return "";
    }

    @Override // app.layout.base.Tile
    public boolean isActive(OptionContext optionContext) {
        return true;
    }

    public boolean isPrimeOption() {
        return false;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Booleans go out as 1 or 0 so that the reader's != 0 test restores them.
        parcel.writeInt(this.strokeShape ? 1 : 0);
        parcel.writeInt(this.autoFitColor ? 1 : 0);
        parcel.writeInt(this.strokeColor);
        parcel.writeInt(this.autoFitColorOption ? 1 : 0);
        parcel.writeInt(this.autoFitSourceColor ? 1 : 0);
        parcel.writeInt(this.strokeType);
    }
}
