package com.welrovan.os14.widget;

import android.content.Intent;
import android.view.View;

/** Starts the given intent from the widget's context on a click; a missing app is ignored. */
public final class IntentClickListener implements View.OnClickListener {
    private final View widget;
    private final Intent intent;

    public IntentClickListener(View widget, Intent intent) {
        this.widget = widget;
        this.intent = intent;
    }

    @Override
    public void onClick(View v) {
        try {
            widget.getContext().startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
