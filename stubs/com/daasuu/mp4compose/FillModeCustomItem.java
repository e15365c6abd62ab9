// Stands in for com.daasuu.mp4compose.FillModeCustomItem of Mp4Composer-android (not on Maven Central): the
// custom fill of a composed video (scale, rotation, offset, video size), read from a Parcel.
package com.daasuu.mp4compose;

import android.os.Parcel;

public class FillModeCustomItem {
    public final float scale;
    public final float rotate;
    public final float translateX;
    public final float translateY;
    public final float videoWidth;
    public final float videoHeight;

    public FillModeCustomItem(Parcel in) {
        scale = in.readFloat();
        rotate = in.readFloat();
        translateX = in.readFloat();
        translateY = in.readFloat();
        videoWidth = in.readFloat();
        videoHeight = in.readFloat();
    }
}
