/*
 * A Runnable that performs one of two deferred UI updates, chosen by the constructor that built it
 * and recorded in kind. Kind 0 pushes a new item list into a ColorGridController, sets the owning
 * IconPackTabSection's preview result to true and may refresh one pager page. Kind 1 applies one
 * text color to up to three given TextViews and to the widget's label. The four Object fields hold
 * different types for each kind, so run() casts them back according to kind.
 */
package app.adapter;

import android.widget.TextView;

import app.colorpicker.ColorGridController;
import slice.ResultHolder;
import homewidget.IosSearchWidgetView;

import java.util.ArrayList;

public final class DeferredUiUpdate implements Runnable {
    /**
     * 0 from the color-grid constructor and 1 from the widget constructor; run() treats any value
     * other than 0 as kind 1.
     */
    public final int kind;
    public final Object target;
    public final Object source;
    public final Object items;
    public final Object option;
    public final int value;

    public DeferredUiUpdate(ResultHolder resultHolder, ColorGridController colorGridController, ArrayList arrayList, TileAction tileAction, int i) {
        this.kind = 0;
        this.target = resultHolder;
        this.source = colorGridController;
        this.items = arrayList;
        this.option = tileAction;
        this.value = i;
    }

    public DeferredUiUpdate(IosSearchWidgetView iosSearchWidgetView, TextView textView, int i, TextView textView2, TextView textView3) {
        this.kind = 1;
        this.target = iosSearchWidgetView;
        this.source = textView;
        this.value = i;
        this.items = textView2;
        this.option = textView3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ResultHolder resultHolder = (ResultHolder) this.target;
                resultHolder.getClass();
                ColorGridController colorGridController = (ColorGridController) this.source;
                ArrayList arrayList = (ArrayList) this.items;
                // The same list becomes both the selected and the pending list, so later checks in
                // ThemeGridAdapter see one shared instance; the adapter is refreshed after each
                // assignment.
                colorGridController.selectedItems = arrayList;
                colorGridController.adapter.notifyDataSetChanged();
                colorGridController.pendingItems = arrayList;
                colorGridController.adapter.notifyDataSetChanged();
                // resultHolder.owner must be an IconPackTabSection, or this cast throws
                // ClassCastException.
                IconPackTabSection iconPackTabSection = (IconPackTabSection) resultHolder.owner;
                iconPackTabSection.prefsStore.getResult().setValue(Boolean.TRUE);
                TileAction action = (TileAction) this.option;
                // indexOf gives -1 when the item is not among the section's selected options; a
                // PreviewAction always maps to page 0 instead.
                int index = iconPackTabSection.selectedOptions.indexOf(action.item);
                if (action instanceof PreviewAction) {
                    index = 0;
                }
                int i = this.value;
                // A page is refreshed only when its position differs from the computed index:
                // value 2 with index 0 notifies page 2, while value 0 with index 0 notifies
                // nothing.
                if (i != index) {
                    iconPackTabSection.pagerAdapter.notifyItemChanged(i);
                    return;
                }
                return;
            default:
                IosSearchWidgetView widgetView = (IosSearchWidgetView) this.target;
                widgetView.getClass();
                TextView textView = (TextView) this.source;
                int color = this.value;
                // Each captured TextView may be null and is then skipped; the label view is read
                // from the widget when run() executes, not at construction.
                if (textView != null) {
                    textView.setTextColor(color);
                }
                TextView textView2 = (TextView) this.items;
                if (textView2 != null) {
                    textView2.setTextColor(color);
                }
                TextView textView3 = (TextView) this.option;
                if (textView3 != null) {
                    textView3.setTextColor(color);
                }
                TextView textView4 = widgetView.labelView;
                if (textView4 != null) {
                    textView4.setTextColor(color);
                    return;
                }
                return;
        }
    }
}
