package baseconfig;

import android.content.Context;
import android.graphics.Canvas;

import com.liveeffectlib.BaseConfigItem;

import effects.AbstractLightEffect;

/** Carries a settings-only item (it sets the frame rate); draws nothing. */
public class BaseConfigEffect extends AbstractLightEffect {
    public final Context context;
    public BaseConfigItem configItem;

    public BaseConfigEffect(Context context) {
        this.context = context;
    }

    @Override
    public void draw(Canvas canvas) {
    }
}
