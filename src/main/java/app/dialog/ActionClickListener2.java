/*
 * Dialog click handler whose mode, fixed at construction, picks one of several actions; target and
 * payload are untyped and each mode casts them to the types it expects, so the caller must pair
 * them with the right mode. Modes 0, 2 and 3 hand the click to static helpers, the others act
 * inline, and any mode outside 0 to 4 falls to the wallpaper sort branch.
 */
package app.dialog;

import com.welrovan.os14.launcher.R;
import ads_mobile_sdk.he0;
import ads_mobile_sdk.sq1;
import ads_mobile_sdk.uw0;
import ads_mobile_sdk.vq1;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.welrovan.os14.launcher.setting.pref.DesktopPrefActivity;
import com.welrovan.sidebar.QuaveTroActivity;

import prefs.PreferenceHelper;

import app.quavetro.QuaveTroOverlay;
import app.store.WallpaperStoreFragment;

public final class ActionClickListener2 implements DialogInterface.OnClickListener {
	public final int mode;
	public final Object target;
	public final Object payload;
	
	public ActionClickListener2(int mode, Object target, Object payload) {
		this.mode = mode;
		this.target = target;
		this.payload = payload;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		final Object payload = this.payload;
		final Object target = this.target;
		switch (mode) {
			case 0: {
				DesktopPrefActivity.applyTextSizeFromDialog((DesktopPrefActivity) target, (Activity) payload, dialog);
			}
			break;
			case 1: {
				// Open the system screen for granting the draw-over-other-apps permission.
				final Context context = (QuaveTroActivity) target;
				try {
					context.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
							Uri.parse("package:" + context.getPackageName())));
				} catch (Exception e) {
					Toast.makeText(context, R.string.overlay_settings_unavailable, Toast.LENGTH_LONG).show();
				}
				((boolean[]) payload)[0] = true;
				dialog.dismiss();
				break;
			}
			case 2: {
				he0.a((he0) target, (String) payload, dialog, which);
				break;
			}
			case 3: {
				sq1.a((vq1) target, (uw0) payload, dialog, which);
				break;
			}
			case 4: {
				final QuaveTroOverlay overlay = (QuaveTroOverlay) target;
				if (overlay != null) {
					overlay.runAfterConnect((String) payload);
				}
				dialog.dismiss();
				break;
			}
			default: {
				// target holds one sort value per dialog row, picked by the clicked row; for
				// example {3, 1, 2} with which 1 yields 1.
				final int value = ((int[]) target)[which];
				final WallpaperStoreFragment fragment = (WallpaperStoreFragment) payload;
				Context mContext = fragment.requireContext();
				final PreferenceHelper mPreferences = PreferenceHelper.getInstance(mContext);
				// Stores the choice so it persists, then resorts the fragment's pending items with
				// it.
				mPreferences.putInt(value, "store_pref_file", "live_wallpaper_sort");
				mPreferences.commit();
				fragment.sortWallpapers(value, fragment.pendingItems);
				dialog.dismiss();

			}
		}
	}
}
