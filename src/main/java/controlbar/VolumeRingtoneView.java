package controlbar;

import android.content.Context;
import android.util.AttributeSet;

/** The ring volume bar of the volume page. */
public class VolumeRingtoneView extends ControlBarView {
    public VolumeRingtoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
