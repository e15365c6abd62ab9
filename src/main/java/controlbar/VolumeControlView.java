package controlbar;

import android.content.Context;
import android.util.AttributeSet;

/** The media volume bar of the control center's main page. */
public class VolumeControlView extends ControlBarView {
    public VolumeControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
