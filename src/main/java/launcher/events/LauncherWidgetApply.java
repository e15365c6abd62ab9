package launcher.events;

import com.midelor.manager.WidgetApplyInfo;

/** The event that a widget (type, name, download url) is to be applied on the launcher. */
public final class LauncherWidgetApply {
    public final WidgetApplyInfo widgetInfo;

    public LauncherWidgetApply(WidgetApplyInfo widgetInfo) {
        this.widgetInfo = widgetInfo;
    }
}
