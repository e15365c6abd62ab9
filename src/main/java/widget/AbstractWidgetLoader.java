/*
 * Abstract base combining LayoutListener and ViewRenderer, adding no members of its own.
 */
package widget;

import app.config.LayoutListener;
import render.ViewRenderer;

public abstract class AbstractWidgetLoader implements LayoutListener, ViewRenderer {
}
