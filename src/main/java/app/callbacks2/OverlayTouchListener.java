/*
 * Drives a pull-down gesture on the overlay's trigger view, keeping all gesture state in fields of
 * the OverlayService. ACTION_DOWN records the start point and resets the deepest-point tracker and
 * the search flag. ACTION_MOVE drags a panel down from fully hidden or arms search, and ACTION_UP
 * opens or closes each panel or launches search. Once the trigger view exists, every event is
 * consumed, including actions such as ACTION_CANCEL that change nothing.
 */
package app.callbacks2;

import android.view.MotionEvent;
import android.view.View;

import com.example.search.SearchActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.notificationtoolbar.OverlayService;

public final class OverlayTouchListener implements View.OnTouchListener {

    public final OverlayService service;

    public OverlayTouchListener(OverlayService service) {
        this.service = service;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        OverlayService svc = this.service;
        if (svc.triggerView == null) return false;

        event.getAction();

        int act = event.getAction();
        if (act == MotionEvent.ACTION_DOWN) {
            svc.downX = event.getRawX();
            svc.downY = event.getRawY();
            svc.maxRawY = 0.0F;
            svc.searchPending = false;
        } else {
            float dy;
            float ty;

            if (act == MotionEvent.ACTION_MOVE) {
                dy = event.getRawY();
                float delta = dy - svc.downY;
                // maxRawY keeps the lowest point the finger reached; on release it is used to
                // detect a pull back up.
                if (svc.maxRawY < dy) {
                    svc.maxRawY = dy;
                }

                // Left two fifths pull the notification center, the middle fifth arms search, the rest pulls the control center
                if (svc.downX <= (float) svc.triggerView.getWidth() / 5.0F * 2.0F) {

                    if (svc.notificationCenter == null) return true;

                    if (svc.notificationCenter.getVisibility() != View.VISIBLE)
                        svc.notificationCenter.setVisibility(View.VISIBLE);

                    // A panel starts one full height above the screen. For example, a height of
                    // 1200 and a 300 px drag give translation -900, showing the bottom 300 px.
                    ty = -(float) svc.notificationCenter.getHeight();
                    svc.notificationCenter.setTranslationY(ty + delta);

                } else if (svc.downX <= (float) svc.triggerView.getWidth() / 5.0F * 3.0F) {
                    svc.searchPending = true;
                } else {

                    // The control center follows the finger only when it is enabled in settings;
                    // otherwise the move is still consumed.
                    if (!SettingData.getLauncherControlCenterEnable(svc)) return true;

                    if (svc.controlCenter == null) return true;

                    if (svc.controlCenter.getVisibility() != View.VISIBLE)
                        svc.controlCenter.setVisibility(View.VISIBLE);

                    ty = -(float) svc.controlCenter.getHeight();
                    svc.controlCenter.setTranslationY(ty + delta);
                }

            } else if (act == MotionEvent.ACTION_UP) {

                if (svc.controlCenter != null) {

                    // The panel opens only if more than a quarter of it is pulled in and the
                    // finger rose less than an eighth of its height from its lowest point. With
                    // height 1200 that means translation above -900 and less than 150 px of
                    // backtrack. This check runs on every release, whichever zone the gesture
                    // started in.
                    if (svc.controlCenter.getTranslationY() > -(float) svc.controlCenter.getHeight() / 4.0F * 3.0F && svc.maxRawY - event.getRawY() < (float) svc.controlCenter.getHeight() / 8.0F) {
                        svc.controlCenter.animateSlide(true);
                    } else {
                        svc.controlCenter.animateSlide(false);
                    }
                }

                dy = event.getRawX() - svc.downX;
                ty = event.getRawY() - svc.downY;
                // dy here holds the horizontal drift. Search needs less than one trigger-view
                // height sideways and more than one height downward.
                if (svc.searchPending && Math.abs(dy) < (float) svc.triggerView.getHeight() && ty > (float) svc.triggerView.getHeight()) {
                    SearchActivity.start(svc, false, false);
                    svc.searchPending = false;
                    return true;
                }

                if (svc.notificationCenter == null) return true;

                if (svc.notificationCenter.getTranslationY() > -(float) svc.notificationCenter.getHeight() / 4.0F * 3.0F && svc.maxRawY - event.getRawY() < (float) svc.notificationCenter.getHeight() / 8.0F) {
                    svc.notificationCenter.showPanel(true);
                } else {
                    svc.notificationCenter.showPanel(false);
                }
            }
        }

        return true;
    }

}
