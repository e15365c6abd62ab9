/*
 * Ties the widget's preference listening to the sheet's lifecycle. The widget is registered on its
 * prefs when the sheet is created and unregistered when it is destroyed.
 */
package com.welrovan.os14.widget.flip;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** While the config sheet of a flip widget is open, the widget follows its saved pages. */
public final class FlipConfigLifecycleObserver implements LifecycleEventObserver {
    public final FlipWidgetView widget;
    public final FlipWidgetConfigBottomSheet sheet;

    public FlipConfigLifecycleObserver(FlipWidgetView widget, FlipWidgetConfigBottomSheet sheet) {
        this.widget = widget;
        this.sheet = sheet;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            widget.prefs.registerOnSharedPreferenceChangeListener(widget);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            widget.prefs.unregisterOnSharedPreferenceChangeListener(widget);
            // Also removes this observer from the sheet's lifecycle, so the sheet stops holding
            // the widget once it is destroyed.
            sheet.getLifecycle().removeObserver(this);
        }
    }
}
