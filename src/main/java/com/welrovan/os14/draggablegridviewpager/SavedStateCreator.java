/*
 * Rebuilds DraggableGridViewPager.SavedState from a Parcel when state is restored.
 */
package com.welrovan.os14.draggablegridviewpager;

import android.os.Parcel;

public class SavedStateCreator implements android.os.Parcelable.Creator{

	@Override
	public Object createFromParcel(Parcel arg0) {
		DraggableGridViewPager.SavedState savedState = new DraggableGridViewPager.SavedState(arg0);
		// curItem is read right after whatever the constructor reads, so it must sit at that
		// position in the parcel.
		savedState.curItem = arg0.readInt();
		return savedState;
	}

	@Override
	public Object[] newArray(int arg0) {
		return new DraggableGridViewPager.SavedState[arg0];
	}

}
