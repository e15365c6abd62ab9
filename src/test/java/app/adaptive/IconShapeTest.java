/*
 * Tests the icon shape setting kept by IconShapeUtils and the shapes in AdaptiveIconShape. The
 * first two tests save a shape by name and read it back. They show that the saved shape only
 * applies once shapes are turned on, and that "customize" reads back as a shape matching SQUARE
 * under the same name. The third checks TEARDROP's path bounds, that a circle drawn as a path
 * string counts as circle-like, and CIRCLE's ratio.
 */
package app.adaptive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.RectF;

import app.wrapper.IconShapeUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IconShapeTest {
    @Test
    public void chosenShapeIsSavedAndReadBackWhileShapesAreOn() {
        Context ctx = RuntimeEnvironment.getApplication();
        // Shapes are still off here, so SQUIRCLE comes back even though TEARDROP was saved.
        IconShapeUtils.INSTANCE.setIconShape(ctx, IconShapeUtils.INSTANCE.getIconShapeName(AdaptiveIconShape.TEARDROP));
        assertSame(AdaptiveIconShape.SQUIRCLE, IconShapeUtils.INSTANCE.getIconShape(ctx));
        IconShapeUtils.INSTANCE.setUseIconShape(ctx, true);
        assertSame(AdaptiveIconShape.TEARDROP, IconShapeUtils.INSTANCE.getIconShape(ctx));

        // "customize" is not the name of a preset shape, yet it reads back as a square and keeps
        // that name.
        IconShapeUtils.INSTANCE.setIconShape(ctx, "customize");
        AdaptiveIconShape custom = IconShapeUtils.INSTANCE.getIconShape(ctx);
        assertTrue(custom.matches(AdaptiveIconShape.SQUARE));
        assertEquals("customize", IconShapeUtils.INSTANCE.getIconShapeName(custom));
    }

    @Test
    public void iosSquareChosenShapeIsSavedAndReadBackAsIosSquare() {
        Context ctx = RuntimeEnvironment.getApplication();
        // Shapes are turned on before saving, so IOS_SQUARE is returned as it is.
        IconShapeUtils.INSTANCE.setUseIconShape(ctx, true);
        IconShapeUtils.INSTANCE.setIconShape(ctx, IconShapeUtils.INSTANCE.getIconShapeName(AdaptiveIconShape.IOS_SQUARE));
        assertSame(AdaptiveIconShape.IOS_SQUARE, IconShapeUtils.INSTANCE.getIconShape(ctx));
    }

    @Test
    public void cornerShapesDrawOnTheHundredSquareAndMatchTheirPathStrings() {
        RectF b = new RectF();
        AdaptiveIconShape.TEARDROP.getPath().computeBounds(b, true);
        // The path must fill the 0 to 100 square exactly, with no margin.
        assertEquals(new RectF(0, 0, 100, 100), b);
        // Four curves through (50,0), (100,50), (50,100) and (0,50) make a circle on the same 100
        // square.
        assertTrue(new AdaptiveIconShape(new com.android.billingclient.api.a_2(
                "M50 0C77.6 0 100 22.4 100 50C100 77.6 77.6 100 50 100C22.4 100 0 77.6 0 50C0 22.4 22.4 0 50 0Z"),
                java.util.Collections.emptyList(), 0f, null).isCircleLike());
        // A delta of 0 demands exactly 0.91.
        assertEquals(0.91f, AdaptiveIconShape.CIRCLE.getRatio(), 0f);
    }
}
