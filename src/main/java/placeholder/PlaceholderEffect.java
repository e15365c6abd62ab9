package placeholder;

import android.graphics.Canvas;

import effects.AbstractLightEffect;

/** Holds an effect slot that draws nothing (an item this build has no renderer for). */
public class PlaceholderEffect extends AbstractLightEffect {
    @Override
    public void draw(Canvas canvas) {
    }
}
