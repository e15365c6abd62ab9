/*
 * Lists three ripple styles; creating each constant only logs its int value under the RippleView
 * tag, as the value is not stored.
 */
package app.launcher.ui;

import android.util.Log;

public enum RippleStyle {
    SIMPLE(0),
    DOUBLE(1),
    RECTANGLE(2);

    private RippleStyle(int value) {
        Log.e("RippleView", "" + value);
    }
}
