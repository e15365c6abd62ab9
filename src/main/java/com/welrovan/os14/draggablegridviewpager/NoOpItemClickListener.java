/*
 * Ignores item clicks, so tapping a grid cell does nothing through this listener.
 */
package com.welrovan.os14.draggablegridviewpager;

import android.view.View;
import android.widget.AdapterView;

public class NoOpItemClickListener implements AdapterView.OnItemClickListener{

	@Override
	public void onItemClick(AdapterView arg0, View arg1, int arg2, long arg3) {
		
	}
}
