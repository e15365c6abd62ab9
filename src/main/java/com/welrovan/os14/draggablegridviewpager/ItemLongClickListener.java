/*
 * Consumes every long click on a grid item by returning true, with no other action.
 */
package com.welrovan.os14.draggablegridviewpager;

import android.view.View;
import android.widget.AdapterView;

public class ItemLongClickListener implements AdapterView.OnItemLongClickListener{

	@Override
	public boolean onItemLongClick(AdapterView arg0, View arg1, int arg2,
			long arg3) {
		return true;
	}
}
