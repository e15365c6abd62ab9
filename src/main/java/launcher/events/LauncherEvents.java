package launcher.events;

import androidx.lifecycle.MutableLiveData;

/** Process-wide launcher events: WidgetApplyAction kind 0 posts a LauncherWidgetApply here. */
public final class LauncherEvents {
    public static final MutableLiveData liveData = new MutableLiveData();
}
