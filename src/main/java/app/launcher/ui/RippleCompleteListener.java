/*
 * Callback receiving the RippleView whose ripple has finished.
 */
package app.launcher.ui;

import com.welrovan.theme.store.RippleView;

public interface RippleCompleteListener {
    void onComplete(RippleView rippleView);
}
