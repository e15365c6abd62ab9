/*
 * Reacts to store state changes by copying IconItem.allItems, rather than the delivered list, into
 * the widget's template. It then reruns setWidgetId to rebuild the widget. Nothing happens while
 * the widget has no template.
 */
package app.freestyle;

import android.content.Context;

import androidx.lifecycle.Observer;

import util.FreeStyleWidgetState;
import util.FreeStyleWidgetStateRefresher;

import items.IconItem;

import java.util.ArrayList;

public final class WidgetDataObserver implements Observer<ArrayList<IconItem>> {
    public final FreeStyleWidgetView widget;
    public final Context context;

    public WidgetDataObserver(FreeStyleWidgetView widget, Context context) {
        this.widget = widget;
        this.context = context;
    }

    @Override
    public final void onChanged(ArrayList<IconItem> iconItems) {
        final int size = iconItems.size();
        FreeStyleWidgetView widget = this.widget;

        final FreeStyleWidgetState shapeTemplate = widget.shapeTemplate;
        if (shapeTemplate != null) {
            ((FreeStyleWidgetStateRefresher) shapeTemplate).items = new ArrayList<>(IconItem.allItems);
            widget.setWidgetId(widget.widgetId);
        }
    }
}
