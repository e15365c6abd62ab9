/*
 * One process-wide MutableLiveData; WidgetApplyAction posts WidgetApply events to it.
 */
package app.palette;

import androidx.lifecycle.MutableLiveData;

public abstract class SharedLifecycleHolder {
    public static final MutableLiveData liveData = new MutableLiveData();
}
