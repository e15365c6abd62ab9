package controlbar;

import android.content.Context;
import android.util.AttributeSet;

/** The media volume bar of the volume page. */
public class VolumeMediaView extends ControlBarView {
    public VolumeMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
