/*
 * Resets a control-center panel's views when an animator starts, ends or is cancelled, with mode
 * choosing the behaviour. In mode 0 the main panel starts shifted vertically by offset with the
 * panel fully opaque, and end or cancel returns it to translationY 0. Any other mode ignores
 * start; on end or cancel it makes both the panel and its blur layer transparent, shifts the main
 * panel sideways by offset and clears both layer types. End and cancel share code, so an
 * interrupted animation leaves the same final state.
 */
package app.panel.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.welrovan.controlcenter.ControlCenterPanel;

public final class PanelFadeListener extends AnimatorListenerAdapter {
    public final int mode;
    public final ControlCenterPanel panel;
    public final int offset;

    @SuppressWarnings("unused")
    private void onFadeFrame(Animator animation) {
        switch (mode) {
            default:
        }
    }

    public PanelFadeListener(ControlCenterPanel panel, int offset, int mode) {
        super();
        this.mode = mode;
        this.panel = panel;
        this.offset = offset;
    }

    public void onAnimationCancel(Animator animation) {
        switch (mode) {
            case 0:
                panel.mainPanel.setTranslationY(0.0f);
                panel.mainPanel.setLayerType(View.LAYER_TYPE_NONE, null);
                break;
            default:
                panel.setAlpha(0.0f);
                panel.blurLayer.setAlpha(0.0f);
                panel.blurLayer.setLayerType(View.LAYER_TYPE_NONE, null);
                panel.mainPanel.setTranslationX((float) offset);
                panel.mainPanel.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    public void onAnimationEnd(Animator animation) {
            switch (mode) {
                case 0:
                panel.mainPanel.setTranslationY(0.0f);
                panel.mainPanel.setLayerType(View.LAYER_TYPE_NONE, null);
                    break;
            default:
                panel.setAlpha(0.0f);
                panel.blurLayer.setAlpha(0.0f);
                panel.blurLayer.setLayerType(View.LAYER_TYPE_NONE, null);
                panel.mainPanel.setTranslationX((float) offset);
                panel.mainPanel.setLayerType(View.LAYER_TYPE_NONE, null);
            }
    }

    public void onAnimationStart(Animator animation) {
        switch (mode) {
            case 0:
                // Translation is set before alpha, so the panel is already displaced when it
                // becomes visible.
                panel.mainPanel.setTranslationY((float) offset);
                panel.setAlpha(1.0f);
                return;
        }
    }
}
