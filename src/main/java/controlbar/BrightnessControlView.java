package controlbar;

import android.content.Context;
import android.util.AttributeSet;

/** The screen brightness bar of the control center's main page. */
public class BrightnessControlView extends ControlBarView {
    public BrightnessControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
