/*
 * Collects system UI visibility flags for light status and navigation bars, adding each only on
 * API levels that define it, and ORs them into one int with build(). With nothing added, build()
 * returns 0.
 */
package com.welrovan.os14.launcher.setting.pref;

import android.os.Build;
import android.view.View;

import java.util.ArrayList;

public final class SysBarSetter {
	private final ArrayList<Integer> integerArrayList = new ArrayList<>();

	public final void lightStatusBar() {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			integerArrayList.add(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
	}

	public final void lightNavigationBar() {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			integerArrayList.add(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
		}
	}

	public final int build() {
		int o = 0;
		// Adding the same flag twice is harmless, because OR-ing a flag again leaves the result
		// unchanged.
		for (Integer e : integerArrayList) {
			o |= e;
		}
		return o;
	}

}
