package app.theme.util;

import android.content.Context;
import android.util.AttributeSet;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

/** Desktop host of the parallax wallpaper display widget, which the host adds as its child. */
public class ParallaxWidgetView extends LauncherKKWidgetHostView {
    public ParallaxWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getTitle() {
        return "Parallax";
    }
}
