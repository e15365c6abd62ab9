/*
 * Rebuilds IconListPreference.SavedState from a parcel through its Parcel constructor and makes
 * typed arrays, so the framework can restore the preference's saved state.
 */
package com.welrovan.os14.launcher.setting.sub;

import android.os.Parcel;
import android.os.Parcelable;

/** Creator of IconListPreference.SavedState. */
final class IconListPreference$SavedState$1 implements Parcelable.Creator<IconListPreference.SavedState> {
    @Override
    public IconListPreference.SavedState createFromParcel(Parcel in) {
        return new IconListPreference.SavedState(in);
    }

    @Override
    public IconListPreference.SavedState[] newArray(int size) {
        return new IconListPreference.SavedState[size];
    }
}
