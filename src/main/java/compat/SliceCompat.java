/*
 * Static wrappers that build platform slice, slice-spec and remote-user objects with reordered
 * arguments, or clear the shadow colours of a BottomAppBar.
 */
package compat;

import android.app.slice.Slice;
import android.app.slice.SliceSpec;
import android.media.session.MediaSessionManager;
import android.net.Uri;
import android.view.DisplayCutout;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class SliceCompat {
    public static Slice.Builder newSliceBuilder(Uri uri, SliceSpec spec) {
        return new Slice.Builder(uri, spec);
    }

    public static void ignore() {
    }

    public static void doNothing() {
    }

    /**
     * The argument order is reversed from SliceSpec's constructor: revision first, then the type
     * string.
     */
    public static SliceSpec createSliceSpec(int i, String str) {
        return new SliceSpec(str, i);
    }

    /**
     * pid and uid come before the package name here, the reverse of the constructor's order.
     */
    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(int pid, int uid, String packageName) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    public static void clearSpotShadow(BottomAppBar bottomAppBar) {
        bottomAppBar.setOutlineSpotShadowColor(0);
    }

    /**
     * Reads the bottom safe inset and discards the result.
     */
    public static void readBottomInset(DisplayCutout displayCutout) {
        displayCutout.getSafeInsetBottom();
    }

    public static void clearAmbientShadow(BottomAppBar bottomAppBar) {
        bottomAppBar.setOutlineAmbientShadowColor(0);
    }
}
