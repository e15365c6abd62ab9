package app.palette;

import androidx.lifecycle.f0_2;

/**
 * Process-wide holder; kind 0 of WidgetApplyAction posts WidgetApply events to liveData.
 */
public abstract class SharedLifecycleHolder {
    public static final f0_2 liveData = new f0_2();
}
