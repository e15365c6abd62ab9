/*
 * Forwards adapter data-change events to a pager so that it refreshes. Mode 0 calls
 * DraggableGridViewPager's static dataSetChanged on the target. Any other mode passes
 * ViewPager.class, the name dataSetChanged and the target to LibAccess.call.
 */
package com.welrovan.os14.draggablegridviewpager;

import android.database.DataSetObserver;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.tasks.LibAccess;

public class RefreshObserver extends DataSetObserver {

	public final int mode;
	public final ViewGroup target;

	public RefreshObserver(ViewGroup target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public void onChanged() {
        switch (mode) {
        	case 0:
        		DraggableGridViewPager.dataSetChanged((DraggableGridViewPager) target);
        		break;
        	default:
        		LibAccess.call(ViewPager.class, "dataSetChanged", target);
        }
	}

	@Override
	public void onInvalidated() {
        switch (mode) {
        	case 0:
        		DraggableGridViewPager.dataSetChanged((DraggableGridViewPager) target);
        		break;
        	default:
        		LibAccess.call(ViewPager.class, "dataSetChanged", target);
        }
	}

}
