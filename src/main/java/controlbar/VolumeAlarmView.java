package controlbar;

import android.content.Context;
import android.util.AttributeSet;

/** The alarm volume bar of the volume page. */
public class VolumeAlarmView extends ControlBarView {
    public VolumeAlarmView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
