/*
 * Sets a control-center panel's views at each stage of an animator's lifecycle, with mode choosing
 * between two behaviours. Mode 0 is a horizontal slide: on start the panel becomes opaque, the
 * main panel is shifted sideways by offset and the blur layer is hidden; on end or cancel the
 * shift is cleared, the blur is shown and both layer types return to none. Any other mode does
 * nothing on start, and on end or cancel leaves the panel transparent with the main panel shifted
 * vertically by offset. Cancel and end run identical code, so an interrupted animation settles in
 * the same state as a finished one.
 */
package app.panel.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.welrovan.controlcenter.ControlCenterPanel;

public final class PanelAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final ControlCenterPanel panel;
    public final int offset;

    private void onAnimationFrame(Animator animation) {
        switch (mode) {
            default:
        }
    }

    public PanelAnimatorListener(ControlCenterPanel panel, int offset, int mode) {
        super();
        this.mode = mode;
        this.panel = panel;
        this.offset = offset;
    }

    public final void onAnimationCancel(Animator animation) {
        switch (mode) {
            case 0:
                panel.mainPanel.setTranslationX(0.0f);
                panel.mainPanel.setLayerType(View.LAYER_TYPE_NONE, null);
                panel.blurLayer.setAlpha(1.0f);
                panel.blurLayer.setLayerType(View.LAYER_TYPE_NONE, null);
                break;
            default:
                panel.setAlpha((float) 0);
                panel.mainPanel.setTranslationY((float) offset);
                panel.mainPanel.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    public final void onAnimationEnd(Animator animation) {
            switch (mode) {
                case 0:
                panel.mainPanel.setTranslationX(0.0f);
                panel.mainPanel.setLayerType(View.LAYER_TYPE_NONE, null);
                panel.blurLayer.setAlpha(1.0f);
                panel.blurLayer.setLayerType(View.LAYER_TYPE_NONE, null);
                    break;
            default:
                panel.setAlpha((float) 0);
                panel.mainPanel.setTranslationY((float) offset);
                panel.mainPanel.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    public final void onAnimationStart(Animator animation) {
        switch (mode) {
            case 0:
                panel.setAlpha(1.0f);
                // With offset 300 the main panel starts 300 px to the right (a negative offset
                // moves it left), and end or cancel snaps it back to 0.
                panel.mainPanel.setTranslationX((float) offset);
                panel.blurLayer.setAlpha(0.0f);
        }
    }
}
