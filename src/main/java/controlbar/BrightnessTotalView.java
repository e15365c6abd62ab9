package controlbar;

import android.content.Context;
import android.util.AttributeSet;

/** The large brightness bar of the brightness page. */
public class BrightnessTotalView extends ControlBarView {
    public BrightnessTotalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
