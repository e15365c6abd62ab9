/*
 * Watches launcher package events and reduces them to integer codes for a listener, reporting only
 * packages that offer the wallpaper service action. Additions and unsuspensions send 1, changes
 * send 2, and removals, suspensions and non-replacing unavailability send 3. Batch callbacks send
 * one code per matching package, so a batch can trigger several listener calls. Each check goes
 * through isWallpaperPackage, which reuses one shared intent.
 */
package app.launcher.task;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.os.UserHandle;

import java.util.function.IntConsumer;

public final class WallpaperPackageCallback extends LauncherApps.Callback {
	public final Context context;
	public final IntConsumer updateListener;
	/**
	 * Shared by every isWallpaperPackage call, which overwrites its target package before each
	 * query.
	 */
	public final Intent serviceIntent = new Intent("android.service.wallpaper.WallpaperService");

	public WallpaperPackageCallback(Context context,
	                                IntConsumer listener) {
		// Keeps the application context, so the callback does not hold on to the caller's own
		// context.
		this.context = context.getApplicationContext();
		this.updateListener = listener;
	}

	@Override
	public final void onPackageAdded(String packageName, UserHandle user) {
		if (isWallpaperPackage(packageName)) {
			updateListener.accept(1);
		}
	}

	@Override
	public final void onPackageChanged(String packageName, UserHandle user) {
		if (isWallpaperPackage(packageName)) {
			updateListener.accept(2);
		}
	}

	@Override
	public final void onPackageRemoved(String packageName, UserHandle user) {
		// Sends 3 for every removed package, without the isWallpaperPackage check the other
		// callbacks apply.
		updateListener.accept(3);
	}

	@Override
	public final void onPackagesAvailable(String[] packageNames, UserHandle user, boolean replaceState) {
		for (String pkg : packageNames) {
			if (isWallpaperPackage(pkg)) {
				// A replacing availability counts as a change (2), otherwise as an addition (1).
				updateListener.accept(replaceState ? 2 : 1);
			}
		}
	}

	@Override
	public final void onPackagesSuspended(String[] packageNames, UserHandle user) {
		for (String pkg : packageNames) {
			if (isWallpaperPackage(pkg)) {
				updateListener.accept(3);
			}
		}
	}

	@Override
	public final void onPackagesUnavailable(String[] packageNames, UserHandle user, boolean replaceState) {
		for (String pkg : packageNames) {
			// When replaceState is true the package is coming back, so nothing is reported.
			if (!replaceState && isWallpaperPackage(pkg)) {
				updateListener.accept(3);
			}
		}
	}

	@Override
	public final void onPackagesUnsuspended(String[] packageNames, UserHandle user) {
		for (String pkg : packageNames) {
			if (isWallpaperPackage(pkg)) {
				updateListener.accept(1);
			}
		}
	}

	/**
	 * Returns true as soon as either query finds a match; the service query runs first, and the
	 * activity query runs only when it finds nothing.
	 */
	public final boolean isWallpaperPackage(String packageName) {
		// The package resolves the wallpaper service action as a service or an activity
		serviceIntent.setPackage(packageName);
		PackageManager pm = this.context.getPackageManager();
		if (!pm.queryIntentServices(serviceIntent, 0).isEmpty()) {
			return true;
		}

		if (!pm.queryIntentActivities(serviceIntent, 0).isEmpty()) {
			return true;
		}

		return false;
	}
}
